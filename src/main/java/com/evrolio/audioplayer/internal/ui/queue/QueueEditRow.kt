/*
 * Shows a full-width row with one action label at its end, picked by whether the selected queue
 * items were added by the user. Tapping the label sends one queue event per selected item to the
 * view model, then clears the selection.
 */
package com.evrolio.audioplayer.internal.ui.queue

import app.playback.EvroLioAudioPlayerQueueItem
import playback.PlayerEventAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import theme.AudioPlayerTheme
import com.evrolio.audioplayer.internal.utils.rippleEffect
import app.resources.StringIds

@Composable
fun QueueEditRow(
    selectedQueueItems: List<EvroLioAudioPlayerQueueItem>,
    viewModel: AudioPlayerViewModel
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // The remove label appears only when every selected item was added by the user. A
        // selection that mixes both kinds matches neither check, so no label is drawn. An empty
        // list matches both checks, so both labels are drawn at the same end position.
        if (selectedQueueItems.all { it.isAddedByUser }) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .rippleEffect()
                    .clickable {
                        // Events go out one per item, in list order, and each carries only the
                        // item's id.
                        selectedQueueItems.forEach {
                            viewModel.onPlayerEventAction(
                                PlayerEventAction.RemoveFromQueue(it.item.id)
                            )
                        }
                        // Runs only after every event for this tap has been sent.
                        viewModel.clearSelectedQueueItems()
                    },
                text = stringResource(id = PlayerStrings.delete_from_queue),
                color = AudioPlayerTheme.colors.primary,
                style = AudioPlayerTheme.typography.queue.action
            )
        }
        // This is the inverse case: the add label appears only when no selected item was added by
        // the user.
        if (selectedQueueItems.all { !it.isAddedByUser }) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .rippleEffect()
                    .clickable {
                        selectedQueueItems.forEach {
                            // Unlike removal, adding passes the whole item rather than its id.
                            viewModel.onPlayerEventAction(
                                PlayerEventAction.AddToQueue(it.item)
                            )
                        }
                        // As with removal, the selection is cleared after all add events are sent.
                        viewModel.clearSelectedQueueItems()
                    },
                text = stringResource(id = PlayerStrings.add_to_queue),
                color = AudioPlayerTheme.colors.primary,
                style = AudioPlayerTheme.typography.queue.action
            )
        }
    }
}
