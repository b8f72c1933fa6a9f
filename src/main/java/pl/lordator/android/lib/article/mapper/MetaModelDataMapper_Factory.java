/*
 * Supplies MetaModelDataMapper instances as a dagger Factory. The create method stores three
 * providers. Each get call then reads a value from every provider and hands them to newInstance,
 * which runs the mapper's constructor. The order is configuration, then date mapper, then image
 * URL provider, matching that constructor. The static newInstance also lets callers build a mapper
 * from values they already hold.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

public final class MetaModelDataMapper_Factory implements Factory<MetaModelDataMapper> {
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private final Provider<ArticleDateMapper> dateMapperProvider;

  private final Provider<ImageUrlProvider> imageUrlProvider;

  @Override
  public MetaModelDataMapper get() {
    // Every provider is read on each call, so whether instances share dependencies depends on how
    // those providers are scoped.
    return newInstance(articleConfigurationProvider.get(), dateMapperProvider.get(), imageUrlProvider.get());
  }

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private MetaModelDataMapper_Factory(Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<ArticleDateMapper> dateMapperProvider,
      Provider<ImageUrlProvider> imageUrlProvider) {
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.imageUrlProvider = imageUrlProvider;
  }

  public static MetaModelDataMapper_Factory create(
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<ArticleDateMapper> dateMapperProvider,
      Provider<ImageUrlProvider> imageUrlProvider) {
    return new MetaModelDataMapper_Factory(articleConfigurationProvider, dateMapperProvider, imageUrlProvider);
  }

  public static MetaModelDataMapper newInstance(ArticleConfiguration articleConfiguration,
      ArticleDateMapper dateMapper, ImageUrlProvider imageUrlProvider) {
    return new MetaModelDataMapper(articleConfiguration, dateMapper, imageUrlProvider);
  }
}
