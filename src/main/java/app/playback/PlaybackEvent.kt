package app.playback

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.service.MediaStateError

/**
 * Represents events related to the media playback lifecycle.
 *
 * It includes various states of the playback such as idle, playing, ready, ended, and error states.
 *
 * Each event provides relevant information about the state of playback through its specific subclass implementation.
 */
sealed interface PlaybackEvent {
    /**
     * Represents an idle state where no media is actively loaded, played, or paused.
     */
    object Idle : PlaybackEvent

    /**
     * Represents an event triggered when the currently playing track has ended.
     *
     * @constructor
     * Creates an instance of the `Ended` event.
     * @param item The media item that has finished playing.
     */
    data class Ended(val item: EvroLioAudioPlayerItem) : PlaybackEvent

    /**
     * Represents an error event that occurs during playback.
     *
     * @constructor
     * Creates an instance of the `Error` event.
     * @param mediaStateError The associated media state error that provides details about the playback error.
     */
    data class Error(val mediaStateError: MediaStateError) : PlaybackEvent

    /**
     * Represents an event indicating that the playback state is being actively updated.
     *
     * @constructor
     * Creates an instance of the `Playing` event.
     * @property id The unique identifier of the currently playing track.
     * @property progress The current playback position in milliseconds.
     * @property isPlaying A boolean indicating whether the track is playing.
     */
    data class Playing(val id: String, val progress: Long, val isPlaying: Boolean) : PlaybackEvent

    /**
     * Represents an event when the media item is ready for playback.
     *
     * @constructor
     * Creates an instance of the [Ready] event.
     * @property item The media item that is ready for playback, null if no item is available.
     * @property wasInQueue A flag indicating whether the item was part of a queue before becoming ready.
     */
    data class Ready(val item: EvroLioAudioPlayerItem?, val wasInQueue: Boolean) : PlaybackEvent

    /**
     * Represents an event related to playback progress.
     *
     * @constructor
     * Creates an instance of the [Progress] event.
     * @property id The unique identifier of the audio item associated with the progress.
     * @property progress The current playback progress in milliseconds.
     * @property duration The total duration of the audio item in milliseconds.
     * @property onReadyState Indicates whether the media is ready for playback.
     */
    data class Progress(val id: String?, val progress: Long, val duration: Long, val onReadyState: Boolean) : PlaybackEvent

    /**
     * Represents a change in the metadata associated with the current media item.
     *
     * @constructor Creates an instance of [MetadataChanged].
     * @property title The new title of the media item, or null if the title is unavailable.
     */
    data class MetadataChanged(val title: String?) : PlaybackEvent
}
