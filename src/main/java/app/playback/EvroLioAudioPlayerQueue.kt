package app.playback

/**
 * Represents a queue of audio items for the audio player.
 *
 * @property items The list of queue items in the playback queue. Each item represents an
 * audio track with additional metadata, such as whether it was added by the user.
 */
data class EvroLioAudioPlayerQueue(
    val items: List<EvroLioAudioPlayerQueueItem> = emptyList(),
)
