// Stand-in for the player view of the Ixrilio player SDK (com.ixrilio.android.player), whose
// engine (player, controls, state store, media session) the sources don't hold and no registry
// serves. The SDK's own IxrilioView.kt in src/main/java is built on that engine and stays out of
// the build. This view plays the media through Media3's ExoPlayer in a Media3 PlayerView and
// raises the SDK's events (events.*) to the listeners added to its player.
package com.ixrilio.android.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.controls.PlayerConfig
import com.ixrilio.android.player.media.ExternalMedia
import events.BufferingStateChanged
import events.ErrorOccurred
import events.FinishedStateChanged
import events.FullscreenChanged
import events.IdleStateChanged
import events.MuteChanged
import events.PausedStateChanged
import events.PlayerEvent
import events.PlayingStateChanged
import events.VolumeChanged
import listeners.BufferListener
import listeners.CompleteListener
import listeners.ErrorListener
import listeners.EventListener
import listeners.FullscreenListener
import listeners.MuteListener
import listeners.PauseListener
import listeners.PlayListener
import listeners.VolumeListener

class IxrilioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()
    private val playerView = PlayerView(context)
    private val listeners = mutableListOf<EventListener>()

    val ixrilio: Ixrilio = object : Ixrilio, Player.Listener {
        override var playbackState = Ixrilio.State.IDLE

        override val currentPosition: Long
            get() = exoPlayer.currentPosition / 1000

        override fun prepare(media: ExternalMedia, autoStart: Boolean) {
            try {
                exoPlayer.setMediaItem(MediaItem.fromUri(media.url))
            } catch (e: IllegalStateException) {
                // A stream type without its Media3 module here (HLS, DASH) can't be played.
                dispatch(ErrorOccurred(e, e.message.orEmpty()))
                return
            }
            exoPlayer.playWhenReady = autoStart
            exoPlayer.prepare()
        }

        override fun play() = exoPlayer.play()

        override fun pause() = exoPlayer.pause()

        override fun reload() {
            exoPlayer.seekTo(exoPlayer.currentPosition)
            exoPlayer.prepare()
        }

        override fun addEventListener(listener: EventListener) {
            listeners.add(listener)
        }

        override fun setControlConfig(config: PlayerConfig) {
            val uiFlags = (config[PlayerConfig.UI_KEY] ?: PlayerConfig.DEFAULT_UI_FLAGS) as Int
            if (uiFlags and PlayerConfig.FLAG_FULLSCREEN_CONTROL == 0) {
                playerView.setFullscreenButtonClickListener {
                    dispatch(FullscreenChanged(it))
                }
            } else {
                playerView.setFullscreenButtonClickListener(null)
            }
        }

        override fun onEvents(player: Player, events: Player.Events) {
            val state = when (player.playbackState) {
                Player.STATE_BUFFERING -> Ixrilio.State.BUFFERING
                Player.STATE_READY -> if (player.playWhenReady) Ixrilio.State.PLAYING else Ixrilio.State.PAUSED
                Player.STATE_ENDED -> Ixrilio.State.COMPLETED
                else -> Ixrilio.State.IDLE
            }
            if (state == playbackState) return
            val previous = playbackState
            playbackState = state
            dispatch(
                when (state) {
                    Ixrilio.State.BUFFERING -> BufferingStateChanged(previous)
                    Ixrilio.State.PLAYING -> PlayingStateChanged(previous)
                    Ixrilio.State.PAUSED -> PausedStateChanged(previous)
                    Ixrilio.State.COMPLETED -> FinishedStateChanged(previous)
                    Ixrilio.State.IDLE -> IdleStateChanged(previous)
                }
            )
        }

        override fun onPlayerError(error: PlaybackException) {
            dispatch(ErrorOccurred(error, error.localizedMessage ?: error.errorCodeName))
        }

        override fun onVolumeChanged(volume: Float) {
            dispatch(MuteChanged(volume == 0f))
            dispatch(VolumeChanged(volume))
        }
    }

    init {
        playerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        playerView.useController = false
        playerView.player = exoPlayer
        exoPlayer.addListener(ixrilio as Player.Listener)
        addView(playerView)
    }

    private fun dispatch(event: PlayerEvent) {
        listeners.toList().forEach { listener ->
            when {
                event is PlayingStateChanged && listener is PlayListener -> listener.onPlay(event)
                event is PausedStateChanged && listener is PauseListener -> listener.onPause(event)
                event is BufferingStateChanged && listener is BufferListener -> listener.onBuffer(event)
                event is FinishedStateChanged && listener is CompleteListener -> listener.onComplete(event)
                event is ErrorOccurred && listener is ErrorListener -> listener.onError(event)
                event is MuteChanged && listener is MuteListener -> listener.onMute(event)
                event is VolumeChanged && listener is VolumeListener -> listener.onVolume(event)
                event is FullscreenChanged && listener is FullscreenListener -> listener.onFullscreen(event)
            }
        }
    }

    fun attachControls() {
        playerView.useController = true
    }

    fun detachControls() {
        playerView.useController = false
    }

    fun showControls() {
        playerView.showController()
    }

    fun onStart() {}

    fun onResume() {}

    /** Playback stops while the host is paused; the host starts it again. */
    fun onPause() {
        exoPlayer.pause()
    }

    fun onStop() {}

    fun onDestroy() {
        listeners.clear()
        exoPlayer.release()
    }
}
