/*
 * Renders the player's download control and turns taps on it into download actions. DownloadButton
 * collects the view model's per-item download status map, the current item and the enabled flag.
 * It looks up the current item's id in that map to choose an icon, and forwards clicks to
 * downloadClickAction along with the same states. iconButton draws each icon and sets its own tint
 * from the current item and enabled flag, so the icon's look and the click handling follow
 * matching rules.
 */
package com.evrolio.audioplayer.internal.ui.player.download

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.resources.DrawableIds
import app.resources.StringIds
import audio.analytics.isRadio
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.utils.rippleEffect

@Composable
internal fun DownloadButton(model: AudioPlayerViewModel) {
    // The map is keyed by item id, and an item with no entry is treated as not downloaded.
    val downloadStates = model.downloadActionsListener.downloadStatus.collectAsState()
    val currentPlayerItem = model.currentPlayerItem.collectAsState()
    val isDownloadEnabled = model.downloadActionsListener.isDownloadEnabled.collectAsState()
    val context = LocalContext.current

    Box(
        Modifier
            .padding(12.dp)
            .clickable {
                // The State holders are passed rather than their values, so the handler reads the
                // values at tap time, not when the composable was composed.
                downloadClickAction(currentPlayerItem, model, context, isDownloadEnabled, downloadStates)
            }
            .rippleEffect(),
        Alignment.TopStart
    ) {
        // A null current item gives a null key, which matches no entry and falls through to the
        // plain download icon.
        when (downloadStates.value[currentPlayerItem.value?.id]) {
            is DownloadState.DownloadingState -> {
                // Downloading and failed states draw a 10 dp icon padded by 5 dp inside
                // DownloadIconProgress, while downloaded and idle states draw a bare 20 dp icon.
                DownloadIconProgress(model, AudioPlayerTheme.colors.icon) {
                    iconButton(
                        modifier = Modifier.padding(5.dp).size(10.dp),
                        model,
                        iconRes = DrawableIds.audioplayer_ic_downloading_progress
                    )
                }
            }
            is DownloadState.DownloadedState -> {
                iconButton(
                    modifier = Modifier.size(20.dp),
                    model,
                    iconRes = DrawableIds.audioplayer_ic_downloaded
                )
            }
            is DownloadState.FailedState -> {
                DownloadIconProgress(model) {
                    iconButton(
                        modifier = Modifier.padding(5.dp).size(10.dp),
                        model,
                        iconRes = DrawableIds.audioplayer_ic_downloading_error
                    )
                }
            }
            else -> iconButton(
                modifier = Modifier.size(20.dp),
                model,
                iconRes = DrawableIds.audioplayer_ic_download
            )
        }
    }
}

@Composable
private fun iconButton(
    modifier: Modifier = Modifier,
    model: AudioPlayerViewModel,
    iconRes: Int
) {
    // Collects the same flows again, so the tint follows them even though the caller passes only
    // the icon resource.
    val currentPlayerItem = model.currentPlayerItem.collectAsState()
    val isDownloadEnabled = model.downloadActionsListener.isDownloadEnabled.collectAsState()

    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = stringResource(id = StringIds.content_description_download),
        modifier = modifier,
        tint =
        if (isDownloadEnabled.value && currentPlayerItem.value != null) {
            // Radio items stay dimmed even when downloads are enabled, matching
            // downloadClickAction, which ignores taps on them.
            if (currentPlayerItem.value?.isRadio() == true) {
                AudioPlayerTheme.colors.iconInactive
            } else {
                AudioPlayerTheme.colors.icon
            }
        } else AudioPlayerTheme.colors.iconInactive
    )
}

/**
 * Picks the listener call from the current item's state: downloading cancels, downloaded removes,
 * failed retries, and no entry starts a download.
 */
private fun downloadClickAction(
    currentPlayerItem: State<EvroLioAudioPlayerItem?>,
    model: AudioPlayerViewModel,
    context: Context,
    isDownloadEnabled: State<Boolean>,
    downloadStates: State<Map<String, DownloadState>>
) {
    val item = currentPlayerItem.value
    // A tap does nothing when there is no item, downloads are disabled or the item is radio, which
    // are the same cases in which iconButton uses the inactive tint.
    if (item != null && isDownloadEnabled.value && !item.isRadio()) {
        when (downloadStates.value[currentPlayerItem.value?.id]) {
            is DownloadState.DownloadingState -> {
                model.downloadActionsListener.onCancelDownloadClicked(item.id, context)
            }
            is DownloadState.DownloadedState -> {
                model.downloadActionsListener.onRemoveFromDownloadClicked(item.id, context)
            }
            is DownloadState.FailedState -> {
                // Retry and start receive the whole item, while cancel and remove get only its id.
                model.downloadActionsListener.onRetryDownloadClicked(item, context)
            }
            else -> {
                model.downloadActionsListener.onDownloadClicked(item, context)
            }
        }
    }
}
