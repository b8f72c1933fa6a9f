/*
 * Runs playback as a media library service with one media session, which points at either a local
 * ExoPlayer or a CastPlayer. onCreate builds the local player and tries to build the Cast player,
 * registering itself as that player's session listener. It then creates the session over the local
 * player and watches system settings for volume changes. When a Cast session appears or ends,
 * switchPlayer carries the queue, index, position and playing state across and repoints the
 * session. Controllers also get FORWARD and BACKWARD custom commands, and the companion flag
 * records whether Cast is active.
 */
package com.evrolio.audioplayer.internal.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionResult
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.evrolio.audioplayer.internal.AudioLogCategories.AUDIO_LOG_CATEGORY
import com.evrolio.audioplayer.internal.analytics.model.AudioPlayerSource
import com.evrolio.audioplayer.internal.data.ResolvableMediaSourceFactory
import com.evrolio.logger.RingLogger
import audio.analytics.PlaybackState
import config.AppConfigs
import core.ComposableHolder
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

@OptIn(UnstableApi::class)
class AudioPlayerService : MediaLibraryService(),
    MediaLibraryService.MediaLibrarySession.Callback,
    SessionAvailabilityListener {

    companion object {
        /**
         * Set to true when a Cast session becomes available and to false when it ends, and only
         * this class can write it. The volume observer reads it to decide whether to forward
         * volume changes to Cast.
         */
        internal var CAST_PLAYER_WORKING: Boolean = false
            private set
    }

    /**
     * Lazy, so it is first built inside createExoPlayer, once the service context exists.
     */
    private val mediaSourceFactory: ResolvableMediaSourceFactory by lazy { createMediaSourceFactoryFor(this) }
    /**
     * Lazy; it is first touched when onCreate registers it, and the same instance is unregistered
     * in onDestroy.
     */
    private val settingsObserver: VolumeChangeObserver by lazy { createSettingsObserver(this) }

    private lateinit var exoPlayer: Player
    /**
     * Stays uninitialized when createCastPlayer returns null. Cast callbacks are only wired to a
     * created player, so switchPlayer never runs without it.
     */
    private lateinit var castPlayer: CastPlayer

    /**
     * Null before onCreate and after onDestroy. onGetSession returns it to every controller, so
     * while it is null, connections are rejected.
     */
    private var mediaSession: MediaLibrarySession? = null

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? {
        return mediaSession
    }

    /**
     * Add custom layout buttons based on current platform version.
     *
     * @return [MediaLibrarySession.Builder] instance with layout custom buttons included.
     */
    private fun MediaLibrarySession.Builder.applyCustomLayout(): MediaLibrarySession.Builder {
        // Below API 29 the session gets explicit backward and forward buttons in its custom
        // layout. From API 29 on, no custom layout is set.
        if (Build.VERSION.SDK_INT < 29) {
            setCustomLayout(
                ImmutableList.of(
                    CommandButtonFactory.commandBackward(false),
                    CommandButtonFactory.commandForward(false)
                )
            )
        }
        return this
    }

    @OptIn(UnstableApi::class)
    private fun createCastPlayer(): CastPlayer? {
        return try {
            // getSharedInstance throws when Cast cannot be set up. The failure is logged and null
            // is returned, so the service keeps working with the local player alone.
            CastPlayer(CastContext.getSharedInstance(this))
        } catch (exception: Exception) {
            RingLogger.error(
                "Cast player initialization failed - ${exception.message}",
                AUDIO_LOG_CATEGORY
            )
            null
        }
    }

    private fun createExoPlayer(): ExoPlayer {
        // Uses the speech content type, and the true argument turns on audio-focus handling.
        // Playback pauses when audio becomes noisy, and the built-in seek steps are 15 s back and
        // 30 s forward.
        return ExoPlayer.Builder(this)
            .setMediaSourceFactory(mediaSourceFactory.create())
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .setSeekBackIncrementMs(15_000)
            .setSeekForwardIncrementMs(30_000)
            .build()
    }
    @UnstableApi
    private fun createPlayerCommands(): Player.Commands {
        // Returns the default player commands with nothing added or removed.
        val defaultCommands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS

        return defaultCommands.buildUpon().build()
    }

    @UnstableApi
    private fun createSessionCommands(isLiveStream: Boolean): SessionCommands {
        val defaultSessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS
        val builder = defaultSessionCommands.buildUpon()

        // Live streams get only the default commands. Otherwise FORWARD and BACKWARD are added,
        // matching the actions that onCustomCommand handles.
        if (!isLiveStream) {
            builder.add(SessionCommand("FORWARD", Bundle()))
            builder.add(SessionCommand("BACKWARD", Bundle()))
        }

        return builder.build()
    }

    private fun Context.isCastApiAvailable(): Boolean {
        // Cast counts as unavailable on leanback (TV) devices. Elsewhere it counts as available
        // only when Google Play services report SUCCESS.
        val isAndroidTv = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        if (isAndroidTv) {
            return false
        }

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(this)
        return result == ConnectionResult.SUCCESS
    }

    private fun Player.isLiveStream(): Boolean {
        // An item counts as live only when its metadata type is radio station. A missing item,
        // metadata or type gives false.
        return currentMediaItem?.mediaMetadata?.mediaType?.equals(MediaMetadata.MEDIA_TYPE_RADIO_STATION)
            ?: false
    }

    @OptIn(UnstableApi::class)
    private fun createMediaSession(player: Player): MediaLibrarySession {
        // Tapping the session opens the app's launch activity with action
        // ACTION_OPEN_FULL_AUDIO_PLAYER.
        val intent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            action = "ACTION_OPEN_FULL_AUDIO_PLAYER"
        }
        val sessionActivityPendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Each build gets a random UUID as its id, so a rebuilt session never reuses an earlier
        // one.
        return MediaLibrarySession.Builder(this, player, this)
            .setId(UUID.randomUUID().toString())
            .setSessionActivity(sessionActivityPendingIntent)
            .applyCustomLayout()
            .build()
    }

    @OptIn(UnstableApi::class)
    private fun setupMediaSession(currentPlayer: Player) {
        // The old session is released before it is replaced, so this service never holds two
        // sessions at once.
        mediaSession?.release()
        mediaSession = createMediaSession(currentPlayer)
    }

    @OptIn(UnstableApi::class)
    private fun switchPlayer(nextPlayer: Player) {
        // The previous player is taken to be whichever of the two held players nextPlayer is not.
        val previousPlayer = if (nextPlayer == castPlayer) exoPlayer else castPlayer
        // State is read before the pause, so isPlaying still reflects what the user had.
        val currentPosition = previousPlayer.currentPosition
        val currentMediaItemIndex = previousPlayer.currentMediaItemIndex
        val isPlaying = previousPlayer.isPlaying
        previousPlayer.pause()

        // For a live stream only item 0 is carried over, starting at position 0, and the old index
        // and position are dropped.
        if (previousPlayer.isLiveStream()) {
            val mediaItem = previousPlayer.getMediaItemAt(0)

            nextPlayer.clearMediaItems()
            nextPlayer.setMediaItem(mediaItem)
            nextPlayer.seekTo(0L)
        } else {
            val timeline = previousPlayer.mediaItemCount
            // Example: a 3-item queue at index 1 and 42 000 ms becomes the same three items on
            // nextPlayer, again at index 1 and 42 000 ms.
            val mediaItems = (0 until timeline).map { index ->
                previousPlayer.getMediaItemAt(index)
            }

            // Local to Cast copies the whole queue with index and position. Cast to local does the
            // same, since the Cast queue may have changed while casting.
            if (previousPlayer == exoPlayer) {
                nextPlayer.setMediaItems(mediaItems, currentMediaItemIndex, currentPosition)
            } else {
                nextPlayer.setMediaItems(mediaItems, currentMediaItemIndex, currentPosition)
            }
        }

        // playWhenReady is set before prepare, so the new player starts as soon as it is ready if
        // the old one was playing.
        nextPlayer.playWhenReady = isPlaying
        nextPlayer.prepare()

        // The session is repointed before the old player stops, so controllers follow the new
        // player. stop, unlike release, leaves the old player usable for a later switch back.
        mediaSession?.player = nextPlayer
        previousPlayer.stop()

        if (isPlaying) {
            nextPlayer.play()
        }
    }

    override fun onCastSessionAvailable() {
        // takeIf yields null when the Cast API is unavailable, so nothing switches and an error is
        // logged. The flag and playback source are updated in either case.
        val switched = takeIf { it.isCastApiAvailable() }?.run {
            switchPlayer(castPlayer)
        }

        CAST_PLAYER_WORKING = true
        PlaybackState.source = AudioPlayerSource.CHROMECAST

        if (switched == null) {
            RingLogger.error("Cast session available but Cast API is not available", AUDIO_LOG_CATEGORY)
        }
    }

    override fun onCastSessionUnavailable() {
        // Mirrors onCastSessionAvailable: it switches back to the local player and resets the flag
        // and source to mobile.
        val switched = takeIf { it.isCastApiAvailable() }?.run {
            switchPlayer(exoPlayer)
        }

        CAST_PLAYER_WORKING = false
        PlaybackState.source = AudioPlayerSource.MOBILE

        if (switched == null) {
            RingLogger.error("Cast session unavailable but Cast API is not available", AUDIO_LOG_CATEGORY)
        }
    }

    @OptIn(UnstableApi::class)
    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        // Every controller is accepted. Because isLiveStream is fixed to false here, each one gets
        // FORWARD and BACKWARD, and onUpdateNotification later narrows the notification
        // controller.
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailablePlayerCommands(createPlayerCommands())
            .setAvailableSessionCommands(createSessionCommands(isLiveStream = false))
            .build()
    }

    @OptIn(UnstableApi::class)
    private fun createMediaSourceFactoryFor(context: Context): ResolvableMediaSourceFactory {
        return ResolvableMediaSourceFactory(context)
    }

    @OptIn(UnstableApi::class)
    private fun createSettingsObserver(serviceContext: AudioPlayerService): VolumeChangeObserver {
        // Receives the new volume as a Double. It is forwarded to the current Cast session only
        // while the flag is true and a session exists; otherwise nothing happens.
        return VolumeChangeObserver(serviceContext) { volume: Double ->
            if (!CAST_PLAYER_WORKING) {
                return@VolumeChangeObserver
            }
            val castContext = CastContext.getSharedInstance(serviceContext)
            val castSession: CastSession? = castContext.sessionManager.currentCastSession

            if (!CAST_PLAYER_WORKING || castSession == null) {
                return@VolumeChangeObserver
            }

            castSession.volume = volume
        }
    }

    @OptIn(UnstableApi::class)
    override fun onCreate() {
        super.onCreate()

        // The local player is created first, so the session always has a player even when Cast
        // setup fails.
        exoPlayer = createExoPlayer()
        // the cast player stays uninitialized when Cast is not available
        createCastPlayer()?.let { player ->
            castPlayer = player
            // Only a successfully created Cast player gets this service as its listener.
            player.setSessionAvailabilityListener(this)
        }

        setupMediaSession(exoPlayer)
        // Observes all of Settings.System, descendants included, until onDestroy unregisters the
        // observer.
        applicationContext.contentResolver.registerContentObserver(
            android.provider.Settings.System.CONTENT_URI, true,
            settingsObserver
        )
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        when (customCommand.customAction) {
            "BACKWARD" -> {
                // Clamped at 0. Example: at 5 000 ms with a 15 000 ms offset, the seek goes to 0
                // rather than -10 000.
                session.player.seekTo(
                    max(
                        session.player.currentPosition - AppConfigs.baseConfiguration.backwardOffsetInMs,
                        0L
                    )
                )
            }

            "FORWARD" -> {
                val player = session.player
                val currentPosition = session.player.currentPosition
                // Capped at the duration when it is known; an unset duration falls back to
                // Long.MAX_VALUE, so only the offset applies. Example: at 50 000 ms of 60 000 with
                // a 30 000 ms offset, the seek lands at 60 000.
                player.seekTo(
                    min(
                        AppConfigs.baseConfiguration.forwardOffsetInMs + currentPosition,
                        session.player.duration.takeIf { it != C.TIME_UNSET } ?: Long.MAX_VALUE
                    )
                )
            }
        }
        // Success is returned for every action, unrecognised ones included.
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    @OptIn(UnstableApi::class)
    override fun onDestroy() {
        // Each player is released only if it was initialized. Any exception is logged, and
        // super.onDestroy still runs in finally.
        try {
            mediaSession?.release()
            mediaSession = null

            if (this::exoPlayer.isInitialized) {
                exoPlayer.release()
            }

            if (this::castPlayer.isInitialized) {
                castPlayer.release()
            }

            applicationContext.contentResolver.unregisterContentObserver(settingsObserver)
        } catch (exception: Exception) {
            RingLogger.error(
                "Error during service destruction: ${exception.message}",
                AUDIO_LOG_CATEGORY
            )
        } finally {
            super.onDestroy()
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Acts only when a session with a player exists. It marks the app as removed from recents,
        // stops playback if it was set to play, and stops the service.
        mediaSession?.player?.also { player ->
            ComposableHolder.shared.wasRemovedFromRecentApps = true

            if (player.playWhenReady) {
                // stop the player before stopping the service
                player.pause()
                player.stop()
            }
            stopSelf()
        }
    }

    @OptIn(UnstableApi::class)
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        // Only the notification controller's commands are reset. An unset duration counts as live,
        // which drops FORWARD and BACKWARD from the notification.
        val controller = session.mediaNotificationControllerInfo
        if (controller != null) {
            session.setAvailableCommands(
                controller,
                createSessionCommands(session.player.duration == C.TIME_UNSET),
                createPlayerCommands()
            )
        }
        super.onUpdateNotification(session, startInForegroundRequired)
    }
}
