/*
 * Supplies SocialModelDataMapper instances as a dagger Factory. The create method keeps providers
 * for the date mapper and the article configuration. Each get call reads both and passes them, in
 * that order, to newInstance, which runs the constructor. The static newInstance also serves
 * callers that already have both values.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;

public final class SocialModelDataMapper_Factory implements Factory<SocialModelDataMapper> {
  private final Provider<ArticleDateMapper> articleDateMapperProvider;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  @Override
  public SocialModelDataMapper get() {
    return newInstance(articleDateMapperProvider.get(), articleConfigurationProvider.get());
  }

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private SocialModelDataMapper_Factory(Provider<ArticleDateMapper> articleDateMapperProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.articleDateMapperProvider = articleDateMapperProvider;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  public static SocialModelDataMapper_Factory create(
      Provider<ArticleDateMapper> articleDateMapperProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new SocialModelDataMapper_Factory(articleDateMapperProvider, articleConfigurationProvider);
  }

  public static SocialModelDataMapper newInstance(ArticleDateMapper articleDateMapper,
      ArticleConfiguration articleConfiguration) {
    return new SocialModelDataMapper(articleDateMapper, articleConfiguration);
  }
}
