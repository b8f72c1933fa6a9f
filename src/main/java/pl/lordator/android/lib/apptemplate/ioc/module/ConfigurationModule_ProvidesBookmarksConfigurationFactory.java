/*
 * Exposes the module's bookmarks configuration as an injectable value. No result is cached here:
 * each get() asks the module again, so whether the same instance comes back depends on the module.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesBookmarksConfigurationFactory implements Factory<AppTemplateApplicationConfiguration.BookmarksConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesBookmarksConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateApplicationConfiguration.BookmarksConfiguration get() {
    return providesBookmarksConfiguration(module);
  }

  public static ConfigurationModule_ProvidesBookmarksConfigurationFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesBookmarksConfigurationFactory(module);
  }

  /**
   * The static form lets a caller that already holds the module get the value without building a
   * factory.
   */
  public static AppTemplateApplicationConfiguration.BookmarksConfiguration providesBookmarksConfiguration(
      ConfigurationModule module) {
    // A null from the module fails here with NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.providesBookmarksConfiguration());
  }
}
