/*
 * Supplies a TextCallback from ArticleModule.providesTextCallback, which takes no arguments.
 * create stores the module, and get forwards to the static method.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.presentation.view.component.callback.TextCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesTextCallbackFactory implements Factory<TextCallback> {
  private final ArticleModule module;

  private ArticleModule_ProvidesTextCallbackFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public TextCallback get() {
    return providesTextCallback(module);
  }

  public static ArticleModule_ProvidesTextCallbackFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesTextCallbackFactory(module);
  }

  public static TextCallback providesTextCallback(ArticleModule instance) {
    TextCallback result = instance.providesTextCallback();
    // Rejects a null result with an exception, so consumers never receive a null TextCallback.
    return Preconditions.checkNotNullFromProvides(result);
  }
}
