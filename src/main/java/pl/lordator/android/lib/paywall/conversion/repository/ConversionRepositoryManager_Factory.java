/*
 * Builds ConversionRepositoryManager objects from seven dependency providers, the largest set in
 * this group. create stores them, and get() resolves each one and forwards all seven values
 * through newInstance to the constructor; no built instance is kept. If
 * conversionApiClientProvider is backed by ConversionApiClient_Factory, that factory's four
 * providers are resolved inside this one's get().
 */
package pl.lordator.android.lib.paywall.conversion.repository;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics;
import pl.lordator.android.lib.paywall.conversion.api.ConversionApiClient;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier;
import pl.lordator.android.lib.paywall.user.api.ReplaceUserApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversionRepositoryManager_Factory implements Factory<ConversionRepositoryManager> {
  private final Provider<ConversionApiClient> conversionApiClientProvider;

  private final Provider<PlayAccessVerifier> playAccessVerifierProvider;

  private final Provider<ReplaceUserApi> replaceUserApiProvider;

  private final Provider<PaywallAccount> accountProvider;

  private final Provider<PaywallConfiguration> configurationProvider;

  private final Provider<PaywallPreferences> preferencesProvider;

  private final Provider<PaidEventAnalytics> paidEventAnalyticsProvider;

  /**
   * Private, so create is the only way to obtain this factory. Each of the seven parameters has a
   * distinct type, so passing two of them in swapped positions is rejected by the type checker
   * instead of wiring the wrong dependency.
   */
  private ConversionRepositoryManager_Factory(
      Provider<ConversionApiClient> conversionApiClientProvider,
      Provider<PlayAccessVerifier> playAccessVerifierProvider,
      Provider<ReplaceUserApi> replaceUserApiProvider, Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> configurationProvider,
      Provider<PaywallPreferences> preferencesProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider) {
    this.conversionApiClientProvider = conversionApiClientProvider;
    this.playAccessVerifierProvider = playAccessVerifierProvider;
    this.replaceUserApiProvider = replaceUserApiProvider;
    this.accountProvider = accountProvider;
    this.configurationProvider = configurationProvider;
    this.preferencesProvider = preferencesProvider;
    this.paidEventAnalyticsProvider = paidEventAnalyticsProvider;
  }

  @Override
  public ConversionRepositoryManager get() {
    // Providers are called left to right, conversionApiClient first and paidEventAnalytics last.
    // An exception from any of them stops the rest, and no manager is created. Two calls to get()
    // give two managers, though they may share dependency objects if the providers return the same
    // ones.
    return newInstance(conversionApiClientProvider.get(), playAccessVerifierProvider.get(), replaceUserApiProvider.get(), accountProvider.get(), configurationProvider.get(), preferencesProvider.get(), paidEventAnalyticsProvider.get());
  }

  public static ConversionRepositoryManager_Factory create(
      Provider<ConversionApiClient> conversionApiClientProvider,
      Provider<PlayAccessVerifier> playAccessVerifierProvider,
      Provider<ReplaceUserApi> replaceUserApiProvider, Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> configurationProvider,
      Provider<PaywallPreferences> preferencesProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider) {
    return new ConversionRepositoryManager_Factory(conversionApiClientProvider, playAccessVerifierProvider, replaceUserApiProvider, accountProvider, configurationProvider, preferencesProvider, paidEventAnalyticsProvider);
  }

  /**
   * Direct construction path taking resolved values. get() also goes through here, so the manager
   * is built in one place whichever entry point is used.
   */
  public static ConversionRepositoryManager newInstance(ConversionApiClient conversionApiClient,
      PlayAccessVerifier playAccessVerifier, ReplaceUserApi replaceUserApi,
      PaywallAccount account, PaywallConfiguration configuration, PaywallPreferences preferences,
      PaidEventAnalytics paidEventAnalytics) {
    return new ConversionRepositoryManager(conversionApiClient, playAccessVerifier, replaceUserApi, account, configuration, preferences, paidEventAnalytics);
  }
}
