/*
 * Supplies RecommendedProvider objects to a Dagger graph from a thread-executor provider and an
 * article-configuration provider. create wraps both providers, get() resolves them once per call,
 * and newInstance passes the two values to the RecommendedProvider constructor in that order.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendedProvider_Factory implements Factory<RecommendedProvider> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private RecommendedProvider_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public RecommendedProvider get() {
    // A new RecommendedProvider is built on each call, with the executor first and the
    // configuration second.
    return newInstance(threadExecutorProvider.get(), articleConfigurationProvider.get());
  }

  public static RecommendedProvider_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    // The constructor is private, so this is the only way to get a factory.
    return new RecommendedProvider_Factory(threadExecutorProvider, articleConfigurationProvider);
  }

  public static RecommendedProvider newInstance(ThreadExecutor threadExecutor,
      ArticleConfiguration articleConfiguration) {
    return new RecommendedProvider(threadExecutor, articleConfiguration);
  }
}
