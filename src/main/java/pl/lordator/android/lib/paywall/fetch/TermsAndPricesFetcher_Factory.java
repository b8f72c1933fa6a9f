/*
 * Builds TermsAndPricesFetcher objects from five providers: the terms use case, an
 * IntroductoryParametersUpdater, preferences, a TermsAndPricesProvider and the configuration.
 * create stores the providers, and get() resolves each in that order and passes the values through
 * newInstance to the constructor. The TermsAndPricesProvider dependency is built from preferences
 * and configuration by TermsAndPricesProvider_Factory, so those two types can reach the fetcher
 * both directly and through that object.
 */
package pl.lordator.android.lib.paywall.fetch;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.price.repository.IntroductoryParametersUpdater;
import pl.lordator.android.lib.paywall.term.domain.GetTermsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TermsAndPricesFetcher_Factory implements Factory<TermsAndPricesFetcher> {
  private final Provider<GetTermsUseCase> getTermsUseCaseProvider;

  private final Provider<IntroductoryParametersUpdater> introductoryParametersUpdaterProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  /**
   * Holds a Provider of the TermsAndPricesProvider type. The repeated word is the class name, and
   * get() takes one TermsAndPricesProvider from it per call.
   */
  private final Provider<TermsAndPricesProvider> termsAndPricesProvider;

  private final Provider<PaywallConfiguration> paywallConfigurationProvider;

  private TermsAndPricesFetcher_Factory(Provider<GetTermsUseCase> getTermsUseCaseProvider,
      Provider<IntroductoryParametersUpdater> introductoryParametersUpdaterProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<TermsAndPricesProvider> termsAndPricesProvider,
      Provider<PaywallConfiguration> paywallConfigurationProvider) {
    this.getTermsUseCaseProvider = getTermsUseCaseProvider;
    this.introductoryParametersUpdaterProvider = introductoryParametersUpdaterProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.termsAndPricesProvider = termsAndPricesProvider;
    this.paywallConfigurationProvider = paywallConfigurationProvider;
  }

  @Override
  public TermsAndPricesFetcher get() {
    // Each get() call asks all five providers once and returns a new fetcher. Nothing here ties
    // successive fetchers to the same use case or updater object.
    return newInstance(getTermsUseCaseProvider.get(), introductoryParametersUpdaterProvider.get(), paywallPreferencesProvider.get(), termsAndPricesProvider.get(), paywallConfigurationProvider.get());
  }

  public static TermsAndPricesFetcher_Factory create(
      Provider<GetTermsUseCase> getTermsUseCaseProvider,
      Provider<IntroductoryParametersUpdater> introductoryParametersUpdaterProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<TermsAndPricesProvider> termsAndPricesProvider,
      Provider<PaywallConfiguration> paywallConfigurationProvider) {
    return new TermsAndPricesFetcher_Factory(getTermsUseCaseProvider, introductoryParametersUpdaterProvider, paywallPreferencesProvider, termsAndPricesProvider, paywallConfigurationProvider);
  }

  /**
   * Parameters follow the constructor's order exactly, so a caller with ready values can skip the
   * providers entirely.
   */
  public static TermsAndPricesFetcher newInstance(GetTermsUseCase getTermsUseCase,
      IntroductoryParametersUpdater introductoryParametersUpdater,
      PaywallPreferences paywallPreferences, TermsAndPricesProvider termsAndPricesProvider,
      PaywallConfiguration paywallConfiguration) {
    return new TermsAndPricesFetcher(getTermsUseCase, introductoryParametersUpdater, paywallPreferences, termsAndPricesProvider, paywallConfiguration);
  }
}
