/*
 * Renders the playback queue as a lazy list in two sections: items the user added, which can be
 * dragged into a new order and cleared together, and then automatically queued items, which are
 * shown read-only. Queue state is collected from the view model, and every change goes back as a
 * PlayerEvent through onPlayerEventAction. During a drag, each pass over another item sends
 * MovingQueueItem. When the drag ends, one QueueItemMoved reports the overall move from the start
 * position to the final one.
 */
package com.evrolio.audioplayer.internal.ui.queue

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import app.playback.PlayerEvent
import app.playback.EvroLioAudioPlayerQueue
import app.playback.EvroLioAudioPlayerQueueItem
import app.resources.StringIds
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import app.theme.NEUTRAL_100

@Composable
fun QueueItemsSection(viewModel: AudioPlayerViewModel) {
    val queue by viewModel.queue.collectAsState()
    val haptic = LocalHapticFeedback.current
    val lazyListState = rememberLazyListState()

    // Both keys are looked up in the full queue, not the user-only list, so the indices are
    // positions in queue.items. A key that is not found gives -1, which is passed on unchanged.
    val reorderState = rememberReorderableLazyListState(lazyListState) { from, to ->
        val queue = queue.items
        val fromIndex = queue.indexOfFirst { it.item.id == from.key }
        val toIndex = queue.indexOfFirst { it.item.id == to.key }
        viewModel.onPlayerEventAction(PlayerEvent.MovingQueueItem(fromIndex, toIndex))
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }

    // Position of the dragged item when its drag started, -1 while no drag is in progress
    var startIndex by remember { mutableStateOf(-1) }

    // An empty queue renders nothing, not even section headers.
    if (queue.items.isNotEmpty()) {
        LazyColumn(state = lazyListState) {
            if (queue.isUserQueue()) {
                // The clear action captures this filtered list, so clearing targets exactly the
                // user items shown in this composition.
                val addedByUserItems = queue.items.filter { it.isAddedByUser }
                item {
                    QueueSectionHeader(
                        titleRes = StringIds.next_in_queue,
                        onClear = { removeSelectedQueueItems(viewModel, addedByUserItems) },
                    )
                }
                // Item ids serve as keys so that ReorderableItem and the move callback can match
                // items. The lazy list requires these ids to be distinct within the section.
                items(
                    count = addedByUserItems.size,
                    key = { index -> addedByUserItems[index].item.id },
                    contentType = { null },
                ) { index ->
                    val queueItem = addedByUserItems[index]

                    ReorderableItem(
                        state = reorderState,
                        key = queueItem.item.id,
                    ) { isDragging ->
                        val background by animateColorAsState(
                            if (isDragging) NEUTRAL_100.copy(alpha = 0.15f) else Color.Transparent
                        )
                        // Both indices come from the full queue by equality. For example, dragging
                        // the item at position 3 up to position 1 sends QueueItemMoved(3, 1). A
                        // drag that ends where it began, or an item no longer found (-1), sends
                        // nothing.
                        QueueItem(
                            modifier = Modifier.draggableHandle(
                                onDragStarted = {
                                    startIndex = queue.items.indexOf(queueItem)
                                },
                                onDragStopped = {
                                    val currentIndex = queue.items.indexOf(queueItem)
                                    if (startIndex != -1 && currentIndex != -1 && startIndex != currentIndex) {
                                        viewModel.onPlayerEventAction(
                                            PlayerEvent.QueueItemMoved(
                                                startIndex,
                                                currentIndex
                                            )
                                        )
                                    }
                                }
                            ),
                            item = queueItem.item,
                            isUserItem = true,
                            backgroundColor = background,
                            model = viewModel
                        )
                    }
                }
                item(content = QueueItemsSectionLambdas.spacer)
            }

            // A queue can contain both kinds of items, in which case both sections render. A queue
            // with only user items skips this header.
            if (queue.isAutoQueue()) {
                item(content = QueueItemsSectionLambdas.continuePlayingHeader)
                val autoQueueItems = queue.items.filter { !it.isAddedByUser }
                // No key is given, so these rows are keyed by position and take no part in
                // reordering.
                items(
                    count = autoQueueItems.size,
                    contentType = { null },
                ) { index ->
                    val queueItem = autoQueueItems[index]
                    QueueItem(
                        item = queueItem.item,
                        isUserItem = false,
                        model = viewModel,
                    )
                }
            }
        }
    }
}

/**
 * Sends the bulk count event first, then one RemoveFromQueue per item id with the flag true, and
 * clears the selection last. For example, three user items produce RemoveAllFromQueue(3) followed
 * by three RemoveFromQueue events.
 */
private fun removeSelectedQueueItems(model: AudioPlayerViewModel, addedByUserItems: List<EvroLioAudioPlayerQueueItem>) {
    model.onPlayerEventAction(PlayerEvent.RemoveAllFromQueue(addedByUserItems.size))
    addedByUserItems.forEach {
        model.onPlayerEventAction(PlayerEvent.RemoveFromQueue(it.item.id, true))
    }
    model.clearSelectedQueueItems()
}

/**
 * Each check is true when at least one item matches it, so a mixed queue satisfies both.
 */
private fun EvroLioAudioPlayerQueue.isUserQueue(): Boolean = items.any { it.isAddedByUser }
private fun EvroLioAudioPlayerQueue.isAutoQueue(): Boolean = items.any { !it.isAddedByUser }
