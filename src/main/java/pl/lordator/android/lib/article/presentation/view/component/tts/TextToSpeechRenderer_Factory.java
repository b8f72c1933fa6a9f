/*
 * Builds TextToSpeechRenderer instances for Dagger. The factory holds two providers, and each
 * get() call pulls a callback and a configuration from them and passes both to the renderer's
 * constructor through newInstance. Because the constructor is private, instances of the factory
 * come only from create.
 */
package pl.lordator.android.lib.article.presentation.view.component.tts;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.callback.TextToSpeechCallback;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TextToSpeechRenderer_Factory implements Factory<TextToSpeechRenderer> {
  private final Provider<TextToSpeechCallback> textToSpeechCallbackProvider;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private TextToSpeechRenderer_Factory(Provider<TextToSpeechCallback> textToSpeechCallbackProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.textToSpeechCallbackProvider = textToSpeechCallbackProvider;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public TextToSpeechRenderer get() {
    // Both providers are read on every call, so whether renderers share dependencies depends on
    // how those providers scope them.
    return newInstance(textToSpeechCallbackProvider.get(), articleConfigurationProvider.get());
  }

  public static TextToSpeechRenderer_Factory create(
      Provider<TextToSpeechCallback> textToSpeechCallbackProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new TextToSpeechRenderer_Factory(textToSpeechCallbackProvider, articleConfigurationProvider);
  }

  public static TextToSpeechRenderer newInstance(TextToSpeechCallback textToSpeechCallback,
      ArticleConfiguration articleConfiguration) {
    return new TextToSpeechRenderer(textToSpeechCallback, articleConfiguration);
  }
}
