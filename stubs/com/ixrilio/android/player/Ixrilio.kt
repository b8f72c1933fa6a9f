// Stand-in for the player interface of the Ixrilio player SDK (see IxrilioViewStandIn.kt).
package com.ixrilio.android.player

import app.controls.PlayerConfig
import com.ixrilio.android.player.media.ExternalMedia
import listeners.EventListener

interface Ixrilio {

    enum class State { IDLE, BUFFERING, PLAYING, PAUSED, COMPLETED }

    val playbackState: State

    /** The playback position in whole seconds. */
    val currentPosition: Long

    /** Loads the media; playback starts when it is ready if autoStart is set. */
    fun prepare(media: ExternalMedia, autoStart: Boolean)

    fun play()

    fun pause()

    /** Loads the current media again, e.g. after an error, from the current position. */
    fun reload()

    fun addEventListener(listener: EventListener)

    fun setControlConfig(config: PlayerConfig)
}
