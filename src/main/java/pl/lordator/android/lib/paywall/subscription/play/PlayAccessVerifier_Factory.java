/*
 * Provides PlayAccessVerifier objects to Dagger from three providers: the Play
 * BillingClientConnection, PaywallPreferences and TermsAndPricesFetcher. create stores them, get
 * resolves all three in that order on every call, and newInstance passes the results unchanged to
 * the PlayAccessVerifier constructor. Each get therefore yields a new verifier.
 */
package pl.lordator.android.lib.paywall.subscription.play;

import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientConnection;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayAccessVerifier_Factory implements Factory<PlayAccessVerifier> {
  /**
   * The factories for BillingClientHelper and PlaySubscriptionInfo also take a
   * BillingClientConnection provider. Whether all of them receive one shared connection is decided
   * by what this provider returns, not by this factory.
   */
  private final Provider<BillingClientConnection> billingClientConnectionProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  private final Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider;

  @Override
  public PlayAccessVerifier get() {
    return newInstance(billingClientConnectionProvider.get(), paywallPreferencesProvider.get(), termsAndPricesFetcherProvider.get());
  }

  private PlayAccessVerifier_Factory(
      Provider<BillingClientConnection> billingClientConnectionProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider) {
    this.billingClientConnectionProvider = billingClientConnectionProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.termsAndPricesFetcherProvider = termsAndPricesFetcherProvider;
  }

  public static PlayAccessVerifier_Factory create(
      Provider<BillingClientConnection> billingClientConnectionProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider) {
    return new PlayAccessVerifier_Factory(billingClientConnectionProvider, paywallPreferencesProvider, termsAndPricesFetcherProvider);
  }

  /**
   * Lets callers with concrete dependencies skip the providers. get calls it too, which keeps a
   * single construction path.
   */
  public static PlayAccessVerifier newInstance(BillingClientConnection billingClientConnection,
      PaywallPreferences paywallPreferences, TermsAndPricesFetcher termsAndPricesFetcher) {
    return new PlayAccessVerifier(billingClientConnection, paywallPreferences, termsAndPricesFetcher);
  }
}
