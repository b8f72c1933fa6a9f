/*
 * Renders the expanded player's item details: a date line, a scrolling title, a series line, and a
 * seek slider with elapsed and remaining time texts. PlayerItemView collects progress, duration
 * and the current item from AudioPlayerViewModel and passes one shared progressMillis state down
 * to both the slider and the time row. While the user drags, the slider writes progressMillis and
 * raises a dragging flag, so the time row stops copying playback progress into it. On release the
 * view model gets updateProgress and then a SeekTo event. Times are rounded to whole seconds
 * before they are formatted.
 */
package app.player.expanded

import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.playback.PlayerEvent
import app.resources.StringIds
import app.theme.NEUTRAL_100
import app.theme.NEUTRAL_30
import audio.analytics.isRadio
import audio.analytics.isTts
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Draws the slider thumb as a 30dp box. Its unbounded ripple is driven by the slider's own
 * interaction source, and the 4dp padding leaves a 22dp shadowed circle in the primary color.
 */
@Composable
private fun progressThumb(
    source: MutableInteractionSource,
    sliderState: SliderState
) {
    Box(
        modifier = Modifier
            .size(30.dp)
            .indication(
                interactionSource = source,
                indication = ripple(bounded = false)
            )
            .padding(4.dp)
            .shadow(2.dp, CircleShape)
            .background(
                color = AudioPlayerTheme.colors.primary,
                shape = CircleShape
            )
    )
}

/**
 * Draws a 5dp-high track with no stop indicator and no gap around the thumb, so the filled part
 * runs right up to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun progressTrack(
    colors: SliderColors,
    sliderState: SliderState
) {
    SliderDefaults.Track(
        sliderState = sliderState,
        colors = colors,
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp,
        modifier = Modifier.height(5.dp)
    )
}

@Composable
private fun progressTextsRow(
    model: AudioPlayerViewModel,
    progressMillis: MutableState<Long>,
    isDragging: Boolean,
    duration: Long
) {
    // This composable collects progress itself and writes it into the shared progressMillis during
    // composition. The slider reads that same state, so both always show one position.
    val progressState by model.progress.collectAsState()
    // While the slider is dragged, the shown position follows the drag instead of playback.
    if (!isDragging) {
        progressMillis.value = progressState
    }

    val currentItem by model.currentPlayerItem.collectAsState()
    // The write above happens before this return, so progressMillis still tracks playback even
    // when there is no item and the row is not drawn.
    if (currentItem == null) return

    // Example: progress 61 400 and duration 185 600 round to 61 000 and 186 000, giving "01:01"
    // and "-02:05".
    val (progressText, remainingText) = formatProgressPair(progressMillis.value, duration)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = progressText,
            color = AudioPlayerTheme.colors.primaryTextColor,
            style = AudioPlayerTheme.typography.expandedPlayer.progress
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = remainingText,
            color = NEUTRAL_30,
            style = AudioPlayerTheme.typography.expandedPlayer.timeToEnd
        )
    }
}

@Composable
private fun seriesText(currentItem: EvroLioAudioPlayerItem?) {
    val text = currentItem?.seriesTitle.orEmpty()
    val style = AudioPlayerTheme.typography.expandedPlayer.series
    // TTS items and a missing item hide the line by using a transparent color instead of leaving
    // it out, so the Text still takes its place in the column. The isTts extension is called on
    // the nullable item directly.
    val color: Color = if (!currentItem.isTts() && currentItem != null) {
        AudioPlayerTheme.colors.secondaryTextColor
    } else {
        Color.Transparent
    }

    Text(
        text = text,
        color = color,
        style = style,
        maxLines = 1
    )
}

@Composable
private fun titleText(currentItem: EvroLioAudioPlayerItem?) {
    // With no item, an extra 16dp spacer pushes the title down. The title then shows the
    // empty-title string centered across the full width. With an item, the title is start-aligned
    // and scrolls as a marquee that repeats Int.MAX_VALUE times, with a gap of 20% of the
    // container width.
    if (currentItem == null) {
        Spacer(modifier = Modifier.height(16.dp))
    }

    val text = currentItem?.title ?: stringResource(StringIds.player_empty_title)
    val style = AudioPlayerTheme.typography.expandedPlayer.title
    val color = AudioPlayerTheme.colors.primaryTextColor
    val alignment = if (currentItem != null) TextAlign.Start else TextAlign.Center

    Text(
        text = text,
        style = style,
        color = color,
        textAlign = alignment,
        maxLines = 1,
        modifier = if (currentItem != null) {
            Modifier.basicMarquee(
                iterations = Int.MAX_VALUE,
                spacing = MarqueeSpacing.fractionOfContainer(0.2f)
            )
        } else {
            Modifier.fillMaxWidth()
        }
    )

    Spacer(modifier = Modifier.height(6.dp))
}

/**
 * Both values are rounded to whole seconds first, so the two texts always sum to the rounded
 * duration. The start text is capped at the duration. The remaining text is not capped: if
 * progress passes the duration, the difference is negative and formats as "-00:00".
 */
private fun formatProgressPair(
    progress: Long,
    duration: Long
): Pair<String, String> {
    val roundedDuration = duration.millisRounded
    val roundedProgress = progress.millisRounded
    val startText = convertToMinuteSecondFormat(roundedProgress.coerceAtMost(roundedDuration))
    val endText = "-" + convertToMinuteSecondFormat(roundedDuration - roundedProgress)
    return startText to endText
}

/**
 * Public entry point. progressMillis is created once from the first collected progress. After that
 * it is updated only by progressTextsRow and by slider drags, not by this function.
 */
@Composable
fun PlayerItemView(viewModel: AudioPlayerViewModel) {
    val progress by viewModel.progress.collectAsState()
    val progressMillis = remember { mutableLongStateOf(progress) }
    val duration by viewModel.duration.collectAsState()
    val currentPlayerItem by viewModel.currentPlayerItem.collectAsState()

    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        dateText(currentPlayerItem)
        titleText(currentPlayerItem)
        seriesText(currentPlayerItem)

        Spacer(modifier = Modifier.height(30.dp))

        progressContainer(
            item = currentPlayerItem,
            duration = duration,
            progressMillis = progressMillis,
            model = viewModel
        )
    }
}

/**
 * Zero or negative input gives "00:00". Otherwise the sub-second remainder is dropped and hours
 * appear only when non-zero. Example: 3 725 000 ms is 3725 s, which gives "01:02:05", while 125
 * 000 ms gives "02:05". Each part is padded to two digits using the default locale.
 */
fun convertToMinuteSecondFormat(millis: Long): String {
    if (millis <= 0) {
        return "00:00"
    }

    val totalSeconds = millis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    val formattedHours = String.format(Locale.getDefault(), "%02d", hours)
    val formattedMinutes = String.format(Locale.getDefault(), "%02d", minutes)
    val formattedSeconds = String.format(Locale.getDefault(), "%02d", seconds)

    return if (hours > 0) {
        "$formattedHours:$formattedMinutes:$formattedSeconds"
    } else {
        "$formattedMinutes:$formattedSeconds"
    }
}

/** Milliseconds rounded to the nearest whole second. */
val Long.millisRounded: Long
    get() {
        // roundToInt rounds halves up, so 1 500 becomes 2 000 and 1 499 becomes 1 000.
        val seconds = this / 1000.0
        return (seconds.roundToInt() * 1000).toLong()
    }

@Composable
private fun dateText(item: EvroLioAudioPlayerItem?) {
    // A new day.month.year formatter is built on every composition. Without publishedAt the
    // current date is formatted, but the color rule below then makes it transparent.
    val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val dateText = formatter.format(item?.publishedAt ?: Date())
    val style = AudioPlayerTheme.typography.expandedPlayer.date

    // The date is visible only for items that are neither TTS nor radio and that have a publish
    // date. Otherwise it keeps its space but draws nothing visible.
    val color: Color = if (!item.isTts() && !item.isRadio() && item?.publishedAt != null) {
        AudioPlayerTheme.colors.secondaryTextColor
    } else {
        Color.Transparent
    }

    Text(
        text = dateText,
        color = color,
        style = style,
        maxLines = 1
    )

    Spacer(modifier = Modifier.height(6.dp))
}

@Composable
private fun progressContainer(
    item: EvroLioAudioPlayerItem?,
    duration: Long?,
    progressMillis: MutableState<Long>,
    model: AudioPlayerViewModel
) {
    // Remembered here because progressSlider writes this flag and progressTextsRow reads it.
    // Keeping it in their common parent is what lets a drag freeze the playback-driven updates.
    val isDragging = remember { mutableStateOf(false) }
    // Nothing is laid out until the view model reports a non-null duration.
    duration?.let {
        Column(
            modifier = Modifier.alpha(
                if (item.isRadio()) 0f else 1f
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            progressSlider(it, progressMillis, isDragging, model)

            Spacer(modifier = Modifier.height(4.dp))

            progressTextsRow(model, progressMillis, isDragging.value, it)

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun progressSlider(
    duration: Long,
    progressMillis: MutableState<Long>,
    draggingState: MutableState<Boolean>,
    model: AudioPlayerViewModel
) {
    val currentItem by model.currentPlayerItem.collectAsState()

    // With no item, the active track is transparent and the inactive track uses NEUTRAL_100. The
    // slider is also disabled below, so only an empty grey bar shows.
    val activeTrackColor = if (currentItem == null) {
        Color.Transparent
    } else {
        AudioPlayerTheme.colors.primary
    }
    val inactiveTrackColor = if (currentItem == null) {
        NEUTRAL_100
    } else {
        AudioPlayerTheme.colors.primarySurface
    }

    val colors = SliderDefaults.colors(
        thumbColor = AudioPlayerTheme.colors.primary,
        activeTrackColor = activeTrackColor,
        inactiveTrackColor = inactiveTrackColor,
        disabledThumbColor = Color.Transparent,
    )

    val interactionSource = remember { MutableInteractionSource() }

    // Turning off the minimum interactive size stops Material from padding the slider out to a
    // larger touch target. This keeps the 5dp track and 30dp thumb at their drawn size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Box(
            contentAlignment = Alignment.TopStart,
            content = {
                Box(
                    modifier = Modifier.wrapContentSize(unbounded = true),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        // The slider spans the player's share of the screen width.
                        Box(
                            modifier = Modifier.width(width = LocalConfiguration.current.screenWidthDp.dp * getPlayerFraction()),
                            contentAlignment = Alignment.TopStart,
                            content = {
                                Slider(
                                    value = if (duration != 0L) {
                                        // The value is the fraction played, so 30 000 ms of 120
                                        // 000 ms gives 0.25. Dragging back to 0.25 sets
                                        // progressMillis to 30 000 and marks dragging. On release,
                                        // dragging clears and the view model receives
                                        // updateProgress and then SeekTo, with the value capped at
                                        // the duration.
                                        progressMillis.value.toFloat() / duration.toFloat()
                                    } else {
                                        // A zero duration would make the division above produce
                                        // NaN, so the slider is pinned to the start instead.
                                        0f
                                    },
                                    onValueChange = { newFraction ->
                                        draggingState.value = true
                                        val newProgress = (newFraction * duration)
                                            .roundToInt()
                                            .toLong()
                                        progressMillis.value = newProgress
                                    },
                                    onValueChangeFinished = {
                                        draggingState.value = false
                                        model.updateProgress(progressMillis.value)
                                        model.onPlayerEventAction(
                                            PlayerEvent.SeekTo(
                                                progressMillis.value.coerceAtMost(duration)
                                            )
                                        )
                                    },
                                    colors = colors,
                                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                                    interactionSource = interactionSource,
                                    enabled = currentItem != null,
                                    thumb = { sliderState ->
                                        progressThumb(interactionSource, sliderState)
                                    },
                                    track = { sliderState ->
                                        progressTrack(colors, sliderState)
                                    }
                                )
                            }
                        )
                    }
                )
            }
        )
    }
}
