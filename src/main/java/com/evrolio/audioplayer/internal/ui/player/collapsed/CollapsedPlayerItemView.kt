/*
 * Renders the collapsed player's text block: a row holding an optional animated equalizer, an
 * optional downloaded icon and a one-line title, then an optional series line. The equalizer reads
 * playback state from the view model and, while playing, re-randomizes three bar heights every 150
 * ms and animates toward them. The downloaded icon checks this item's id against a shared
 * download-status map. Marquee scrolling is added to the title only when requested.
 */
package com.evrolio.audioplayer.internal.ui.player.collapsed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.resources.DrawableIds
import app.theme.NEUTRAL_50
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.player.download.DownloadState
import core.ComposableHolder
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * The Row and the series Spacer and Text are emitted as siblings, so the caller's layout (for
 * example a Column) decides how they stack.
 */
@Composable
fun CollapsedPlayerItemView(
    id: String,
    title: String,
    series: String?,
    mediaType: String,
    viewModel: AudioPlayerViewModel,
    showEqualizer: Boolean,
    showDownloadedIcon: Boolean = false,
    showMarquee: Boolean = false,
    titleColor: Color = AudioPlayerTheme.colors.primaryTextColor,
    seriesColor: Color = NEUTRAL_50
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equalizer is composed even when showEqualizer is false, so its heights keep changing
        // during playback and are current when the bars appear.
        Equalizer(viewModel, showEqualizer)
        DownloadedIcon(id, showDownloadedIcon)
        Text(
            text = title,
            modifier = Modifier.conditionalMarquee(showMarquee),
            color = titleColor,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AudioPlayerTheme.typography.collapsedPlayer.title,
        )
    }
    // The series line is not shown for "tts" media
    if (series != null && mediaType != "tts") {
        Spacer(Modifier.height(4.dp))
        Text(
            text = series,
            color = seriesColor,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AudioPlayerTheme.typography.collapsedPlayer.series,
        )
    }
}

@Composable
private fun DownloadedIcon(id: String, showDownloadedIcon: Boolean) {
    // Returning early means the status flow is not collected at all while the icon is hidden.
    if (!showDownloadedIcon) return
    val downloadActionsListener = ComposableHolder.shared.downloadActionsListener
    val downloadStatus by downloadActionsListener.downloadStatus.collectAsState()

    val downloadMap = downloadStatus
    // An id absent from the map gives null, which is not DownloadedState, so no icon is drawn.
    val isDownloaded = (downloadMap[id] is DownloadState.DownloadedState)

    if (isDownloaded) {
        Icon(
            painter = painterResource(DrawableIds.audioplayer_ic_downloaded),
            contentDescription = null,
            modifier = Modifier
                .size(12.dp),
            tint = AudioPlayerTheme.colors.icon
        )
        // The gap is added only with the icon, so the title is not shifted when nothing is
        // downloaded.
        Spacer(Modifier.width(6.dp))
    }
}

@Composable
private fun Equalizer(
    viewModel: AudioPlayerViewModel,
    showEqualizer: Boolean
) {
    val maxBarHeight = 16.dp
    // remember keeps the three states across recompositions; each starts at a random height
    // between 0 and 16 dp.
    val barHeights = remember {
        List(3) { mutableStateOf(maxBarHeight * Random.nextFloat()) }
    }

    val isPlaying by viewModel.isPlaying.collectAsState()

    // Keyed on isPlaying: a change cancels the running loop and relaunches it. When playback
    // stops, the new coroutine's loop condition is false, so the bars freeze at their last
    // heights.
    LaunchedEffect(isPlaying) {
        while (isPlaying) {
            barHeights.forEach { state ->
                state.value = maxBarHeight * Random.nextFloat()
            }
            // The 150 ms interval is shorter than the 300 ms tween, so each animation is
            // retargeted about halfway through, giving continuous motion rather than stop-and-go
            // steps.
            delay(150L)
        }
    }

    if (showEqualizer) {
        Row(
            modifier = Modifier.height(maxBarHeight),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            for (i in 0..2) {
                val animatedHeight by animateDpAsState(
                    targetValue = barHeights[i].value,
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = LinearEasing
                    )
                )
                Box(
                    modifier = Modifier
                        .height(animatedHeight)
                        .width(2.dp)
                        .background(AudioPlayerTheme.colors.primaryTextColor)
                        .align(Alignment.Bottom)
                )
            }
        }
        // Keeps 8 dp between the bars and the icon or title that follows.
        Spacer(modifier = Modifier.width(8.dp))
    }
}

@Composable
private fun Modifier.conditionalMarquee(condition: Boolean): Modifier = this.then(
    if (condition) {
        // Int.MAX_VALUE iterations keeps the text scrolling for as long as it is shown, with a gap
        // of 15% of the container width between repeats.
        Modifier
            .basicMarquee(
                iterations = Int.MAX_VALUE,
                spacing = MarqueeSpacing.fractionOfContainer(0.15f)
            )
    } else {
        Modifier
    }
)
