package app.playback

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem

/**
 * Represents an item in the queue of the audio player.
 *
 * @property item The audio player item which holds metadata and playback details.
 * @property isAddedByUser Indicates whether the item was added to the queue by the user manually.
 */
data class EvroLioAudioPlayerQueueItem(
    val item: EvroLioAudioPlayerItem,
    val isAddedByUser: Boolean,
)
