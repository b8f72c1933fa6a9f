package audioconfig

import android.content.Context
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.player.download.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's side of downloads: the player shows [downloadStatus] and [downloadProgresses] (by item
 * id) and hands each tap on the download button to one of the methods, which do nothing unless
 * the app overrides them.
 */
abstract class DownloadActionsListener {
    internal val downloadStatus = MutableStateFlow<Map<String, DownloadState>>(emptyMap())
    internal val downloadProgresses = MutableStateFlow<Map<String, Float>>(emptyMap())
    internal val isDownloadEnabled = MutableStateFlow(true)

    open fun onDownloadClicked(item: EvroLioAudioPlayerItem, context: Context) {}

    open fun onRetryDownloadClicked(item: EvroLioAudioPlayerItem, context: Context) {}

    open fun onCancelDownloadClicked(id: String, context: Context) {}

    open fun onRemoveFromDownloadClicked(id: String, context: Context) {}
}
