/*
 * Shows a modal bottom sheet where the user picks one of pickerValues and confirms with an action
 * button. SelectableBottomSheet decides from the caller's bottomSheetShown flag whether to compose
 * anything. It then wraps SelectableBottomSheetContent in DraggableBottomSheet. The content stacks
 * a drag indicator, title, caller header, picker, caller list content and the action button. One
 * LazyListState is given to both the Picker and the caller's content lambda, so both see the same
 * scroll position.
 */
package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import config.AppConfigs
import theme.AudioPlayerTheme
import app.player.expanded.getPlayerFraction
import app.theme.NEUTRAL_10
import app.theme.NEUTRAL_100
import app.theme.fromHex
import com.evrolio.audioplayer.internal.utils.gradientBackground

/**
 * initialIndex is used only by the default listState, which opens the picker scrolled to that
 * item. If a caller passes its own listState, initialIndex has no effect.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
internal fun SelectableBottomSheet(
    title: String,
    actionButtonTitle: String,
    initialIndex: Int,
    onActionButtonPressed: () -> Unit,
    pickerValues: List<String>,
    sheetState: SheetState,
    pickerState: PickerState,
    listState: LazyListState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex),
    bottomSheetShown: MutableState<Boolean>,
    onPickerValueChanged: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    headerContent: @Composable () -> Unit = {},
    content: @Composable (LazyListState) -> Unit,
) {
    // While the flag is false the sheet and its content leave composition entirely. The same
    // MutableState goes to DraggableBottomSheet, so the caller and the sheet share one visibility
    // flag.
    if (bottomSheetShown.value) {
        DraggableBottomSheet(
            sheetState = sheetState,
            bottomSheetShown = bottomSheetShown,
            containerColor = AudioPlayerTheme.colors.gradients.bottomSheet.brushColors.first(),
            onDismiss = onDismiss,
        ) {
            SelectableBottomSheetContent(
                title = title,
                header = headerContent,
                pickerValues = pickerValues,
                pickerState = pickerState,
                listState = listState,
                onPickerValueChanged = onPickerValueChanged,
                listContent = content,
                actionButtonTitle = actionButtonTitle,
                onActionButtonPressed = onActionButtonPressed,
            )
        }
    }
}

@Composable
private fun SelectableBottomSheetContent(
    title: String,
    header: @Composable () -> Unit,
    pickerValues: List<String>,
    pickerState: PickerState,
    listState: LazyListState,
    onPickerValueChanged: (String) -> Unit,
    listContent: @Composable (LazyListState) -> Unit,
    actionButtonTitle: String,
    onActionButtonPressed: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .gradientBackground(gradient = AudioPlayerTheme.colors.gradients.bottomSheet),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DragIndicator()

        // The drag indicator and gradient span the full sheet width. The title, picker and button
        // are narrowed to the fraction that getPlayerFraction() returns.
        Column(
            modifier = Modifier.fillMaxWidth(getPlayerFraction()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = AudioPlayerTheme.colors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = AudioPlayerTheme.typography.bottomSheet.title,
            )

            // This caller-supplied slot sits between the title and the divider. It defaults to
            // nothing.
            header()

            Column(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 25.dp,
                    end = 20.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The colour follows the system dark-mode setting rather than the player theme:
                // NEUTRAL_100 in dark mode and NEUTRAL_10 in light mode, both at 30% alpha.
                HorizontalDivider(
                    thickness = 2.dp,
                    color = (if (isSystemInDarkTheme()) NEUTRAL_100 else NEUTRAL_10).copy(
                        alpha = 0.3f,
                    ),
                )

                // Each scroll-driven value change goes to onPickerValueChanged, which defaults to
                // a no-op. The selection itself lives in pickerState.
                Picker(
                    items = pickerValues,
                    state = pickerState,
                    listState = listState,
                    height = 7,
                    textStyle = AudioPlayerTheme.typography.expandedPlayer.title,
                    onPickerValueChanged = onPickerValueChanged,
                )

                Spacer(modifier = Modifier.height(15.dp))

                // The caller's content receives the listState that drives the Picker, so it can
                // read or scroll the picker's list position.
                listContent(listState)

                Spacer(modifier = Modifier.height(30.dp))

                // Only the text colour comes from the app configuration, parsed from a hex string.
                // Background and border both use the theme primary, so the border does not show as
                // a separate colour.
                RoundedSquareButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = actionButtonTitle,
                    textColor = Color.fromHex(AppConfigs.uiConfiguration.actionButtonTextColor),
                    backgroundColor = AudioPlayerTheme.colors.primary,
                    borderColor = AudioPlayerTheme.colors.primary,
                    height = 46,
                    onClick = { onActionButtonPressed() },
                )

                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}
