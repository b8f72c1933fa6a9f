/*
 * Draws a 40 dp round button that shows the view model's current playback speed, for example
 * "1,5x". Tapping it sets the caller's showPlaybackSpeed state to true, but only when an item is
 * selected and isRadio() is false for it. The label colour marks three cases: inactive, normal 1.0
 * speed, or a changed speed. The label stays hidden while its font is made smaller on each layout
 * pass, and it is drawn once the text fits.
 */
package com.evrolio.audioplayer.internal.ui.playback_speed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import audio.analytics.isRadio
import app.theme.NEUTRAL_100
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.utils.rippleEffect
import theme.AudioPlayerTheme

@Composable
internal fun PlaybackSpeed(
    showPlaybackSpeed: MutableState<Boolean>,
    selectedPlayerItem: EvroLioAudioPlayerItem?,
    viewModel: AudioPlayerViewModel
) {
    val playbackSpeed = viewModel.playbackSpeed.collectAsState()
    // Both conditions must hold for taps to react and for the label to use a colour other than the
    // inactive one.
    val showPlaybackSpeedIndicator = !selectedPlayerItem.isRadio() && selectedPlayerItem != null

    val defaultTextStyle = AudioPlayerTheme.typography.playbackSpeed
    // Remembered so that each shrink step builds on the last one across recompositions. It is
    // never reset to the default style.
    val textStyleState = remember { mutableStateOf(defaultTextStyle) }
    val readyToDraw = remember { mutableStateOf(false) }

    // The cases are checked in order, so a missing or radio item is inactive even at a speed other
    // than 1.0.
    val color = when {
        !showPlaybackSpeedIndicator -> AudioPlayerTheme.colors.iconInactive
        playbackSpeed.value == 1.0F -> AudioPlayerTheme.colors.icon
        else -> AudioPlayerTheme.colors.primary
    }

    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(NEUTRAL_100.copy(alpha = 0.1f), CircleShape)
            .rippleEffect()
            .clickable {
                if (showPlaybackSpeedIndicator) {
                    showPlaybackSpeed.value = true
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = buildString {
                append(playbackSpeed.value.formattedDecimalPlaybackSpeed).append("x")
            },
            // The text stays hidden until its font size fits the available width
            modifier = Modifier.drawWithContent {
                if (readyToDraw.value) {
                    drawContent()
                }
            },
            color = color,
            style = textStyleState.value,
            textAlign = TextAlign.Center,
            onTextLayout = { textLayoutResult ->
                // Shrink the font while the text overflows, then allow drawing
                if (textLayoutResult.didOverflowWidth) {
                    // Each overflow scales the font by 0.9, so 14 sp becomes 12.6 sp. The new
                    // style causes another layout, which repeats until the text fits.
                    textStyleState.value = textStyleState.value.copy(
                        fontSize = textStyleState.value.fontSize * 0.9
                    )
                } else {
                    // After this the text is drawn, and readyToDraw is never set back to false.
                    readyToDraw.value = true
                }
            }
        )
    }
}
