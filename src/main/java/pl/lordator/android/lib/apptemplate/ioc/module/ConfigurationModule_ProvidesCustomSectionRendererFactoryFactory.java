/*
 * Supplies the custom section renderer factory from the configuration module, calling the module
 * on each get() with no caching.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionRendererFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesCustomSectionRendererFactoryFactory implements Factory<CustomSectionRendererFactory> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesCustomSectionRendererFactoryFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public CustomSectionRendererFactory get() {
    return providesCustomSectionRendererFactory(module);
  }

  /**
   * The only entry point for instances, since the constructor is private; the module reference is
   * stored as is.
   */
  public static ConfigurationModule_ProvidesCustomSectionRendererFactoryFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesCustomSectionRendererFactoryFactory(module);
  }

  public static CustomSectionRendererFactory providesCustomSectionRendererFactory(ConfigurationModule module) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesCustomSectionRendererFactory());
  }
}
