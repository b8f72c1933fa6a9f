/*
 * Lays out the expanded player's bottom strip as a rounded gradient row. The cast view sits at the
 * start, and a weighted spacer pushes the download and queue buttons to the end; app configuration
 * decides whether each button appears. Spacers above and below bracket the row, and the lower one
 * is dropped when the 11Labs logo setting is on and currentItem.isTts() is true.
 */
package app.player.expanded

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import config.AppConfigs
import theme.AudioPlayerTheme
import audio.analytics.isTts
import app.resources.DrawableIds
import app.resources.StringIds
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.player.download.DownloadButton

@Composable
internal fun PlayerBottomBar(
    viewModel: AudioPlayerViewModel,
) {
    // Read only by the isTts check at the end, which decides the trailing spacer.
    val currentItem by
    viewModel.currentPlayerItem.collectAsState()

    // Emitted into the caller's layout, so the parent's arrangement decides where the spacers and
    // the row land.
    Spacer(modifier = Modifier.height(20.dp))

    // Clipping and background share the same 12 dp corner shape, so the gradient stays inside the
    // rounded edges.
    Row(
        modifier =
        Modifier.fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                AudioPlayerTheme.colors.gradients.bottomBar.brushColors.let { colors ->
                    Brush.linearGradient(colors = colors)
                },
                shape = RoundedCornerShape(12.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlayerCastView()

        // A weight of 1f takes all leftover width, keeping the cast view at the start and the
        // optional buttons at the end.
        Spacer(modifier = Modifier.weight(1f))

        // Each optional button appears only when its flag is true; with both flags off, the row
        // holds only the cast view.
        if (AppConfigs.baseConfiguration.isDownloadEnabled) {
            DownloadButton(
                viewModel
            )
        }

        // Tapping sets the view model's queue flag to true and does not toggle it.
        if (AppConfigs.baseConfiguration.isQueueEnabled) {
            // Queue
            PlayerControlButton(
                modifier = Modifier,
                iconForType = DrawableIds.audioplayer_ic_queue,
                a11yButtonLabel = StringIds.content_description_queue,
                isClickable = false,
                onClick = { viewModel.setQueue(true) }
            )
        }
    }
    // This early return skips only the trailing spacer, because the top spacer and the row have
    // already been emitted.
    if (AppConfigs.uiConfiguration.is11LabsLogoVisible && currentItem.isTts()) {
        // If 11Labs logo is visible, we do not show the spacer below
        return
    }
    Spacer(modifier = Modifier.height(20.dp))
}
