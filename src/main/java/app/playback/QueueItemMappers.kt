package app.playback

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem

/**
 * Converts a [EvroLioAudioPlayerItem] instance into a [EvroLioAudioPlayerQueueItem]
 * that represents an automatically added queue item.
 *
 * @return A [EvroLioAudioPlayerQueueItem] instance with the current [EvroLioAudioPlayerItem] set and
 *         marked as not added by the user.
 */
val EvroLioAudioPlayerItem.toAutoQueueItem: EvroLioAudioPlayerQueueItem
    get() = EvroLioAudioPlayerQueueItem(this, false)

/**
 * Converts a [EvroLioAudioPlayerItem] instance into a [EvroLioAudioPlayerQueueItem]
 * that represents a user-added queue item.
 *
 * @return A [EvroLioAudioPlayerQueueItem] instance with the current [EvroLioAudioPlayerItem] set and
 *         marked as added by the user.
 */
val EvroLioAudioPlayerItem.toUserQueueItem: EvroLioAudioPlayerQueueItem
    get() = EvroLioAudioPlayerQueueItem(this, true)
