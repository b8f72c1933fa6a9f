/*
 * Dagger factory for GalleryActivityTracker: create stores an Analytics provider, and get pulls an
 * Analytics instance from it and hands it to newInstance, which constructs the tracker.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery;

import pl.lordator.android.lib.analytics.onet.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GalleryActivityTracker_Factory implements Factory<GalleryActivityTracker> {
  private final Provider<Analytics> analyticsProvider;

  private GalleryActivityTracker_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GalleryActivityTracker get() {
    // Builds a new tracker on every call; whether the Analytics instance is shared depends on the
    // provider.
    return newInstance(analyticsProvider.get());
  }

  public static GalleryActivityTracker_Factory create(Provider<Analytics> analyticsProvider) {
    return new GalleryActivityTracker_Factory(analyticsProvider);
  }

  public static GalleryActivityTracker newInstance(Analytics analytics) {
    return new GalleryActivityTracker(analytics);
  }
}
