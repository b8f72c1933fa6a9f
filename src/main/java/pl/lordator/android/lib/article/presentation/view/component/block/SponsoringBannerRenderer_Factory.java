/*
 * Dagger factory for SponsoringBannerRenderer, which is built in two steps. The constructor
 * receives the ArticleConfiguration; the text callback and context are then assigned through the
 * members injector's static helpers. Each get call queries all three providers again and returns a
 * new renderer.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.callback.TextCallback;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SponsoringBannerRenderer_Factory implements Factory<SponsoringBannerRenderer> {
  private final Provider<ArticleConfiguration> configurationProvider;

  private final Provider<TextCallback> articleCallbackProvider;

  private final Provider<Context> contextProvider;

  private SponsoringBannerRenderer_Factory(Provider<ArticleConfiguration> configurationProvider,
      Provider<TextCallback> articleCallbackProvider, Provider<Context> contextProvider) {
    this.configurationProvider = configurationProvider;
    this.articleCallbackProvider = articleCallbackProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SponsoringBannerRenderer get() {
    // The constructor takes only the configuration, so articleCallback and context are still unset
    // while it runs.
    SponsoringBannerRenderer instance = newInstance(configurationProvider.get());
    SponsoringBannerRenderer_MembersInjector.injectArticleCallback(instance, articleCallbackProvider.get());
    SponsoringBannerRenderer_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static entry point, because the constructor is private.
   */
  public static SponsoringBannerRenderer_Factory create(
      Provider<ArticleConfiguration> configurationProvider,
      Provider<TextCallback> articleCallbackProvider, Provider<Context> contextProvider) {
    return new SponsoringBannerRenderer_Factory(configurationProvider, articleCallbackProvider, contextProvider);
  }

  public static SponsoringBannerRenderer newInstance(ArticleConfiguration configuration) {
    return new SponsoringBannerRenderer(configuration);
  }
}
