package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration;

import ub.b_2;
import static ub.d.checkNotNullFromProvides;

/**
 * Supplies AppConfiguration from the module. Each get() calls the module again, and nothing is
 * cached.
 */
public final class ConfigurationModule_ProvidesAppConfigurationFactory
    implements b_2<AppConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesAppConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppConfiguration get() {
    return providesAppConfiguration(module);
  }

  public static ConfigurationModule_ProvidesAppConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesAppConfigurationFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesAppConfiguration()}. */
  public static AppConfiguration providesAppConfiguration(ConfigurationModule instance) {
    // This is passed through checkNotNullFromProvides, unlike the nullable decoration factories.
    return checkNotNullFromProvides(instance.providesAppConfiguration());
  }
}
