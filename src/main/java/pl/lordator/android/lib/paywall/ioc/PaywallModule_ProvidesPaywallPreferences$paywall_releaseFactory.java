/*
 * Builds PaywallPreferences from an Android Context, the PaywallConfiguration and
 * SubscriptionResultPreferences by fetching all three from providers and calling PaywallModule.
 * Each get() call repeats both the fetching and the module call, since no built instance is held
 * here. A null result from the module is rejected with a NullPointerException.
 */
package pl.lordator.android.lib.paywall.ioc;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.preferences.internal.SubscriptionResultPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory implements Factory<PaywallPreferences> {
  private final PaywallModule module;

  /**
   * Supplies the android.content.Context handed to the module as its first argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  /**
   * Supplies the SubscriptionResultPreferences passed as the module's third argument.
   */
  private final Provider<SubscriptionResultPreferences> subscriptionResultPreferencesProvider;

  private PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory(PaywallModule module,
      Provider<Context> contextProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<SubscriptionResultPreferences> subscriptionResultPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.subscriptionResultPreferencesProvider = subscriptionResultPreferencesProvider;
  }

  @Override
  public PaywallPreferences get() {
    // Providers are called in the order context, configuration, subscription results. An exception
    // in one skips the rest and the module call.
    return providesPaywallPreferences$paywall_release(module, contextProvider.get(), pianoConfigurationProvider.get(), subscriptionResultPreferencesProvider.get());
  }

  public static PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory create(
      PaywallModule module, Provider<Context> contextProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<SubscriptionResultPreferences> subscriptionResultPreferencesProvider) {
    return new PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory(module, contextProvider, pianoConfigurationProvider, subscriptionResultPreferencesProvider);
  }

  /**
   * Static, so callers holding the three dependencies can build PaywallPreferences without
   * creating this factory.
   */
  public static PaywallPreferences providesPaywallPreferences$paywall_release(PaywallModule instance,
      Context context, PaywallConfiguration pianoConfiguration,
      SubscriptionResultPreferences subscriptionResultPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaywallPreferences$paywall_release(context, pianoConfiguration, subscriptionResultPreferences));
  }
}
