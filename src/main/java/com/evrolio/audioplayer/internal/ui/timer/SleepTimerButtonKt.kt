/*
 * Renders a 40 dp sleep-timer control whose tint follows player state and whose click sets a flag,
 * owned by the caller, that opens the sleep menu. Both view model flows are collected as state, so
 * each change recomposes the button.
 */
package com.evrolio.audioplayer.internal.ui.timer

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.player.expanded.PlayerControlButton
import app.resources.DrawableIds
import app.resources.StringIds
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel

/**
 * Sleep timer button; opens the sleep menu when a player item is loaded.
 */
@Composable
public fun SleepTimer(
    showSleeper: MutableState<Boolean>,
    viewModel: AudioPlayerViewModel,
) {
    val sleepTimerSecondsState = viewModel.sleepTimerSeconds.collectAsState()
    val currentPlayerItemState = viewModel.currentPlayerItem.collectAsState()

    // Having no item loaded takes priority over a running timer. Null seconds count as -1, so null
    // or 0 gives the normal tint, while 120 gives the primary tint.
    val contentColor = when {
        currentPlayerItemState.value == null -> AudioPlayerTheme.colors.iconInactive
        (sleepTimerSecondsState.value ?: -1) > 0 -> AudioPlayerTheme.colors.primary
        else -> AudioPlayerTheme.colors.icon
    }

    PlayerControlButton(
        modifier = Modifier.size(size = 40.dp),
        iconForType = DrawableIds.audioplayer_ic_sleeper,
        a11yButtonLabel = StringIds.content_description_sleeper,
        tintColor = contentColor,
        isClickable = true,
    ) {
        // The button stays clickable, so this check keeps the menu shut while no item is loaded.
        if (currentPlayerItemState.value != null) {
            showSleeper.value = true
        }
    }
}
