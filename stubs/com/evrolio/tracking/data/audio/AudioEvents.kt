// Stand-in for the tracking SDK's audio event types (com.evrolio.tracking.data.audio); see
// ../../EvroLioTracking.kt.
package com.evrolio.tracking.data.audio

import com.evrolio.tracking.TrackingEvent

enum class AudioEvent {
    PLAYING_START,
    PLAYING,
    PLAYING_AUTOSTART,
    KEEP_PLAYING,
    PAUSED,
    PLAYING_END
}

enum class AudioMediaType { PODCAST, TTS, BRAND, RADIO }

enum class AudioStreamFormat { MP3, HLS }

enum class AudioContentCategory { FREE, PAID }

enum class AudioOutput { MOBILE, BLUETOOTH, CAR, CHROMECAST, EXTERNAL }

enum class AudioPlayerVisibilityState { VISIBLE, BACKGROUND }

data class AudioMetadata(
    val contentItemId: String,
    val contentSeriesId: String?,
    val contentItemTitle: String,
    val contentSeriesTitle: String?,
    val mediaType: AudioMediaType,
    val durationInSeconds: Int?,
    val mediaStreamFormat: AudioStreamFormat,
    val isFragmentOfPublication: Boolean,
    val contentCategory: AudioContentCategory,
    val playerVersion: String
)

data class AudioState(
    val currentTimeInSeconds: Int,
    val bitrate: Int,
    val playerVisibilityState: AudioPlayerVisibilityState,
    val audioOutput: AudioOutput
)

class AudioEventsFactory {
    fun createAudioEvent(event: AudioEvent, metadata: AudioMetadata, state: AudioState) =
        TrackingEvent(
            "audio_" + event.name.lowercase(),
            mapOf("metadata" to metadata, "state" to state)
        )
}
