/*
 * Draws a thin circular progress ring over 20dp content for the view model's current player item.
 * DownloadIconProgress holds a remembered float and, once on entry, launches a coroutine that
 * steps it from 0 to 0.2. It then hands that float to InitialProgress, which reads the current
 * item and the map of download progresses from the view model. The ring shows the stepped value
 * until the real progress reaches 0.2 and shows the real progress from then on.
 */
package com.evrolio.audioplayer.internal.ui.player.download

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

@Composable
private fun InitialProgress(
    color: Color,
    viewModel: AudioPlayerViewModel,
    density: Density,
    fakeProgress: MutableState<Float>,
    content: @Composable () -> Unit
) {
    val currentItem by viewModel.currentPlayerItem.collectAsState()
    val downloadProgresses by viewModel.downloadActionsListener.downloadProgresses.collectAsState()

    // With no current item, nothing is drawn, not even the content.
    if (currentItem == null) return

    Box(
        modifier = Modifier
            .size(20.dp)
            .background(Color.Transparent, CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier.matchParentSize()
        ) {
            // An id with no entry in the map counts as 0; a value of 0.5 gives a 180° sweep.
            val progress = downloadProgresses[currentItem?.id] ?: 0f
            // Below 20% the animated fake progress is shown instead of the real one
            val displayedValue = if (progress < 0.2f) fakeProgress.value else progress
            val sweepAngle = displayedValue * 360f

            val strokeWidth = with(density) { 1.dp.toPx() }

            // A start angle of -90° begins the arc at twelve o'clock, and useCenter false draws an
            // open ring instead of a pie slice.
            drawArc(
                color = color,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(width = strokeWidth)
            )
        }
        content()
    }
}

@Composable
fun DownloadIconProgress(viewModel: AudioPlayerViewModel, color: Color = Color.Red, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // Remembered so that the stepped value survives recomposition.
    val fakeProgress = remember { mutableFloatStateOf(0f) }
    val coroutineScope = rememberCoroutineScope()

    // The Unit key starts the stepping once per entry into the composition.
    LaunchedEffect(Unit) {
        startFakeProgress(coroutineScope = coroutineScope, fakeProgress = fakeProgress)
    }
    InitialProgress(color, viewModel, density, fakeProgress, content)
}

private fun startFakeProgress(coroutineScope: CoroutineScope, fakeProgress: MutableFloatState) {
    coroutineScope.launch {
        // The 21 steps from 0.00 to 0.20 are 10ms apart, so the ring reaches 0.2 after about 200ms
        // and holds there.
        for (i in 0..20) {
            fakeProgress.floatValue = i / 100f
            delay(10)
        }
    }
}
