/*
 * Draws the expanded player's play/pause control from three view model flows: playing, buffering
 * and current item. While an item is loaded and buffering, a gradient ring spins behind the
 * button. The icon, tint and click action all come from the same collected state, so they
 * recompose together whenever any of the flows emits.
 */
package app.player.expanded

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.playback.PlayerEvent
import app.resources.DrawableIds
import app.resources.StringIds
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel

@Composable
internal fun PlayPauseButton(
    imageHeight: Int,
    tint: Color = AudioPlayerTheme.colors.icon,
    playItemDisabledTint: Color,
    viewModel: AudioPlayerViewModel
) {
    // Each collectAsState call recomposes this function on emission, and all three values feed
    // both the ring condition and the icon choice below.
    val isPlaying by
    viewModel.isPlaying.collectAsState()
    val isBuffering by viewModel.isBuffering.collectAsState()
    val currentItem by viewModel.currentPlayerItem.collectAsState()

    // The transition keeps running for as long as this composable is in composition, even when the
    // ring is hidden; only the Canvas reads the angle.
    val infiniteTransition = rememberInfiniteTransition(label = "PlayPauseButtonRotation")
    val rotationAngle by
    infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec =
        infiniteRepeatable(
            animation =
            keyframes {
                durationMillis = 1000 // Duration for one rotation
                // Sweeps from 0 to 360 degrees, then Restart jumps back to 0, which does not show
                // because 0 and 360 degrees face the same way.
                0f at 0
                360f at 1000
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "PlayPauseButtonRotation"
    )

    val progressGradient = AudioPlayerTheme.colors.gradients.progressIndicator

    Box() {
        // The ring needs a loaded item, so buffering with no item draws nothing.
        if (currentItem != null && isBuffering) {
            Canvas(
                modifier =
                Modifier.matchParentSize().rotate(rotationAngle) // Match the parent size
            ) {
                val gradientBrush = progressGradient
                // The stroke width is imageHeight / 7 in integer division before the dp
                // conversion, so 56 gives 8 dp and 50 gives 7 dp.
                drawCircle(
                    brush =
                    gradientBrush,
                    style =
                    Stroke(
                        width = (imageHeight / 7).dp.toPx()
                    )
                )
            }
        }

        PlayerControlButton(
            modifier = Modifier.size(imageHeight.dp),
            iconForType =
            when {
                // With no item the play icon always shows, whatever the playing and buffering
                // flags say.
                currentItem == null -> DrawableIds.audioplayer_ic_play
                // Buffering counts as playing for the icon, so isPlaying false with isBuffering
                // true still shows pause.
                isPlaying || isBuffering -> DrawableIds.audioplayer_ic_pause
                else -> DrawableIds.audioplayer_ic_play
            },
            a11yButtonLabel = StringIds.content_description_play_pause,
            tintColor = if (currentItem == null) playItemDisabledTint else tint,
            isClickable = false,
            onClick = {
                if (currentItem != null) {
                    // Sends the inverse of the last collected isPlaying value, so the request
                    // depends on that flag alone and not on isBuffering.
                    viewModel.onPlayerEventAction(
                        PlayerEvent.PlayPause(isPlaying = !isPlaying)
                    )
                }
            }
        )
    }
}
