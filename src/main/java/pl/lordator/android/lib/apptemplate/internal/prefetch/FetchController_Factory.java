/*
 * Builds FetchController for dependency injection from three providers. The thread executor and
 * the FetchConfigController are resolved on each get. The data manager provider is passed through
 * unresolved, so the controller gets the data manager itself when it needs it. create captures the
 * three providers. newInstance takes the two resolved values plus the provider and calls the
 * constructor directly.
 */
package pl.lordator.android.lib.apptemplate.internal.prefetch;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public final class FetchController_Factory implements dagger.internal.Factory<pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController> {
  private final dagger.internal.Provider<ThreadExecutor> threadExecutorProvider;

  private final dagger.internal.Provider<pl.lordator.android.lib.apptemplate.internal.prefetch.FetchConfigController> configControllerProvider;

  private final dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider;

  /**
   * Private, so create is the only way to get a factory.
   */
  private FetchController_Factory(dagger.internal.Provider<ThreadExecutor> threadExecutorProvider,
      dagger.internal.Provider<pl.lordator.android.lib.apptemplate.internal.prefetch.FetchConfigController> configControllerProvider,
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.configControllerProvider = configControllerProvider;
    this.evroLioDataManagerProvider = evroLioDataManagerProvider;
  }

  @java.lang.Override
  public pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController get() {
    // Resolves configControllerProvider on every call, so whether controllers share one
    // FetchConfigController depends on how that provider is scoped.
    return newInstance(threadExecutorProvider.get(), configControllerProvider.get(), evroLioDataManagerProvider);
  }

  public static FetchController_Factory create(dagger.internal.Provider<ThreadExecutor> threadExecutorProvider,
      dagger.internal.Provider<pl.lordator.android.lib.apptemplate.internal.prefetch.FetchConfigController> configControllerProvider,
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    return new FetchController_Factory(threadExecutorProvider, configControllerProvider, evroLioDataManagerProvider);
  }

  public static pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController newInstance(
      ThreadExecutor threadExecutor,
      pl.lordator.android.lib.apptemplate.internal.prefetch.FetchConfigController configController,
      javax.inject.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    return new pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController(threadExecutor, configController, evroLioDataManagerProvider);
  }
}
