/*
 * Dagger factory that builds a new SocialBarRenderer on each get call. It takes one value from
 * each of its three providers and passes them to the renderer's constructor. The constructor is
 * private, so create is the way to obtain a factory, while newInstance builds a renderer directly
 * from values that are already resolved.
 */
package pl.lordator.android.lib.article.presentation.view.component.social;

import androidx.annotation.Nullable;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.callback.CommentsCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.SocialCallback;

public final class SocialBarRenderer_Factory implements Factory<SocialBarRenderer> {
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private final Provider<SocialCallback> socialCallbackProvider;

  private final Provider<CommentsCallback> commentsCallbackProvider;

  private SocialBarRenderer_Factory(
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<SocialCallback> socialCallbackProvider,
      Provider<CommentsCallback> commentsCallbackProvider) {
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.socialCallbackProvider = socialCallbackProvider;
    this.commentsCallbackProvider = commentsCallbackProvider;
  }

  @Override
  public SocialBarRenderer get() {
    // Providers are queried in constructor argument order. The comments value is passed on even
    // when null, which the renderer's nullable parameter allows.
    return newInstance(
        articleConfigurationProvider.get(), socialCallbackProvider.get(), commentsCallbackProvider.get());
  }

  public static SocialBarRenderer_Factory create(
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<SocialCallback> socialCallbackProvider,
      Provider<CommentsCallback> commentsCallbackProvider) {
    return new SocialBarRenderer_Factory(
        articleConfigurationProvider, socialCallbackProvider, commentsCallbackProvider);
  }

  public static SocialBarRenderer newInstance(ArticleConfiguration articleConfiguration,
      SocialCallback socialCallback, @Nullable CommentsCallback commentsCallback) {
    return new SocialBarRenderer(articleConfiguration, socialCallback, commentsCallback);
  }
}
