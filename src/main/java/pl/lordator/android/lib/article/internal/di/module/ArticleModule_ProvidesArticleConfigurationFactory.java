/*
 * Exposes ArticleModule.providesArticleConfiguration() through a Dagger Factory. The factory holds
 * no cached value, so every get() calls the module method again and null-checks what it returns.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesArticleConfigurationFactory
    implements Factory<ArticleConfiguration> {
  private final ArticleModule module;

  private ArticleModule_ProvidesArticleConfigurationFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public ArticleConfiguration get() {
    return providesArticleConfiguration(module);
  }

  public static ArticleModule_ProvidesArticleConfigurationFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesArticleConfigurationFactory(module);
  }

  public static ArticleConfiguration providesArticleConfiguration(ArticleModule instance) {
    // A null configuration from the module fails here with NullPointerException instead of
    // reaching the objects that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.providesArticleConfiguration());
  }
}
