/*
 * Builds a GetTermsUseCase on demand by taking a TermsRepository and a ThreadExecutor from their
 * providers and handing them to PaywallModule. Nothing is stored between calls, so every get()
 * call asks the module again and receives whatever it returns.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.term.domain.GetTermsUseCase;
import pl.lordator.android.lib.paywall.term.repository.TermsRepository;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory implements Factory<GetTermsUseCase> {
  private final PaywallModule module;

  private final Provider<TermsRepository> termsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory(PaywallModule module,
      Provider<TermsRepository> termsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.termsRepositoryProvider = termsRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public GetTermsUseCase get() {
    // Java evaluates arguments left to right, so the repository is fetched before the executor. If
    // either provider throws, the module method is never reached.
    return providesGetTermsUseCase$paywall_release(module, termsRepositoryProvider.get(), threadExecutorProvider.get());
  }

  public static PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory create(
      PaywallModule module, Provider<TermsRepository> termsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory(module, termsRepositoryProvider, threadExecutorProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds both dependencies. A null from
   * the module becomes a NullPointerException instead of being returned.
   */
  public static GetTermsUseCase providesGetTermsUseCase$paywall_release(PaywallModule instance,
      TermsRepository termsRepository, ThreadExecutor threadExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetTermsUseCase$paywall_release(termsRepository, threadExecutor));
  }
}
