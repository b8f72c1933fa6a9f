/*
 * Sets the news-list renderer builder field on an ArticleListFragment from a Dagger provider.
 * create wraps the provider in an injector. injectMembers calls get() on the provider each time it
 * runs and passes the result to the static setter, which SearchListFragment's injector also uses.
 */
package pl.lordator.android.lib.apptemplate.search;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListRendererBuilder;

public final class ArticleListFragment_MembersInjector implements MembersInjector<ArticleListFragment> {
  private final Provider<NewsListRendererBuilder> newsListRendererBuilderProvider;

  private ArticleListFragment_MembersInjector(
      Provider<NewsListRendererBuilder> newsListRendererBuilderProvider) {
    this.newsListRendererBuilderProvider = newsListRendererBuilderProvider;
  }

  public static MembersInjector<ArticleListFragment> create(
      Provider<NewsListRendererBuilder> newsListRendererBuilderProvider) {
    return new ArticleListFragment_MembersInjector(newsListRendererBuilderProvider);
  }

  @Override
  public void injectMembers(ArticleListFragment instance) {
    injectNewsListRendererBuilder(instance, newsListRendererBuilderProvider.get());
  }

  /**
   * Static and public so that an injector for a subclass can fill the same field. It writes the
   * field directly and replaces any earlier value.
   */
  public static void injectNewsListRendererBuilder(ArticleListFragment instance,
      NewsListRendererBuilder newsListRendererBuilder) {
    instance.newsListRendererBuilder = newsListRendererBuilder;
  }
}
