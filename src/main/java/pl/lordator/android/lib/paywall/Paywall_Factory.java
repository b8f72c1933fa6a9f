/*
 * Dagger factory that builds a Paywall from six dependencies, each held as a Provider. create
 * stores the providers without calling them; only get resolves them, in constructor argument
 * order, and passes the results to newInstance, which calls the Paywall constructor. Nothing is
 * cached, so every get yields a new Paywall unless the surrounding component adds scoping.
 */
package pl.lordator.android.lib.paywall;

import pl.lordator.android.lib.paywall.analytics.FacebookAnalytics;
import pl.lordator.android.lib.paywall.composer.ComposerManager;
import pl.lordator.android.lib.paywall.composer.domain.CallComposerWithOfflineUseCase;
import pl.lordator.android.lib.paywall.price.StateInfo;
import pl.lordator.android.lib.paywall.subscription.play.repository.BuySubscriptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Paywall_Factory implements Factory<Paywall> {
  /**
   * Providers are resolved lazily, once per Paywall built, so an unscoped provider gives each
   * Paywall its own fresh dependency.
   */
  private final Provider<StateInfo> stateInfoProvider;

  private final Provider<BuySubscriptionUseCase> buySubscriptionUseCaseProvider;

  private final Provider<CallComposerWithOfflineUseCase> callComposerWithOfflineUseCaseProvider;

  private final Provider<ComposerManager> composerManagerProvider;

  private final Provider<FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private Paywall_Factory(
      Provider<StateInfo> stateInfoProvider,
      Provider<BuySubscriptionUseCase> buySubscriptionUseCaseProvider,
      Provider<CallComposerWithOfflineUseCase> callComposerWithOfflineUseCaseProvider,
      Provider<ComposerManager> composerManagerProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    this.stateInfoProvider = stateInfoProvider;
    this.buySubscriptionUseCaseProvider = buySubscriptionUseCaseProvider;
    this.callComposerWithOfflineUseCaseProvider = callComposerWithOfflineUseCaseProvider;
    this.composerManagerProvider = composerManagerProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
  }

  @Override
  public Paywall get() {
    // Providers are called left to right in the order of the Paywall constructor parameters, so a
    // dependency whose construction has side effects is created before the ones listed after it.
    return newInstance(stateInfoProvider.get(), buySubscriptionUseCaseProvider.get(), callComposerWithOfflineUseCaseProvider.get(), composerManagerProvider.get(), facebookAnalyticsProvider.get(), pianoConfigurationProvider.get());
  }

  /**
   * Only wraps the providers; a null provider shows up later as a NullPointerException in get
   * rather than here.
   */
  public static Paywall_Factory create(Provider<StateInfo> stateInfoProvider,
      Provider<BuySubscriptionUseCase> buySubscriptionUseCaseProvider,
      Provider<CallComposerWithOfflineUseCase> callComposerWithOfflineUseCaseProvider,
      Provider<ComposerManager> composerManagerProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    return new Paywall_Factory(stateInfoProvider, buySubscriptionUseCaseProvider, callComposerWithOfflineUseCaseProvider, composerManagerProvider, facebookAnalyticsProvider, pianoConfigurationProvider);
  }

  /**
   * Constructor call on already resolved values; get routes through it, so a change to the Paywall
   * constructor needs this signature and the get call changed together.
   */
  public static Paywall newInstance(StateInfo stateInfo,
      BuySubscriptionUseCase buySubscriptionUseCase,
      CallComposerWithOfflineUseCase callComposerWithOfflineUseCase,
      ComposerManager composerManager, FacebookAnalytics facebookAnalytics,
      PaywallConfiguration pianoConfiguration) {
    return new Paywall(stateInfo, buySubscriptionUseCase, callComposerWithOfflineUseCase, composerManager, facebookAnalytics, pianoConfiguration);
  }
}
