/*
 * Dagger factory that builds HeaderViewFactory instances from six providers. create only stores
 * the providers, while newInstance bypasses them and calls the constructor with ready values. Each
 * get call pulls fresh values from five providers and wraps the sixth in DoubleCheck.lazy. The use
 * case is therefore resolved only when the resulting Lazy is first read, then cached inside that
 * Lazy.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.content.Context;

import dagger.Lazy;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;
import pl.lordator.android.lib.article.presentation.view.component.callback.HeaderCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoBlocksRenderer;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class HeaderViewFactory_Factory implements Factory<HeaderViewFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<HeaderCallback> headerCallbackProvider;

  private final Provider<PaywallLockCallback> paywallLockCallbackProvider;

  private final Provider<VideoBlocksRenderer> videoBlocksRendererProvider;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  /**
   * Provides the use case itself, not a Lazy; get does the wrapping.
   */
  private final Provider<GetEmbededHtmlUseCase> getEmbededHtmlUseCaseLazyProvider;

  /**
   * Private, so instances come only from create.
   */
  private HeaderViewFactory_Factory(
      Provider<Context> contextProvider,
      Provider<HeaderCallback> headerCallbackProvider,
      Provider<PaywallLockCallback> paywallLockCallbackProvider,
      Provider<VideoBlocksRenderer> videoBlocksRendererProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<GetEmbededHtmlUseCase> getEmbededHtmlUseCaseLazyProvider) {
    this.contextProvider = contextProvider;
    this.headerCallbackProvider = headerCallbackProvider;
    this.paywallLockCallbackProvider = paywallLockCallbackProvider;
    this.videoBlocksRendererProvider = videoBlocksRendererProvider;
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.getEmbededHtmlUseCaseLazyProvider = getEmbededHtmlUseCaseLazyProvider;
  }

  public static HeaderViewFactory_Factory create(Provider<Context> contextProvider,
      Provider<HeaderCallback> headerCallbackProvider,
      Provider<PaywallLockCallback> paywallLockCallbackProvider,
      Provider<VideoBlocksRenderer> videoBlocksRendererProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<GetEmbededHtmlUseCase> getEmbededHtmlUseCaseLazyProvider) {
    return new HeaderViewFactory_Factory(contextProvider, headerCallbackProvider, paywallLockCallbackProvider, videoBlocksRendererProvider, articleConfigurationProvider, getEmbededHtmlUseCaseLazyProvider);
  }

  public static HeaderViewFactory newInstance(Context context, HeaderCallback headerCallback,
      PaywallLockCallback paywallLockCallback, VideoBlocksRenderer videoBlocksRenderer,
      ArticleConfiguration articleConfiguration,
      Lazy<GetEmbededHtmlUseCase> getEmbededHtmlUseCaseLazy) {
    return new HeaderViewFactory(context, headerCallback, paywallLockCallback, videoBlocksRenderer, articleConfiguration, getEmbededHtmlUseCaseLazy);
  }

  @Override
  public HeaderViewFactory get() {
    // Each call builds a new HeaderViewFactory with its own Lazy, so two factories share a use
    // case only if the provider returns the same instance to both.
    return newInstance(contextProvider.get(), headerCallbackProvider.get(), paywallLockCallbackProvider.get(), videoBlocksRendererProvider.get(), articleConfigurationProvider.get(), DoubleCheck.lazy(getEmbededHtmlUseCaseLazyProvider));
  }
}
