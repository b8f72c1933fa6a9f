/*
 * Sets the tracker field of an existing GalleryActivity instance. create wraps a tracker provider.
 * injectMembers fetches a tracker from that provider and delegates to the static
 * injectGalleryActivityTracker, which writes the field directly and can also be called with a
 * tracker that is already built.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<GalleryActivityTracker> galleryActivityTrackerProvider;

  private GalleryActivity_MembersInjector(
      Provider<GalleryActivityTracker> galleryActivityTrackerProvider) {
    this.galleryActivityTrackerProvider = galleryActivityTrackerProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<GalleryActivityTracker> galleryActivityTrackerProvider) {
    return new GalleryActivity_MembersInjector(galleryActivityTrackerProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    injectGalleryActivityTracker(instance, galleryActivityTrackerProvider.get());
  }

  public static void injectGalleryActivityTracker(GalleryActivity instance,
      GalleryActivityTracker galleryActivityTracker) {
    // This is a direct field write, so the field has to stay visible to this package and cannot be
    // private.
    instance.galleryActivityTracker = galleryActivityTracker;
  }
}
