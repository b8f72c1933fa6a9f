/*
 * Supplies GetShouldSync instances to a Dagger graph. The factory keeps three providers and, on
 * each get(), asks every provider for a value and passes the values to the use-case constructor in
 * the order config repository, thread executor, post-execution thread. create wraps providers the
 * graph already has, while newInstance skips providers and builds directly from ready values.
 */
package pl.lordator.android.lib.domain.onet.interactor;

import javax.inject.Provider;

import pl.lordator.android.lib.domain.onet.repository.ConfigRepository;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

/**
 * Holds no state beyond the providers, so whether get() returns distinct dependencies depends
 * entirely on how each provider was bound.
 */
public final class GetShouldSync_Factory implements dagger.internal.Factory<GetShouldSync> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetShouldSync_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetShouldSync get() {
    // The providers are queried at each call rather than at construction, so a factory can be
    // built before its dependencies are available.
    return new GetShouldSync(
        configRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetShouldSync_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetShouldSync_Factory(
        configRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetShouldSync#GetShouldSync(ConfigRepository, ThreadExecutor, PostExecutionThread)}. */
  public static GetShouldSync newInstance(
      ConfigRepository configRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetShouldSync(configRepository, threadExecutor, postExecutionThread);
  }
}
