/*
 * Supplies NewsOfTheDayMapper objects built from one entity mapper and one domain mapper. The two
 * providers are fixed when the factory is made, by the constructor or create(). Each get() takes a
 * current value from each provider, entity provider first, and passes both to newInstance().
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.store;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.NewsOfTheDayDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.NewsOfTheDayEntityMapper;

import dagger.internal.Factory;

public final class NewsOfTheDayMapper_Factory implements Factory<NewsOfTheDayMapper> {
  private final Provider<NewsOfTheDayEntityMapper> entityMapperProvider;

  private final Provider<NewsOfTheDayDomainMapper> domainMapperProvider;

  /**
   * Keeps the providers as given without calling either, so a provider that fails only fails
   * later, inside get().
   */
  public NewsOfTheDayMapper_Factory(Provider<NewsOfTheDayEntityMapper> entityMapperProvider,
      Provider<NewsOfTheDayDomainMapper> domainMapperProvider) {
    this.entityMapperProvider = entityMapperProvider;
    this.domainMapperProvider = domainMapperProvider;
  }

  @Override
  public NewsOfTheDayMapper get() {
    return newInstance(entityMapperProvider.get(), domainMapperProvider.get());
  }

  public static NewsOfTheDayMapper_Factory create(
      Provider<NewsOfTheDayEntityMapper> entityMapperProvider,
      Provider<NewsOfTheDayDomainMapper> domainMapperProvider) {
    return new NewsOfTheDayMapper_Factory(entityMapperProvider, domainMapperProvider);
  }

  public static NewsOfTheDayMapper newInstance(NewsOfTheDayEntityMapper entityMapper,
      NewsOfTheDayDomainMapper domainMapper) {
    return new NewsOfTheDayMapper(entityMapper, domainMapper);
  }
}
