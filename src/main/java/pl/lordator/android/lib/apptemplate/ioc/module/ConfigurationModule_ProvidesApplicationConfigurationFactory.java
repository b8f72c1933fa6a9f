/*
 * Supplies the AppTemplateApplicationConfiguration from the held ConfigurationModule. The
 * bookmarks, lifecycle delegate and account factories each take a provider of this same type as
 * their configuration input.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigurationModule_ProvidesApplicationConfigurationFactory
    implements Factory<AppTemplateApplicationConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesApplicationConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateApplicationConfiguration get() {
    // Each call runs the module method again, so whether one configuration object is shared
    // depends on the module.
    return providesApplicationConfiguration(module);
  }

  public static ConfigurationModule_ProvidesApplicationConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesApplicationConfigurationFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesApplicationConfiguration()}. */
  public static AppTemplateApplicationConfiguration providesApplicationConfiguration(
      ConfigurationModule instance) {
    // Throws on null, so a missing configuration fails here rather than in a later consumer.
    return checkNotNullFromProvides(instance.providesApplicationConfiguration());
  }
}
