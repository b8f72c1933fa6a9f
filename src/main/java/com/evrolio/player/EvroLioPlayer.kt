/*
 * Holds process-wide player state and builds video player controllers from it. setup must run
 * before createVideoPlayer: it stores the config, builds a TrackingManager and a new
 * PlayerContainer, replaces the lazy data provider and only then sets isConfigured.
 * createVideoPlayer checks that flag, then passes the shared container, tracking manager, config
 * and lazily built VideoRepository to a new EvroLioPlayerViewController and registers it with the
 * container. Controllers created between two setup calls share one VideoRepository instance.
 */
package com.evrolio.player

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.evrolio.logger.RingLogger
import com.evrolio.player.error.EvroLioPlayerError
import com.evrolio.player.internal.network.JsonRpcClient
import com.evrolio.player.internal.network.VideoRepository
import playerconfig.PlayerConfig
import playercontainer.PlayerContainer

object EvroLioPlayer {

    private lateinit var config: PlayerConfig
    private lateinit var trackingManager: TrackingManager
    private lateinit var container: PlayerContainer
    /**
     * Guards the lateinit fields, which would throw if read before setup assigns them.
     */
    private var isConfigured = false

    /**
     * Built on the first createVideoPlayer call after a setup, with that setup's appService and the
     * video API's address at that moment.
     */
    private var dataProviderLazy = lazy { createDataProvider() }

    /**
     * Reads config.appService, so it may only run after setup has assigned config.
     */
    private fun createDataProvider(): VideoRepository {
        val apiClient = JsonRpcClient()
        return VideoRepository(apiClient, config.appService)
    }

    private fun lazyDataProvider(): VideoRepository {
        return dataProviderLazy.value
    }

    @JvmStatic
    fun createVideoPlayer(
        metadata: EvroLioPlayerMetadata,
        playerEventListener: VideoPlaybackListener?,
        context: Context,
        lifecycle: Lifecycle?
    ): EvroLioPlayerViewController {
        if (!isConfigured) {
            val errorMsg = "Create video player controller fail. EvroLioPlayer is not configured"
            RingLogger.error(errorMsg, PlayerConstants.PLAYER_LOG_CATEGORY)
            throw EvroLioPlayerError("EvroLioPlayer is not configured")
        }
        RingLogger.info(
            "Create video player controller for metadata: $metadata",
            PlayerConstants.PLAYER_LOG_CATEGORY
        )

        val videoPlayerViewController = EvroLioPlayerViewController(
            context,
            lifecycle,
            playerEventListener,
            lazyDataProvider(),
            container,
            metadata,
            trackingManager,
            config
        )

        // The same container is also the controller's ContainerListener, which it notifies from
        // onDestroy.
        container.add(videoPlayerViewController)

        return videoPlayerViewController
    }

    @JvmStatic
    fun setup(context: Context, config: PlayerConfig) {
        // Calling setup again replaces config, tracking manager, container and data provider for
        // new players only. Existing controllers keep the ones they were built with.
        this.config = config
        this.trackingManager = TrackingManager(context, config)
        this.container = PlayerContainer()
        this.dataProviderLazy = lazy { createDataProvider() }

        // Set after every field is assigned, so if TrackingManager throws during the first setup
        // the player stays unconfigured.
        isConfigured = true
        RingLogger.info(
            "Player setup with configuration: $config",
            PlayerConstants.PLAYER_LOG_CATEGORY
        )
    }
}
