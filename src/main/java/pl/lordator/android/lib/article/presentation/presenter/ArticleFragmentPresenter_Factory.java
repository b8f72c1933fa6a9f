/*
 * Builds ArticleFragmentPresenter objects for a Dagger graph by keeping one Provider for each of
 * the presenter's eight constructor arguments. The constructor is private, so a factory can only
 * be obtained through create, which stores the providers unchanged. Each get() call asks every
 * provider for a value and passes them to newInstance, which calls the presenter constructor
 * directly. newInstance is static, so callers that already hold the eight dependencies can build a
 * presenter without any providers.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import pl.lordator.android.lib.analytics.onet.Analytics;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.mapper.ArticleModelDataMapper;
import pl.lordator.android.lib.article.paywall.CappingManager;
import pl.lordator.android.lib.article.presentation.view.dialog.TextSizeBroadcast;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds providers only and creates no presenter until get() is called, so each get() call yields a
 * new ArticleFragmentPresenter.
 */
public final class ArticleFragmentPresenter_Factory implements Factory<ArticleFragmentPresenter> {
  /**
   * Each provider field is queried once per get() call. Whether the value is shared or new depends
   * on the binding behind the provider, not on this class.
   */
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ArticleModelDataMapper> articleModelDataMapperProvider;

  private final Provider<TextSizeBroadcast> textSizeBroadcastProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ArticleConfiguration.ArticleMapper> articleMapperProvider;

  private final Provider<CappingManager> cappingManagerProvider;

  private ArticleFragmentPresenter_Factory(
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ArticleModelDataMapper> articleModelDataMapperProvider,
      Provider<TextSizeBroadcast> textSizeBroadcastProvider, Provider<Analytics> analyticsProvider,
      Provider<ArticleConfiguration.ArticleMapper> articleMapperProvider,
      Provider<CappingManager> cappingManagerProvider) {
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.articleModelDataMapperProvider = articleModelDataMapperProvider;
    this.textSizeBroadcastProvider = textSizeBroadcastProvider;
    this.analyticsProvider = analyticsProvider;
    this.articleMapperProvider = articleMapperProvider;
    this.cappingManagerProvider = cappingManagerProvider;
  }

  @Override
  public ArticleFragmentPresenter get() {
    // Provider values are read in the same order as the presenter constructor's parameters, and
    // newInstance forwards them in that order. Keep both lists aligned when a dependency is added
    // or removed.
    return newInstance(
        articleConfigurationProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        articleModelDataMapperProvider.get(),
        textSizeBroadcastProvider.get(),
        analyticsProvider.get(),
        articleMapperProvider.get(),
        cappingManagerProvider.get());
  }

  /**
   * Only entry point for building the factory. It wraps the given providers without calling them,
   * so nothing is resolved until get().
   */
  public static ArticleFragmentPresenter_Factory create(
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ArticleModelDataMapper> articleModelDataMapperProvider,
      Provider<TextSizeBroadcast> textSizeBroadcastProvider,
      Provider<Analytics> analyticsProvider, Provider<ArticleConfiguration.ArticleMapper> articleMapperProvider,
      Provider<CappingManager> cappingManagerProvider) {
    return new ArticleFragmentPresenter_Factory(articleConfigurationProvider, threadExecutorProvider, postExecutionThreadProvider, articleModelDataMapperProvider, textSizeBroadcastProvider, analyticsProvider, articleMapperProvider, cappingManagerProvider);
  }

  /**
   * Plain constructor call with already resolved dependencies. It does no caching or null checks
   * of its own.
   */
  public static ArticleFragmentPresenter newInstance(
      ArticleConfiguration articleConfiguration, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ArticleModelDataMapper articleModelDataMapper, TextSizeBroadcast textSizeBroadcast,
      Analytics analytics, ArticleConfiguration.ArticleMapper articleMapper, CappingManager cappingManager) {
    return new ArticleFragmentPresenter(articleConfiguration, threadExecutor, postExecutionThread, articleModelDataMapper, textSizeBroadcast, analytics, articleMapper, cappingManager);
  }
}
