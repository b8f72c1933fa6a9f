/*
 * Sets the five dependencies of an ArticleFragment by direct field assignment. create stores five
 * providers, and injectMembers takes one value from each in a fixed order and hands it to a static
 * setter that writes the matching field. The static setters can also be called on their own to set
 * a single field. The providers are raw, so each value is cast to its field type, and a provider
 * of the wrong type fails with ClassCastException when injectMembers runs rather than when create
 * is called.
 */
package pl.lordator.android.lib.article;

import dagger.MembersInjector;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposer;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;
import pl.lordator.android.lib.article.presentation.presenter.RecommendedProvider;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider articleFragmentPresenterProvider;

  private final Provider articleConfigurationProvider;

  private final Provider articleComposerProvider;

  private final Provider recommendedProvider;

  private final Provider threadExecutorProvider;

  /**
   * Private, so instances come only through create.
   */
  private ArticleFragment_MembersInjector(
      Provider articleFragmentPresenterProvider,
      Provider articleConfigurationProvider,
      Provider articleComposerProvider,
      Provider recommendedProvider,
      Provider threadExecutorProvider) {
    this.articleFragmentPresenterProvider = articleFragmentPresenterProvider;
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.articleComposerProvider = articleComposerProvider;
    this.recommendedProvider = recommendedProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  public static MembersInjector<ArticleFragment> create(
      Provider articleFragmentPresenterProvider,
      Provider articleConfigurationProvider,
      Provider articleComposerProvider,
      Provider recommendedProvider,
      Provider threadExecutorProvider) {
    return new ArticleFragment_MembersInjector(articleFragmentPresenterProvider, articleConfigurationProvider, articleComposerProvider, recommendedProvider, threadExecutorProvider);
  }

  /**
   * Calls get on every provider each time it runs, so whether two fragments share an object
   * depends on each provider, not on this class.
   */
  @Override
  public void injectMembers(ArticleFragment instance) {
    injectArticleFragmentPresenter(instance, (ArticleFragmentPresenter) articleFragmentPresenterProvider.get());
    injectArticleConfiguration(instance, (ArticleConfiguration) articleConfigurationProvider.get());
    injectArticleComposer(instance, (ArticleComposer) articleComposerProvider.get());
    injectRecommendedProvider(instance, (RecommendedProvider) recommendedProvider.get());
    injectThreadExecutor(instance, (ThreadExecutor) threadExecutorProvider.get());
  }

  /**
   * Writes straight into the fragment's field with no null check, so a null value is stored as is.
   */
  public static void injectArticleFragmentPresenter(ArticleFragment instance,
      ArticleFragmentPresenter articleFragmentPresenter) {
    instance.articleFragmentPresenter = articleFragmentPresenter;
  }

  public static void injectArticleConfiguration(ArticleFragment instance,
      ArticleConfiguration articleConfiguration) {
    instance.articleConfiguration = articleConfiguration;
  }

  public static void injectArticleComposer(ArticleFragment instance,
      ArticleComposer articleComposer) {
    instance.articleComposer = articleComposer;
  }

  public static void injectRecommendedProvider(ArticleFragment instance,
      RecommendedProvider recommendedProvider) {
    instance.recommendedProvider = recommendedProvider;
  }

  /**
   * Same pattern as the other setters; the order injectMembers calls them in is the only order
   * they run in during full injection.
   */
  public static void injectThreadExecutor(ArticleFragment instance, ThreadExecutor threadExecutor) {
    instance.threadExecutor = threadExecutor;
  }
}
