/*
 * Builds BillingClientConnection objects for Dagger from an Android Context provider. create
 * stores the provider, and each get() reads a Context from it and hands it to newInstance, which
 * calls the constructor.
 */
package pl.lordator.android.lib.paywall.subscription.play.client;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillingClientConnection_Factory implements Factory<BillingClientConnection> {
  private final Provider<Context> contextProvider;

  private BillingClientConnection_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientConnection get() {
    // A new connection is built on every call; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static BillingClientConnection_Factory create(Provider<Context> contextProvider) {
    return new BillingClientConnection_Factory(contextProvider);
  }

  public static BillingClientConnection newInstance(Context context) {
    return new BillingClientConnection(context);
  }
}
