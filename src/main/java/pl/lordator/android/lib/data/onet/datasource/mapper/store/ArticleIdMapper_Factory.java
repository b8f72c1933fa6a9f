/*
 * Assembles an ArticleIdMapper from an entity-side and a domain-side article id mapper, each
 * obtained from its provider. The providers are captured once, in the constructor or create(), and
 * every get() asks both again, so two get() calls yield two separate ArticleIdMapper objects.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.store;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.ArticleIdDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.article.ArticleIdEntityMapper;

import dagger.internal.Factory;

public final class ArticleIdMapper_Factory implements Factory<ArticleIdMapper> {
  private final Provider<ArticleIdEntityMapper> entityMapperProvider;

  private final Provider<ArticleIdDomainMapper> domainMapperProvider;

  public ArticleIdMapper_Factory(Provider<ArticleIdEntityMapper> entityMapperProvider,
      Provider<ArticleIdDomainMapper> domainMapperProvider) {
    this.entityMapperProvider = entityMapperProvider;
    this.domainMapperProvider = domainMapperProvider;
  }

  @Override
  public ArticleIdMapper get() {
    // Whether repeated results share the same two inner mappers depends on how the providers scope
    // them, not on this factory.
    return newInstance(entityMapperProvider.get(), domainMapperProvider.get());
  }

  public static ArticleIdMapper_Factory create(
      Provider<ArticleIdEntityMapper> entityMapperProvider,
      Provider<ArticleIdDomainMapper> domainMapperProvider) {
    return new ArticleIdMapper_Factory(entityMapperProvider, domainMapperProvider);
  }

  public static ArticleIdMapper newInstance(ArticleIdEntityMapper entityMapper,
      ArticleIdDomainMapper domainMapper) {
    return new ArticleIdMapper(entityMapper, domainMapper);
  }
}
