/*
 * Draws one row of the player queue: an optional check button for selecting the item, the item's
 * collapsed view that starts playback from that queue entry when tapped, and a reorder handle on
 * user-queue rows. Selection and playback both look the item up in queue form, wrapping it as a
 * user or auto entry according to isUserItem. That flag must therefore match the list the row was
 * taken from. The queue and the selection list come from the view model as state, and taps go back
 * to it as selection changes or a PlayFromQueue event.
 */
package com.evrolio.audioplayer.internal.ui.queue

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.common.CustomIconButton
import com.evrolio.audioplayer.internal.ui.player.collapsed.CollapsedPlayerItemView

import theme.AudioPlayerTheme
import app.playback.PlayerEvent
import app.playback.EvroLioAudioPlayerQueue
import app.playback.EvroLioAudioPlayerQueueItem
import app.playback.toAutoQueueItem
import app.playback.toUserQueueItem
import app.resources.DrawableIds
import app.resources.StringIds
import config.AppConfigs

@Composable
fun QueueItem(
    modifier: Modifier = Modifier,
    item: EvroLioAudioPlayerItem,
    isUserItem: Boolean,
    backgroundColor: Color = Color.Transparent,
    model: AudioPlayerViewModel,
) {
    // Kept as State and passed to the click handler, which reads queue.value only at tap time, so
    // it sees the queue as it is then.
    val queue = model.queue.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth().background(color = backgroundColor).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SelectItemIcon(isUserItem, item, model)
        // When the user queue is hidden, the select button is not drawn, so the horizontal padding
        // is dropped as well.
        Column(
            modifier = Modifier
                .padding(horizontal = if (!AppConfigs.baseConfiguration.isUserQueueVisible) 0.dp else 20.dp)
                .weight(1f)
                .clickable { onItemClick(model, item, isUserItem, queue) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CollapsedPlayerItemView(item.id, item.title, item.seriesTitle, item.mediaType, model, showEqualizer = false, showDownloadedIcon = true)
        }
        // The caller's modifier is applied only to the reorder handle, not to the row, and
        // auto-queue rows draw no handle.
        MoveItemIcon(isUserItem, modifier)
    }
}

@Composable
private fun SelectItemIcon(
    isUserItem: Boolean,
    item: EvroLioAudioPlayerItem,
    model: AudioPlayerViewModel,
) {
    // Selection is offered only while the user queue is visible; otherwise nothing is emitted.
    if (!AppConfigs.baseConfiguration.isUserQueueVisible) return
    val queueItem = item.toQueueItem(isUserItem)
    val selectedQueueItems = model.selectedQueueItem.collectAsState()
    CustomIconButton(
        icon = Icons.Rounded.Check,
        onClick = { toggleSelection(queueItem, model, selectedQueueItems) },
        size = 20,
        tint = AudioPlayerTheme.colors.icon,
        enabled = true,
    )
}

@Composable
private fun MoveItemIcon(
    isUserItem: Boolean,
    modifier: Modifier,
) {
    if (isUserItem) {
        Icon(
            painter = painterResource(id = DrawableIds.audioplayer_ic_change_order),
            contentDescription = stringResource(id = StringIds.content_description_change_order),
            modifier = modifier,
            tint = AudioPlayerTheme.colors.icon,
        )
    }
}

private fun toggleSelection(
    queueItem: EvroLioAudioPlayerQueueItem,
    model: AudioPlayerViewModel,
    selectedQueueItems: State<List<EvroLioAudioPlayerQueueItem>>,
) {
    // Membership relies on queue-item equality, so the wrapper built by toQueueItem must equal the
    // one stored when the item was selected.
    if (selectedQueueItems.value.contains(queueItem)) {
        model.removeSelectedQueueItem(queueItem)
    } else {
        model.addSelectedQueueItem(queueItem)
    }
}

/**
 * The same audio item can be wrapped as a user or an auto entry, and equality-based lookups find
 * only the matching kind.
 */
private fun EvroLioAudioPlayerItem.toQueueItem(isUserItem: Boolean): EvroLioAudioPlayerQueueItem {
    return if (isUserItem) {
        toUserQueueItem
    } else {
        toAutoQueueItem
    }
}

private fun onItemClick(
    model: AudioPlayerViewModel,
    item: EvroLioAudioPlayerItem,
    isUserItem: Boolean,
    queue: State<EvroLioAudioPlayerQueue>,
) {
    // indexOf returns the first matching position, and -1 when no entry of that kind is in the
    // queue; either value is sent unchanged as the id.
    model.onPlayerEventAction(
        PlayerEvent.PlayFromQueue(
            queue = queue.value,
            id = queue.value.items.indexOf(item.toQueueItem(isUserItem)),
        ),
    )
}
