package pl.lordator.android.lib.paywall.conversion.repository;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics;
import pl.lordator.android.lib.paywall.conversion.api.ConversionApiClient;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier;
import pl.lordator.android.lib.paywall.user.api.ReplaceUserApi;

import ub.b_2;
import ub.e;

/**
 * Factory with seven sources for ConversionRepositoryManager. A new manager is built on every
 * get(), so callers of this factory never share one manager.
 */
public final class ConversionRepositoryManager_Factory implements b_2<ConversionRepositoryManager> {
  private final e<ConversionApiClient> conversionApiClientProvider;

  private final e<PlayAccessVerifier> playAccessVerifierProvider;

  private final e<ReplaceUserApi> replaceUserApiProvider;

  private final e<PaywallAccount> accountProvider;

  private final e<PaywallConfiguration> configurationProvider;

  private final e<PaywallPreferences> preferencesProvider;

  private final e<PaidEventAnalytics> paidEventAnalyticsProvider;

  private ConversionRepositoryManager_Factory(
      e<ConversionApiClient> conversionApiClientProvider,
      e<PlayAccessVerifier> playAccessVerifierProvider,
      e<ReplaceUserApi> replaceUserApiProvider, e<PaywallAccount> accountProvider,
      e<PaywallConfiguration> configurationProvider,
      e<PaywallPreferences> preferencesProvider,
      e<PaidEventAnalytics> paidEventAnalyticsProvider) {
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
    return newInstance(conversionApiClientProvider.get(), playAccessVerifierProvider.get(), replaceUserApiProvider.get(), accountProvider.get(), configurationProvider.get(), preferencesProvider.get(), paidEventAnalyticsProvider.get());
  }

  public static ConversionRepositoryManager_Factory create(
      e<ConversionApiClient> conversionApiClientProvider,
      e<PlayAccessVerifier> playAccessVerifierProvider,
      e<ReplaceUserApi> replaceUserApiProvider, e<PaywallAccount> accountProvider,
      e<PaywallConfiguration> configurationProvider,
      e<PaywallPreferences> preferencesProvider,
      e<PaidEventAnalytics> paidEventAnalyticsProvider) {
    return new ConversionRepositoryManager_Factory(conversionApiClientProvider, playAccessVerifierProvider, replaceUserApiProvider, accountProvider, configurationProvider, preferencesProvider, paidEventAnalyticsProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies build a manager directly, without using
   * the stored sources.
   */
  public static ConversionRepositoryManager newInstance(ConversionApiClient conversionApiClient,
      PlayAccessVerifier playAccessVerifier, ReplaceUserApi replaceUserApi,
      PaywallAccount account, PaywallConfiguration configuration, PaywallPreferences preferences,
      PaidEventAnalytics paidEventAnalytics) {
    return new ConversionRepositoryManager(conversionApiClient, playAccessVerifier, replaceUserApi, account, configuration, preferences, paidEventAnalytics);
  }
}
