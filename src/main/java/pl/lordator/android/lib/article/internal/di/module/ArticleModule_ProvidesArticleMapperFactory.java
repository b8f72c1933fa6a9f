/*
 * Produces an ArticleConfiguration.ArticleMapper by feeding an ArticleConfiguration into
 * ArticleModule.providesArticleMapper. The configuration comes from a Provider stored at
 * construction and is pulled only when get() runs. The mapper is therefore built from whatever
 * that provider yields at that moment.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesArticleMapperFactory
    implements Factory<ArticleConfiguration.ArticleMapper> {
  private final ArticleModule module;

  /**
   * Source of the configuration argument; it is queried once per get() call.
   */
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private ArticleModule_ProvidesArticleMapperFactory(
      ArticleModule module, Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.module = module;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public ArticleConfiguration.ArticleMapper get() {
    return providesArticleMapper(module, articleConfigurationProvider.get());
  }

  public static ArticleModule_ProvidesArticleMapperFactory create(
      ArticleModule module, Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new ArticleModule_ProvidesArticleMapperFactory(module, articleConfigurationProvider);
  }

  public static ArticleConfiguration.ArticleMapper providesArticleMapper(
      ArticleModule instance, ArticleConfiguration articleConfiguration) {
    // The module's result is null-checked, and NullPointerException is thrown if it is null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesArticleMapper(articleConfiguration));
  }
}
