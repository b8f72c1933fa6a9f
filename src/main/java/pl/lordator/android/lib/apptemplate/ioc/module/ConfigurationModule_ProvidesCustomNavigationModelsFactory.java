/*
 * Provides the module's list of custom navigation models, checked against null on every call.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import java.util.List;

import pl.lordator.android.lib.apptemplate.view.navigation.CustomNavigationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesCustomNavigationModelsFactory implements Factory<List<CustomNavigationModel>> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesCustomNavigationModelsFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public List<CustomNavigationModel> get() {
    return providesCustomNavigationModels(module);
  }

  public static ConfigurationModule_ProvidesCustomNavigationModelsFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesCustomNavigationModelsFactory(module);
  }

  public static List<CustomNavigationModel> providesCustomNavigationModels(ConfigurationModule module) {
    // Only a null list is rejected; an empty list passes through, and the factory neither copies
    // nor caches it, so callers get whatever list object the module returns.
    return Preconditions.checkNotNullFromProvides(module.providesCustomNavigationModels());
  }
}
