/*
 * Supplies the nested AppTemplateViewConfiguration.AboutConfiguration type by calling
 * providesAboutConfiguration on the stored ConfigurationModule.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration.AboutConfiguration;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigurationModule_ProvidesAboutConfigurationFactory
    implements Factory<AboutConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesAboutConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AboutConfiguration get() {
    // The static proxy is shared by get() and by any caller holding a module directly, so both
    // paths apply the same null check.
    return providesAboutConfiguration(module);
  }

  public static ConfigurationModule_ProvidesAboutConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesAboutConfigurationFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesAboutConfiguration()}. */
  public static AboutConfiguration providesAboutConfiguration(ConfigurationModule instance) {
    // A null result from the module becomes an exception rather than a null return.
    return checkNotNullFromProvides(instance.providesAboutConfiguration());
  }
}
