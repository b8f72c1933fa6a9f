/*
 * Shows the sleep-timer bottom sheet: a scrolling picker of minute labels, a header with the time
 * left on a running timer, an optional "at episode end" button and a row of preset buttons. Picker
 * and preset labels come from the sleeper_suffix resource, and every confirm path parses the
 * minutes back out of the label with extractedMinutes, so that resource must put the number first,
 * followed by a space. Each confirm path hides the sheet, clears showSleeper and calls a
 * view-model setter. Picker positions are the stored timer value minus one.
 */
package com.evrolio.audioplayer.internal.ui.timer

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import config.AppConfigs
import audio.analytics.isRadio
import app.theme.NEUTRAL_100
import app.theme.NEUTRAL_30
import app.theme.NEUTRAL_50
import app.theme.NEUTRAL_90
import app.resources.StringIds
import theme.AudioPlayerTheme

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.common.PickerState
import com.evrolio.audioplayer.internal.ui.common.RoundedSquareButton
import com.evrolio.audioplayer.internal.ui.common.SelectableBottomSheet
import com.evrolio.audioplayer.internal.ui.common.rememberPickerState
import com.evrolio.audioplayer.internal.utils.getCeilMillisToMinutes
import com.evrolio.audioplayer.internal.utils.getCeilToMinutes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun SleepTimerBottomSheet(showSleeper: MutableState<Boolean>, audio: EvroLioAudioPlayerItem?, viewModel: AudioPlayerViewModel) {
    val sheetState = rememberModalBottomSheetState(true)
    val pickerState = rememberPickerState()
    val coroutineScope = rememberCoroutineScope()
    // Starting position comes from the view model's stored picker value, e.g. 15 gives index 14.
    // This lines up with the labels only when pickerRange starts at 1 and steps by one.
    val listState = rememberLazyListState(viewModel.getTimerPickerValue().asPickerIndex())
    val duration = viewModel.duration.collectAsState()
    val progress = viewModel.progress.collectAsState()
    val sleepTimerSeconds = viewModel.sleepTimerSeconds.collectAsState()
    val sleeperAtEpisodeEnd = viewModel.sleeperAtEpisodeEnd.collectAsState()

    // Runs again each time showSleeper changes, so reopening the sheet scrolls back to the stored
    // value. The clamp turns a stored value of 0 into index 0 rather than -1.
    LaunchedEffect(showSleeper.value) {
        listState.animateScrollToItem((viewModel.getTimerPickerValue() - 1).coerceAtLeast(0))
    }

    SelectableBottomSheet(
        title = stringResource(StringIds.sleeper_title),
        actionButtonTitle = stringResource(StringIds.sleeper_timer_set, pickerState.selectedItem),
        initialIndex = viewModel.getTimerPickerValue().asPickerIndex(),
        onActionButtonPressed = confirmSelection(pickerState, coroutineScope, viewModel, sheetState, showSleeper),
        pickerValues = AppConfigs.baseConfiguration.sleepTimer.pickerRange.map { stringResource(StringIds.sleeper_suffix, it) },
        sheetState = sheetState,
        pickerState = pickerState,
        listState = listState,
        bottomSheetShown = showSleeper,
        headerContent = { remainingTimeLabel(sleepTimerSeconds, sleeperAtEpisodeEnd) },
        content = { timeSelectorRange(audio, duration, viewModel, coroutineScope, sheetState, showSleeper, progress, pickerState) }
    )
}

/**
 * The minutes are read when the button is pressed, before the coroutine starts. setSleeper runs at
 * once, not inside the launch, so the timer is set while the sheet is still animating closed.
 */
private fun confirmSelection(pickerState: PickerState, scope: CoroutineScope, viewModel: AudioPlayerViewModel, state: SheetState, isExpanded: MutableState<Boolean>): () -> Unit = {
    val minutes = pickerState.selectedItem.extractedMinutes
    scope.launch {
        // hide() suspends until the sheet has finished hiding, so the flag is cleared only
        // afterwards and the sheet is not removed from composition mid-animation.
        state.hide()
        isExpanded.value = false
    }
    viewModel.setSleeper(minutes, true)
}

@Composable
private fun remainingTimeLabel(sleepTimerSeconds: State<Long?>, sleeperAtEpisodeEnd: State<Boolean>) {
    // A null value means no timer is running, so the header shows nothing. Otherwise the seconds
    // are converted with getCeilToMinutes, and the episode-end flag picks which wording is used.
    sleepTimerSeconds.value?.let {
        Text(
            text = if (sleeperAtEpisodeEnd.value) stringResource(StringIds.sleeper_remaining_time_episode_finish, it.getCeilToMinutes())
            else stringResource(StringIds.sleeper_remaining_time, it.getCeilToMinutes()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            color = AudioPlayerTheme.colors.primaryTextColor,
            style = AudioPlayerTheme.typography.bottomSheet.subtitle,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Converts a timer value to its picker position by subtracting one, e.g. 1 becomes 0.
 */
private fun Int.asPickerIndex(): Int = this - 1

@Composable
private fun timeSelectorRange(
    audio: EvroLioAudioPlayerItem?,
    duration: State<Long?>,
    viewModel: AudioPlayerViewModel,
    scope: CoroutineScope,
    state: SheetState,
    isExpanded: MutableState<Boolean>,
    progress: State<Long>,
    pickerState: PickerState
) {
    // The episode-end shortcut appears only for items that are not radio, only when the queue is
    // enabled, and only once a duration is known.
    if (!audio.isRadio() && AppConfigs.baseConfiguration.isQueueEnabled) {
        duration.value?.let { valDuration ->
            RoundedSquareButton(
                text = stringResource(StringIds.sleeper_at_episode_finish, getMinutesTillEpisodeFinish(viewModel, valDuration, progress.value)),
                modifier = Modifier.fillMaxWidth(),
                textColor = if (isSystemInDarkTheme()) NEUTRAL_50 else NEUTRAL_30,
                backgroundColor = if (isSystemInDarkTheme()) NEUTRAL_100.copy(alpha = .4f) else NEUTRAL_90,
                textStyle = AudioPlayerTheme.typography.roundedButtonBold,
                onClick = sleepAtEpisodeEndAction(scope, state, isExpanded, viewModel)
            )
            // The spacer sits inside the duration block, so no gap is left when the shortcut is
            // hidden.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
    // Preset buttons each take weight 1f, so they share the row width equally whatever their
    // number.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each label is built once here and passed to the click action, so the picker receives
        // exactly the text shown on the button.
        AppConfigs.baseConfiguration.sleepTimer.predefinedValues.forEach { minutes ->
            val minutesString = stringResource(StringIds.sleeper_suffix, minutes)

            RoundedSquareButton(
                text = minutesString,
                modifier = Modifier.weight(1f),
                textColor = if (isSystemInDarkTheme()) NEUTRAL_50 else NEUTRAL_30,
                backgroundColor = if (isSystemInDarkTheme()) NEUTRAL_100.copy(alpha = .4f) else Color.Transparent,
                onClick = selectSleeperValueAction(scope, pickerState, minutesString, state, isExpanded, viewModel)
            )
        }
    }
}

/**
 * Remaining time is duration minus progress in milliseconds. For example, 600000 - 150000 = 450000
 * is passed to getCeilMillisToMinutes.
 */
@Composable
private fun getMinutesTillEpisodeFinish(viewModel: AudioPlayerViewModel, duration: Long, progress: Long): Long =
    (duration - progress).getCeilMillisToMinutes()

/**
 * Unlike confirmSelection, setSleeperOnAudioFinish is called inside the coroutine, so it runs only
 * after the sheet has hidden.
 */
private fun sleepAtEpisodeEndAction(scope: CoroutineScope, state: SheetState, isExpanded: MutableState<Boolean>, viewModel: AudioPlayerViewModel): () -> Unit = {
    scope.launch {
        state.hide()
        isExpanded.value = false
        viewModel.setSleeperOnAudioFinish()
    }
}

private fun selectSleeperValueAction(
    scope: CoroutineScope,
    pickerState: PickerState,
    minutesString: String,
    state: SheetState,
    isExpanded: MutableState<Boolean>,
    viewModel: AudioPlayerViewModel
): () -> Unit = {
    scope.launch {
        // Writing the label into the picker state updates the action-button title. The same label
        // is parsed again below to get the minutes passed to setSleeper.
        pickerState.selectedItem = minutesString
        state.hide()
        isExpanded.value = false
        // This runs after hide() returns, so the timer is set only once the sheet has closed.
        viewModel.setSleeper(pickerState.selectedItem.extractedMinutes, true)
    }
}

// Leading number of a label such as "15 min".
private val String.extractedMinutes: Int
    get() = split(" ")[0].toInt()
