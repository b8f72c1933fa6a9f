/*
 * Supplies the list view configuration from the module, calling it on every get() with no caching
 * and a null check.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesListConfigurationFactory implements Factory<AppTemplateViewConfiguration.ListConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesListConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateViewConfiguration.ListConfiguration get() {
    // Takes the same path as the static helper, so both share the null check.
    return providesListConfiguration(module);
  }

  public static ConfigurationModule_ProvidesListConfigurationFactory create(
      ConfigurationModule module) {
    // Each call builds a new factory around the given module.
    return new ConfigurationModule_ProvidesListConfigurationFactory(module);
  }

  public static AppTemplateViewConfiguration.ListConfiguration providesListConfiguration(ConfigurationModule module) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesListConfiguration());
  }
}
