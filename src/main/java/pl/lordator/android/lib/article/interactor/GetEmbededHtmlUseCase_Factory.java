package pl.lordator.android.lib.article.interactor;

import android.content.Context;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import ub.b_2;
import ub.e;

/**
 * Each get() builds a new GetEmbededHtmlUseCase, reading all three dependencies at that moment.
 */
public final class GetEmbededHtmlUseCase_Factory implements b_2 {
  private final e threadExecutorProvider;

  private final e postExecutionThreadProvider;

  private final e contextProvider;

  private GetEmbededHtmlUseCase_Factory(e threadExecutorProvider,
      e postExecutionThreadProvider,
      e contextProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetEmbededHtmlUseCase get() {
    return newInstance((ThreadExecutor) threadExecutorProvider.get(), (PostExecutionThread) postExecutionThreadProvider.get(), (Context) contextProvider.get());
  }

  public static GetEmbededHtmlUseCase_Factory create(e threadExecutorProvider,
      e postExecutionThreadProvider,
      e contextProvider) {
    return new GetEmbededHtmlUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, contextProvider);
  }

  /**
   * Lets callers build the use case directly from its three dependencies, without the factory's
   * stored fields.
   */
  public static GetEmbededHtmlUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, Context context) {
    return new GetEmbededHtmlUseCase(threadExecutor, postExecutionThread, context);
  }
}
