/*
 * Supplies a BuySubscriptionUseCase by delegating to
 * PaywallModule.providesBuySubscriptionUseCase$paywall_release. create() captures the module and
 * providers of SubscriptionBuyer and ThreadExecutor. Each get() resolves both providers, the buyer
 * first, and passes them with the module to the static helper, which calls the module and rejects
 * a null result. The factory keeps no instance, so any reuse of the use case depends on how the
 * module method or the enclosing binding scopes it.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.subscription.play.SubscriptionBuyer;
import pl.lordator.android.lib.paywall.subscription.play.repository.BuySubscriptionUseCase;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory implements Factory<BuySubscriptionUseCase> {
  /**
   * Module whose provides method does the actual construction; the same module object serves every
   * get() call.
   */
  private final PaywallModule module;

  private final Provider<SubscriptionBuyer> subscriptionRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  @Override
  public BuySubscriptionUseCase get() {
    // The buyer provider is resolved before the executor provider; if the first throws, the second
    // is never consulted and the module is not called.
    return providesBuySubscriptionUseCase$paywall_release(module, subscriptionRepositoryProvider.get(), threadExecutorProvider.get());
  }

  private PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory(
      PaywallModule module, Provider<SubscriptionBuyer> subscriptionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  public static PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory create(
      PaywallModule module, Provider<SubscriptionBuyer> subscriptionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory(module, subscriptionRepositoryProvider, threadExecutorProvider);
  }

  public static BuySubscriptionUseCase providesBuySubscriptionUseCase$paywall_release(
      PaywallModule instance, SubscriptionBuyer subscriptionRepository,
      ThreadExecutor threadExecutor) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null binding fails here rather than later where the use case is used.
    return Preconditions.checkNotNullFromProvides(instance.providesBuySubscriptionUseCase$paywall_release(subscriptionRepository, threadExecutor));
  }
}
