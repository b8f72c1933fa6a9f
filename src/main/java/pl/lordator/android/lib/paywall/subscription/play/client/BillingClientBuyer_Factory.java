package pl.lordator.android.lib.paywall.subscription.play.client;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.subscription.play.logger.BuySubscriptionLogger;

import ub.Factory;
import ub.Provider2;

/**
 * Builds a BillingClientBuyer from five providers. Every get() call constructs a new buyer, so two
 * calls never return the same object.
 */
public final class BillingClientBuyer_Factory implements Factory<BillingClientBuyer> {
  private final Provider2<BillingClientConnection> billingClientConnectionProvider;

  private final Provider2<BuySubscriptionLogger> buySubscriptionLoggerProvider;

  private final Provider2<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider2<PaidEventAnalytics> paidEventAnalyticsProvider;

  private final Provider2<PaywallPreferences> paywallPreferencesProvider;

  /**
   * Private, so instances come only through create(). Parameter order here must match create() and
   * newInstance().
   */
  private BillingClientBuyer_Factory(Provider2<BillingClientConnection> billingClientConnectionProvider,
      Provider2<BuySubscriptionLogger> buySubscriptionLoggerProvider,
      Provider2<PaywallConfiguration> pianoConfigurationProvider,
      Provider2<PaidEventAnalytics> paidEventAnalyticsProvider,
      Provider2<PaywallPreferences> paywallPreferencesProvider) {
    this.billingClientConnectionProvider = billingClientConnectionProvider;
    this.buySubscriptionLoggerProvider = buySubscriptionLoggerProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.paidEventAnalyticsProvider = paidEventAnalyticsProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
  }

  /**
   * Providers are asked in constructor-parameter order, so any provider whose get() has side
   * effects runs in that order. Whatever a provider returns goes straight to the constructor
   * unchecked.
   */
  @Override
  public BillingClientBuyer get() {
    return newInstance(billingClientConnectionProvider.get(), buySubscriptionLoggerProvider.get(), pianoConfigurationProvider.get(), paidEventAnalyticsProvider.get(), paywallPreferencesProvider.get());
  }

  public static BillingClientBuyer_Factory create(
      Provider2<BillingClientConnection> billingClientConnectionProvider,
      Provider2<BuySubscriptionLogger> buySubscriptionLoggerProvider,
      Provider2<PaywallConfiguration> pianoConfigurationProvider,
      Provider2<PaidEventAnalytics> paidEventAnalyticsProvider,
      Provider2<PaywallPreferences> paywallPreferencesProvider) {
    return new BillingClientBuyer_Factory(billingClientConnectionProvider, buySubscriptionLoggerProvider, pianoConfigurationProvider, paidEventAnalyticsProvider, paywallPreferencesProvider);
  }

  /**
   * Direct path that skips the providers. Keep its parameter order in step with the
   * BillingClientBuyer constructor.
   */
  public static BillingClientBuyer newInstance(BillingClientConnection billingClientConnection,
      BuySubscriptionLogger buySubscriptionLogger, PaywallConfiguration pianoConfiguration,
      PaidEventAnalytics paidEventAnalytics, PaywallPreferences paywallPreferences) {
    return new BillingClientBuyer(billingClientConnection, buySubscriptionLogger, pianoConfiguration, paidEventAnalytics, paywallPreferences);
  }
}
