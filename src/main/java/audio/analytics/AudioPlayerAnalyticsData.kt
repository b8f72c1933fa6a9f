/*
 * Carries the per-item playback values that playerAnalyticsData turns into event parameters.
 * publicationId is the only mutable field, so it can be reassigned after construction.
 */
package audio.analytics

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory

data class AudioPlayerAnalyticsData(
    val contentSeriesId: String?,
    val contentSeriesTitle: String?,
    val contentItemId: String,
    val contentItemTitle: String,
    val mediaType: String,
    val currentTime: Long,
    val duration: Long,
    val speedValue: Float,
    val isFragment: Boolean,
    val audioContentCategory: EvroLioAudioPlayerContentCategory,
    var publicationId: String,
)
