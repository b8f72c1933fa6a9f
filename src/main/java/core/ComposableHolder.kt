package core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.playback.EvroLioAudioPlayerQueue
import audioconfig.BaseConfiguration
import audioconfig.ContextMenuHandler
import audioconfig.DownloadActionsListener
import audioconfig.ResolvedAudioPlayerItem
import audioconfig.SourceResolver
import audioconfig.UiConfiguration
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.EvroLioAudioPlayerManager
import com.evrolio.audioplayer.internal.PlayerEventListener
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem
import config.AppConfigs

/**
 * The audio player as the app sees it: [setup] once at start, then [shared] plays, stops, expands
 * and collapses, and [setContentView] shows the collapsed and expanded player in a screen. Before
 * setup every call does nothing.
 */
class ComposableHolder private constructor() {

    private var manager: EvroLioAudioPlayerManager? = null

    internal var downloadActionsListener: DownloadActionsListener = object : DownloadActionsListener() {}
        private set

    internal var contextMenuHandler: ContextMenuHandler = object : ContextMenuHandler {
        override fun onContextMenuItemSelected(item: ContextMenuItem) {}

        override fun updateContextMenuItems(
            currentPlayerItem: EvroLioAudioPlayerItem,
            availableContextMenuItems: List<ContextMenuItem>
        ) = availableContextMenuItems
    }
        private set

    /**
     * Without one set by the app, a fragment plays its fragment url and anything else its full url.
     */
    var sourceResolver: SourceResolver = SourceResolver { ResolvedAudioPlayerItem(it, !it.isFragment) }

    /**
     * Drawn over the expanded player while its overlay is shown.
     */
    var overlayViewProvider: (@Composable () -> Unit)? = null

    val uiConfiguration: UiConfiguration
        get() = AppConfigs.uiConfiguration

    /**
     * Set by the service when the app was swiped away from the recent apps.
     */
    var wasRemovedFromRecentApps: Boolean = false

    fun prepare(item: EvroLioAudioPlayerItem, queue: EvroLioAudioPlayerQueue?) {
        manager?.prepare(item, queue)
    }

    fun play() {
        manager?.play()
    }

    fun pause() {
        manager?.pause()
    }

    fun stop() {
        manager?.stop()
    }

    fun expandPlayer() {
        manager?.expandPlayer()
    }

    fun collapsePlayer() {
        manager?.collapsePlayer()
    }

    fun isCurrentlyPlaying(): Boolean = manager?.isCurrentlyPlaying() ?: false

    fun removeCurrentItem() {
        manager?.removeCurrentItem()
    }

    fun setContentView(view: ComposeView) {
        view.setContent { manager?.evroLioAudioPlayerView() }
    }

    companion object controller {
        @JvmStatic
        val shared = ComposableHolder()

        /**
         * Keeps the configurations and creates the player, which connects to its service at once.
         */
        fun setup(
            context: Context,
            baseConfiguration: BaseConfiguration,
            uiConfiguration: UiConfiguration,
            listener: PlayerEventListener?,
            downloadActionsListener: DownloadActionsListener,
            contextMenuHandler: ContextMenuHandler
        ) {
            AppConfigs.baseConfiguration = baseConfiguration
            AppConfigs.uiConfiguration = uiConfiguration
            shared.downloadActionsListener = downloadActionsListener
            shared.contextMenuHandler = contextMenuHandler
            shared.manager = EvroLioAudioPlayerManager(context.applicationContext, downloadActionsListener, listener)
        }
    }
}
