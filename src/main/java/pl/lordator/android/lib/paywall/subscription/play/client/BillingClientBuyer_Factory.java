/*
 * Supplies BillingClientBuyer objects to Dagger from five dependency providers. create wraps the
 * providers in a factory. Each get() call asks every provider for its value, in constructor order,
 * and passes the results to newInstance, which calls the BillingClientBuyer constructor. Nothing
 * is cached here, so whether repeated get() calls share objects depends on the providers and on
 * any scoping around this factory.
 */
package pl.lordator.android.lib.paywall.subscription.play.client;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.subscription.play.logger.BuySubscriptionLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillingClientBuyer_Factory implements Factory<BillingClientBuyer> {
  private final Provider<BillingClientConnection> billingClientConnectionProvider;

  private final Provider<BuySubscriptionLogger> buySubscriptionLoggerProvider;

  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider<PaidEventAnalytics> paidEventAnalyticsProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  private BillingClientBuyer_Factory(Provider<BillingClientConnection> billingClientConnectionProvider,
      Provider<BuySubscriptionLogger> buySubscriptionLoggerProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    this.billingClientConnectionProvider = billingClientConnectionProvider;
    this.buySubscriptionLoggerProvider = buySubscriptionLoggerProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.paidEventAnalyticsProvider = paidEventAnalyticsProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
  }

  @Override
  public BillingClientBuyer get() {
    // Each provider is called once per get(), so a provider that builds fresh objects gives every
    // buyer its own connection, logger, configuration, analytics and preferences.
    return newInstance(billingClientConnectionProvider.get(), buySubscriptionLoggerProvider.get(), pianoConfigurationProvider.get(), paidEventAnalyticsProvider.get(), paywallPreferencesProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to build this factory; it stores the
   * providers without calling them, so no dependency is built until get().
   */
  public static BillingClientBuyer_Factory create(
      Provider<BillingClientConnection> billingClientConnectionProvider,
      Provider<BuySubscriptionLogger> buySubscriptionLoggerProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    return new BillingClientBuyer_Factory(billingClientConnectionProvider, buySubscriptionLoggerProvider, pianoConfigurationProvider, paidEventAnalyticsProvider, paywallPreferencesProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build a buyer directly, bypassing the
   * providers; the arguments pass unchanged to the constructor.
   */
  public static BillingClientBuyer newInstance(BillingClientConnection billingClientConnection,
      BuySubscriptionLogger buySubscriptionLogger, PaywallConfiguration pianoConfiguration,
      PaidEventAnalytics paidEventAnalytics, PaywallPreferences paywallPreferences) {
    return new BillingClientBuyer(billingClientConnection, buySubscriptionLogger, pianoConfiguration, paidEventAnalytics, paywallPreferences);
  }
}
