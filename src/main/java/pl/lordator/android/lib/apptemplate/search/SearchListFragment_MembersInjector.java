/*
 * Fills the two injected fields of a SearchListFragment, the news-list renderer builder and the
 * search-list presenter, from Dagger providers. injectMembers sets the renderer builder first
 * through ArticleListFragment's injector and then sets the presenter. It calls get() on both
 * providers every time it runs.
 */
package pl.lordator.android.lib.apptemplate.search;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListRendererBuilder;

public final class SearchListFragment_MembersInjector implements MembersInjector<SearchListFragment> {
  private final Provider<NewsListRendererBuilder> newsListRendererBuilderProvider;

  private final Provider<SearchListPresenter> searchListPresenterProvider;

  private SearchListFragment_MembersInjector(
      Provider<NewsListRendererBuilder> newsListRendererBuilderProvider,
      Provider<SearchListPresenter> searchListPresenterProvider) {
    this.newsListRendererBuilderProvider = newsListRendererBuilderProvider;
    this.searchListPresenterProvider = searchListPresenterProvider;
  }

  public static MembersInjector<SearchListFragment> create(
      Provider<NewsListRendererBuilder> newsListRendererBuilderProvider,
      Provider<SearchListPresenter> searchListPresenterProvider) {
    return new SearchListFragment_MembersInjector(newsListRendererBuilderProvider, searchListPresenterProvider);
  }

  @Override
  public void injectMembers(SearchListFragment instance) {
    // The setter is reused because SearchListFragment is accepted where an ArticleListFragment is
    // expected. The renderer-builder assignment therefore lives in one place, shared with the
    // parent fragment's injector.
    ArticleListFragment_MembersInjector.injectNewsListRendererBuilder(instance, newsListRendererBuilderProvider.get());
    injectSearchListPresenter(instance, searchListPresenterProvider.get());
  }

  /**
   * Writes the field directly. It is static so the assignment can run without building an
   * injector.
   */
  public static void injectSearchListPresenter(SearchListFragment instance,
      SearchListPresenter searchListPresenter) {
    instance.searchListPresenter = searchListPresenter;
  }
}
