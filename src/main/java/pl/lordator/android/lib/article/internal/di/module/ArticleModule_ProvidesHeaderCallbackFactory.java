/*
 * Supplies the HeaderCallback from ArticleModule.providesHeaderCallback() as a Dagger Factory. The
 * private constructor leaves create() as the entry point, and each get() calls the module again.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.presentation.view.component.callback.HeaderCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesHeaderCallbackFactory
    implements Factory<HeaderCallback> {
  private final ArticleModule module;

  private ArticleModule_ProvidesHeaderCallbackFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public HeaderCallback get() {
    return providesHeaderCallback(module);
  }

  public static ArticleModule_ProvidesHeaderCallbackFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesHeaderCallbackFactory(module);
  }

  public static HeaderCallback providesHeaderCallback(ArticleModule instance) {
    // Throws NullPointerException when the module returns null instead of a callback.
    return Preconditions.checkNotNullFromProvides(instance.providesHeaderCallback());
  }
}
