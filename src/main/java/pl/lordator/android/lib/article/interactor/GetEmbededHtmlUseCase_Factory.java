/*
 * Builds a GetEmbededHtmlUseCase for dependency injection: create stores three providers, and each
 * get call takes a thread executor, a post-execution thread and a Context from them and builds the
 * use case through newInstance.
 */
package pl.lordator.android.lib.article.interactor;

import android.content.Context;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetEmbededHtmlUseCase_Factory implements Factory {
  private final Provider threadExecutorProvider;

  private final Provider postExecutionThreadProvider;

  private final Provider contextProvider;

  private GetEmbededHtmlUseCase_Factory(Provider threadExecutorProvider,
      Provider postExecutionThreadProvider,
      Provider contextProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new use case on every call; the raw provider values are cast, so a provider of the
   * wrong type fails here with ClassCastException.
   */
  @Override
  public GetEmbededHtmlUseCase get() {
    return newInstance((ThreadExecutor) threadExecutorProvider.get(), (PostExecutionThread) postExecutionThreadProvider.get(), (Context) contextProvider.get());
  }

  public static GetEmbededHtmlUseCase_Factory create(Provider threadExecutorProvider,
      Provider postExecutionThreadProvider,
      Provider contextProvider) {
    return new GetEmbededHtmlUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, contextProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static GetEmbededHtmlUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, Context context) {
    return new GetEmbededHtmlUseCase(threadExecutor, postExecutionThread, context);
  }
}
