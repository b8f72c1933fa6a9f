/*
 * Produces an ImageUrlProvider by handing an ArticleConfiguration to
 * ArticleModule.providesImageUrlProvider. The Provider and the module method are each invoked once
 * per get(). The result is null-checked before it is returned.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesImageUrlProviderFactory
    implements Factory<ImageUrlProvider> {
  private final ArticleModule module;

  /**
   * Held as a Provider rather than a plain ArticleConfiguration, so the configuration is fetched
   * when needed, not when the factory is built.
   */
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private ArticleModule_ProvidesImageUrlProviderFactory(
      ArticleModule module, Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.module = module;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public ImageUrlProvider get() {
    return providesImageUrlProvider(module, articleConfigurationProvider.get());
  }

  public static ArticleModule_ProvidesImageUrlProviderFactory create(
      ArticleModule module, Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new ArticleModule_ProvidesImageUrlProviderFactory(
        module, articleConfigurationProvider);
  }

  public static ImageUrlProvider providesImageUrlProvider(
      ArticleModule instance, ArticleConfiguration articleConfiguration) {
    // A null from the module leads to NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesImageUrlProvider(articleConfiguration));
  }
}
