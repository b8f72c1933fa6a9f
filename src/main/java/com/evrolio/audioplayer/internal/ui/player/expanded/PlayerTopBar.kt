/*
 * Draws the expanded player's top row with a collapse icon on the left, the BetaTestLayout in the
 * middle and a context-menu icon on the right. The current item is read from the view model's
 * currentPlayerItem flow as Compose state, so the row redraws when the item changes. That item
 * controls both the tint and the tap of the context-menu icon. A missing or radio item greys the
 * icon and ignores taps. Any other item opens the menu and reports the opening as a player event.
 */
package com.evrolio.audioplayer.internal.ui.player.expanded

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
import com.evrolio.audioplayer.internal.ui.player.beta_test.BetaTestLayout
import theme.AudioPlayerTheme
import events.PlayerEvent
import extensions.RadioChecks
import app.resources.DrawableIds
import app.resources.StringIds

@Composable
internal fun PlayerTopBar(viewModel: AudioPlayerViewModel) {
    val currentPlayerItem: EvroLioAudioPlayerItem? by viewModel.currentPlayerItem.collectAsState()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = PlayerDrawables.audioplayer_ic_collapse),
            contentDescription = stringResource(id = PlayerStrings.content_description_collapse),
            modifier = Modifier.clickable {
                // Tapping collapse only sets the view model's expanded flag to false.
                viewModel.setExpanded(false)
            },
            tint = AudioPlayerTheme.colors.icon,
        )

        BetaTestLayout()

        // The context menu is only available for a present, non-radio item
        val contextMenuIconColor =
            currentPlayerItem?.takeIf { !RadioChecks.isRadio(it) }?.let { AudioPlayerTheme.colors.icon }
                ?: AudioPlayerTheme.colors.iconInactive
        Icon(
            painter = painterResource(id = PlayerDrawables.audioplayer_ic_context_menu),
            contentDescription = stringResource(id = PlayerStrings.content_description_context_menu),
            modifier = Modifier.clickable {
                // This check matches the tint rule above: a null item, or one that RadioChecks
                // reports as radio, makes the tap do nothing, so a greyed icon never opens the
                // menu.
                if (currentPlayerItem != null && currentPlayerItem?.let { !RadioChecks.isRadio(it) } == true) {
                    // The menu flag is set before the ContextMenuOpened event is sent.
                    viewModel.apply {
                        setContextMenu(true)
                        onPlayerEventAction(PlayerEvent.ContextMenuOpened)
                    }
                }
            },
            tint = contextMenuIconColor,
        )
    }
}
