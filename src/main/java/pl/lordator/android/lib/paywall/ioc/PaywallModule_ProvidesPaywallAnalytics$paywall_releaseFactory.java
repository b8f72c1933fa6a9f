/*
 * Creates PaidEventAnalytics by passing a PaywallConfiguration and PaywallPreferences to
 * PaywallModule on every get() call. The module's result is checked for null before it is
 * returned, and nothing is kept between calls.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory implements Factory<PaidEventAnalytics> {
  private final PaywallModule module;

  /**
   * Supplies the PaywallConfiguration, read only when get() runs.
   */
  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  private PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory(PaywallModule module,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    this.module = module;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
  }

  @Override
  public PaidEventAnalytics get() {
    // Configuration is fetched before preferences because Java evaluates arguments left to right.
    // If either provider throws, no analytics object is built.
    return providesPaywallAnalytics$paywall_release(module, pianoConfigurationProvider.get(), paywallPreferencesProvider.get());
  }

  public static PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory create(
      PaywallModule module, Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    return new PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory(module, pianoConfigurationProvider, paywallPreferencesProvider);
  }

  /**
   * Callable directly with ready dependencies, bypassing the providers.
   */
  public static PaidEventAnalytics providesPaywallAnalytics$paywall_release(PaywallModule instance,
      PaywallConfiguration pianoConfiguration, PaywallPreferences paywallPreferences) {
    // Turns a null from the module into a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesPaywallAnalytics$paywall_release(pianoConfiguration, paywallPreferences));
  }
}
