/*
 * Builds BillingClientPurchaseAcknowledge objects, which need no dependencies, so one shared
 * factory serves every caller.
 */
package pl.lordator.android.lib.paywall.subscription.play.client;

import dagger.internal.Factory;

public final class BillingClientPurchaseAcknowledge_Factory implements Factory<BillingClientPurchaseAcknowledge> {
  @Override
  public BillingClientPurchaseAcknowledge get() {
    // Each get() still constructs a fresh object even though the factory is shared.
    return newInstance();
  }

  public static BillingClientPurchaseAcknowledge_Factory create() {
    // Returns the single holder instance; the JVM initializes InstanceHolder on first access, so
    // the factory is created lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static BillingClientPurchaseAcknowledge newInstance() {
    return new BillingClientPurchaseAcknowledge();
  }

  public static final class InstanceHolder {
    static final BillingClientPurchaseAcknowledge_Factory INSTANCE = new BillingClientPurchaseAcknowledge_Factory();

    private InstanceHolder() {}
  }
}
