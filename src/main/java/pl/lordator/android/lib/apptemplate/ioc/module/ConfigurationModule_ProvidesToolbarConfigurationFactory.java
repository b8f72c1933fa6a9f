/*
 * Supplies the ToolbarConfiguration from ConfigurationModule, calling the module on each request
 * and rejecting null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration.ToolbarConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesToolbarConfigurationFactory implements Factory<ToolbarConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesToolbarConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * Nothing is held between calls; each get asks the module again, so any reuse of one
   * configuration object is up to the module.
   */
  @Override
  public ToolbarConfiguration get() {
    return providesToolbarConfiguration(module);
  }

  public static ConfigurationModule_ProvidesToolbarConfigurationFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesToolbarConfigurationFactory(module);
  }

  /**
   * A null from the module raises NullPointerException via Preconditions instead of reaching the
   * toolbar code.
   */
  public static ToolbarConfiguration providesToolbarConfiguration(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesToolbarConfiguration());
  }
}
