/*
 * Supplies ConfigEntityMapper instances built from a category mapper and a promoted-link mapper.
 * get pulls an instance from each provider on every call, so what the mapper receives depends on
 * how those providers are scoped. The CategoryEntityMapper here is the one from the config
 * package, not the magazine one used by MagazineEntityMapper_Factory.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.entity.config.CategoryEntityMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.config.PromotedLinkEntityMapper;

import dagger.internal.Factory;

public final class ConfigEntityMapper_Factory implements Factory<ConfigEntityMapper> {
  private final Provider<CategoryEntityMapper> categoryEntityMapperProvider;

  private final Provider<PromotedLinkEntityMapper> promotedLinkEntityMapperProvider;

  public ConfigEntityMapper_Factory(Provider<CategoryEntityMapper> categoryEntityMapperProvider,
      Provider<PromotedLinkEntityMapper> promotedLinkEntityMapperProvider) {
    this.categoryEntityMapperProvider = categoryEntityMapperProvider;
    this.promotedLinkEntityMapperProvider = promotedLinkEntityMapperProvider;
  }

  @Override
  public ConfigEntityMapper get() {
    // Each provider is asked only when get runs, not when the factory is created.
    return newInstance(categoryEntityMapperProvider.get(), promotedLinkEntityMapperProvider.get());
  }

  public static ConfigEntityMapper_Factory create(
      Provider<CategoryEntityMapper> categoryEntityMapperProvider,
      Provider<PromotedLinkEntityMapper> promotedLinkEntityMapperProvider) {
    return new ConfigEntityMapper_Factory(categoryEntityMapperProvider, promotedLinkEntityMapperProvider);
  }

  public static ConfigEntityMapper newInstance(CategoryEntityMapper categoryEntityMapper,
      PromotedLinkEntityMapper promotedLinkEntityMapper) {
    return new ConfigEntityMapper(categoryEntityMapper, promotedLinkEntityMapper);
  }
}
