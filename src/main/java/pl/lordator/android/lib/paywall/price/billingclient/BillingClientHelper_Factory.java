/*
 * Creates BillingClientHelper objects for Dagger from a BillingClientConnection and
 * PaywallPreferences. create stores both providers, and each get resolves them, connection first,
 * and passes the pair to newInstance, which invokes the constructor.
 */
package pl.lordator.android.lib.paywall.price.billingclient;

import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientConnection;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillingClientHelper_Factory implements Factory<BillingClientHelper> {
  private final Provider<BillingClientConnection> billingClientConnectionProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  @Override
  public BillingClientHelper get() {
    // Both providers are resolved on every call, so get returns a new BillingClientHelper each
    // time. Whether the connection and preferences are shared between helpers depends on what
    // their providers return.
    return newInstance(billingClientConnectionProvider.get(), paywallPreferencesProvider.get());
  }

  private BillingClientHelper_Factory(
      Provider<BillingClientConnection> billingClientConnectionProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    this.billingClientConnectionProvider = billingClientConnectionProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
  }

  public static BillingClientHelper_Factory create(
      Provider<BillingClientConnection> billingClientConnectionProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    return new BillingClientHelper_Factory(billingClientConnectionProvider, paywallPreferencesProvider);
  }

  /**
   * Argument order matches the BillingClientHelper constructor.
   */
  public static BillingClientHelper newInstance(BillingClientConnection billingClientConnection,
      PaywallPreferences paywallPreferences) {
    return new BillingClientHelper(billingClientConnection, paywallPreferences);
  }
}
