/*
 * Renders a full-width row with one queue action for the current selection and routes its click to
 * the view model. Which action appears depends on the isAddedByUser flags of the selected items.
 * The click handler sends one player event per item and then clears the selection in the view
 * model, so the events are always dispatched before the selection is reset.
 */
package com.evrolio.audioplayer.internal.ui.queue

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
import com.evrolio.audioplayer.internal.utils.rippleEffect
import theme.AudioPlayerTheme
import app.playback.PlayerEvent
import app.playback.EvroLioAudioPlayerQueueItem
import app.resources.StringIds

@Composable
fun QueueEditRow(
    selectedQueueItems: List<EvroLioAudioPlayerQueueItem>,
    viewModel: AudioPlayerViewModel
) {
    Box(Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)) {

        /* Remove from queue, if every selected queue item was added by user */
        if (selectedQueueItems.all { it.isAddedByUser }) {
            Text(
                text = stringResource(StringIds.delete_from_queue),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .rippleEffect()
                    .clickable {
                        onRemoveSelected(viewModel, selectedQueueItems)
                    },
                style = AudioPlayerTheme.typography.queue.action,
                color = AudioPlayerTheme.colors.primary,
            )
        }

        /* Add to queue, if none of selected items were added by user */
        if (selectedQueueItems.none { it.isAddedByUser }) {
            Text(
                text = stringResource(StringIds.add_to_queue),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .rippleEffect()
                    .clickable {
                        onAddSelected(viewModel, selectedQueueItems)
                    },
                style = AudioPlayerTheme.typography.queue.action,
                color = AudioPlayerTheme.colors.primary,
            )
        }
    }
}

/// Removes selected items from the queue
/// and clears the selection.
private fun onRemoveSelected(viewModel: AudioPlayerViewModel, selectedQueueItems: List<EvroLioAudioPlayerQueueItem>) {
    selectedQueueItems.removeSelectedFromQueue(viewModel)
}

/// Adds selected items to the queue and clears the selection.
private fun onAddSelected(viewModel: AudioPlayerViewModel, selectedQueueItems: List<EvroLioAudioPlayerQueueItem>) {
    selectedQueueItems.addSelectedToQueue(viewModel)
}

/**
 * Removal is keyed by each entry's item id, with one RemoveFromQueue event per selected entry. The
 * selection is cleared once, after all events are sent.
 */
private fun List<EvroLioAudioPlayerQueueItem>.removeSelectedFromQueue(viewModel: AudioPlayerViewModel) {
    forEach {
        viewModel.onPlayerEventAction(PlayerEvent.RemoveFromQueue(it.item.id))
    }
    viewModel.clearSelectedQueueItems()
}

/**
 * Unlike removal, AddToQueue carries the whole item rather than its id. An empty list sends no
 * events but still clears the selection.
 */
private fun List<EvroLioAudioPlayerQueueItem>.addSelectedToQueue(viewModel: AudioPlayerViewModel) {
    forEach {
        viewModel.onPlayerEventAction(PlayerEvent.AddToQueue(it.item))
    }
    viewModel.clearSelectedQueueItems()

}
