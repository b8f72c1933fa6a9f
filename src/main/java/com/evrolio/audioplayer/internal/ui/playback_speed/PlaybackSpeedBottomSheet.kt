/*
 * Shows a bottom sheet where the user picks a playback speed, either from a scrollable picker or
 * from a row of preset buttons, and sends each change to the view model. The picker labels are
 * built by stepping from the configured start speed in 0.1 increments while the value stays within
 * the configured end, and each label gets an "x" suffix. The view model's current speed chooses
 * the picker's starting index. Picker scrolls and preset taps both go through updatePlaybackSpeed,
 * which turns a label back into a Float.
 */
package com.evrolio.audioplayer.internal.ui.playback_speed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import config.AppConfigs
import app.resources.StringIds
import app.theme.NEUTRAL_100
import app.theme.NEUTRAL_30
import app.theme.NEUTRAL_50
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.common.RoundedSquareButton
import com.evrolio.audioplayer.internal.ui.common.SelectableBottomSheet
import com.evrolio.audioplayer.internal.ui.common.rememberPickerState
import kotlinx.coroutines.launch

@Composable
internal fun PlaybackSpeedBottomSheet(
    isVisible: MutableState<Boolean>,
    viewModel: AudioPlayerViewModel
) {
    val playbackSpeed by viewModel.playbackSpeed.collectAsState()
    val playbackSpeedState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val playbackSpeedPickerState = rememberPickerState()
    val coroutineScope = rememberCoroutineScope()
    val startPlaybackSpeed = AppConfigs.baseConfiguration.playbackSpeed.startValue
    // The sequence is lazy and ends at the first value that fails the range check. For example, a
    // start of 0.5 gives labels beginning 0.5x, 0.6x, 0.7x, each formatted by
    // formattedDecimalPlaybackSpeed.
    val pickerValues = generateSequence(startPlaybackSpeed) {
        it.incrementPlaybackSpeed()
    }
        .takeWhile { it.isPlaybackSpeedInRange() }
        .toList()
        .map { "${it.formattedDecimalPlaybackSpeed}x" }
    // The title uses the picker's currently selected item, so it follows the picker as the user
    // scrolls or taps a preset.
    val bottomSheetTitle = stringResource(StringIds.playback_speed_title, playbackSpeedPickerState.selectedItem)
    val yesButton = stringResource(StringIds.playback_speed_ready)
    // The starting position is derived from the view model's speed rather than from the picker, so
    // reopening the sheet shows the last saved speed.
    val selectedIndex = indexOfPlaybackSpeed(pickerValues, playbackSpeed)
    SelectableBottomSheet(
        title = bottomSheetTitle,
        actionButtonTitle = yesButton,
        initialIndex = selectedIndex,
        onDismiss = {
            coroutineScope.launch {
                // hide() suspends until the sheet's hide animation ends. Because of that, the
                // visibility flag is cleared and the speed committed only after the sheet has
                // closed.
                playbackSpeedState.hide()
                isVisible.value = false
                viewModel.playbackSpeedSet()
            }
        },
        pickerValues = pickerValues,
        sheetState = playbackSpeedState,
        pickerState = playbackSpeedPickerState,
        bottomSheetShown = isVisible,
        onPickerValueChanged = { updatePlaybackSpeed(it, viewModel) },
        onActionButtonPressed = { viewModel.playbackSpeedSet() },
        content = { listState ->
            // Buttons for the predefined playback speeds
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each preset gets one button of equal weight, so the row is split evenly. The
                // colours switch on the system dark theme.
                AppConfigs.baseConfiguration.playbackSpeed.predefinedValues.forEach {
                    val buttonText = "${it.formattedDecimalPlaybackSpeed}x"
                    RoundedSquareButton(
                        text = buttonText,
                        modifier = Modifier
                            .weight(1f),
                        backgroundColor = if (isSystemInDarkTheme()) {
                            NEUTRAL_100.copy(0.40F)
                        } else {
                            Color.Transparent
                        },
                        textColor = if (isSystemInDarkTheme()) {
                            NEUTRAL_50
                        } else {
                            NEUTRAL_30
                        },
                        onClick = {
                            coroutineScope.launch {
                                // The selected item is set before the scroll so the title updates
                                // at once. The scroll then moves the list to the matching label,
                                // and the view model is updated last.
                                playbackSpeedPickerState.selectedItem = "${it.formattedDecimalPlaybackSpeed}x"
                                val indexOfPlaybackSpeed =
                                    pickerValues.indexOf("${it.formattedDecimalPlaybackSpeed}x")
                                listState.animateScrollToItem(indexOfPlaybackSpeed)
                                updatePlaybackSpeed("${it}x", viewModel)
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * Looks up the picker label that matches the given speed. If there is no match, it tries the label
 * of the configured defaultPickerValue. If that label is also absent, indexOf's -1 is returned
 * unchanged.
 */
private fun indexOfPlaybackSpeed(
    pickerValues: List<String>,
    playbackSpeed: Float
): Int {
    var index =
        pickerValues.indexOf(playbackSpeed.formattedDecimalPlaybackSpeed.replace(".", ",") + "x")
    // In case index is not found, fall back to the default picker value
    if (index < 0)
        index = pickerValues.indexOf(
            (AppConfigs.baseConfiguration.playbackSpeed.defaultPickerValue.formattedDecimalPlaybackSpeed + "x")
        )

    return index
}

/**
 * This extension function adds the given number by 0.1f.
 *
 * @return incrementation of 0.1f
 */

private fun Float.incrementPlaybackSpeed(): Float {
    return this + 0.1f
}

/**
 * This extension function checks if a number is in given range.
 *
 * @return if playback speed is in range
 */
private fun Float.isPlaybackSpeedInRange(): Boolean {
    // The check is inclusive, so a value equal to endValue still gets a label. It is used by
    // takeWhile to end the label sequence.
    return this <= AppConfigs.baseConfiguration.playbackSpeed.endValue
}

private fun updatePlaybackSpeed(
    pickerValue: String,
    viewModel: AudioPlayerViewModel
) {
    // Commas are turned into dots before toPlaybackSpeedFloat parses the label. This is needed
    // because a label may use a comma as its decimal separator.
    viewModel.updatePlaybackSpeed(pickerValue.replace(",", ".").toPlaybackSpeedFloat)
}
