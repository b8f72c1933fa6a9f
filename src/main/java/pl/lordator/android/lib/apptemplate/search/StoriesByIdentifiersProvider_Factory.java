/*
 * Dagger factory that builds StoriesByIdentifiersProvider objects from a thread-executor provider
 * and a data-manager provider. get() resolves the executor at once but passes the data-manager
 * provider itself to the constructor. As a result, no data manager is obtained while the story
 * provider is built. create stores both providers, and newInstance is the constructor call that
 * get() uses.
 */
package pl.lordator.android.lib.apptemplate.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public final class StoriesByIdentifiersProvider_Factory implements Factory<StoriesByIdentifiersProvider> {
  private final dagger.internal.Provider<ThreadExecutor> threadExecutorProvider;

  private final dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider;

  private StoriesByIdentifiersProvider_Factory(dagger.internal.Provider<ThreadExecutor> threadExecutorProvider,
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.evroLioDataManagerProvider = evroLioDataManagerProvider;
  }

  @Override
  public StoriesByIdentifiersProvider get() {
    // A dagger.internal.Provider is accepted where newInstance expects a javax.inject.Provider,
    // because the Dagger type extends the javax.inject one.
    return newInstance(threadExecutorProvider.get(), evroLioDataManagerProvider);
  }

  public static StoriesByIdentifiersProvider_Factory create(
      dagger.internal.Provider<ThreadExecutor> threadExecutorProvider,
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    return new StoriesByIdentifiersProvider_Factory(threadExecutorProvider, evroLioDataManagerProvider);
  }

  public static StoriesByIdentifiersProvider newInstance(ThreadExecutor threadExecutor,
      Provider<EvroLioDataManager> evroLioDataManager) {
    return new StoriesByIdentifiersProvider(threadExecutor, evroLioDataManager);
  }
}
