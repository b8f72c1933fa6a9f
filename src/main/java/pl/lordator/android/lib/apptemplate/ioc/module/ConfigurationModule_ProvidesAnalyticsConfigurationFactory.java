/*
 * Supplies the AppTemplateAnalyticsConfiguration returned by the held ConfigurationModule. It has
 * no dependencies beyond the module.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigurationModule_ProvidesAnalyticsConfigurationFactory
    implements Factory<AppTemplateAnalyticsConfiguration> {
  /**
   * Set once by create() and used for every get().
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesAnalyticsConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateAnalyticsConfiguration get() {
    // Each get() calls the module method again. Reusing one configuration object is up to the
    // module.
    return providesAnalyticsConfiguration(module);
  }

  public static ConfigurationModule_ProvidesAnalyticsConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesAnalyticsConfigurationFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesAnalyticsConfiguration()}. */
  public static AppTemplateAnalyticsConfiguration providesAnalyticsConfiguration(
      ConfigurationModule instance) {
    // Throws when the module returns null, so a missing analytics configuration never reaches
    // callers.
    return checkNotNullFromProvides(instance.providesAnalyticsConfiguration());
  }
}
