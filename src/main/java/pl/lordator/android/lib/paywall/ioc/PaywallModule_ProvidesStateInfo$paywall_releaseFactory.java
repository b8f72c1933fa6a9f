/*
 * Supplies a StateInfo to a Dagger graph by connecting nine dependency providers to the
 * PaywallModule method that builds it. create stores the module and the providers. Each get call
 * then asks every provider for one value, in argument order, and hands the results to the static
 * helper. That helper invokes the module and rejects a null result. Nothing is cached in this
 * class, so every get reaches the module method again.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.FirebaseUserPropertyManager;
import pl.lordator.android.lib.paywall.composer.ComposerManager;
import pl.lordator.android.lib.paywall.devicelimit.api.DeviceLimitApiClient;
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.price.StateInfo;
import pl.lordator.android.lib.paywall.subscription.piano.repository.GetPianoSubscriptionStatusUseCase;
import pl.lordator.android.lib.paywall.subscription.play.repository.GetPlaySubscriptionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesStateInfo$paywall_releaseFactory implements Factory<StateInfo> {
  /**
   * The module whose method does the actual construction; this class keeps it exactly as passed to
   * create and never checks it for null.
   */
  private final PaywallModule module;

  private final Provider<GetPlaySubscriptionStatusUseCase> getPlaySubscriptionStatusUseCaseProvider;

  private final Provider<GetPianoSubscriptionStatusUseCase> getPianoSubscriptionStatusUseCaseProvider;

  private final Provider<PaywallAccount> accountProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  /**
   * Typed PaywallConfiguration despite its name, this provider feeds the fifth argument of the
   * module method; arguments are positional, so the order in get must match the module signature.
   */
  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider;

  private final Provider<FirebaseUserPropertyManager> firebaseUserPropertyManagerProvider;

  private final Provider<DeviceLimitApiClient> deviceLimitApiClientProvider;

  private final Provider<ComposerManager> composerManagerProvider;

  /**
   * Private so that instances come only through create; it only stores references, so no provider
   * is asked for a value until get runs.
   */
  private PaywallModule_ProvidesStateInfo$paywall_releaseFactory(PaywallModule module,
      Provider<GetPlaySubscriptionStatusUseCase> getPlaySubscriptionStatusUseCaseProvider,
      Provider<GetPianoSubscriptionStatusUseCase> getPianoSubscriptionStatusUseCaseProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider,
      Provider<FirebaseUserPropertyManager> firebaseUserPropertyManagerProvider,
      Provider<DeviceLimitApiClient> deviceLimitApiClientProvider,
      Provider<ComposerManager> composerManagerProvider) {
    this.module = module;
    this.getPlaySubscriptionStatusUseCaseProvider = getPlaySubscriptionStatusUseCaseProvider;
    this.getPianoSubscriptionStatusUseCaseProvider = getPianoSubscriptionStatusUseCaseProvider;
    this.accountProvider = accountProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.termsAndPricesFetcherProvider = termsAndPricesFetcherProvider;
    this.firebaseUserPropertyManagerProvider = firebaseUserPropertyManagerProvider;
    this.deviceLimitApiClientProvider = deviceLimitApiClientProvider;
    this.composerManagerProvider = composerManagerProvider;
  }

  @Override
  public StateInfo get() {
    // Java evaluates these arguments left to right, so providers are queried in field order; if
    // one throws, the later ones are never asked and no StateInfo is built. A provider that
    // returns a new object per call gives each get fresh dependencies.
    return providesStateInfo$paywall_release(module, getPlaySubscriptionStatusUseCaseProvider.get(), getPianoSubscriptionStatusUseCaseProvider.get(), accountProvider.get(), paywallPreferencesProvider.get(), pianoConfigurationProvider.get(), termsAndPricesFetcherProvider.get(), firebaseUserPropertyManagerProvider.get(), deviceLimitApiClientProvider.get(), composerManagerProvider.get());
  }

  /**
   * Static entry point that wires the factory; it does no work beyond construction, so a broken
   * provider shows up only at the first get.
   */
  public static PaywallModule_ProvidesStateInfo$paywall_releaseFactory create(
      PaywallModule module,
      Provider<GetPlaySubscriptionStatusUseCase> getPlaySubscriptionStatusUseCaseProvider,
      Provider<GetPianoSubscriptionStatusUseCase> getPianoSubscriptionStatusUseCaseProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<TermsAndPricesFetcher> termsAndPricesFetcherProvider,
      Provider<FirebaseUserPropertyManager> firebaseUserPropertyManagerProvider,
      Provider<DeviceLimitApiClient> deviceLimitApiClientProvider,
      Provider<ComposerManager> composerManagerProvider) {
    return new PaywallModule_ProvidesStateInfo$paywall_releaseFactory(module, getPlaySubscriptionStatusUseCaseProvider, getPianoSubscriptionStatusUseCaseProvider, accountProvider, paywallPreferencesProvider, pianoConfigurationProvider, termsAndPricesFetcherProvider, firebaseUserPropertyManagerProvider, deviceLimitApiClientProvider, composerManagerProvider);
  }

  /**
   * Callers can also use this directly with ready-made instances, bypassing providers.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
   * StateInfo returned from here is never null.
   */
  public static StateInfo providesStateInfo$paywall_release(PaywallModule instance,
      GetPlaySubscriptionStatusUseCase getPlaySubscriptionStatusUseCase,
      GetPianoSubscriptionStatusUseCase getPianoSubscriptionStatusUseCase,
      PaywallAccount account, PaywallPreferences paywallPreferences,
      PaywallConfiguration pianoConfiguration, TermsAndPricesFetcher termsAndPricesFetcher,
      FirebaseUserPropertyManager firebaseUserPropertyManager,
      DeviceLimitApiClient deviceLimitApiClient, ComposerManager composerManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesStateInfo$paywall_release(getPlaySubscriptionStatusUseCase, getPianoSubscriptionStatusUseCase, account, paywallPreferences, pianoConfiguration, termsAndPricesFetcher, firebaseUserPropertyManager, deviceLimitApiClient, composerManager));
  }
}
