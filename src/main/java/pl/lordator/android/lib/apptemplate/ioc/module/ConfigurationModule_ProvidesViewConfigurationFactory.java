/*
 * Provides the whole AppTemplateViewConfiguration from ConfigurationModule, fetching it on each
 * get and refusing a null value.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesViewConfigurationFactory implements Factory<AppTemplateViewConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesViewConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper, keeping a single null-checked path for both the instance and
   * the static entry point.
   */
  @Override
  public AppTemplateViewConfiguration get() {
    return providesViewConfiguration(module);
  }

  public static ConfigurationModule_ProvidesViewConfigurationFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesViewConfigurationFactory(module);
  }

  /**
   * Preconditions converts a null module result into NullPointerException, so dependents always
   * receive a view configuration.
   */
  public static AppTemplateViewConfiguration providesViewConfiguration(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewConfiguration());
  }
}
