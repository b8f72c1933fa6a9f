/*
 * Provides the Gemius analytics configuration from the module, routing get() through a static
 * helper that checks for null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesGemiusFactory implements Factory<AppTemplateAnalyticsConfiguration.Gemius> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesGemiusFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateAnalyticsConfiguration.Gemius get() {
    return providesGemius(module);
  }

  public static ConfigurationModule_ProvidesGemiusFactory create(
      ConfigurationModule module) {
    // Each call builds a new factory around the given module.
    return new ConfigurationModule_ProvidesGemiusFactory(module);
  }

  public static AppTemplateAnalyticsConfiguration.Gemius providesGemius(ConfigurationModule module) {
    // A null result raises NullPointerException; a present value is returned as the module built
    // it.
    return Preconditions.checkNotNullFromProvides(module.providesGemius());
  }
}
