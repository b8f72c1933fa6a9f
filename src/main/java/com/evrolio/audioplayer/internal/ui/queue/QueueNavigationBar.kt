/*
 * Draws a queue header row: a tappable icon that calls the view model's setQueue(false) through
 * hideQueue, with a centered title laid over the same row.
 */
package com.evrolio.audioplayer.internal.ui.queue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.resources.DrawableIds
import app.resources.StringIds
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel

@Composable
fun QueueNavigationBar(
    viewModel: AudioPlayerViewModel,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the 15 dp padding on every side is applied inside
    // whatever size the caller sets.
    Box(
        modifier = modifier
            .padding(
                horizontal = 15.dp,
                vertical = 15.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // Both children share this Box, so they overlap: the icon sits at the start edge,
            // while Title spans the full width and centers its text across the whole row, not just
            // the space left after the icon.
            BackButton(viewModel)
            Title()
        }
    }
}

@Composable
private fun BackButton(viewModel: AudioPlayerViewModel) {
    Icon(
        painter = painterResource(DrawableIds.audioplayer_ic_collapse),
        contentDescription = stringResource(StringIds.content_description_close),
        modifier = Modifier
            .clickable(
                onClick = { hideQueue(viewModel) }
            ),
        tint = AudioPlayerTheme.colors.icon
    )
}

@Composable
private fun Title() {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(StringIds.queue),
            color = AudioPlayerTheme.colors.primaryTextColor,
            style = AudioPlayerTheme.typography.queue.header
        )
    }
}

/**
 * Passes false to setQueue, the only view model call made here.
 */
private fun hideQueue(viewModel: AudioPlayerViewModel) {
    viewModel.setQueue(false)
}
