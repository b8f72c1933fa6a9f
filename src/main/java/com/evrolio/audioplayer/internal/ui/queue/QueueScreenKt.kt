/*
 * Builds the audio player's queue screen: a full-size column with the queue content on top and a
 * tinted bottom bar under it. QueueScreen collects the selected queue items and the context-menu
 * flag from AudioPlayerViewModel. It also owns two touch flags and hands them through BottomView
 * to PlayerControl. Whenever any of those three values is true, a blur animates over the whole
 * column. The bottom bar shows player controls when the selected list is empty and a QueueEditRow
 * for it otherwise, while the empty-queue message is driven separately by viewModel.queue.
 */
package com.evrolio.audioplayer.internal.ui.queue

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.player.expanded.PlayerControl
import app.player.expanded.getPlayerFraction
import app.playback.EvroLioAudioPlayerQueueItem
import app.resources.StringIds
import app.theme.NEUTRAL_100
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.utils.apiAwareBlur

@Composable
internal fun QueueScreen(
    article: EvroLioAudioPlayerItem?,
    viewModel: AudioPlayerViewModel,
) {
    val queue by viewModel.selectedQueueItem.collectAsState()

    // Both flags are remembered so they survive recomposition, and they are passed down as
    // MutableState so PlayerControl can write them while this function's blur target reads them.
    val isMiniPlayerTouched = remember { mutableStateOf(false) }
    val isPlayerTouched = remember { mutableStateOf(false) }
    val isBlurVisible = viewModel.isContextMenuVisible.collectAsState()
    // The target is 15.dp if either touch flag or the context-menu flag is true, else 0.dp;
    // tween(300) ramps between the two, so opening the context menu fades the blur from 0 to 15.dp
    // over 300 ms.
    val blur by animateDpAsState(
        targetValue = if (isMiniPlayerTouched.value || isPlayerTouched.value || isBlurVisible.value) 15.dp else 0.dp,
        animationSpec = tween(300)
    )

    Column(
        modifier = Modifier.fillMaxSize().apiAwareBlur(blur),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Queue applies weight(1f) inside this column, so BottomView keeps its measured height and
        // Queue takes whatever height is left above it.
        Queue(article, viewModel)
        BottomView(
            queue = queue,
            viewModel = viewModel,
            isMiniPlayerTouched = isMiniPlayerTouched,
            isPlayerTouched = isPlayerTouched
        )
    }
}

@Composable
private fun ColumnScope.Queue(article: EvroLioAudioPlayerItem?, viewModel: AudioPlayerViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth(getPlayerFraction())
            .weight(1f)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        QueueCurrentlyPlayingSection(article, viewModel)
        QueueItemsSection(viewModel)
        // Called after both sections, and it draws nothing unless the queue items are empty.
        EmptyQueue(viewModel)
    }
}

@Composable
private fun EmptyQueue(viewModel: AudioPlayerViewModel) {
    // Reads viewModel.queue items, not the selectedQueueItem list that BottomView gets, so the
    // message and the bottom bar can follow different lists.
    val queueItems = viewModel.queue.collectAsState().value.items
    if (queueItems.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(StringIds.empty_queue_title),
                textAlign = TextAlign.Center,
                color = AudioPlayerTheme.colors.primaryTextColor,
                style = AudioPlayerTheme.typography.queue.emptyTitle,
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(StringIds.empty_queue_description),
                textAlign = TextAlign.Center,
                color = AudioPlayerTheme.colors.primaryTextColor,
                style = AudioPlayerTheme.typography.queue.description,
            )
        }
    }
}

@Composable
private fun BottomView(
    queue: List<EvroLioAudioPlayerQueueItem>,
    viewModel: AudioPlayerViewModel,
    isMiniPlayerTouched: MutableState<Boolean>,
    isPlayerTouched: MutableState<Boolean>,
) {
    // NEUTRAL_100 at 20% alpha gives a translucent backdrop for the bar.
    val miniPlayerBackgroundColor = NEUTRAL_100.copy(alpha = 0.2f)
    Column(
        modifier = Modifier
            .background(miniPlayerBackgroundColor)
            .padding(
                PaddingValues(
                    start = 8.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() },
                )
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.fillMaxWidth(getPlayerFraction()), contentAlignment = Alignment.TopStart) {
            // With no selected items, the player controls get 16.dp vertical padding and the touch
            // flags; otherwise, QueueEditRow gets the selected items with 8.dp padding.
            if (queue.isEmpty()) {
                Box(modifier = Modifier.padding(vertical = 16.dp), contentAlignment = Alignment.TopStart) {
                    PlayerControl(
                        showSleeper = isMiniPlayerTouched,
                        showPlaybackSpeed = isPlayerTouched,
                        viewModel = viewModel
                    )
                }
            } else {
                Box(modifier = Modifier.padding(vertical = 8.dp), contentAlignment = Alignment.TopStart) {
                    QueueEditRow(queue, viewModel)
                }
            }
        }
    }
}
