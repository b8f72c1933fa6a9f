/*
 * Exposes the tracker of an OnetAnalytics as a Factory. Each get() takes an OnetAnalytics from its
 * provider and returns that object's tracker through the module, so which analytics instance the
 * tracker belongs to depends only on that provider.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the tracker of the OnetAnalytics that the provider returns on each get().
 */
public final class AnalyticsModule_ProvidesTrackerFactory implements Factory<Tracker> {
  private final AnalyticsModule module;
  private final Provider<OnetAnalytics> onetAnalyticsProvider;

  private AnalyticsModule_ProvidesTrackerFactory(AnalyticsModule module,
      Provider<OnetAnalytics> onetAnalyticsProvider) {
    this.module = module;
    this.onetAnalyticsProvider = onetAnalyticsProvider;
  }

  @Override
  public Tracker get() {
    return providesTracker(module, onetAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesTrackerFactory create(AnalyticsModule module,
      Provider<OnetAnalytics> onetAnalyticsProvider) {
    return new AnalyticsModule_ProvidesTrackerFactory(module, onetAnalyticsProvider);
  }

  public static Tracker providesTracker(AnalyticsModule instance, OnetAnalytics onetAnalytics) {
    // Throws a NullPointerException when getTracker() yields null, since the module passes its
    // result through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesTracker(onetAnalytics));
  }
}
