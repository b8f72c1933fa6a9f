package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import ub.b_2;
import static ub.d.checkNotNullFromProvides;

/**
 * Supplies AppTemplateApplicationConfiguration, the type the Bookmarks, LifecycleDelegate and
 * Account factories take as input.
 */
public final class ConfigurationModule_ProvidesApplicationConfigurationFactory
    implements b_2<AppTemplateApplicationConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesApplicationConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateApplicationConfiguration get() {
    return providesApplicationConfiguration(module);
  }

  public static ConfigurationModule_ProvidesApplicationConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesApplicationConfigurationFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesApplicationConfiguration()}. */
  public static AppTemplateApplicationConfiguration providesApplicationConfiguration(
      ConfigurationModule instance) {
    // The result passes through checkNotNullFromProvides. The module is called anew on each
    // request.
    return checkNotNullFromProvides(instance.providesApplicationConfiguration());
  }
}
