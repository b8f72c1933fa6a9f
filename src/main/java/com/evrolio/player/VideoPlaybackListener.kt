/*
 * Callbacks a host implements to hear about playback changes; each passes the player view, which
 * may be null, and errors carry an optional message.
 */
package com.evrolio.player

import android.view.View

interface VideoPlaybackListener {
    fun onPlayVideoPlayback(playerView: View?)
    fun onPauseVideoPlayback(playerView: View?)
    fun onBufferVideoPlayback(playerView: View?)
    fun onFullscreenVideoPlayback(playerView: View?, isFullscreen: Boolean)
    fun onCompleteVideoPlayback(playerView: View?)
    fun onErrorVideoPlayback(playerView: View?, errorMessage: String?)
    fun onMuteVideoPlayback(playerView: View?, isMuted: Boolean)
}
