/*
 * Shows the queue's "now playing" block: a header, then a row with the cover, the title view and a
 * context-menu icon, then a spacer. Tapping the row calls setQueue(false) on the shared view
 * model. Tapping the icon calls setContextMenu(true) and then sends a player event, except for
 * radio items. The composables keep no state of their own and route every change through
 * AudioPlayerViewModel.
 */
package com.evrolio.audioplayer.internal.ui.queue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.playback.PlayerEvent
import app.resources.DrawableIds
import app.resources.StringIds
import audio.analytics.isRadio
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.common.CoverImage
import com.evrolio.audioplayer.internal.ui.player.collapsed.CollapsedPlayerItemView

@Composable
internal fun QueueCurrentlyPlayingSection(currentlyPlaying: EvroLioAudioPlayerItem?, viewModel: AudioPlayerViewModel) {
    // With nothing playing the whole section is skipped, header and spacer included, so no empty
    // "now playing" block appears.
    if (currentlyPlaying != null) {
        QueueSectionHeader(StringIds.now_playing)
        CurrentlyPlaying(currentlyPlaying, viewModel)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
private fun CurrentlyPlaying(item: EvroLioAudioPlayerItem, viewModel: AudioPlayerViewModel) {
    // The row's clickable closes the queue. The icon at the end has its own clickable, so a tap on
    // the icon runs only the context-menu handler.
    Row(
        modifier = Modifier
            .clickable { hideQueue(viewModel) }
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CoverImage(
            url = item.imageUrl,
            modifier = Modifier.height(60.dp),
        )
        // weight(1f) gives the text column all the width left after the cover and the icon, so a
        // long title cannot push the icon out of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CollapsedPlayerItemView(
                id = item.id,
                title = item.title,
                series = item.seriesTitle,
                mediaType = item.mediaType,
                viewModel = viewModel,
                showMarquee = true,
                showEqualizer = true
            )
        }
        // Radio items get the inactive tint, and their click does nothing because of the matching
        // isRadio check in onClick.
        val iconTint = if (item.isRadio()) AudioPlayerTheme.colors.iconInactive else AudioPlayerTheme.colors.icon

        Icon(
            painter = painterResource(id = DrawableIds.audioplayer_ic_context_menu),
            contentDescription = stringResource(id = StringIds.content_description_context_menu),
            modifier = Modifier.clickable(
                onClick = {
                    if (!item.isRadio()) {
                        openContextMenu(viewModel, item)
                    }

                }
            ),
            tint = iconTint
        )
    }
}

private fun openContextMenu(viewModel: AudioPlayerViewModel, item: EvroLioAudioPlayerItem) {
    viewModel.setContextMenu(true)
    viewModel.onPlayerEventAction(
        PlayerEvent.MuteToggle
    )
}

private fun hideQueue(viewModel: AudioPlayerViewModel) {
    viewModel.setQueue(false)

}
