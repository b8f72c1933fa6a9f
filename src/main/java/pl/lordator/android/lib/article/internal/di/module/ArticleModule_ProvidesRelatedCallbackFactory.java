/*
 * Supplies the RelatedCallback from ArticleModule.providesRelatedCallback() as a Dagger Factory.
 * The constructor is private, so instances come from create(), and every get() calls the module
 * method again without caching.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesRelatedCallbackFactory
    implements Factory<RelatedCallback> {
  private final ArticleModule module;

  private ArticleModule_ProvidesRelatedCallbackFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public RelatedCallback get() {
    return providesRelatedCallback(module);
  }

  public static ArticleModule_ProvidesRelatedCallbackFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesRelatedCallbackFactory(module);
  }

  public static RelatedCallback providesRelatedCallback(ArticleModule instance) {
    // Throws NullPointerException if the module returns null, so no null callback reaches
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesRelatedCallback());
  }
}
