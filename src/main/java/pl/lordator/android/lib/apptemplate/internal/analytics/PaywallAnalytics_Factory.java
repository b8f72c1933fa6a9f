package pl.lordator.android.lib.apptemplate.internal.analytics;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;

import inject.Factory;
import inject.Provider2;

public final class PaywallAnalytics_Factory implements Factory<PaywallAnalytics> {
  private final Provider2<OnetAnalytics> analyticsProvider;

  @Override
  public PaywallAnalytics get() {
    // Asks the provider on every call, so each PaywallAnalytics gets whatever instance the
    // provider yields at that moment.
    return newInstance(analyticsProvider.get());
  }

  /**
   * Private, so create() is the only way to build one.
   */
  private PaywallAnalytics_Factory(Provider2<OnetAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static PaywallAnalytics_Factory create(Provider2<OnetAnalytics> analyticsProvider) {
    return new PaywallAnalytics_Factory(analyticsProvider);
  }

  public static PaywallAnalytics newInstance(OnetAnalytics analytics) {
    return new PaywallAnalytics(analytics);
  }
}
