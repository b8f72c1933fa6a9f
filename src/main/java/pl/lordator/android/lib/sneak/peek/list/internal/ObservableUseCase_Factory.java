/*
 * Builds ObservableUseCase objects for dependency injection. get() calls each of the two providers
 * on every call and passes the ThreadExecutor and PostExecutionThread to newInstance, so whether
 * instances are shared depends on those providers. create is the only way to get a factory, since
 * the constructor is private.
 */
package pl.lordator.android.lib.sneak.peek.list.internal;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservableUseCase_Factory implements Factory<ObservableUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  @Override
  public ObservableUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  private ObservableUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider
  ) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static ObservableUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider
  ) {
    return new ObservableUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds directly from given values, without going through any provider.
   */
  public static ObservableUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ObservableUseCase(threadExecutor, postExecutionThread);
  }
}
