/*
 * Supplies a TextToSpeechCallback by asking ArticleModule.providesTextToSpeechCallback, which has
 * no dependencies of its own. create keeps the module, and each get call goes through the static
 * method.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.presentation.view.component.callback.TextToSpeechCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesTextToSpeechCallbackFactory implements Factory<TextToSpeechCallback> {
  private final ArticleModule module;

  private ArticleModule_ProvidesTextToSpeechCallbackFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public TextToSpeechCallback get() {
    return providesTextToSpeechCallback(module);
  }

  public static ArticleModule_ProvidesTextToSpeechCallbackFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesTextToSpeechCallbackFactory(module);
  }

  public static TextToSpeechCallback providesTextToSpeechCallback(ArticleModule instance) {
    TextToSpeechCallback result = instance.providesTextToSpeechCallback();
    // A null from the module stops injection here with an exception rather than failing later
    // where the callback is used.
    return Preconditions.checkNotNullFromProvides(result);
  }
}
