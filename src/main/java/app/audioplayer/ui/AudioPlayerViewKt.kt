/*
 * Shows the audio player inside the app theme as two layers driven by one view model: a collapsed
 * player that is always composed, and a full-screen expanded player. The view model's isExpanded
 * flow is collected as Compose state, so the expanded layer recomposes when it changes. Dismissing
 * that layer writes false back through setExpanded, which closes the loop.
 */
package app.audioplayer.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import theme.AudioPlayerTheme
import app.player.expanded.ExpandedPlayerView
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.common.FullScreenLayout
import com.evrolio.audioplayer.internal.ui.player.collapsed.CollapsedPlayerView

@Composable
fun AudioPlayerView(viewModel: AudioPlayerViewModel) {
    val isExpanded = viewModel.isExpanded.collectAsState()
      AudioPlayerTheme {

        CollapsedPlayer(viewModel)

        ExpandedPlayer(isExpanded.value, viewModel)

      }
}

@Composable
private fun CollapsedPlayer(viewModel: AudioPlayerViewModel) {

    // A transparent surface keeps the collapsed view from painting a background of its own.
    Surface(color = Color.Transparent) {

        CollapsedPlayerView(viewModel)

    }
}

@Composable
private fun ExpandedPlayer(isExpanded: Boolean, viewModel: AudioPlayerViewModel) {

    FullScreenLayout(
        isVisible = isExpanded,
        onDismissRequest = {
            viewModel.setExpanded(false)
        },
        content = { ExpandedPlayerView(viewModel) }
    )
}
