/*
 * Supplies the AppTemplateConfig built by the held ConfigurationModule, with no other dependency.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.internal.AppTemplateConfig;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigurationModule_ProvidesAppTemplateConfigFactory
    implements Factory<AppTemplateConfig> {
  /**
   * Given to create() and never replaced.
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesAppTemplateConfigFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateConfig get() {
    // Calls the module on each request. This class holds no result between calls.
    return providesAppTemplateConfig(module);
  }

  public static ConfigurationModule_ProvidesAppTemplateConfigFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesAppTemplateConfigFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesAppTemplateConfig()}. */
  public static AppTemplateConfig providesAppTemplateConfig(ConfigurationModule instance) {
    // A null AppTemplateConfig from the module throws, so callers never see null.
    return checkNotNullFromProvides(instance.providesAppTemplateConfig());
  }
}
