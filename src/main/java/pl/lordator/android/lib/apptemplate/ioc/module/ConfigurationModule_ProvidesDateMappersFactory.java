/*
 * Provides the date mappers configuration from the module, with a non-null check applied on each
 * call.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesDateMappersFactory implements Factory<AppTemplateViewConfiguration.DateMappers> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesDateMappersFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateViewConfiguration.DateMappers get() {
    // This binding has no dependencies, so get() needs nothing but the stored module.
    return providesDateMappers(module);
  }

  public static ConfigurationModule_ProvidesDateMappersFactory create(
      ConfigurationModule module) {
    // Each call makes a new factory around the given module.
    return new ConfigurationModule_ProvidesDateMappersFactory(module);
  }

  public static AppTemplateViewConfiguration.DateMappers providesDateMappers(ConfigurationModule module) {
    // NullPointerException follows if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesDateMappers());
  }
}
