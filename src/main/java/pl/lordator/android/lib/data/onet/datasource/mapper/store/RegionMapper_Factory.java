/*
 * Produces RegionMapper instances from a RegionEntityMapper and a RegionDomainMapper. The
 * constructor and create() only store the providers, and get() is where both are queried and a new
 * RegionMapper is built through newInstance().
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.store;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.RegionDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.RegionEntityMapper;

import dagger.internal.Factory;

public final class RegionMapper_Factory implements Factory<RegionMapper> {
  private final Provider<RegionEntityMapper> entityMapperProvider;

  private final Provider<RegionDomainMapper> domainMapperProvider;

  public RegionMapper_Factory(Provider<RegionEntityMapper> entityMapperProvider,
      Provider<RegionDomainMapper> domainMapperProvider) {
    this.entityMapperProvider = entityMapperProvider;
    this.domainMapperProvider = domainMapperProvider;
  }

  @Override
  public RegionMapper get() {
    return newInstance(entityMapperProvider.get(), domainMapperProvider.get());
  }

  /**
   * Nothing is cached: two calls with the same providers give two distinct factories, and each of
   * them still returns a new RegionMapper on every get().
   */
  public static RegionMapper_Factory create(Provider<RegionEntityMapper> entityMapperProvider,
      Provider<RegionDomainMapper> domainMapperProvider) {
    return new RegionMapper_Factory(entityMapperProvider, domainMapperProvider);
  }

  public static RegionMapper newInstance(RegionEntityMapper entityMapper,
      RegionDomainMapper domainMapper) {
    return new RegionMapper(entityMapper, domainMapper);
  }
}
