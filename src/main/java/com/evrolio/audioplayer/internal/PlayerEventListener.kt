/*
 * Callback contract with one method for playback state changes and one for player user events.
 */
package com.evrolio.audioplayer.internal

import app.playback.PlaybackEvent
import app.playback.PlayerEvent

interface PlayerEventListener {
    fun onPlaybackState(state: PlaybackEvent)

    fun onPlayerUserEvent(event: PlayerEvent)
}
