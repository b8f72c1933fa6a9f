/*
 * Creates DetailsMapper objects whose dependencies are a DetailsEntityMapper and an
 * ArticleDomainMapper, the latter held under the name articleMapper rather than domainMapper. The
 * providers are kept as final fields and consulted lazily: nothing is built until get() is called,
 * and each call builds a new mapper.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.store;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.ArticleDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.article.DetailsEntityMapper;

import dagger.internal.Factory;

public final class DetailsMapper_Factory implements Factory<DetailsMapper> {
  private final Provider<DetailsEntityMapper> entityMapperProvider;

  private final Provider<ArticleDomainMapper> articleMapperProvider;

  public DetailsMapper_Factory(Provider<DetailsEntityMapper> entityMapperProvider,
      Provider<ArticleDomainMapper> articleMapperProvider) {
    this.entityMapperProvider = entityMapperProvider;
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public DetailsMapper get() {
    // If the entity provider throws, the article provider is never asked and no DetailsMapper is
    // made, because Java evaluates the arguments left to right.
    return newInstance(entityMapperProvider.get(), articleMapperProvider.get());
  }

  public static DetailsMapper_Factory create(
      Provider<DetailsEntityMapper> entityMapperProvider,
      Provider<ArticleDomainMapper> articleMapperProvider) {
    return new DetailsMapper_Factory(entityMapperProvider, articleMapperProvider);
  }

  public static DetailsMapper newInstance(DetailsEntityMapper entityMapper,
      ArticleDomainMapper articleMapper) {
    return new DetailsMapper(entityMapper, articleMapper);
  }
}
