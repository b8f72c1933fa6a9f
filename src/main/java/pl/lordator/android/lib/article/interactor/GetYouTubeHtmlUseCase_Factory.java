/*
 * Dagger factory for GetYouTubeHtmlUseCase. It holds providers for the thread executor, the
 * post-execution thread and the context, and resolves them only when an instance is needed.
 */
package pl.lordator.android.lib.article.interactor;

import android.content.Context;

import javax.inject.Provider;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

public final class GetYouTubeHtmlUseCase_Factory implements Factory<GetYouTubeHtmlUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Context> contextProvider;

  public GetYouTubeHtmlUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Context> contextProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetYouTubeHtmlUseCase get() {
    // Asks each provider for a value on every call, so each get returns a new use case built from
    // whatever the providers supply at that moment.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), contextProvider.get());
  }

  /**
   * create only stores the providers, and nothing is resolved until get. newInstance skips the
   * providers and builds directly from the values it is given.
   */
  public static GetYouTubeHtmlUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Context> contextProvider) {
    return new GetYouTubeHtmlUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, contextProvider);
  }

  public static GetYouTubeHtmlUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Context context) {
    return new GetYouTubeHtmlUseCase(threadExecutor, postExecutionThread, context);
  }
}
