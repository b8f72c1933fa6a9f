/*
 * Holds the shared state that every player implementation needs and declares the lifecycle and
 * playback operations each subclass must supply. initialize creates a new EvroLioPlayerView from
 * the given context and stores the config, metadata, tracking manager and both listeners. Reading
 * the lateinit properties before initialize runs throws. The view, context and listeners can be
 * read from outside but are set only through initialize, while metadata, trackingManager and
 * config stay publicly writable.
 */
package com.evrolio.player.internal.provider

import android.content.Context
import com.evrolio.player.EvroLioPlayerMetadata
import com.evrolio.player.TrackingManager
import com.evrolio.player.VideoPlaybackListener
import com.evrolio.player.internal.EvroLioPlayerView
import playerconfig.PlayerConfig
import playercontainer.ContainerListener
import tracking.TrackingMetadata

/**
 * Class enforces basic attributes in each Player implementation
 */
abstract class BasePlayerProvider {
    /**
     * Read-only access to the private playerView, which is null until initialize runs.
     */
    val evroLioPlayerView: EvroLioPlayerView?
        get() = playerView

    var playerListener: VideoPlaybackListener? = null
        private set
    private var playerView: EvroLioPlayerView? = null

    var context: Context? = null
        private set

    lateinit var metadata: EvroLioPlayerMetadata
    lateinit var trackingManager: TrackingManager
    lateinit var config: PlayerConfig
    var containerListener: ContainerListener? = null
        private set

    fun initialize(
        context: Context,
        config: PlayerConfig,
        metadata: EvroLioPlayerMetadata,
        trackingManager: TrackingManager,
        playerListener: VideoPlaybackListener?,
        containerListener: ContainerListener?
    ) {
        // Each call builds a fresh view and replaces any earlier one instead of reusing it.
        this.playerView = EvroLioPlayerView(context)
        this.context = context
        this.metadata = metadata
        this.trackingManager = trackingManager
        this.playerListener = playerListener
        this.config = config
        this.containerListener = containerListener
    }

    abstract fun onStart()
    abstract fun onResume()
    abstract fun onPause()
    abstract fun onStop()
    abstract fun onDestroy()
    abstract fun reset()
    abstract fun play()
    abstract fun pause()
    abstract fun isPlaying(): Boolean
    abstract fun replacePlayerView()
    abstract fun preparePlayer()
    abstract fun configurePlayerControls()
    abstract fun getCurrentTrackingMetadata(): TrackingMetadata
}
