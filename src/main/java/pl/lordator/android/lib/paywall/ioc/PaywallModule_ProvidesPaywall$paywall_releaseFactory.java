/*
 * Produces a Paywall by gathering six collaborators (StateInfo, BuySubscriptionUseCase,
 * CallComposerWithOfflineUseCase, ComposerManager, FacebookAnalytics and PaywallConfiguration) and
 * delegating construction to PaywallModule. Each get() call fetches all six from their providers
 * and invokes the module again, since this class stores no built Paywall. The module's result
 * passes through a not-null check, so a null Paywall surfaces as a NullPointerException at
 * injection time.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.FacebookAnalytics;
import pl.lordator.android.lib.paywall.composer.ComposerManager;
import pl.lordator.android.lib.paywall.composer.domain.CallComposerWithOfflineUseCase;
import pl.lordator.android.lib.paywall.price.StateInfo;
import pl.lordator.android.lib.paywall.subscription.play.repository.BuySubscriptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesPaywall$paywall_releaseFactory implements Factory<Paywall> {
  private final PaywallModule module;

  private final Provider<StateInfo> stateInfoProvider;

  private final Provider<BuySubscriptionUseCase> buySubscriptionUseCaseProvider;

  private final Provider<CallComposerWithOfflineUseCase> composerUseCaseProvider;

  /**
   * Supplies the ComposerManager, which the static method receives under the parameter name
   * executor.
   */
  private final Provider<ComposerManager> pianoComposerExecutorProvider;

  private final Provider<FacebookAnalytics> facebookAnalyticsProvider;

  /**
   * Supplies the PaywallConfiguration that becomes the module method's last argument.
   */
  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  /**
   * Private, so create() is the only way to build this factory. The fields are final and assigned
   * once here.
   */
  private PaywallModule_ProvidesPaywall$paywall_releaseFactory(PaywallModule module,
      Provider<StateInfo> stateInfoProvider,
      Provider<BuySubscriptionUseCase> buySubscriptionUseCaseProvider,
      Provider<CallComposerWithOfflineUseCase> composerUseCaseProvider,
      Provider<ComposerManager> pianoComposerExecutorProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    this.module = module;
    this.stateInfoProvider = stateInfoProvider;
    this.buySubscriptionUseCaseProvider = buySubscriptionUseCaseProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.pianoComposerExecutorProvider = pianoComposerExecutorProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
  }

  @Override
  public Paywall get() {
    // The six providers are called left to right in field order. A failure in any of them leaves
    // the later providers and the module method uncalled.
    return providesPaywall$paywall_release(module, stateInfoProvider.get(), buySubscriptionUseCaseProvider.get(), composerUseCaseProvider.get(), pianoComposerExecutorProvider.get(), facebookAnalyticsProvider.get(), pianoConfigurationProvider.get());
  }

  public static PaywallModule_ProvidesPaywall$paywall_releaseFactory create(PaywallModule module,
      Provider<StateInfo> stateInfoProvider,
      Provider<BuySubscriptionUseCase> buySubscriptionUseCaseProvider,
      Provider<CallComposerWithOfflineUseCase> composerUseCaseProvider,
      Provider<ComposerManager> pianoComposerExecutorProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    return new PaywallModule_ProvidesPaywall$paywall_releaseFactory(module, stateInfoProvider, buySubscriptionUseCaseProvider, composerUseCaseProvider, pianoComposerExecutorProvider, facebookAnalyticsProvider, pianoConfigurationProvider);
  }

  /**
   * Static entry point for callers that already hold all six collaborators. It skips the providers
   * entirely and goes straight to the module.
   */
  public static Paywall providesPaywall$paywall_release(PaywallModule instance,
      StateInfo stateInfo, BuySubscriptionUseCase buySubscriptionUseCase,
      CallComposerWithOfflineUseCase composerWithOfflineUseCase, ComposerManager executor,
      FacebookAnalytics facebookAnalytics, PaywallConfiguration pianoConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaywall$paywall_release(stateInfo, buySubscriptionUseCase, composerWithOfflineUseCase, executor, facebookAnalytics, pianoConfiguration));
  }
}
