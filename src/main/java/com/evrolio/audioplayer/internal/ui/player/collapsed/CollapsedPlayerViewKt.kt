/*
 * Draws the collapsed mini player bar for the view model's current item and shows it when the
 * configuration forces it visible or an item exists. CollapsedPlayerView collects the current item
 * as a State and passes that State down, so every sub-view reads the same value. The bar holds the
 * cover, the title area, play/pause, a close button and a progress bar, which sits above or below
 * the row as configured. Items whose media type passes isTts get a marquee title, no cover image,
 * a close button that stops playback and a row height chosen by getCollapsedHeight. Tapping
 * anywhere on the bar asks the view model to expand.
 */
package com.evrolio.audioplayer.internal.ui.player.collapsed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C

import theme.AudioPlayerTheme
import config.AppConfigs
import app.player.expanded.PlayPauseButton
import app.playback.PlayerEvent
import app.resources.DrawableIds
import app.resources.StringIds
import app.theme.NEUTRAL_60
import app.theme.NEUTRAL_80
import app.theme.NEUTRAL_90
import app.theme.fromHex
import audio.analytics.isTts

import com.evrolio.audioplayer.internal.AudioMeta
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.common.CoverImage
import com.evrolio.audioplayer.internal.ui.common.ElevenLabsCollapsedView
import com.evrolio.audioplayer.internal.utils.gradientBackground

import core.ComposableHolder

@Composable
internal fun CollapsedPlayerView(viewModel: AudioPlayerViewModel) {
    val currentPlayerItemMeta = viewModel.currentPlayerItemMeta.collectAsState()
    val isPlayerAlwaysVisible = AppConfigs.baseConfiguration.isPlayerAlwaysVisible

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both lifecycleOwner and viewModel, so a change to either removes the old observer
    // in onDispose before a new one is added. Because addObserver brings a new observer up to the
    // lifecycle's current state, onCreate also runs right after registration, not only when the
    // owner is first created.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // After the app was removed from recent apps, the sleeper is cancelled once
                if (ComposableHolder.shared.wasRemovedFromRecentApps) {
                    viewModel.cancelSleeper(false)
                    // Clearing the shared flag stops a later onCreate, such as one replayed after
                    // a key change, from cancelling the sleeper again.
                    ComposableHolder.shared.wasRemovedFromRecentApps = false
                }
                super.onCreate(owner)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The always-visible flag is checked first, so the bar stays shown with an empty item when the
    // configuration forces it.
    AnimatedVisibility(
        visible = isPlayerAlwaysVisible || currentPlayerItemMeta.getCurrentItem() != null
    ) {
        CollapsedPlayerContent(viewModel, currentPlayerItemMeta)
    }
}

/**
 * Returns the row height in dp, so 45 applies only when the logo flag is on and the item is TTS.
 * For example, a TTS item with the flag off still gets 60, and after the row's 8dp top and bottom
 * padding the content gets 44dp.
 */
private fun getCollapsedHeight(isTTS: Boolean): Int {
    return when {
        AppConfigs.uiConfiguration.is11LabsLogoVisible && isTTS -> 45
        else -> 60
    }
}

@Composable
private fun RowScope.AudioContainer(audio: AudioMeta?, viewModel: AudioPlayerViewModel) {
    val isTTS = (audio?.mediaType).isTts()
    // The weight makes the column take whatever width the cover, play/pause and close button
    // leave. Non-TTS items get 16dp on both sides, while TTS items get only 15dp at the end.
    Column(
        modifier = when (isTTS) {
            true -> Modifier
                .weight(1f)
                .padding(end = 15.dp)
            false -> Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A TTS title falls back to an empty string, whereas other items fall back to the
        // player_empty_title resource. The TTS marquee scrolls without end, with a gap of 15% of
        // the container between repeats.
        if (isTTS)
            Text(
                modifier = Modifier.basicMarquee(
                    iterations = Int.MAX_VALUE,
                    spacing = MarqueeSpacing.fractionOfContainer(0.15f)
                ),
                text = (audio?.title ?: ""),
                overflow = TextOverflow.Ellipsis,
                style = AudioPlayerTheme.typography.collapsedPlayer.title,
                color = if (isSystemInDarkTheme()) AudioPlayerTheme.colors.primaryTextColor else NEUTRAL_90,
                maxLines = 1,
            )
        else
            CollapsedPlayerItemView(
                id = audio?.id ?: "",
                title = audio?.title ?: stringResource(id = StringIds.player_empty_title),
                series = audio?.series,
                mediaType = audio?.mediaType ?: "",
                viewModel = viewModel,
                showEqualizer = false,
                showMarquee = true,
                titleColor = if (isSystemInDarkTheme()) AudioPlayerTheme.colors.primaryTextColor else NEUTRAL_90,
                seriesColor = NEUTRAL_60,
            )
    }
}

@Composable
private fun CloseButton(mediaType: String?, viewModel: AudioPlayerViewModel) {
    val isTTS = mediaType.isTts()
    // Nothing is composed for other media types, so the row then ends with the play/pause button.
    if (isTTS) {
        Icon(
            painter = painterResource(id = DrawableIds.audioplayer_ic_close),
            contentDescription = stringResource(id = StringIds.content_description_close),
            modifier = Modifier
                .clickable(onClick = { stopPlayer(viewModel) })
                .padding(start = 15.dp),
            tint = AudioPlayerTheme.colors.inactiveText
        )
    }
}

/**
 * The playing flag is cleared before the Stop event is sent to the view model.
 */
private fun stopPlayer(viewModel: AudioPlayerViewModel) {
    viewModel.setPlaying(false)
    viewModel.onPlayerEventAction(PlayerEvent.Stop)
}

/**
 * Reading value inside a composable subscribes that composable to changes of the current item.
 */
private fun State<AudioMeta?>.getCurrentItem(): AudioMeta? {
    return this.value
}

@Composable
private fun AnimatedVisibilityScope.CollapsedPlayerContent(
    viewModel: AudioPlayerViewModel,
    currentPlayerItemMeta: State<AudioMeta?>
) {
    // The remembered interaction source, paired with a null indication, makes a tap on the bar
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    expandPlayer(
                        viewModel
                    )
                }
            )
            .gradientBackground(AudioPlayerTheme.colors.gradients.collapsedPlayer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This check and the one below it are exact opposites, so exactly one ProgressBar call is
        // composed, either above or below the row.
        if (AppConfigs.uiConfiguration.isProgressBarInCollapsedPlayerOnTop)
            ProgressBar(viewModel, currentPlayerItemMeta.getCurrentItem())

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = getCollapsedHeight((currentPlayerItemMeta.getCurrentItem()?.mediaType).isTts()).dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Cover(currentPlayerItemMeta.getCurrentItem())
            AudioContainer(currentPlayerItemMeta.getCurrentItem(), viewModel)
            // The play/pause button is shared with the expanded player package and is given its
            // own tints here.
            PlayPauseButton(
                imageHeight = 30,
                tint = AudioPlayerTheme.colors.playPauseButtonColor,
                playItemDisabledTint = AudioPlayerTheme.colors.playPauseInactiveButtonColor,
                viewModel = viewModel
            )
            CloseButton(currentPlayerItemMeta.getCurrentItem()?.mediaType, viewModel)
        }

        if (!AppConfigs.uiConfiguration.isProgressBarInCollapsedPlayerOnTop)
            ProgressBar(viewModel, currentPlayerItemMeta.getCurrentItem())

        // The TTS flag is computed again from the current item's media type and passed on.
        ElevenLabsCollapsedView((currentPlayerItemMeta.getCurrentItem()?.mediaType).isTts())

    }
}

/**
 * Expanding only sets the view model's expanded flag; the bar's visibility does not depend on it
 * here.
 */
private fun expandPlayer(viewModel: AudioPlayerViewModel) {
    viewModel.setExpanded(true)
}

@Composable
private fun Cover(audio: AudioMeta?) {
    // The two checks are independent. A non-TTS item with an image gets CoverImage, any item
    // without an image gets the placeholder box, and a TTS item with an image draws nothing. The
    // non-null imageUrl also implies audio is non-null, which is what allows audio's members to be
    // used directly.
    if (!(audio?.mediaType).isTts() && audio?.imageUrl != null)
        CoverImage(
            Modifier.size(40.dp),
            audio.imageUrl,
            audio.mediaType ?: "podcast",
            6.0f
        )
    if (audio?.imageUrl == null) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = if (isSystemInDarkTheme()) Color.fromHex("#494949")
                    else NEUTRAL_80,
                    shape = RoundedCornerShape(6.dp)
                )
        )
    }
}

@Composable
private fun ProgressBar(viewModel: AudioPlayerViewModel, audio: AudioMeta?) {
    // Both flows are collected even when audio is null, but the indicator is drawn only while
    // there is an item.
    val progress = viewModel.progress.collectAsState()
    val duration = viewModel.duration.collectAsState()

    if (audio != null)
        // The progress lambda is evaluated by the indicator rather than during composition. A zero
        // gap and an empty stop indicator draw one plain 2dp bar.
        LinearProgressIndicator(
            progress = { progress computeProgress duration },
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = AudioPlayerTheme.colors.primary,
            trackColor = AudioPlayerTheme.colors.primarySurface,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
}

// An unset duration counts as fully played; a missing or zero duration as no progress
private infix fun State<Long>.computeProgress(state: State<Long?>): Float {
    // A zero position returns 0 before the duration is looked at, even when the duration is unset.
    // Otherwise the result is position divided by duration, so 30000 of 120000 gives 0.25.
    return when (this.value) {
        0L -> 0f
        else -> when (state.value) {
            C.TIME_UNSET -> 1f
            null, 0L -> 0f
            else -> this.value.toFloat() / (state.value ?: 1L)
        }
    }
}
