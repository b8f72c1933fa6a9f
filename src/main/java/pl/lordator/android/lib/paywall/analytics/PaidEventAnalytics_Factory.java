/*
 * Dagger factory producing PaidEventAnalytics from the PaywallConfiguration and PaywallPreferences
 * providers. get resolves both on every call and builds a new instance, because the factory itself
 * holds no cached object.
 */
package pl.lordator.android.lib.paywall.analytics;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaidEventAnalytics_Factory implements Factory<PaidEventAnalytics> {
  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  private PaidEventAnalytics_Factory(Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
  }

  @Override
  public PaidEventAnalytics get() {
    // Configuration is resolved before preferences, in the order the constructor takes them.
    return newInstance(pianoConfigurationProvider.get(), paywallPreferencesProvider.get());
  }

  public static PaidEventAnalytics_Factory create(
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    return new PaidEventAnalytics_Factory(pianoConfigurationProvider, paywallPreferencesProvider);
  }

  /**
   * Takes resolved values, so code outside Dagger can build the analytics object without wrapping
   * its dependencies in providers.
   */
  public static PaidEventAnalytics newInstance(PaywallConfiguration pianoConfiguration,
      PaywallPreferences paywallPreferences) {
    return new PaidEventAnalytics(pianoConfiguration, paywallPreferences);
  }
}
