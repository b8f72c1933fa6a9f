/*
 * Builds SubscriptionPresenter instances for the dependency injection graph. create stores one
 * Provider for each of the three constructor arguments. get reads each provider and passes the
 * values to newInstance, which calls the constructor. newInstance can also be called directly when
 * the arguments are already at hand.
 */
package pl.lordator.android.lib.apptemplate.paywall.subscription;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.paywall.Paywall;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionPresenter_Factory implements Factory<SubscriptionPresenter> {
  private final Provider<PaywallAnalytics> paywallAnalyticsProvider;

  private final Provider<Paywall> paywallProvider;

  private final Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider;

  private SubscriptionPresenter_Factory(
      Provider<PaywallAnalytics> paywallAnalyticsProvider,
      Provider<Paywall> paywallProvider,
      Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider) {
    this.paywallAnalyticsProvider = paywallAnalyticsProvider;
    this.paywallProvider = paywallProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
  }

  @Override
  public SubscriptionPresenter get() {
    return newInstance(
        paywallAnalyticsProvider.get(), paywallProvider.get(), pianoConfigurationProvider.get());
  }

  public static SubscriptionPresenter_Factory create(
      Provider<PaywallAnalytics> paywallAnalyticsProvider,
      Provider<Paywall> paywallProvider,
      Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider) {
    return new SubscriptionPresenter_Factory(
        paywallAnalyticsProvider, paywallProvider, pianoConfigurationProvider);
  }

  public static SubscriptionPresenter newInstance(
      PaywallAnalytics paywallAnalytics, Paywall paywall,
      AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration) {
    return new SubscriptionPresenter(paywallAnalytics, paywall, pianoConfiguration);
  }
}
