/*
 * Builds ConversionApiClient objects from four dependency providers. create keeps the providers,
 * and get() resolves one value from each in field order before passing them through newInstance to
 * the constructor. Nothing is cached here, so each get() call makes a new client.
 */
package pl.lordator.android.lib.paywall.conversion.api;

import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics;
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesProvider;
import pl.lordator.android.lib.paywall.piano.api.PianoApi;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversionApiClient_Factory implements Factory<ConversionApiClient> {
  private final Provider<PianoApi> pianoApiProvider;

  private final Provider<PaywallPreferences> preferencesProvider;

  /**
   * Named after the dependency type TermsAndPricesProvider, but it is still a dagger Provider
   * wrapping that type, and get() unwraps it once per call.
   */
  private final Provider<TermsAndPricesProvider> termsAndPricesProvider;

  private final Provider<PaidEventAnalytics> paidEventAnalyticsProvider;

  private ConversionApiClient_Factory(Provider<PianoApi> pianoApiProvider,
      Provider<PaywallPreferences> preferencesProvider,
      Provider<TermsAndPricesProvider> termsAndPricesProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider) {
    this.pianoApiProvider = pianoApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.termsAndPricesProvider = termsAndPricesProvider;
    this.paidEventAnalyticsProvider = paidEventAnalyticsProvider;
  }

  @Override
  public ConversionApiClient get() {
    return newInstance(pianoApiProvider.get(), preferencesProvider.get(), termsAndPricesProvider.get(), paidEventAnalyticsProvider.get());
  }

  public static ConversionApiClient_Factory create(Provider<PianoApi> pianoApiProvider,
      Provider<PaywallPreferences> preferencesProvider,
      Provider<TermsAndPricesProvider> termsAndPricesProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider) {
    return new ConversionApiClient_Factory(pianoApiProvider, preferencesProvider, termsAndPricesProvider, paidEventAnalyticsProvider);
  }

  /**
   * Despite its name, paidEventAnalyticsProvider here is an already resolved PaidEventAnalytics
   * value, not a Provider, and it is passed straight to the constructor.
   */
  public static ConversionApiClient newInstance(PianoApi pianoApi, PaywallPreferences preferences,
      TermsAndPricesProvider termsAndPricesProvider,
      PaidEventAnalytics paidEventAnalyticsProvider) {
    return new ConversionApiClient(pianoApi, preferences, termsAndPricesProvider, paidEventAnalyticsProvider);
  }
}
