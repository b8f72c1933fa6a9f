/*
 * Builds MagazineDomainMapper instances for Dagger from a CategoryDomainMapper obtained through
 * the stored provider, the same dependency type ConfigDomainMapper_Factory draws on.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.config.CategoryDomainMapper;

import dagger.internal.Factory;

public final class MagazineDomainMapper_Factory implements Factory<MagazineDomainMapper> {
  private final Provider<CategoryDomainMapper> categoryDomainMapperProvider;

  public MagazineDomainMapper_Factory(Provider<CategoryDomainMapper> categoryDomainMapperProvider) {
    this.categoryDomainMapperProvider = categoryDomainMapperProvider;
  }

  @Override
  public MagazineDomainMapper get() {
    // The provider is resolved on every get, so each call yields a new MagazineDomainMapper;
    // create only stores the provider and builds no mapper itself.
    return newInstance(categoryDomainMapperProvider.get());
  }

  public static MagazineDomainMapper_Factory create(
      Provider<CategoryDomainMapper> categoryDomainMapperProvider) {
    return new MagazineDomainMapper_Factory(categoryDomainMapperProvider);
  }

  public static MagazineDomainMapper newInstance(CategoryDomainMapper categoryDomainMapper) {
    return new MagazineDomainMapper(categoryDomainMapper);
  }
}
