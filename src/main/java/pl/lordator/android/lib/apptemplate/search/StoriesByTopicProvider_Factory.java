/*
 * Dagger factory for StoriesByTopicProvider, built from a thread-executor provider and a
 * data-manager provider that create stores. get() calls get() on the executor provider only. It
 * passes the data-manager provider unresolved to newInstance, which calls the constructor, so
 * building the topic provider requests no data manager.
 */
package pl.lordator.android.lib.apptemplate.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public final class StoriesByTopicProvider_Factory implements Factory<StoriesByTopicProvider> {
  private final dagger.internal.Provider<ThreadExecutor> threadExecutorProvider;

  private final dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider;

  private StoriesByTopicProvider_Factory(dagger.internal.Provider<ThreadExecutor> threadExecutorProvider,
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.evroLioDataManagerProvider = evroLioDataManagerProvider;
  }

  @Override
  public StoriesByTopicProvider get() {
    // Each call returns a new StoriesByTopicProvider. Only the executor is resolved at this point.
    return newInstance(threadExecutorProvider.get(), evroLioDataManagerProvider);
  }

  public static StoriesByTopicProvider_Factory create(
      dagger.internal.Provider<ThreadExecutor> threadExecutorProvider,
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    return new StoriesByTopicProvider_Factory(threadExecutorProvider, evroLioDataManagerProvider);
  }

  public static StoriesByTopicProvider newInstance(ThreadExecutor threadExecutor,
      Provider<EvroLioDataManager> evroLioDataManager) {
    return new StoriesByTopicProvider(threadExecutor, evroLioDataManager);
  }
}
