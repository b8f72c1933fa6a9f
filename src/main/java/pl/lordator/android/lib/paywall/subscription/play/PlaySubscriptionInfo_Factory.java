/*
 * Supplies PlaySubscriptionInfo objects to Dagger from five providers: the Play
 * BillingClientConnection, PaywallPreferences, a BillingClientPurchaseAcknowledge, the
 * PaywallAccount and a ConversionRepository. create stores them, get resolves all five in that
 * order on every call, and newInstance forwards them positionally to the PlaySubscriptionInfo
 * constructor. Each get therefore produces a new object.
 */
package pl.lordator.android.lib.paywall.subscription.play;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.conversion.repository.ConversionRepository;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientConnection;
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientPurchaseAcknowledge;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaySubscriptionInfo_Factory implements Factory<PlaySubscriptionInfo> {
  private final Provider<BillingClientConnection> billingClientConnectionProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  private final Provider<BillingClientPurchaseAcknowledge> billingClientPurchaseAcknowledgeProvider;

  private final Provider<PaywallAccount> accountProvider;

  /**
   * Supplies the ConversionRepository, which newInstance passes last to the PlaySubscriptionInfo
   * constructor.
   */
  private final Provider<ConversionRepository> conversionRepositoryRepositoryProvider;

  @Override
  public PlaySubscriptionInfo get() {
    // Java evaluates these five get calls left to right, so the connection is resolved first, then
    // preferences, acknowledge, account and repository. None of them is resolved when the factory
    // is created.
    return newInstance(billingClientConnectionProvider.get(), paywallPreferencesProvider.get(), billingClientPurchaseAcknowledgeProvider.get(), accountProvider.get(), conversionRepositoryRepositoryProvider.get());
  }

  /**
   * This is private so that create is the only way to build this factory. It just assigns the
   * providers and calls none of them.
   */
  private PlaySubscriptionInfo_Factory(
      Provider<BillingClientConnection> billingClientConnectionProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<BillingClientPurchaseAcknowledge> billingClientPurchaseAcknowledgeProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<ConversionRepository> conversionRepositoryRepositoryProvider) {
    this.billingClientConnectionProvider = billingClientConnectionProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.billingClientPurchaseAcknowledgeProvider = billingClientPurchaseAcknowledgeProvider;
    this.accountProvider = accountProvider;
    this.conversionRepositoryRepositoryProvider = conversionRepositoryRepositoryProvider;
  }

  public static PlaySubscriptionInfo_Factory create(
      Provider<BillingClientConnection> billingClientConnectionProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<BillingClientPurchaseAcknowledge> billingClientPurchaseAcknowledgeProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<ConversionRepository> conversionRepositoryRepositoryProvider) {
    return new PlaySubscriptionInfo_Factory(billingClientConnectionProvider, paywallPreferencesProvider, billingClientPurchaseAcknowledgeProvider, accountProvider, conversionRepositoryRepositoryProvider);
  }

  /**
   * The acknowledge parameter is named purchaseAcknowledge here and
   * billingClientPurchaseAcknowledgeProvider on the provider side. Both refer to the same
   * BillingClientPurchaseAcknowledge, passed third to the constructor. All five types differ, so
   * misordering the arguments is a compile error.
   */
  public static PlaySubscriptionInfo newInstance(
      BillingClientConnection billingClientConnection, PaywallPreferences paywallPreferences,
      BillingClientPurchaseAcknowledge purchaseAcknowledge, PaywallAccount account,
      ConversionRepository conversionRepositoryRepository) {
    return new PlaySubscriptionInfo(billingClientConnection, paywallPreferences, purchaseAcknowledge, account, conversionRepositoryRepository);
  }
}
