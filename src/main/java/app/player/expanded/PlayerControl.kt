/*
 * Lays out the expanded player's transport row: playback speed, backward seek, play/pause, forward
 * seek and sleep timer. Below the row it adds the two bottom sheets for those controls. Duration
 * and current item are collected from the view model as state, so the row recomposes when either
 * changes. That recomposition gives the seek buttons fresh values for their tints and click
 * lambdas. Each MutableState flag is handed to both a row control and its sheet, so the two share
 * one state object. Seeking works by computing a new progress value and passing it to
 * updateProgress.
 */
package app.player.expanded

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.playback_speed.PlaybackSpeed
import com.evrolio.audioplayer.internal.ui.playback_speed.PlaybackSpeedBottomSheet
import com.evrolio.audioplayer.internal.ui.timer.SleepTimer
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerBottomSheet

import app.playback.PlayerEvent
import config.AppConfigs
import app.resources.DrawableIds
import app.resources.StringIds
import theme.AudioPlayerTheme
import audio.analytics.isRadio

import kotlin.math.min

@Composable
internal fun PlayerControl(
    showSleeper: MutableState<Boolean>,
    showPlaybackSpeed: MutableState<Boolean>,
    viewModel: AudioPlayerViewModel
) {
    // Duration may be null; in that case a forward seek does nothing.
    val duration by viewModel.duration.collectAsState()
    val currentItem by viewModel.currentPlayerItem.collectAsState()

    // SpaceBetween pins the speed control to the left edge and the timer to the right edge, and
    // spreads the three buttons evenly between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlaybackSpeed(showPlaybackSpeed, currentItem, viewModel)
        BackwardButton(currentItem, viewModel)
        PlayPauseButton(60, playItemDisabledTint = AudioPlayerTheme.colors.iconInactive, viewModel = viewModel)
        ForwardButton(duration, currentItem, viewModel)
        SleepTimer(showSleeper, viewModel)
    }

    // The sheets sit outside the Row, so they are not laid out as extra row children.
    SleepTimerBottomSheet(showSleeper, currentItem, viewModel)
    PlaybackSpeedBottomSheet(showPlaybackSpeed, viewModel)
}

@Composable
private fun BackwardButton(
    item: EvroLioAudioPlayerItem?,
    viewModel: AudioPlayerViewModel
) {
    PlayerControlButton(
        modifier = Modifier.size(40.dp),
        iconForType = DrawableIds.audioplayer_ic_backward,
        a11yButtonLabel = StringIds.content_description_backward,
        tintColor = when {
            // Tint only signals availability. The button stays clickable for a null or radio item,
            // and seekBackward then does nothing.
            item == null || item.isRadio() -> AudioPlayerTheme.colors.iconInactive
            else -> AudioPlayerTheme.colors.icon
        },
        isClickable = true,
        onClick = { seekBackward(item, viewModel) }
    )
}

// Moves the progress back by the configured offset, never below zero; radio items can't seek.
private fun seekBackward(
    item: EvroLioAudioPlayerItem?,
    viewModel: AudioPlayerViewModel
) {
    if (!item.isRadio() && item != null) {
        // Example with a 10000 ms offset: progress 5000 gives 5000 - 10000 = -5000, which is
        // coerced to 0, so the seek lands at the start.
        viewModel.updateProgress(
            (viewModel.progress.value.toLong() - AppConfigs.baseConfiguration.backwardOffsetInMs).coerceAtLeast(minimumValue = 0L)
        )
        viewModel.onPlayerEventAction(PlayerEvent.ClearQueue)
    }
}

@Composable
private fun ForwardButton(
    duration: Long?,
    item: EvroLioAudioPlayerItem?,
    viewModel: AudioPlayerViewModel
) {
    PlayerControlButton(
        modifier = Modifier.size(40.dp),
        iconForType = DrawableIds.audioplayer_ic_forward,
        a11yButtonLabel = StringIds.content_description_forward,
        tintColor = when {
            item == null || item.isRadio() -> AudioPlayerTheme.colors.iconInactive
            else -> AudioPlayerTheme.colors.icon
        },
        isClickable = true,
        onClick = { seekForward(item, duration, viewModel) }
    )
}

// Moves the progress forward by the configured offset, capped at the duration; needs a known duration.
private fun seekForward(
    item: EvroLioAudioPlayerItem?,
    duration: Long?,
    viewModel: AudioPlayerViewModel
) {
    if (!item.isRadio() && item != null) {
        // A null duration turns the whole click into a no-op, even for a seekable item.
        duration?.let {
            // Example with a 10000 ms offset: progress 55000 and duration 60000 give min(65000,
            // 60000) = 60000, so the seek stops at the end.
            viewModel.updateProgress(
                min(
                    viewModel.progress.value.toLong() + AppConfigs.baseConfiguration.forwardOffsetInMs,
                    it
                )
            )
            viewModel.onPlayerEventAction(PlayerEvent.NextTrack)
        }
    }
}
