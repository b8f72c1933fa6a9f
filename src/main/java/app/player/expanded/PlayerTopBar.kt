/*
 * Draws the expanded player's top bar: a collapse icon on the left, a beta-test layout in the
 * middle and a context-menu icon on the right. The current item is collected from the view model,
 * so the context-menu tint and click target follow it. Collapsing calls setExpanded(false). The
 * context-menu click goes through an extension on the nullable item. That extension returns early
 * for a null or radio item before calling setContextMenu(true).
 */
package app.player.expanded

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel

import app.playback.PlayerEvent
import app.resources.DrawableIds
import app.resources.StringIds
import theme.AudioPlayerTheme
import audio.analytics.isRadio
import support.BetaTestLayout

@Composable
internal fun PlayerTopBar(viewModel: AudioPlayerViewModel) {
    val currentItem by viewModel.currentPlayerItem.collectAsState()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        val collapseButtonTint = AudioPlayerTheme.colors.icon

        Icon(
            painter = painterResource(id = DrawableIds.audioplayer_ic_collapse),
            contentDescription = stringResource(id = StringIds.content_description_collapse),
            modifier = Modifier
                .clickable { collapsePlayer(viewModel) },
            tint = collapseButtonTint
        )

        BetaTestLayout()

        // The tint is active only for a non-null, non-radio item. Comparing the safe call to true
        // sends a null item to the inactive tint as well. These are the same cases the click
        // handler accepts.
        val contextMenuButtonTint = when {
            currentItem != null &&
                    currentItem?.isRadio() != true -> AudioPlayerTheme.colors.icon

            else -> AudioPlayerTheme.colors.iconInactive
        }

        Icon(
            painter = painterResource(id = DrawableIds.audioplayer_ic_context_menu),
            contentDescription = stringResource(id = StringIds.content_description_context_menu),
            modifier = Modifier
                .clickable {
                    // The safe call skips the extension when there is no current item. The
                    // extension checks for null again itself.
                    currentItem?.onContextMenuButtonClickAction(viewModel)
                },
            tint = contextMenuButtonTint
        )
    }
}

/**
 * Collapsing is done solely by clearing the view model's expanded flag.
 */
private fun collapsePlayer(viewModel: AudioPlayerViewModel) {
    viewModel.setExpanded(false)
}

// The context menu is not available for radio items.
private fun EvroLioAudioPlayerItem?.onContextMenuButtonClickAction(viewModel: AudioPlayerViewModel) {
    if (this != null) {
        if (isRadio()) return
        viewModel.setContextMenu(true)
        viewModel.onPlayerEventAction(PlayerEvent.MuteToggle)
    }
}
