/*
 * Builds ObservableUseCase instances for dependency injection. The factory holds one provider per
 * constructor argument. On each get(), it pulls a ThreadExecutor and a PostExecutionThread and
 * passes them to newInstance, which calls the constructor directly.
 */
package pl.lordator.android.lib.apptemplate.internal;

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

  /**
   * Private so that create is the only way to obtain a factory; the providers are stored, not
   * queried, until get() runs.
   */
  private ObservableUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                            Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static ObservableUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ObservableUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Usable without any providers when both dependencies are already at hand.
   */
  public static ObservableUseCase newInstance(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
    return new ObservableUseCase(threadExecutor, postExecutionThread);
  }
}
