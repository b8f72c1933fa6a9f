/*
 * Serializable analytics record for a gallery session that counts image views; it travels to
 * GalleryActivity in the launch bundle.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery

import java.io.Serializable

data class GalleryAnalyticsData(
    val articleUrl: String,
    val articleUuid: String,
    val imagesTotal: Int,
    val title: String,
) : Serializable {
    var imagesSeen: Int = 0
    var uniqueImagesSeen: Int = 0
    var imagesSeenPositions: MutableList<Int> = mutableListOf()

    /**
     * imagesSeen counts every call and uniqueImagesSeen counts each new position, e.g. positions
     * 0, 1, 0 give 3 and 2.
     */
    fun imageSelected(position: Int) {
        imagesSeen++
        if (!imagesSeenPositions.contains(position)) {
            uniqueImagesSeen++
            imagesSeenPositions.add(position)
        }
    }
}
