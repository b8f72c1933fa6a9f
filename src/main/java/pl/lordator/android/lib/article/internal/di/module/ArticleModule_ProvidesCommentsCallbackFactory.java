/*
 * Supplies the CommentsCallback from ArticleModule.providesCommentsCallback() as a Dagger Factory.
 * create() is the way to build one because the constructor is private, and get() passes the stored
 * module to the static method.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.presentation.view.component.callback.CommentsCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesCommentsCallbackFactory
    implements Factory<CommentsCallback> {
  private final ArticleModule module;

  private ArticleModule_ProvidesCommentsCallbackFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public CommentsCallback get() {
    return providesCommentsCallback(module);
  }

  public static ArticleModule_ProvidesCommentsCallbackFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesCommentsCallbackFactory(module);
  }

  public static CommentsCallback providesCommentsCallback(ArticleModule instance) {
    // Rejects a null callback with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCommentsCallback());
  }
}
