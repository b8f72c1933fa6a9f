package pl.lordator.android.lib.paywall.ioc;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.preferences.internal.SubscriptionResultPreferences;

import ub.b_2;
import ub.d;
import ub.e;

/**
 * Supplies PaywallPreferences from an Android Context, the configuration and
 * SubscriptionResultPreferences. The module method decides how they combine.
 */
public final class PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory implements b_2<PaywallPreferences> {
  private final PaywallModule module;

  /**
   * The Context is fetched through this provider on each get(). The factory stores no Context
   * itself.
   */
  private final e<Context> contextProvider;

  private final e<PaywallConfiguration> pianoConfigurationProvider;

  private final e<SubscriptionResultPreferences> subscriptionResultPreferencesProvider;

  private PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory(PaywallModule module,
      e<Context> contextProvider,
      e<PaywallConfiguration> pianoConfigurationProvider,
      e<SubscriptionResultPreferences> subscriptionResultPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.subscriptionResultPreferencesProvider = subscriptionResultPreferencesProvider;
  }

  @Override
  public PaywallPreferences get() {
    // Lookups run in this order: Context, configuration, then subscription result preferences.
    return providesPaywallPreferences$paywall_release(module, contextProvider.get(), pianoConfigurationProvider.get(), subscriptionResultPreferencesProvider.get());
  }

  public static PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory create(
      PaywallModule module, e<Context> contextProvider,
      e<PaywallConfiguration> pianoConfigurationProvider,
      e<SubscriptionResultPreferences> subscriptionResultPreferencesProvider) {
    return new PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory(module, contextProvider, pianoConfigurationProvider, subscriptionResultPreferencesProvider);
  }

  public static PaywallPreferences providesPaywallPreferences$paywall_release(PaywallModule instance,
      Context context, PaywallConfiguration pianoConfiguration,
      SubscriptionResultPreferences subscriptionResultPreferences) {
    return d.checkNotNullFromProvides(instance.providesPaywallPreferences$paywall_release(context, pianoConfiguration, subscriptionResultPreferences));
  }
}
