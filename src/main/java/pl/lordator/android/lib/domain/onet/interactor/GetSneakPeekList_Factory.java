/*
 * Supplies GetSneakPeekList instances to a Dagger graph. get() asks the sneak-peek repository,
 * thread-executor and post-execution-thread providers for one value each and hands them to the
 * constructor in that order. create builds the factory from existing providers, and newInstance
 * builds the use case from already resolved values without touching any provider.
 */
package pl.lordator.android.lib.domain.onet.interactor;

import javax.inject.Provider;

import pl.lordator.android.lib.domain.onet.repository.SneakPeekRepository;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

/**
 * Immutable after construction: the three providers are the only state, and none of them is
 * checked for null here.
 */
public final class GetSneakPeekList_Factory implements dagger.internal.Factory<GetSneakPeekList> {
  private final Provider<SneakPeekRepository> sneakPeekRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSneakPeekList_Factory(
      Provider<SneakPeekRepository> sneakPeekRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.sneakPeekRepositoryProvider = sneakPeekRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSneakPeekList get() {
    // Each call builds a new GetSneakPeekList object; any sharing of the repository or executors
    // between instances comes from the providers' bindings, not from this factory.
    return new GetSneakPeekList(
        sneakPeekRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetSneakPeekList_Factory create(
      Provider<SneakPeekRepository> sneakPeekRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSneakPeekList_Factory(
        sneakPeekRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Proxies {@link GetSneakPeekList#GetSneakPeekList(SneakPeekRepository, ThreadExecutor,
   * PostExecutionThread)}.
   */
  public static GetSneakPeekList newInstance(
      SneakPeekRepository sneakPeekRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetSneakPeekList(sneakPeekRepository, threadExecutor, postExecutionThread);
  }
}
