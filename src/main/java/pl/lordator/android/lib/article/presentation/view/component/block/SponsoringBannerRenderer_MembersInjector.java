package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;

import androidx.annotation.Nullable;

import dagger.MembersInjector;

import pl.lordator.android.lib.article.presentation.view.component.callback.TextCallback;

import di.Provider2;

/**
 * Writes the renderer's protected fields directly, which works because both classes share a
 * package.
 */
public final class SponsoringBannerRenderer_MembersInjector implements MembersInjector<SponsoringBannerRenderer> {
  private final Provider2<TextCallback> articleCallbackProvider;

  private final Provider2<Context> contextProvider;

  private SponsoringBannerRenderer_MembersInjector(
      Provider2<TextCallback> articleCallbackProvider, Provider2<Context> contextProvider) {
    this.articleCallbackProvider = articleCallbackProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Neither setter reads the other field, so the order of the two calls carries no meaning.
   */
  @Override
  public void injectMembers(SponsoringBannerRenderer instance) {
    injectArticleCallback(instance, articleCallbackProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<SponsoringBannerRenderer> create(
      Provider2<TextCallback> articleCallbackProvider, Provider2<Context> contextProvider) {
    return new SponsoringBannerRenderer_MembersInjector(articleCallbackProvider, contextProvider);
  }

  /**
   * Null is accepted here; the renderer's destroy also sets this field to null.
   */
  public static void injectArticleCallback(SponsoringBannerRenderer instance,
      @Nullable TextCallback articleCallback) {
    instance.articleCallback = articleCallback;
  }

  public static void injectContext(SponsoringBannerRenderer instance, Context context) {
    instance.context = context;
  }
}
