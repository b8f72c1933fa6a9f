/*
 * Wires a MagazineMapper from a MagazineEntityMapper and a MagazineDomainMapper taken from
 * providers. The factory holds no cache of its own, so get() returns a different MagazineMapper on
 * every call, and create() likewise returns a new factory each time.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.store;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.MagazineDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.MagazineEntityMapper;

import dagger.internal.Factory;

public final class MagazineMapper_Factory implements Factory<MagazineMapper> {
  private final Provider<MagazineEntityMapper> entityMapperProvider;

  private final Provider<MagazineDomainMapper> domainMapperProvider;

  public MagazineMapper_Factory(Provider<MagazineEntityMapper> entityMapperProvider,
      Provider<MagazineDomainMapper> domainMapperProvider) {
    this.entityMapperProvider = entityMapperProvider;
    this.domainMapperProvider = domainMapperProvider;
  }

  @Override
  public MagazineMapper get() {
    return newInstance(entityMapperProvider.get(), domainMapperProvider.get());
  }

  public static MagazineMapper_Factory create(
      Provider<MagazineEntityMapper> entityMapperProvider,
      Provider<MagazineDomainMapper> domainMapperProvider) {
    return new MagazineMapper_Factory(entityMapperProvider, domainMapperProvider);
  }

  /**
   * Takes ready-made mappers directly, so callers can bypass the providers. get() also funnels
   * through here, so a change to how the mapper is constructed only needs making in this method.
   */
  public static MagazineMapper newInstance(MagazineEntityMapper entityMapper,
      MagazineDomainMapper domainMapper) {
    return new MagazineMapper(entityMapper, domainMapper);
  }
}
