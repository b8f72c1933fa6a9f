/*
 * Dagger members injector that fills the renderer's protected articleCallback and context fields
 * from providers. injectMembers reads both providers and delegates to the static inject methods.
 * The factory also calls those same methods right after construction, so both paths assign the
 * fields identically.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;

import androidx.annotation.Nullable;

import dagger.MembersInjector;

import pl.lordator.android.lib.article.presentation.view.component.callback.TextCallback;

import dagger.internal.Provider;

public final class SponsoringBannerRenderer_MembersInjector implements MembersInjector<SponsoringBannerRenderer> {
  private final Provider<TextCallback> articleCallbackProvider;

  private final Provider<Context> contextProvider;

  private SponsoringBannerRenderer_MembersInjector(
      Provider<TextCallback> articleCallbackProvider, Provider<Context> contextProvider) {
    this.articleCallbackProvider = articleCallbackProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SponsoringBannerRenderer instance) {
    // Callback first, then context; the two assignments do not depend on each other.
    injectArticleCallback(instance, articleCallbackProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<SponsoringBannerRenderer> create(
      Provider<TextCallback> articleCallbackProvider, Provider<Context> contextProvider) {
    return new SponsoringBannerRenderer_MembersInjector(articleCallbackProvider, contextProvider);
  }

  public static void injectArticleCallback(SponsoringBannerRenderer instance,
      @Nullable TextCallback articleCallback) {
    // Writes the protected field directly, which is possible because this class shares the
    // renderer's package.
    instance.articleCallback = articleCallback;
  }

  public static void injectContext(SponsoringBannerRenderer instance, Context context) {
    instance.context = context;
  }
}
