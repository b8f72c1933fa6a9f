/*
 * Builds RelatedMapper objects out of list-level mappers, a RelatedListEntityMapper and a
 * RelatedListDomainMapper, taken from two providers. Each get() asks both providers anew and
 * constructs one more RelatedMapper, so the factory keeps no state beyond its two final provider
 * fields.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.store;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.RelatedListDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.RelatedListEntityMapper;

import dagger.internal.Factory;

public final class RelatedMapper_Factory implements Factory<RelatedMapper> {
  private final Provider<RelatedListEntityMapper> entityMapperProvider;

  private final Provider<RelatedListDomainMapper> domainMapperProvider;

  public RelatedMapper_Factory(Provider<RelatedListEntityMapper> entityMapperProvider,
      Provider<RelatedListDomainMapper> domainMapperProvider) {
    this.entityMapperProvider = entityMapperProvider;
    this.domainMapperProvider = domainMapperProvider;
  }

  @Override
  public RelatedMapper get() {
    return newInstance(entityMapperProvider.get(), domainMapperProvider.get());
  }

  public static RelatedMapper_Factory create(
      Provider<RelatedListEntityMapper> entityMapperProvider,
      Provider<RelatedListDomainMapper> domainMapperProvider) {
    return new RelatedMapper_Factory(entityMapperProvider, domainMapperProvider);
  }

  /**
   * Passes the entity mapper first and the domain mapper second, the same order the fields and
   * constructor parameters use.
   */
  public static RelatedMapper newInstance(RelatedListEntityMapper entityMapper,
      RelatedListDomainMapper domainMapper) {
    return new RelatedMapper(entityMapper, domainMapper);
  }
}
