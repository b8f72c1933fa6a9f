/*
 * Dagger factory for StoriesByPhraseProvider. create stores a thread-executor provider and a
 * data-manager provider. Each get() call takes a fresh executor value and forwards the
 * data-manager provider unresolved through newInstance to the constructor. No data manager is
 * requested while the story provider is built.
 */
package pl.lordator.android.lib.apptemplate.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public final class StoriesByPhraseProvider_Factory implements Factory<StoriesByPhraseProvider> {
  private final dagger.internal.Provider<ThreadExecutor> threadExecutorProvider;

  private final dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider;

  private StoriesByPhraseProvider_Factory(dagger.internal.Provider<ThreadExecutor> threadExecutorProvider,
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.evroLioDataManagerProvider = evroLioDataManagerProvider;
  }

  @Override
  public StoriesByPhraseProvider get() {
    // Only the executor is resolved here. The data-manager provider is handed over as is, which
    // compiles because the Dagger provider type extends javax.inject.Provider.
    return newInstance(threadExecutorProvider.get(), evroLioDataManagerProvider);
  }

  public static StoriesByPhraseProvider_Factory create(
      dagger.internal.Provider<ThreadExecutor> threadExecutorProvider,
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    return new StoriesByPhraseProvider_Factory(threadExecutorProvider, evroLioDataManagerProvider);
  }

  public static StoriesByPhraseProvider newInstance(ThreadExecutor threadExecutor,
      Provider<EvroLioDataManager> evroLioDataManager) {
    return new StoriesByPhraseProvider(threadExecutor, evroLioDataManager);
  }
}
