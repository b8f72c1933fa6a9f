/*
 * Produces a MetaRendererFactory by passing an ArticleConfiguration into
 * ArticleModule.providesMetaRendererFactory. The product type is itself a factory, and this class
 * only obtains it. On each get() it pulls the configuration from its Provider, calls the module
 * and null-checks the result.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesMetaRendererFactoryFactory
    implements Factory<MetaRendererFactory> {
  private final ArticleModule module;

  /**
   * The configuration is fetched per get(), not at construction, so create() needs only the
   * Provider.
   */
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private ArticleModule_ProvidesMetaRendererFactoryFactory(
      ArticleModule module, Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.module = module;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public MetaRendererFactory get() {
    return providesMetaRendererFactory(module, articleConfigurationProvider.get());
  }

  public static ArticleModule_ProvidesMetaRendererFactoryFactory create(
      ArticleModule module, Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new ArticleModule_ProvidesMetaRendererFactoryFactory(
        module, articleConfigurationProvider);
  }

  public static MetaRendererFactory providesMetaRendererFactory(
      ArticleModule instance, ArticleConfiguration articleConfiguration) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesMetaRendererFactory(articleConfiguration));
  }
}
