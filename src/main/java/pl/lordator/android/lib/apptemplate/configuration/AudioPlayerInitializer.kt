/*
 * Sets up the shared audio player when the app configuration enables it. It registers AudioPlayer
 * as the event listener, the context menu handler, and this object as the download listener.
 * Dependencies are field-injected, so initialize may run only after injection has finished. The
 * two private configure functions are passed as builders for the library's base and UI
 * configuration.
 */
package pl.lordator.android.lib.apptemplate.configuration

import android.content.Context
import core.ComposableHolder
import audioconfig.BaseConfiguration
import audioconfig.DownloadActionsListener
import audioconfig.UiConfiguration
import audioconfig.baseConfiguration
import audioconfig.uiConfiguration
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioPlayerInitializer @Inject constructor() : DownloadActionsListener() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration

    @Inject
    lateinit var listener: AudioPlayer

    @Inject
    lateinit var contextMenuHandler: AudioPlayerContextMenuHandler

    fun initialize() {
        // When disabled, the controller is never set up and none of the listeners are registered.
        if (!appConfiguration.audioPlayerEnabled) {
            RingLogger.info("AudioPlayer is disabled. Skip initialization")
            return
        }

        ComposableHolder.controller.setup(
            context,
            baseConfiguration(::configureBaseConfiguration),
            uiConfiguration(::configureUiConfiguration),
            listener,
            downloadActionsListener = this,
            contextMenuHandler = contextMenuHandler
        )

        RingLogger.info("AudioPlayer is enabled. Initialize audio player")
    }

    private fun configureBaseConfiguration(it: BaseConfiguration) {
        // Downloads, the queue and the always-visible player are turned off, and the last item is
        // not restored on start.
        it.isDownloadEnabled = false
        it.isQueueEnabled = false
        it.isPlayerAlwaysVisible = false
        it.isRingTrackerEnabled = appConfiguration.isAudioEventTrackingEnabled
        it.shouldUseLastPlayerItemOnStart = false
        // Offsets are in milliseconds: skip back 15 seconds and forward 30 seconds.
        it.backwardOffsetInMs = 15000L
        it.forwardOffsetInMs = 30000L
    }

    private fun configureUiConfiguration(it: UiConfiguration) {
        it.isProgressBarInCollapsedPlayerOnTop = true
        it.is11LabsLogoVisible = appConfiguration.is11LabsLogoVisible
        it.actionButtonTextColor = "#FFFFFF"
        it.primaryColor = context.getString(R.color.colorAccent)
        it.primaryFont = R.font.player_medium
    }
}
