/*
 * Builds TermsAndPricesProvider objects from paywall preferences and paywall configuration. get()
 * resolves both providers, preferences first, and constructs a new object on each call.
 */
package pl.lordator.android.lib.paywall.fetch;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TermsAndPricesProvider_Factory implements Factory<TermsAndPricesProvider> {
  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  /**
   * Despite the piano prefix, this holds the same PaywallConfiguration type that the other
   * factories in this group call configurationProvider or paywallConfigurationProvider.
   */
  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private TermsAndPricesProvider_Factory(Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
  }

  @Override
  public TermsAndPricesProvider get() {
    return newInstance(paywallPreferencesProvider.get(), pianoConfigurationProvider.get());
  }

  public static TermsAndPricesProvider_Factory create(
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    return new TermsAndPricesProvider_Factory(paywallPreferencesProvider, pianoConfigurationProvider);
  }

  /**
   * Objects built here match the TermsAndPricesProvider parameter that both
   * TermsAndPricesFetcher_Factory and ConversionApiClient_Factory take.
   */
  public static TermsAndPricesProvider newInstance(PaywallPreferences paywallPreferences,
      PaywallConfiguration pianoConfiguration) {
    return new TermsAndPricesProvider(paywallPreferences, pianoConfiguration);
  }
}
