/*
 * Supplies the ArticleViewDelegateProvider from ArticleModule.providesArticleViewProvider() as a
 * Dagger Factory. The static method does the work, so it can be called with just a module, and
 * get() only passes the stored field.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.view.ArticleViewDelegateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesArticleViewProviderFactory
    implements Factory<ArticleViewDelegateProvider> {
  private final ArticleModule module;

  private ArticleModule_ProvidesArticleViewProviderFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public ArticleViewDelegateProvider get() {
    return providesArticleViewProvider(module);
  }

  public static ArticleModule_ProvidesArticleViewProviderFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesArticleViewProviderFactory(module);
  }

  public static ArticleViewDelegateProvider providesArticleViewProvider(ArticleModule instance) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesArticleViewProvider());
  }
}
