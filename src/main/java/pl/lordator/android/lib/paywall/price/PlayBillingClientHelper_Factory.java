/*
 * Builds PlayBillingClientHelper objects for Dagger from a single BillingClientHelper provider.
 * create stores the provider, and get resolves it and hands the result to newInstance.
 */
package pl.lordator.android.lib.paywall.price;

import pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayBillingClientHelper_Factory implements Factory<PlayBillingClientHelper> {
  private final Provider<BillingClientHelper> billingClientHelperProvider;

  @Override
  public PlayBillingClientHelper get() {
    return newInstance(billingClientHelperProvider.get());
  }

  private PlayBillingClientHelper_Factory(
      Provider<BillingClientHelper> billingClientHelperProvider) {
    this.billingClientHelperProvider = billingClientHelperProvider;
  }

  public static PlayBillingClientHelper_Factory create(
      Provider<BillingClientHelper> billingClientHelperProvider) {
    return new PlayBillingClientHelper_Factory(billingClientHelperProvider);
  }

  /**
   * Callers that already hold a BillingClientHelper can use this without a provider. get routes
   * through here too, so both paths construct the helper the same way.
   */
  public static PlayBillingClientHelper newInstance(BillingClientHelper billingClientHelper) {
    return new PlayBillingClientHelper(billingClientHelper);
  }
}
