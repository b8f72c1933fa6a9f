/*
 * Supplies GetTagList instances to a Dagger graph. It takes the same SneakPeekRepository
 * dependency as the sneak-peek list factory, so tag lists and sneak peeks are served by one
 * repository type. get() resolves the repository, thread executor and post-execution thread from
 * their providers and passes them to the constructor. create gives provider-based construction and
 * newInstance gives direct construction.
 */
package pl.lordator.android.lib.domain.onet.interactor;

import javax.inject.Provider;

import pl.lordator.android.lib.domain.onet.repository.SneakPeekRepository;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

public final class GetTagList_Factory implements dagger.internal.Factory<GetTagList> {
  private final Provider<SneakPeekRepository> sneakPeekRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetTagList_Factory(
      Provider<SneakPeekRepository> sneakPeekRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.sneakPeekRepositoryProvider = sneakPeekRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetTagList get() {
    // A new GetTagList is created on every call; nothing is cached in the factory.
    return new GetTagList(
        sneakPeekRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetTagList_Factory create(
      Provider<SneakPeekRepository> sneakPeekRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only stores the given providers; nothing is resolved until get() is called.
    return new GetTagList_Factory(
        sneakPeekRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Proxies {@link GetTagList#GetTagList(SneakPeekRepository, ThreadExecutor,
   * PostExecutionThread)}.
   */
  public static GetTagList newInstance(
      SneakPeekRepository sneakPeekRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetTagList(sneakPeekRepository, threadExecutor, postExecutionThread);
  }
}
