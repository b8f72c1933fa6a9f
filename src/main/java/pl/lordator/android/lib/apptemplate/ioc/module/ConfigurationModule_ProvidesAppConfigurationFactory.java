/*
 * Supplies the nested AppTemplateApplicationConfiguration.AppConfiguration type from the held
 * ConfigurationModule's providesAppConfiguration.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigurationModule_ProvidesAppConfigurationFactory
    implements Factory<AppConfiguration> {
  /**
   * This is the only field, because the module method takes no inputs.
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesAppConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppConfiguration get() {
    // Nothing is cached: each call goes back to the module.
    return providesAppConfiguration(module);
  }

  public static ConfigurationModule_ProvidesAppConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesAppConfigurationFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesAppConfiguration()}. */
  public static AppConfiguration providesAppConfiguration(ConfigurationModule instance) {
    // checkNotNullFromProvides turns a null AppConfiguration into an exception.
    return checkNotNullFromProvides(instance.providesAppConfiguration());
  }
}
