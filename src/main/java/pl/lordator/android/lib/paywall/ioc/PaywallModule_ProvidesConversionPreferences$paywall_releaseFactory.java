/*
 * Supplies SubscriptionResultPreferences: get() takes a Context from its provider and asks
 * PaywallModule.providesConversionPreferences$paywall_release to build the preferences object,
 * rejecting a null result. The factory serves requests for SubscriptionResultPreferences even
 * though the module method carries the conversion preferences name.
 */
package pl.lordator.android.lib.paywall.ioc;

import android.content.Context;

import pl.lordator.android.lib.paywall.preferences.internal.SubscriptionResultPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesConversionPreferences$paywall_releaseFactory implements Factory<SubscriptionResultPreferences> {
  private final PaywallModule module;

  private final Provider<Context> contextProvider;

  @Override
  public SubscriptionResultPreferences get() {
    return providesConversionPreferences$paywall_release(module, contextProvider.get());
  }

  private PaywallModule_ProvidesConversionPreferences$paywall_releaseFactory(PaywallModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PaywallModule_ProvidesConversionPreferences$paywall_releaseFactory create(
      PaywallModule module, Provider<Context> contextProvider) {
    return new PaywallModule_ProvidesConversionPreferences$paywall_releaseFactory(module, contextProvider);
  }

  public static SubscriptionResultPreferences providesConversionPreferences$paywall_release(
      PaywallModule instance, Context context) {
    // Throws NullPointerException when the module method returns null instead of passing null on
    // to consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesConversionPreferences$paywall_release(context));
  }
}
