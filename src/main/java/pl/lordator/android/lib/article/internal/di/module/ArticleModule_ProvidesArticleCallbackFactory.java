/*
 * Wraps ArticleModule.providesArticleCallback() in a Dagger Factory. The constructor is private,
 * so create() is how an instance is built, and each get() passes the stored module to the static
 * method.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.presentation.view.component.callback.ArticleCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesArticleCallbackFactory
    implements Factory<ArticleCallback> {
  private final ArticleModule module;

  private ArticleModule_ProvidesArticleCallbackFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public ArticleCallback get() {
    return providesArticleCallback(module);
  }

  public static ArticleModule_ProvidesArticleCallbackFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesArticleCallbackFactory(module);
  }

  public static ArticleCallback providesArticleCallback(ArticleModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesArticleCallback());
  }
}
