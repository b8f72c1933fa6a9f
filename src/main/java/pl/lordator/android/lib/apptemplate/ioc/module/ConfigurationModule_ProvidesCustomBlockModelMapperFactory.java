/*
 * Provides the module's custom block model mapper to Dagger, delegating each get() to a static
 * helper that calls the module and rejects null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.article.mapper.CustomBlockModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesCustomBlockModelMapperFactory implements Factory<CustomBlockModelMapper> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesCustomBlockModelMapperFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public CustomBlockModelMapper get() {
    return providesCustomBlockModelMapper(module);
  }

  /**
   * Each factory wraps a single module reference fixed at creation.
   */
  public static ConfigurationModule_ProvidesCustomBlockModelMapperFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesCustomBlockModelMapperFactory(module);
  }

  public static CustomBlockModelMapper providesCustomBlockModelMapper(ConfigurationModule module) {
    // NullPointerException is thrown here when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesCustomBlockModelMapper());
  }
}
