/*
 * Creates SneakPeekListMapper objects that combine a SneakPeekListEntityMapper with a
 * SneakPeekListDomainMapper. Both arrive through providers stored in final fields. get() resolves
 * them in that order on every call and builds a new mapper via newInstance(), while create()
 * simply wraps the given providers in a new factory.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.store;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.SneakPeekListDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.SneakPeekListEntityMapper;

import dagger.internal.Factory;

public final class SneakPeekListMapper_Factory implements Factory<SneakPeekListMapper> {
  private final Provider<SneakPeekListEntityMapper> entityMapperProvider;

  private final Provider<SneakPeekListDomainMapper> domainMapperProvider;

  public SneakPeekListMapper_Factory(Provider<SneakPeekListEntityMapper> entityMapperProvider,
      Provider<SneakPeekListDomainMapper> domainMapperProvider) {
    this.entityMapperProvider = entityMapperProvider;
    this.domainMapperProvider = domainMapperProvider;
  }

  @Override
  public SneakPeekListMapper get() {
    // Calling get() twice gives two SneakPeekListMapper objects, and whether they share inner
    // mappers depends only on what the providers return.
    return newInstance(entityMapperProvider.get(), domainMapperProvider.get());
  }

  public static SneakPeekListMapper_Factory create(
      Provider<SneakPeekListEntityMapper> entityMapperProvider,
      Provider<SneakPeekListDomainMapper> domainMapperProvider) {
    return new SneakPeekListMapper_Factory(entityMapperProvider, domainMapperProvider);
  }

  public static SneakPeekListMapper newInstance(SneakPeekListEntityMapper entityMapper,
      SneakPeekListDomainMapper domainMapper) {
    return new SneakPeekListMapper(entityMapper, domainMapper);
  }
}
