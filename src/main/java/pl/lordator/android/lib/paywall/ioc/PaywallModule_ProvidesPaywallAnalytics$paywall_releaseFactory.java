package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import ub.b_2;
import ub.d;
import ub.e;

/**
 * Supplies PaidEventAnalytics, built by the module from the configuration and the paywall
 * preferences.
 */
public final class PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory implements b_2<PaidEventAnalytics> {
  private final PaywallModule module;

  private final e<PaywallConfiguration> pianoConfigurationProvider;

  private final e<PaywallPreferences> paywallPreferencesProvider;

  private PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory(PaywallModule module,
      e<PaywallConfiguration> pianoConfigurationProvider,
      e<PaywallPreferences> paywallPreferencesProvider) {
    this.module = module;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
  }

  @Override
  public PaidEventAnalytics get() {
    // The configuration is requested before the preferences. Both are looked up again on each
    // call.
    return providesPaywallAnalytics$paywall_release(module, pianoConfigurationProvider.get(), paywallPreferencesProvider.get());
  }

  public static PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory create(
      PaywallModule module, e<PaywallConfiguration> pianoConfigurationProvider,
      e<PaywallPreferences> paywallPreferencesProvider) {
    return new PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory(module, pianoConfigurationProvider, paywallPreferencesProvider);
  }

  /**
   * Static, so a caller already holding both objects can reach the module method without
   * providers.
   */
  public static PaidEventAnalytics providesPaywallAnalytics$paywall_release(PaywallModule instance,
      PaywallConfiguration pianoConfiguration, PaywallPreferences paywallPreferences) {
    return d.checkNotNullFromProvides(instance.providesPaywallAnalytics$paywall_release(pianoConfiguration, paywallPreferences));
  }
}
