/*
 * Reports audio player events to the tracking SDK by turning each event's parameter map into audio
 * metadata and playback state. trackEvent sends the supported names to reportEvent, which builds
 * both objects and sends them. Start, continue and autostart events also record the current item
 * in the shared PlaybackState. A process lifecycle observer, registered when the tracker is built,
 * keeps PlaybackState.visibilityState in line with foreground and background, and buildState reads
 * that value.
 */
package tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import audio.analytics.AudioPlayerEvent
import audio.analytics.PlaybackState
import com.evrolio.audioplayer.internal.AudioLogCategories
import com.evrolio.audioplayer.internal.analytics.model.AudioPlayerSource
import com.evrolio.logger.RingLogger
import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.data.audio.AudioContentCategory
import com.evrolio.tracking.data.audio.AudioEvent
import com.evrolio.tracking.data.audio.AudioMediaType
import com.evrolio.tracking.data.audio.AudioMetadata
import com.evrolio.tracking.data.audio.AudioOutput
import com.evrolio.tracking.data.audio.AudioPlayerVisibilityState
import com.evrolio.tracking.data.audio.AudioState
import com.evrolio.tracking.data.audio.AudioStreamFormat
import com.evrolio.tracking.reportAudioEvent

class RingTracker  : Tracker {

    /**
     * Declared above the init block so it is already assigned when init registers it, because
     * property initializers and init blocks run in source order.
     */
    private val observer = LifecycleEventObserver { owner, event ->
        onLifecycleEvent(owner, event)
    }

    init {
        RingLogger.info("RingTracker initialized", AudioLogCategories.ANALYTICS_LOG_CATEGORY)
        // A new observer gets the lifecycle events up to the current state, so a tracker built
        // while the app is in the foreground marks visibility VISIBLE at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    private fun toStreamFormat(audioFormat: String): AudioStreamFormat {
        // Only "radio" streams are HLS; every other media type, such as "tts", maps to MP3.
        return when (audioFormat) {
            "radio" -> AudioStreamFormat.HLS
            else -> AudioStreamFormat.MP3
        }
    }

    private fun buildMetadata(params: Map<String, Any>): AudioMetadata {
        // Several lookups here are mandatory, so one missing title, media type, fragment flag,
        // category or player version throws and stops the whole report.
        return AudioMetadata(
            contentItemId = resolveContentId(params),
            contentSeriesId = resolveSeriesId(params),
            contentItemTitle = getMandatoryParam(params, "CONTENT_ITEM_TITLE"),
            contentSeriesTitle = getOptionalParam(params, "CONTENT_SERIES_TITLE"),
            mediaType = toMediaType(getMandatoryParam(params, "MEDIA_TYPE")),
            durationInSeconds = getOptionalParam<Long>(params, "DURATION")?.toInt(),
            mediaStreamFormat = toStreamFormat(getMandatoryParam(params, "MEDIA_TYPE")),
            isFragmentOfPublication = getMandatoryParam(params, "IS_FRAGMENT"),
            contentCategory = toContentCategory(getMandatoryParam(params, "CONTENT_CATEGORY")),
            playerVersion = getMandatoryParam(params, "PLAYER_VERSION"),
        )
    }

    private fun currentOutput(): AudioOutput {
        return when (PlaybackState.source) {
            AudioPlayerSource.BLUETOOTH -> AudioOutput.BLUETOOTH
            AudioPlayerSource.CAR -> AudioOutput.CAR
            AudioPlayerSource.CHROMECAST -> AudioOutput.CHROMECAST
            AudioPlayerSource.EXTERNAL -> AudioOutput.EXTERNAL
            else -> AudioOutput.MOBILE
        }
    }

    private fun toContentCategory(audioPlayerContentCategory: String): AudioContentCategory {
        // uppercase() does not depend on the locale; a category with no matching enum constant
        // makes valueOf throw IllegalArgumentException.
        return AudioContentCategory.valueOf(audioPlayerContentCategory.uppercase())
    }

    private fun buildState(params: Map<String, Any>): AudioState {
        return AudioState(
            currentTimeInSeconds = getMandatoryParam<Number>(params, "CURRENT_TIME").toLong().toInt(),
            bitrate = PlaybackState.bitrate,
            playerVisibilityState = PlaybackState.visibilityState,
            audioOutput = currentOutput(),
        )
    }

    private fun resolveContentId(params: Map<String, Any>): String {
        return when (getMandatoryParam<Any>(params, "MEDIA_TYPE")) {
            "radio" -> "0"
            else -> getMandatoryParam(params, "CONTENT_ITEM_ID")
        }
    }

    private fun resolveSeriesId(params: Map<String, Any>): String? {
        // For radio the series id comes from PUBLICATION_ID, the key that FirebaseTracker leaves
        // out of its bundles.
        return when (getMandatoryParam<Any>(params, "MEDIA_TYPE")) {
            "radio" -> getOptionalParam(params, "PUBLICATION_ID")
            else -> getOptionalParam(params, "CONTENT_SERIES_ID")
        }
    }

    private fun toMediaType(audioMediaType: String) = when (audioMediaType) {
        "tts" -> AudioMediaType.TTS
        "brand" -> AudioMediaType.BRAND
        "radio" -> AudioMediaType.RADIO
        else -> AudioMediaType.PODCAST
    }

    private fun <T> getMandatoryParam(map: Map<String, Any>, key: String): T {
        // T is erased, so the cast only filters out null. An absent key throws here, while a value
        // of the wrong type passes and fails with ClassCastException where the caller uses it.
        return map[key] as? T ?: throw IllegalArgumentException("Missing mandatory param $key")
    }

    private fun <T> getOptionalParam(params: Map<String, Any>, key: String): T? {
        // Returns null only when the key is absent; a value of the wrong type is not turned into
        // null.
        return params[key] as? T
    }

    private fun reportEvent(audioEvent: AudioEvent, params: Map<String, Any>) {
        // Metadata is built before state, and either may throw. In that case neither
        // reportAudioEvent nor the log line runs, and the exception reaches trackEvent's caller.
        val metadata = buildMetadata(params)
        val state = buildState(params)

        EvroLioTracking.reportAudioEvent(
            audioEvent = audioEvent,
            audioMetadata = metadata,
            audioState = state,
        )

        RingLogger.info(
            "Event $audioEvent sent to RingTracker, metadata: $metadata, state: $state",
            AudioLogCategories.ANALYTICS_LOG_CATEGORY,
        )
    }

    private fun reportPlayingEvent(audioEvent: AudioEvent, event: AudioPlayerEvent) {
        reportEvent(audioEvent, event.params)
        // Runs after reporting, so PlaybackState keeps the previous item if building the report
        // throws.
        updateCurrentItem(event)
    }

    private fun updateCurrentItem(event: AudioPlayerEvent) {
        with (PlaybackState) {
            changedByUser = false
            // Uses the same content id as the reported metadata ("0" for radio).
            currentItemId = resolveContentId(event.params)
        }
    }

    override fun trackEvent(event: AudioPlayerEvent) {
        // Unlisted names are only logged as a warning; unlike FirebaseTracker, autostart is
        // reported as its own AudioEvent.
        when (event.name) {
            "AUDIO_PLAYING_END" -> reportEvent(AudioEvent.PLAYING_END, event.params)
            "AUDIO_PLAYING_START" -> reportPlayingEvent(AudioEvent.PLAYING_START, event)
            "AUDIO_KEEP_PLAYING" -> reportEvent(AudioEvent.KEEP_PLAYING, event.params)
            "AUDIO_PLAYING_CONTINUED" -> reportPlayingEvent(AudioEvent.PLAYING, event)
            "AUDIO_PAUSED" -> reportEvent(AudioEvent.PAUSED, event.params)
            "AUDIO_PLAYING_AUTOSTART" -> reportPlayingEvent(AudioEvent.PLAYING_AUTOSTART, event)
            else -> RingLogger.warning("Unsupported event for RingTracker ${event.name}", AudioLogCategories.ANALYTICS_LOG_CATEGORY)
        }
    }

    companion object {
        /**
         * Lives in the companion object, so visibility is kept in the shared PlaybackState, and
         * every tracker's observer writes the same field.
         */
        private fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            handleVisibility(owner, event)
        }

        // Tracks whether the app process is in the foreground or in the background
        private fun handleVisibility(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    RingLogger.info("EvroLioAudioPlayer is now visible", AudioLogCategories.ANALYTICS_LOG_CATEGORY)
                    PlaybackState.visibilityState = AudioPlayerVisibilityState.VISIBLE
                }
                Lifecycle.Event.ON_PAUSE -> {
                    RingLogger.info("EvroLioAudioPlayer is in background", AudioLogCategories.ANALYTICS_LOG_CATEGORY)
                    PlaybackState.visibilityState = AudioPlayerVisibilityState.BACKGROUND
                }
                else -> {
                    // Events other than resume and pause leave the visibility state unchanged and
                    // only log it.
                    val visibilityState = PlaybackState.visibilityState
                    RingLogger.debug("Lifecycle event: $event, current visibility state: $visibilityState", AudioLogCategories.ANALYTICS_LOG_CATEGORY)
                }
            }
        }
    }
}
