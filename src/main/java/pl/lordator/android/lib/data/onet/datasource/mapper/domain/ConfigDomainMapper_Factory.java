/*
 * Builds ConfigDomainMapper instances for Dagger. It takes a CategoryDomainMapper and a
 * LinksDomainMapper from the two stored providers and passes them to the mapper's constructor.
 * create only wraps the providers and builds nothing, and each get call builds a new
 * ConfigDomainMapper.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.config.CategoryDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.domain.config.LinksDomainMapper;

import dagger.internal.Factory;

public final class ConfigDomainMapper_Factory implements Factory<ConfigDomainMapper> {
  private final Provider<CategoryDomainMapper> categoryDomainMapperProvider;

  private final Provider<LinksDomainMapper> linksDomainMapperProvider;

  public ConfigDomainMapper_Factory(Provider<CategoryDomainMapper> categoryDomainMapperProvider,
      Provider<LinksDomainMapper> linksDomainMapperProvider) {
    this.categoryDomainMapperProvider = categoryDomainMapperProvider;
    this.linksDomainMapperProvider = linksDomainMapperProvider;
  }

  @Override
  public ConfigDomainMapper get() {
    // The providers are asked in constructor-argument order, category first and then links, which
    // matches the parameter order of newInstance; each call returns a separate mapper rather than
    // a cached one.
    return newInstance(categoryDomainMapperProvider.get(), linksDomainMapperProvider.get());
  }

  public static ConfigDomainMapper_Factory create(
      Provider<CategoryDomainMapper> categoryDomainMapperProvider,
      Provider<LinksDomainMapper> linksDomainMapperProvider) {
    return new ConfigDomainMapper_Factory(categoryDomainMapperProvider, linksDomainMapperProvider);
  }

  public static ConfigDomainMapper newInstance(CategoryDomainMapper categoryDomainMapper,
      LinksDomainMapper linksDomainMapper) {
    return new ConfigDomainMapper(categoryDomainMapper, linksDomainMapper);
  }
}
