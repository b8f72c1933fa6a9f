/*
 * Supplies GetPlaySubscriptionStatusUseCase from a single dependency, SubscriptionStateRepository,
 * passed to PaywallModule.providesGetPlaySubscriptionStatusUseCase$paywall_release. create() keeps
 * the module and that one provider, and each get() resolves it and lets the static helper call the
 * module. Unlike the buy and other status use case factories in this package, no ThreadExecutor is
 * passed to the module here.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.subscription.play.repository.GetPlaySubscriptionStatusUseCase;
import pl.lordator.android.lib.paywall.subscription.play.repository.SubscriptionStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesGetPlaySubscriptionStatusUseCase$paywall_releaseFactory implements Factory<GetPlaySubscriptionStatusUseCase> {
  private final PaywallModule module;

  private final Provider<SubscriptionStateRepository> subscriptionStateRepositoryProvider;

  @Override
  public GetPlaySubscriptionStatusUseCase get() {
    // The repository is fetched from its provider on each call; nothing is stored between calls.
    return providesGetPlaySubscriptionStatusUseCase$paywall_release(module, subscriptionStateRepositoryProvider.get());
  }

  private PaywallModule_ProvidesGetPlaySubscriptionStatusUseCase$paywall_releaseFactory(
      PaywallModule module,
      Provider<SubscriptionStateRepository> subscriptionStateRepositoryProvider) {
    this.module = module;
    this.subscriptionStateRepositoryProvider = subscriptionStateRepositoryProvider;
  }

  public static PaywallModule_ProvidesGetPlaySubscriptionStatusUseCase$paywall_releaseFactory create(
      PaywallModule module,
      Provider<SubscriptionStateRepository> subscriptionStateRepositoryProvider) {
    return new PaywallModule_ProvidesGetPlaySubscriptionStatusUseCase$paywall_releaseFactory(module, subscriptionStateRepositoryProvider);
  }

  public static GetPlaySubscriptionStatusUseCase providesGetPlaySubscriptionStatusUseCase$paywall_release(
      PaywallModule instance, SubscriptionStateRepository subscriptionStateRepository) {
    // Throws NullPointerException when the module returns null, keeping null out of the binding.
    return Preconditions.checkNotNullFromProvides(instance.providesGetPlaySubscriptionStatusUseCase$paywall_release(subscriptionStateRepository));
  }
}
