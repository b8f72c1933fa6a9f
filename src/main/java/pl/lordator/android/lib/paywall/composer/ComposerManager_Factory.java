/*
 * Dagger factory for ComposerManager, which takes eight dependencies: the Android Context,
 * PaywallConfiguration, PlayAccessVerifier, the paywall account, PriceUrlAdder,
 * TermsAndPricesFetcher, PaywallPreferences and PaidEventAnalytics. create only records the
 * providers; get asks each one for a value and hands the eight results to newInstance, which calls
 * the ComposerManager constructor. No instance is kept, so repeated get calls build separate
 * managers unless the component scopes this binding.
 */
package pl.lordator.android.lib.paywall.composer;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics;
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.price.helper.PriceUrlAdder;
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComposerManager_Factory implements Factory<ComposerManager> {
  /**
   * Each provider field matches one ComposerManager constructor parameter; adding a dependency
   * means a new field, a new parameter in the constructor and create, and a new argument in get
   * and newInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider<PlayAccessVerifier> playAccessVerifierProvider;

  private final Provider<PaywallAccount> accountProvider;

  private final Provider<PriceUrlAdder> priceUrlAdderProvider;

  private final Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  private final Provider<PaidEventAnalytics> paidEventAnalyticsProvider;

  private ComposerManager_Factory(Provider<Context> contextProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PlayAccessVerifier> playAccessVerifierProvider,
      Provider<PaywallAccount> accountProvider, Provider<PriceUrlAdder> priceUrlAdderProvider,
      Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.playAccessVerifierProvider = playAccessVerifierProvider;
    this.accountProvider = accountProvider;
    this.priceUrlAdderProvider = priceUrlAdderProvider;
    this.termsAndPricesFetcherProvider = termsAndPricesFetcherProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.paidEventAnalyticsProvider = paidEventAnalyticsProvider;
  }

  @Override
  public ComposerManager get() {
    // Providers are called one after another in parameter order, context first and paid event
    // analytics last, so a dependency built on demand is created at that point in the sequence for
    // every new ComposerManager.
    return newInstance(contextProvider.get(), pianoConfigurationProvider.get(), playAccessVerifierProvider.get(), accountProvider.get(), priceUrlAdderProvider.get(), termsAndPricesFetcherProvider.get(), paywallPreferencesProvider.get(), paidEventAnalyticsProvider.get());
  }

  /**
   * Only stores the providers; none is called or checked for null until get runs.
   */
  public static ComposerManager_Factory create(Provider<Context> contextProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PlayAccessVerifier> playAccessVerifierProvider,
      Provider<PaywallAccount> accountProvider, Provider<PriceUrlAdder> priceUrlAdderProvider,
      Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider) {
    return new ComposerManager_Factory(contextProvider, pianoConfigurationProvider, playAccessVerifierProvider, accountProvider, priceUrlAdderProvider, termsAndPricesFetcherProvider, paywallPreferencesProvider, paidEventAnalyticsProvider);
  }

  /**
   * Builds the manager from already resolved values; get always goes through here, so this
   * signature and the ComposerManager constructor must change together.
   */
  public static ComposerManager newInstance(Context context,
      PaywallConfiguration pianoConfiguration, PlayAccessVerifier playAccessVerifier,
      PaywallAccount account, PriceUrlAdder priceUrlAdder,
      TermsAndPricesFetcher termsAndPricesFetcher, PaywallPreferences paywallPreferences,
      PaidEventAnalytics paidEventAnalytics) {
    return new ComposerManager(context, pianoConfiguration, playAccessVerifier, account, priceUrlAdder, termsAndPricesFetcher, paywallPreferences, paidEventAnalytics);
  }
}
