/*
 * Builds RecommendedPresenter objects for a Dagger graph from four providers, one per constructor
 * argument. create wraps the providers, since the constructor is private. get() resolves each
 * provider once per call and passes the values to newInstance, which calls the injectable
 * constructor. No member injection follows, because RecommendedPresenter's dependencies all arrive
 * through its constructor.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import pl.lordator.android.lib.article.mapper.RelatedModelDataMapper;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() call returns a new presenter. Sharing of the dependencies is decided by the provider
 * bindings.
 */
public final class RecommendedPresenter_Factory implements Factory<RecommendedPresenter> {
  private final Provider<RecommendedProvider> recommendedProvider;

  private final Provider<RelatedModelDataMapper> relatedModelDataMapperProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private RecommendedPresenter_Factory(Provider<RecommendedProvider> recommendedProvider,
      Provider<RelatedModelDataMapper> relatedModelDataMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.recommendedProvider = recommendedProvider;
    this.relatedModelDataMapperProvider = relatedModelDataMapperProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RecommendedPresenter get() {
    // Argument order matches RecommendedPresenter's constructor: provider, mapper, thread
    // executor, post-execution thread.
    return newInstance(recommendedProvider.get(), relatedModelDataMapperProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Only way to build the factory. The providers are stored without being called.
   */
  public static RecommendedPresenter_Factory create(
      Provider<RecommendedProvider> recommendedProvider,
      Provider<RelatedModelDataMapper> relatedModelDataMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RecommendedPresenter_Factory(recommendedProvider, relatedModelDataMapperProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct constructor call for callers that already have resolved dependencies.
   */
  public static RecommendedPresenter newInstance(RecommendedProvider recommendedProvider,
      RelatedModelDataMapper relatedModelDataMapper, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new RecommendedPresenter(recommendedProvider, relatedModelDataMapper, threadExecutor, postExecutionThread);
  }
}
