/*
 * Assembles a ConversionRepository from seven collaborators: ConversionApiClient,
 * PlayAccessVerifier, ReplaceUserApi, PaywallAccount, PaywallConfiguration, PaywallPreferences and
 * PaidEventAnalytics. create() records the PaywallModule and one provider per collaborator through
 * the private constructor. Each get() resolves all seven providers in declaration order and
 * forwards them, with the module, to the static helper, which invokes the module's provides method
 * and throws if it returns null. No result is cached in this class, so the module method runs on
 * every get().
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics;
import pl.lordator.android.lib.paywall.conversion.api.ConversionApiClient;
import pl.lordator.android.lib.paywall.conversion.repository.ConversionRepository;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier;
import pl.lordator.android.lib.paywall.user.api.ReplaceUserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesConversionRepository$paywall_releaseFactory implements Factory<ConversionRepository> {
  private final PaywallModule module;

  private final Provider<ConversionApiClient> conversionApiClientProvider;

  private final Provider<PlayAccessVerifier> playAccessVerifierProvider;

  private final Provider<ReplaceUserApi> replaceUserApiProvider;

  private final Provider<PaywallAccount> accountProvider;

  private final Provider<PaywallConfiguration> configurationProvider;

  private final Provider<PaywallPreferences> preferencesProvider;

  private final Provider<PaidEventAnalytics> paidEventAnalyticsProvider;

  @Override
  public ConversionRepository get() {
    // A failing provider aborts the call before the module runs; providers after it in the list
    // are not consulted, and no repository is built.
    return providesConversionRepository$paywall_release(module, conversionApiClientProvider.get(), playAccessVerifierProvider.get(), replaceUserApiProvider.get(), accountProvider.get(), configurationProvider.get(), preferencesProvider.get(), paidEventAnalyticsProvider.get());
  }

  private PaywallModule_ProvidesConversionRepository$paywall_releaseFactory(PaywallModule module,
      Provider<ConversionApiClient> conversionApiClientProvider,
      Provider<PlayAccessVerifier> playAccessVerifierProvider,
      Provider<ReplaceUserApi> replaceUserApiProvider, Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> configurationProvider,
      Provider<PaywallPreferences> preferencesProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider) {
    // Providers are stored, not resolved, so building the collaborators is put off until get() is
    // called.
    this.module = module;
    this.conversionApiClientProvider = conversionApiClientProvider;
    this.playAccessVerifierProvider = playAccessVerifierProvider;
    this.replaceUserApiProvider = replaceUserApiProvider;
    this.accountProvider = accountProvider;
    this.configurationProvider = configurationProvider;
    this.preferencesProvider = preferencesProvider;
    this.paidEventAnalyticsProvider = paidEventAnalyticsProvider;
  }

  public static PaywallModule_ProvidesConversionRepository$paywall_releaseFactory create(
      PaywallModule module, Provider<ConversionApiClient> conversionApiClientProvider,
      Provider<PlayAccessVerifier> playAccessVerifierProvider,
      Provider<ReplaceUserApi> replaceUserApiProvider, Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> configurationProvider,
      Provider<PaywallPreferences> preferencesProvider,
      Provider<PaidEventAnalytics> paidEventAnalyticsProvider) {
    return new PaywallModule_ProvidesConversionRepository$paywall_releaseFactory(module, conversionApiClientProvider, playAccessVerifierProvider, replaceUserApiProvider, accountProvider, configurationProvider, preferencesProvider, paidEventAnalyticsProvider);
  }

  /**
   * Callable with concrete values, skipping providers entirely; the argument order must match the
   * module method, from the API client through to the analytics object.
   */
  public static ConversionRepository providesConversionRepository$paywall_release(
      PaywallModule instance, ConversionApiClient conversionApiClient,
      PlayAccessVerifier playAccessVerifier, ReplaceUserApi replaceUserApi,
      PaywallAccount account, PaywallConfiguration configuration,
      PaywallPreferences preferences, PaidEventAnalytics paidEventAnalytics) {
    // A null from the module becomes a NullPointerException here, so consumers never receive a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesConversionRepository$paywall_release(conversionApiClient, playAccessVerifier, replaceUserApi, account, configuration, preferences, paidEventAnalytics));
  }
}
