/*
 * Provides StateInfo objects to Dagger from nine dependency providers. These cover the Play and
 * Piano subscription status use cases, preferences, account, configuration, terms and price
 * fetching, Firebase user properties, the device limit client and the composer manager. create
 * captures the providers, get resolves each one and passes the results to newInstance, and
 * newInstance forwards them positionally to the StateInfo constructor.
 */
package pl.lordator.android.lib.paywall.price;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.FirebaseUserPropertyManager;
import pl.lordator.android.lib.paywall.composer.ComposerManager;
import pl.lordator.android.lib.paywall.devicelimit.api.DeviceLimitApiClient;
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.subscription.piano.repository.GetPianoSubscriptionStatusUseCase;
import pl.lordator.android.lib.paywall.subscription.play.repository.GetPlaySubscriptionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StateInfo_Factory implements Factory<StateInfo> {
  /**
   * Like every field here, this is final and set once in the constructor. The factory holds
   * providers rather than instances, so no dependency is resolved until get runs.
   */
  private final Provider<GetPlaySubscriptionStatusUseCase> getPlaySubscriptionStatusUseCaseProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  private final Provider<GetPianoSubscriptionStatusUseCase> getPianoSubscriptionStatusUseCaseProvider;

  private final Provider<PaywallAccount> accountProvider;

  /**
   * Supplies the PaywallConfiguration that reaches StateInfo as its fifth constructor argument.
   */
  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider;

  private final Provider<FirebaseUserPropertyManager> firebaseUserPropertyManagerProvider;

  private final Provider<DeviceLimitApiClient> deviceLimitApiClientProvider;

  private final Provider<ComposerManager> composerManagerProvider;

  @Override
  public StateInfo get() {
    // Java evaluates arguments left to right, so on every get call the nine providers are queried
    // in this order, and any side effect of one provider's get happens before the next.
    return newInstance(getPlaySubscriptionStatusUseCaseProvider.get(), paywallPreferencesProvider.get(), getPianoSubscriptionStatusUseCaseProvider.get(), accountProvider.get(), pianoConfigurationProvider.get(), termsAndPricesFetcherProvider.get(), firebaseUserPropertyManagerProvider.get(), deviceLimitApiClientProvider.get(), composerManagerProvider.get());
  }

  /**
   * This is private so that instances come only through create. It only stores references and
   * queries no provider, so building the factory builds no dependency.
   */
  private StateInfo_Factory(
      Provider<GetPlaySubscriptionStatusUseCase> getPlaySubscriptionStatusUseCaseProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<GetPianoSubscriptionStatusUseCase> getPianoSubscriptionStatusUseCaseProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider,
      Provider<FirebaseUserPropertyManager> firebaseUserPropertyManagerProvider,
      Provider<DeviceLimitApiClient> deviceLimitApiClientProvider,
      Provider<ComposerManager> composerManagerProvider) {
    this.getPlaySubscriptionStatusUseCaseProvider = getPlaySubscriptionStatusUseCaseProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.getPianoSubscriptionStatusUseCaseProvider = getPianoSubscriptionStatusUseCaseProvider;
    this.accountProvider = accountProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.termsAndPricesFetcherProvider = termsAndPricesFetcherProvider;
    this.firebaseUserPropertyManagerProvider = firebaseUserPropertyManagerProvider;
    this.deviceLimitApiClientProvider = deviceLimitApiClientProvider;
    this.composerManagerProvider = composerManagerProvider;
  }

  /**
   * Every one of the nine parameters has a distinct type. Putting them in the wrong order here or
   * in the constructor call therefore fails to compile rather than silently mixing up
   * dependencies.
   */
  public static StateInfo_Factory create(
      Provider<GetPlaySubscriptionStatusUseCase> getPlaySubscriptionStatusUseCaseProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<GetPianoSubscriptionStatusUseCase> getPianoSubscriptionStatusUseCaseProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider,
      Provider<FirebaseUserPropertyManager> firebaseUserPropertyManagerProvider,
      Provider<DeviceLimitApiClient> deviceLimitApiClientProvider,
      Provider<ComposerManager> composerManagerProvider) {
    return new StateInfo_Factory(getPlaySubscriptionStatusUseCaseProvider, paywallPreferencesProvider, getPianoSubscriptionStatusUseCaseProvider, accountProvider, pianoConfigurationProvider, termsAndPricesFetcherProvider, firebaseUserPropertyManagerProvider, deviceLimitApiClientProvider, composerManagerProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller can build a StateInfo without providers; get
   * delegates here, so both paths share one constructor call. Changing StateInfo's constructor
   * requires matching changes to this signature, the fields, create and get.
   */
  public static StateInfo newInstance(
      GetPlaySubscriptionStatusUseCase getPlaySubscriptionStatusUseCase,
      PaywallPreferences paywallPreferences,
      GetPianoSubscriptionStatusUseCase getPianoSubscriptionStatusUseCase,
      PaywallAccount account,
      PaywallConfiguration pianoConfiguration,
      TermsAndPricesFetcher termsAndPricesFetcher,
      FirebaseUserPropertyManager firebaseUserPropertyManager,
      DeviceLimitApiClient deviceLimitApiClient,
      ComposerManager composerManager) {
    return new StateInfo(getPlaySubscriptionStatusUseCase, paywallPreferences, getPianoSubscriptionStatusUseCase, account, pianoConfiguration, termsAndPricesFetcher, firebaseUserPropertyManager, deviceLimitApiClient, composerManager);
  }
}
