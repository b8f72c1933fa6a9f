/*
 * Supplies a GetPianoSubscriptionStatusUseCase through
 * PaywallModule.providesGetPianoSubscriptionStatusUseCase$paywall_release. create() stores the
 * module, a provider of SubscriptionStatusApiClient and a provider of ThreadExecutor. Each get()
 * resolves the client first and the executor second, then the static helper calls the module and
 * refuses a null result. The factory caches nothing, so how often a use case is built depends on
 * the module method or the scope of the binding that uses this factory.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.subscription.piano.api.SubscriptionStatusApiClient;
import pl.lordator.android.lib.paywall.subscription.piano.repository.GetPianoSubscriptionStatusUseCase;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesGetPianoSubscriptionStatusUseCase$paywall_releaseFactory implements Factory<GetPianoSubscriptionStatusUseCase> {
  private final PaywallModule module;

  /**
   * Typed as SubscriptionStatusApiClient though named as a repository; the module method receives
   * it as its first argument.
   */
  private final Provider<SubscriptionStatusApiClient> subscriptionPianoRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  @Override
  public GetPianoSubscriptionStatusUseCase get() {
    // An exception from the client provider stops the call before the executor provider is
    // resolved.
    return providesGetPianoSubscriptionStatusUseCase$paywall_release(module, subscriptionPianoRepositoryProvider.get(), threadExecutorProvider.get());
  }

  private PaywallModule_ProvidesGetPianoSubscriptionStatusUseCase$paywall_releaseFactory(
      PaywallModule module,
      Provider<SubscriptionStatusApiClient> subscriptionPianoRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.subscriptionPianoRepositoryProvider = subscriptionPianoRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  public static PaywallModule_ProvidesGetPianoSubscriptionStatusUseCase$paywall_releaseFactory create(
      PaywallModule module,
      Provider<SubscriptionStatusApiClient> subscriptionPianoRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new PaywallModule_ProvidesGetPianoSubscriptionStatusUseCase$paywall_releaseFactory(module, subscriptionPianoRepositoryProvider, threadExecutorProvider);
  }

  public static GetPianoSubscriptionStatusUseCase providesGetPianoSubscriptionStatusUseCase$paywall_release(
      PaywallModule instance, SubscriptionStatusApiClient subscriptionPianoRepository,
      ThreadExecutor threadExecutor) {
    // A null return from the module is turned into a NullPointerException so the binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetPianoSubscriptionStatusUseCase$paywall_release(subscriptionPianoRepository, threadExecutor));
  }
}
