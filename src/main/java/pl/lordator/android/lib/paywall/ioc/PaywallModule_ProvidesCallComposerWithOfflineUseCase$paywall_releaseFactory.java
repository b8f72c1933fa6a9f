/*
 * Supplies a CallComposerWithOfflineUseCase through
 * PaywallModule.providesCallComposerWithOfflineUseCase$paywall_release. create() records the
 * module together with providers for ComposerWithOffline and ThreadExecutor. On each get() the
 * repository provider is resolved, then the executor provider, and both values go to the static
 * helper, which runs the module method and turns a null result into an exception. Nothing is
 * cached in this class, so the module method runs once per get().
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.composer.domain.CallComposerWithOfflineUseCase;
import pl.lordator.android.lib.paywall.composer.repository.ComposerWithOffline;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesCallComposerWithOfflineUseCase$paywall_releaseFactory implements Factory<CallComposerWithOfflineUseCase> {
  private final PaywallModule module;

  /**
   * ComposerWithOffline source, passed to the module as its composerRepository argument.
   */
  private final Provider<ComposerWithOffline> composerRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  @Override
  public CallComposerWithOfflineUseCase get() {
    return providesCallComposerWithOfflineUseCase$paywall_release(module, composerRepositoryProvider.get(), threadExecutorProvider.get());
  }

  private PaywallModule_ProvidesCallComposerWithOfflineUseCase$paywall_releaseFactory(
      PaywallModule module, Provider<ComposerWithOffline> composerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.composerRepositoryProvider = composerRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  public static PaywallModule_ProvidesCallComposerWithOfflineUseCase$paywall_releaseFactory create(
      PaywallModule module, Provider<ComposerWithOffline> composerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new PaywallModule_ProvidesCallComposerWithOfflineUseCase$paywall_releaseFactory(module, composerRepositoryProvider, threadExecutorProvider);
  }

  public static CallComposerWithOfflineUseCase providesCallComposerWithOfflineUseCase$paywall_release(
      PaywallModule instance, ComposerWithOffline composerRepository,
      ThreadExecutor threadExecutor) {
    // Argument order mirrors the module method: repository first, executor second. A null return
    // from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesCallComposerWithOfflineUseCase$paywall_release(composerRepository, threadExecutor));
  }
}
