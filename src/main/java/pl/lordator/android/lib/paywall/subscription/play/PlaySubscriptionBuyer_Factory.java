/*
 * Builds PlaySubscriptionBuyer objects for Dagger from a BillingClientBuyer, a StateInfo and
 * FacebookAnalytics. create keeps the three providers, and each get resolves them left to right
 * and hands them to newInstance, which calls the buyer's constructor.
 */
package pl.lordator.android.lib.paywall.subscription.play;

import pl.lordator.android.lib.paywall.analytics.FacebookAnalytics;
import pl.lordator.android.lib.paywall.price.StateInfo;
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientBuyer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaySubscriptionBuyer_Factory implements Factory<PlaySubscriptionBuyer> {
  private final Provider<BillingClientBuyer> billingClientBuyerProvider;

  /**
   * StateInfo is the type StateInfo_Factory produces from nine dependencies. If that factory backs
   * this provider unscoped, every get here constructs a fresh StateInfo with all nine of its
   * dependencies resolved again.
   */
  private final Provider<StateInfo> stateInfoProvider;

  private final Provider<FacebookAnalytics> facebookAnalyticsProvider;

  @Override
  public PlaySubscriptionBuyer get() {
    return newInstance(billingClientBuyerProvider.get(), stateInfoProvider.get(), facebookAnalyticsProvider.get());
  }

  private PlaySubscriptionBuyer_Factory(
      Provider<BillingClientBuyer> billingClientBuyerProvider,
      Provider<StateInfo> stateInfoProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider) {
    this.billingClientBuyerProvider = billingClientBuyerProvider;
    this.stateInfoProvider = stateInfoProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
  }

  public static PlaySubscriptionBuyer_Factory create(
      Provider<BillingClientBuyer> billingClientBuyerProvider,
      Provider<StateInfo> stateInfoProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider) {
    return new PlaySubscriptionBuyer_Factory(billingClientBuyerProvider, stateInfoProvider, facebookAnalyticsProvider);
  }

  /**
   * The argument types are distinct, so a misordered call fails to compile.
   */
  public static PlaySubscriptionBuyer newInstance(BillingClientBuyer billingClientBuyer,
      StateInfo stateInfo, FacebookAnalytics facebookAnalytics) {
    return new PlaySubscriptionBuyer(billingClientBuyer, stateInfo, facebookAnalytics);
  }
}
