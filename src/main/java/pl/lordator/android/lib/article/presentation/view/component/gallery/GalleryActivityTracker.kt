/*
 * Sends gallery open and close events through the injected analytics tracker, built from
 * GalleryAnalyticsData. Both events carry the article URL, UUID and image total. The open event
 * adds the title, and the close event adds the seen and unique-seen counts.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery

import javax.inject.Inject
import pl.lordator.android.lib.analytics.onet.Analytics
import pl.lordator.android.lib.analytics.onet.event.Event

private const val EVENT_CLOSE_GALLERY = "DETAIL_IMAGE_GALLERY_CLOSE"
private const val EVENT_OPEN_GALLERY = "DETAIL_IMAGE_GALLERY_OPEN"

class GalleryActivityTracker @Inject constructor(
    val analytics: Analytics
) {
    private fun track(event: Event) {
        analytics.tracker.trackEvent(event)
    }

    /**
     * Called on back, home and drag-dismiss, so it reports the counts at the moment the gallery is
     * left.
     */
    fun trackCloseGallery(analyticsData: GalleryAnalyticsData) {
        Event.builder()
            .name(EVENT_CLOSE_GALLERY)
            .parameter("URL", analyticsData.articleUrl)
            .parameter("DETAIL_UUID", analyticsData.articleUuid)
            .parameter("IMAGES_TOTAL", analyticsData.imagesTotal)
            .parameter("IMAGES_SEEN", analyticsData.imagesSeen)
            .parameter("UNIQUE_IMAGES_SEEN", analyticsData.uniqueImagesSeen)
            .build()
            .run(::track)
    }

    /**
     * Called once from GalleryActivity.onCreate, before the initial image is recorded as selected.
     */
    fun trackOpenGallery(analyticsData: GalleryAnalyticsData) {
        Event.builder()
            .name(EVENT_OPEN_GALLERY)
            .parameter("URL", analyticsData.articleUrl)
            .parameter("DETAIL_UUID", analyticsData.articleUuid)
            .parameter("IMAGES_TOTAL", analyticsData.imagesTotal)
            .parameter("TITLE", analyticsData.title)
            .build()
            .run(::track)
    }
}
