/*
 * Supplies the price package's BillingClientHelper by passing a BillingClientHelper from the
 * billingclient subpackage to PaywallModule. The two types share a simple name but are distinct,
 * so the input type is written fully qualified throughout.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.price.BillingClientHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesPriceUpdater$paywall_releaseFactory implements Factory<BillingClientHelper> {
  private final PaywallModule module;

  /**
   * Fully qualified because the imported BillingClientHelper names the output type, not this
   * input.
   */
  private final Provider<pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper> billingClientHelperProvider;

  private PaywallModule_ProvidesPriceUpdater$paywall_releaseFactory(PaywallModule module,
      Provider<pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper> billingClientHelperProvider) {
    this.module = module;
    this.billingClientHelperProvider = billingClientHelperProvider;
  }

  @Override
  public BillingClientHelper get() {
    // Every get() fetches the input from the provider and calls the module again. Nothing is
    // stored here.
    return providesPriceUpdater$paywall_release(module, billingClientHelperProvider.get());
  }

  public static PaywallModule_ProvidesPriceUpdater$paywall_releaseFactory create(
      PaywallModule module,
      Provider<pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper> billingClientHelperProvider) {
    return new PaywallModule_ProvidesPriceUpdater$paywall_releaseFactory(module, billingClientHelperProvider);
  }

  public static BillingClientHelper providesPriceUpdater$paywall_release(PaywallModule instance,
      pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper billingClientHelper) {
    // A null from the module raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesPriceUpdater$paywall_release(billingClientHelper));
  }
}
