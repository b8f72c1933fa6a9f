package pl.lordator.android.lib.paywall.fetch;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import ub.b_2;
import ub.e;

/**
 * Builds a new TermsAndPricesProvider on every get() from the preferences and configuration
 * sources.
 */
public final class TermsAndPricesProvider_Factory implements b_2<TermsAndPricesProvider> {
  private final e<PaywallPreferences> paywallPreferencesProvider;

  /**
   * Despite its name, this source supplies a PaywallConfiguration, the same type the other
   * factories take for configuration.
   */
  private final e<PaywallConfiguration> pianoConfigurationProvider;

  private TermsAndPricesProvider_Factory(e<PaywallPreferences> paywallPreferencesProvider,
      e<PaywallConfiguration> pianoConfigurationProvider) {
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
  }

  @Override
  public TermsAndPricesProvider get() {
    return newInstance(paywallPreferencesProvider.get(), pianoConfigurationProvider.get());
  }

  public static TermsAndPricesProvider_Factory create(
      e<PaywallPreferences> paywallPreferencesProvider,
      e<PaywallConfiguration> pianoConfigurationProvider) {
    return new TermsAndPricesProvider_Factory(paywallPreferencesProvider, pianoConfigurationProvider);
  }

  public static TermsAndPricesProvider newInstance(PaywallPreferences paywallPreferences,
      PaywallConfiguration pianoConfiguration) {
    return new TermsAndPricesProvider(paywallPreferences, pianoConfiguration);
  }
}
