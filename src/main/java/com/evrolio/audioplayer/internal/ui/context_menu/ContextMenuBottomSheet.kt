/*
 * Shows a draggable bottom sheet that lists context menu options for the item currently in the
 * player, driven by the view model's visibility and current-item flows. ContextMenuBottomSheet
 * collects both flows, animates the sheet in while the menu is visible, and renders one row per
 * option returned by contextMenuItems. Those options come from a base list chosen by item type and
 * passed through the shared context menu handler. Tapping a row hides the sheet, clears the menu
 * flag in the view model and then reports the selection as a player event, all in one coroutine.
 */
package com.evrolio.audioplayer.internal.ui.context_menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import theme.AudioPlayerTheme
import core.ComposableHolder
import app.playback.PlayerEvent
import app.player.expanded.getPlayerFraction

import audio.analytics.isBrand
import audio.analytics.isPodcast
import audio.analytics.isRadio
import audio.analytics.isTts

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.common.DragIndicator
import com.evrolio.audioplayer.internal.ui.common.DraggableBottomSheet
import com.evrolio.audioplayer.internal.utils.gradientBackground

import kotlinx.coroutines.launch

@Composable
internal fun ContextMenuBottomSheet(
	viewModel: AudioPlayerViewModel,
	sheetState: SheetState,
) {
	val isVisible by viewModel.isContextMenuVisible.collectAsState()
	val currentItem by viewModel.currentPlayerItem.collectAsState()
	// Seeded once from the first collected visibility value; with no remember key it is not reset
	// when isVisible later changes, and DraggableBottomSheet receives the state holder itself.
	val flag = remember { mutableStateOf(isVisible) }

	AnimatedVisibility(
			visible = isVisible
	) {
		// The sheet container takes only the first gradient color, while the inner column paints
		// the full gradient over it.
		val brush = AudioPlayerTheme.colors.gradients.contextMenu.brushColors.first()

		DraggableBottomSheet(
			sheetState = sheetState,
			bottomSheetShown = flag,
			containerColor = brush,
			onDismiss = {
				viewModel.setContextMenu(false)
			},
			content = {
				Column(
					modifier = Modifier
						.gradientBackground(AudioPlayerTheme.colors.gradients.contextMenu)
						.fillMaxWidth()
						.padding(horizontal = 16.dp),
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					DragIndicator()

					LazyColumn(
						modifier = Modifier.fillMaxWidth(getPlayerFraction()),
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						// Copying the delegated state into a local lets the null check smart-cast;
						// with no current item the list renders no rows.
						val item = currentItem
						if (item != null) {
							val menuItems = item.contextMenuItems()

							items(menuItems.size) { index ->
								val menuItem = menuItems[index]
								// Only the last row skips its divider, e.g. with 3 options indices
								// 0 and 1 get one and index 2 does not.
								val showDivider = index != menuItems.size - 1

								ContentMenuItem(
									contextMenuOption = menuItem,
									sheetState = sheetState,
									viewModel = viewModel,
									showDivider = showDivider
								)
							}
						}
					}
				}
			}
		)
	}
}

@Composable
private fun ContentMenuItem(
	contextMenuOption: ContextMenuItem,
	sheetState: SheetState,
	viewModel: AudioPlayerViewModel,
	showDivider: Boolean
) {
	val scope = rememberCoroutineScope()

	// hide() suspends until the sheet finishes hiding, so the menu flag is cleared and the event
	// sent only afterwards; if the coroutine is cancelled during hide, neither later step runs.
	fun sheetOnDismiss() {
		scope.launch {
			sheetState.hide()
			viewModel.setContextMenu(false)
			viewModel.onPlayerEventAction(
				event = PlayerEvent.ContextMenuItemSelected(contextMenuOption)
			)
		}
	}

	val onCLick = {
		sheetOnDismiss()
	}

	Column(
		modifier = Modifier
			.clickable (onClick = onCLick)
			.indication(
				interactionSource = remember { MutableInteractionSource() },
				indication = ripple()
			),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(vertical = 20.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			Icon(
				painter = painterResource(id = contextMenuOption.icon),
				contentDescription = stringResource(id = contextMenuOption.resourceId),
				modifier = Modifier.size(20.dp),
				tint = AudioPlayerTheme.colors.icon
			)

			Spacer(modifier = Modifier.width(12.dp))

			Text(
				text = stringResource(id = contextMenuOption.resourceId),
				color = AudioPlayerTheme.colors.primaryTextColor,
				style = AudioPlayerTheme.typography.contextMenu
			)
		}

		if (showDivider) {
			HorizontalDivider(
				modifier = Modifier.height(1.dp),
				color = AudioPlayerTheme.colors.divider
			)
		}
	}
}

// Picks the base options for the item's type and lets the shared handler adjust them
private fun EvroLioAudioPlayerItem.contextMenuItems(): List<ContextMenuItem> {
	// Checks run in order and the first match wins, so an item that passes both isPodcast and
	// isBrand gets the podcast list.
	val menuItems = when {
		isPodcast() -> ContextMenuItems.podcast
		isBrand() -> ContextMenuItems.brand
		isTts() -> ContextMenuItems.tts
		isRadio() -> ContextMenuItems.radio
		else -> listOf()
	}

	// The handler still receives the list when no type matched, so the empty base list goes
	// through it as well.
	return ComposableHolder.shared.contextMenuHandler.updateContextMenuItems(this, menuItems)
}
