/*
 * Lets Dagger build PaywallAnalytics. create stores the OnetAnalytics provider. Each get call asks
 * that provider for an instance and hands it to newInstance, which calls the constructor.
 * newInstance can also be called directly with an OnetAnalytics already at hand.
 */
package pl.lordator.android.lib.apptemplate.internal.analytics;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaywallAnalytics_Factory implements Factory<PaywallAnalytics> {
  private final Provider<OnetAnalytics> analyticsProvider;

  @Override
  public PaywallAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  private PaywallAnalytics_Factory(Provider<OnetAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static PaywallAnalytics_Factory create(Provider<OnetAnalytics> analyticsProvider) {
    return new PaywallAnalytics_Factory(analyticsProvider);
  }

  public static PaywallAnalytics newInstance(OnetAnalytics analytics) {
    return new PaywallAnalytics(analytics);
  }
}
