/*
 * Passes the module's custom section view provider through to Dagger as an optional value.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider;

import dagger.internal.Factory;

public final class ConfigurationModule_ProvidesCustomSectionViewProviderFactory implements Factory<CustomSectionViewProvider> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesCustomSectionViewProviderFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public CustomSectionViewProvider get() {
    return providesCustomSectionViewProvider(module);
  }

  public static ConfigurationModule_ProvidesCustomSectionViewProviderFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesCustomSectionViewProviderFactory(module);
  }

  @Nullable
  public static CustomSectionViewProvider providesCustomSectionViewProvider(ConfigurationModule module) {
    // Unlike most of the neighbouring factories there is no null check, so a null from the module
    // reaches the caller unchanged.
    return module.providesCustomSectionViewProvider();
  }
}
