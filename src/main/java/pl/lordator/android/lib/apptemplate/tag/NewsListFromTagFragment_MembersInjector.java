/*
 * Fills the two injected fields of NewsListFromTagFragment from Dagger providers. Each
 * injectMembers call takes one value from each provider and casts it to the expected type. It
 * writes the renderer builder through ArticleListFragment_MembersInjector's static setter and the
 * presenter through this class's own setter.
 */
package pl.lordator.android.lib.apptemplate.tag;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.search.ArticleListFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListRendererBuilder;

import dagger.internal.Provider;

public final class NewsListFromTagFragment_MembersInjector implements MembersInjector<NewsListFromTagFragment> {
  /**
   * Raw Provider fields, so the casts in injectMembers are what fix the types; a provider that
   * yields another type throws ClassCastException there.
   */
  private final Provider newsListRendererBuilderProvider;

  private final Provider newsListFromTagPresenterProvider;

  @Override
  public void injectMembers(NewsListFromTagFragment instance) {
    ArticleListFragment_MembersInjector.injectNewsListRendererBuilder(instance,
        (NewsListRendererBuilder) newsListRendererBuilderProvider.get());
    injectNewsListFromTagPresenter(instance, (NewsListFromTagPresenter) newsListFromTagPresenterProvider.get());
  }

  private NewsListFromTagFragment_MembersInjector(Provider newsListRendererBuilderProvider,
      Provider newsListFromTagPresenterProvider) {
    this.newsListRendererBuilderProvider = newsListRendererBuilderProvider;
    this.newsListFromTagPresenterProvider = newsListFromTagPresenterProvider;
  }

  public static MembersInjector<NewsListFromTagFragment> create(Provider newsListRendererBuilderProvider,
      Provider newsListFromTagPresenterProvider) {
    return new NewsListFromTagFragment_MembersInjector(newsListRendererBuilderProvider, newsListFromTagPresenterProvider);
  }

  /**
   * A plain field write, so it can also be called directly with a ready presenter; the target
   * field must be accessible from this package.
   */
  public static void injectNewsListFromTagPresenter(NewsListFromTagFragment instance,
      NewsListFromTagPresenter newsListFromTagPresenter) {
    instance.newsListFromTagPresenter = newsListFromTagPresenter;
  }
}
