package pl.lordator.android.lib.article.presentation.view.component.gallery;

import pl.lordator.android.lib.analytics.onet.Analytics;

import inject.ValueFactory;
import inject.ValueProvider;

public final class GalleryActivityTracker_Factory implements ValueFactory<GalleryActivityTracker> {
  private final ValueProvider<Analytics> analyticsProvider;

  private GalleryActivityTracker_Factory(ValueProvider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Creates a new tracker on every call, using the provider's current analytics.
   */
  @Override
  public GalleryActivityTracker get() {
    return newInstance(analyticsProvider.get());
  }

  public static GalleryActivityTracker_Factory create(ValueProvider<Analytics> analyticsProvider) {
    return new GalleryActivityTracker_Factory(analyticsProvider);
  }

  public static GalleryActivityTracker newInstance(Analytics analytics) {
    return new GalleryActivityTracker(analytics);
  }
}
