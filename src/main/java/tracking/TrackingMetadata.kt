package tracking

import com.evrolio.player.internal.tracking.model.VideoFormat

/**
 * The state of a video player when a tracking event is raised. currentTimestamp (the playback
 * position) and duration are in seconds.
 */
data class TrackingMetadata(
    val videoTitle: String?,
    val mvpId: String?,
    val videoUuId: String?,
    val videoFormat: VideoFormat?,
    val currentTimestamp: Int,
    val duration: Int?,
    val videoSize: String,
    val videoBitRate: Int?,
    val publishDate: String?,
    val licenceName: String?,
    val isMuted: Boolean,
    val isStartMuted: Boolean,
    val volumeLevel: Float,
    val providerVersion: String,
    val isVisibleOnScreen: Boolean
)
