/*
 * Supplies RecommendedSectionViewRenderer instances to Dagger. create captures providers for the
 * article configuration, the recommended presenter and the related callback. Each get call reads
 * all three and builds a fresh renderer through newInstance, which can also be called directly
 * with values that are already resolved. The presenter parameter is nullable, and whatever its
 * provider yields, including null, is passed on unchanged; the renderer then skips every presenter
 * call.
 */
package pl.lordator.android.lib.article.presentation.view.component.recommended;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.presenter.RecommendedPresenter;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendedSectionViewRenderer_Factory implements Factory<RecommendedSectionViewRenderer> {
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private final Provider<RecommendedPresenter> recommendedPresenterProvider;

  private final Provider<RelatedCallback> relatedCallbackProvider;

  private RecommendedSectionViewRenderer_Factory(
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<RecommendedPresenter> recommendedPresenterProvider,
      Provider<RelatedCallback> relatedCallbackProvider) {
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.recommendedPresenterProvider = recommendedPresenterProvider;
    this.relatedCallbackProvider = relatedCallbackProvider;
  }

  @Override
  public RecommendedSectionViewRenderer get() {
    // All three providers are read on every call and no instance is cached here, so each call
    // returns a separate renderer.
    return newInstance(articleConfigurationProvider.get(), recommendedPresenterProvider.get(), relatedCallbackProvider.get());
  }

  public static RecommendedSectionViewRenderer_Factory create(
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<RecommendedPresenter> recommendedPresenterProvider,
      Provider<RelatedCallback> relatedCallbackProvider) {
    return new RecommendedSectionViewRenderer_Factory(articleConfigurationProvider, recommendedPresenterProvider, relatedCallbackProvider);
  }

  public static RecommendedSectionViewRenderer newInstance(ArticleConfiguration articleConfig,
      @Nullable RecommendedPresenter recommendedPresenter, RelatedCallback relatedCallback) {
    return new RecommendedSectionViewRenderer(articleConfig, recommendedPresenter, relatedCallback);
  }
}
