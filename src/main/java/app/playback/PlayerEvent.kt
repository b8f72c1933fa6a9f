/*
 * Defines a closed set of player events as one sealed interface, so a when over PlayerEvent can be
 * exhaustive without an else branch. Variants that carry data are data classes compared by value,
 * and the rest are singleton objects.
 */
package app.playback

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem
import com.evrolio.audioplayer.internal.ui.timer.TimerAction
import com.evrolio.audioplayer.internal.ui.timer.TimerType

sealed interface PlayerEvent {
    data class PlaybackSpeedChanged(val speed: Float) : PlayerEvent

    data class PlaybackSpeedApproved(val speed: Float) : PlayerEvent

    data class SeekTo(val progress: Long) : PlayerEvent

    object MuteToggle : PlayerEvent

    data class PlayPause(val isPlaying: Boolean) : PlayerEvent

    object Stop : PlayerEvent

    object NextTrack : PlayerEvent

    /**
     * Carries the same two positions as MovingQueueItem, but it is a separate type, so a when
     * branch tells the two apart.
     */
    data class QueueItemMoved(val oldPosition: Int, val newPosition: Int) : PlayerEvent

    /**
     * isUserQueueCleared is private, so code outside the class cannot read it, yet it still takes
     * part in equals, hashCode and toString; it defaults to false.
     */
    data class RemoveFromQueue(val id: String, private val isUserQueueCleared: Boolean = false) : PlayerEvent

    /**
     * queue is private too, so only id is readable from outside, while equality still compares
     * both values.
     */
    data class PlayFromQueue(private val queue: EvroLioAudioPlayerQueue, val id: Int) : PlayerEvent

    data class ContextMenuItemSelected(val item: ContextMenuItem) : PlayerEvent

    object ClearQueue : PlayerEvent

    data class SleeperStarted(val timerType: TimerType) : PlayerEvent

    data class SleeperUpdated(val timerType: TimerType, val timerAction: TimerAction) : PlayerEvent

    data class SleeperFinished(val atTheEnd: Boolean) : PlayerEvent

    data class MovingQueueItem(val oldPosition: Int, val newPosition: Int) : PlayerEvent

    data class AddToQueue(
        val item: EvroLioAudioPlayerItem,
    ) : PlayerEvent

    data class RemoveAllFromQueue(val count: Int) : PlayerEvent
}
