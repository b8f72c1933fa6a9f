/*
 * Supplies TitleModelDataMapper instances as a dagger Factory. The create method stores a provider
 * of ArticleConfiguration. Every get call reads that provider and builds a new mapper through
 * newInstance, which calls the mapper's one-argument constructor.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

public final class TitleModelDataMapper_Factory implements Factory<TitleModelDataMapper> {
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  @Override
  public TitleModelDataMapper get() {
    return newInstance(articleConfigurationProvider.get());
  }

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private TitleModelDataMapper_Factory(
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  public static TitleModelDataMapper_Factory create(
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new TitleModelDataMapper_Factory(articleConfigurationProvider);
  }

  /**
   * Lets callers build a mapper directly from a configuration they already hold.
   */
  public static TitleModelDataMapper newInstance(ArticleConfiguration articleConfiguration) {
    return new TitleModelDataMapper(articleConfiguration);
  }
}
