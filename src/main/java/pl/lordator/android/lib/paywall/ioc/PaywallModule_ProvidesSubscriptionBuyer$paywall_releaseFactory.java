/*
 * Builds a SubscriptionBuyer from a BillingClientBuyer, a StateInfo and FacebookAnalytics by
 * delegating to PaywallModule. get resolves the three providers in that order and passes the
 * values to the static helper, which calls the module and fails with a NullPointerException on a
 * null result.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.analytics.FacebookAnalytics;
import pl.lordator.android.lib.paywall.price.StateInfo;
import pl.lordator.android.lib.paywall.subscription.play.SubscriptionBuyer;
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientBuyer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesSubscriptionBuyer$paywall_releaseFactory implements Factory<SubscriptionBuyer> {
  private final PaywallModule module;

  private final Provider<BillingClientBuyer> billingClientBuyerProvider;

  /**
   * Whatever StateInfo this provider returns goes straight to the module; whether the buyer shares
   * one StateInfo with other consumers depends on how this provider is bound, not on this class.
   */
  private final Provider<StateInfo> stateInfoProvider;

  private final Provider<FacebookAnalytics> facebookAnalyticsProvider;

  private PaywallModule_ProvidesSubscriptionBuyer$paywall_releaseFactory(PaywallModule module,
      Provider<BillingClientBuyer> billingClientBuyerProvider,
      Provider<StateInfo> stateInfoProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider) {
    this.module = module;
    this.billingClientBuyerProvider = billingClientBuyerProvider;
    this.stateInfoProvider = stateInfoProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
  }

  @Override
  public SubscriptionBuyer get() {
    return providesSubscriptionBuyer$paywall_release(module, billingClientBuyerProvider.get(), stateInfoProvider.get(), facebookAnalyticsProvider.get());
  }

  public static PaywallModule_ProvidesSubscriptionBuyer$paywall_releaseFactory create(
      PaywallModule module, Provider<BillingClientBuyer> billingClientBuyerProvider,
      Provider<StateInfo> stateInfoProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider) {
    return new PaywallModule_ProvidesSubscriptionBuyer$paywall_releaseFactory(module, billingClientBuyerProvider, stateInfoProvider, facebookAnalyticsProvider);
  }

  public static SubscriptionBuyer providesSubscriptionBuyer$paywall_release(PaywallModule instance,
      BillingClientBuyer billingClientBuyer, StateInfo stateInfo,
      FacebookAnalytics facebookAnalytics) {
    // The null check turns a null module result into an immediate exception here, rather than a
    // later failure in code that holds the buyer.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionBuyer$paywall_release(billingClientBuyer, stateInfo, facebookAnalytics));
  }
}
