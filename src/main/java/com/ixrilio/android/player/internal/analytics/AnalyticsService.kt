/*
 * Collects player, volume, ad and error events, turns them into analytics events and uploads them
 * in batches, and also forwards display and view events to a legacy tracker. Player state changes
 * come in through the listener callbacks and onStateChanged, which use the seeking, loading,
 * paused and previous-state fields to decide which event names to emit. Every event goes through
 * trackEvent or the ad handlers into healthQueue, which is flushed by sendEvents once it holds
 * enough events or when an event is forced. attach must be called first to create the coroutine
 * scope that uploads and the periodic time-update loop need; release cancels that scope.
 */
package com.ixrilio.android.player.internal.analytics

import android.content.Context
import androidx.media3.common.PlaybackException
import ads.AdUtils
import com.ixrilio.android.player.Ixrilio
import com.ixrilio.android.player.internal.InternalPlayer
import com.ixrilio.android.player.internal.analytics.legacy.LegacyAnalyticsService
import com.ixrilio.android.player.internal.analytics.legacy.LegacyEventSender
import com.ixrilio.android.player.internal.analytics.legacy.model.LegacyEventName
import com.ixrilio.android.player.internal.analytics.model.PlayerEventType
import com.ixrilio.android.player.internal.listener.PlayerListener
import com.ixrilio.android.player.internal.network.model.ConfigResponse
import com.ixrilio.android.player.track.model.AudioTrack
import com.ixrilio.android.player.track.model.SubtitleTrack
import com.ixrilio.android.player.track.model.VideoTrack
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdEvent
import detail.ErrorDetail
import detail.EventDetail
import detail.TimeDetail
import detail.VolumeDetail
import event.AnalyticsEvent
import eventdata.AdEventData
import eventdata.PlayerEventData
import app.media.Logger
import queue.EventQueue
import app.player.VolumeControl
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object AnalyticsService : PlayerListener, VolumeControl.VolumeListener {

    /**
     * Any uncaught exception in a coroutine launched on scope, including the upload and
     * time-update coroutines, is reported as a forced ERROR event, so it is uploaded at once.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            reportError(exception)
        }
    }

    /**
     * Null until attach, and cancelled by release; sendEvents holds events back in the queue while
     * it is null or inactive.
     */
    private var scope: CoroutineScope? = null
    private var timeUpdateJob: Job? = null

    private val eventSender = EventUploader()
    /**
     * Holds events waiting for upload, including batches that failed to upload and were put back.
     */
    private val healthQueue = EventQueue<AnalyticsEvent>()

    // Stats state
    private var currentPlayer: InternalPlayer<*>? = null
    private var playerState: Ixrilio.State? = null
    private var seeking: Boolean = false
    private var loading: Boolean = false
    private var config: ConfigResponse? = null
    /**
     * Starts true, so a first PAUSED state after display emits no PAUSE event.
     */
    private var paused: Boolean = true
    private var enabled: Boolean = true

    // Legacy stats
    private val legacyCollector = LegacyEventSender()
    private var legacyAnalytics = LegacyAnalyticsService(legacyCollector)

    fun reset() {
        legacyAnalytics.reset()
        // With no config, sendLegacyEvent drops legacy events, while trackEvent still queues
        // health events carrying a null config.
        config = null
    }

    fun release() {
        legacyAnalytics.reset()
        timeUpdateJob?.cancel()
        scope?.cancel()
        // The scope was cancelled on the line above, so sendEvents finds it inactive and puts the
        // drained events back into healthQueue; they stay there until a later attach and a later
        // flush.
        sendEvents(healthQueue.drain())
        legacyAnalytics.setScope(null)
    }

    fun setConfig(config: ConfigResponse) {
        legacyAnalytics.reset()
        this.config = config
    }

    fun attach(context: Context) {
        val currentScope = scope
        // Returns early while a scope is still active, so repeated calls do not create a second
        // scope or time-update loop; after release the cancelled scope is replaced.
        if (currentScope != null && currentScope.isActive) {
            return
        }

        // SupervisorJob keeps one failed child coroutine, such as an upload, from cancelling the
        // others, such as the time-update loop.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)

        AnalyticsInitializer.init(context, scope!!)
        startTimeUpdates()
        legacyAnalytics.setScope(scope)
    }

    private fun sendLegacyEvent(eventName: LegacyEventName) {
        val currentConfig = config
        if (currentConfig == null) {
            Logger.verbose("LegacyAnalyticsService", "Not a Ixrilio media")
            return
        }

        val player = currentPlayer
        if (player != null) {
            legacyAnalytics.track(eventName, player, currentConfig)
        } else {
            Logger.verbose("LegacyAnalyticsService", "Player not ready")
        }
    }

    private fun enqueueHealthEvent(event: AnalyticsEvent, forced: Boolean = false) {
        healthQueue.add(event)
        Logger.verbose("HealthService", "Event added to queue: ${event.eventName.lowercase()}.")

        // Treshold reached, tigger upload
        if (healthQueue.size >= 4 || forced) {
            Logger.verbose("HealthService", "Preparing to send ${healthQueue.size} events")
            sendEvents(healthQueue.drain())
        }
    }

    // Player events
    fun attachPlayer(player: InternalPlayer<*>) {
        currentPlayer = player
        player.addPlayerListener(this)
        (player as? VolumeControl)?.addVolumeListener(this)
    }

    fun detachPlayer(player: InternalPlayer<*>) {
        player.removePlayerListener(this)
        (player as? VolumeControl)?.removeVolumeListener(this)
        // Sets currentPlayer to null even if a different player was attached, which makes
        // trackEvent drop later events until attachPlayer is called again.
        currentPlayer = null
    }

    override fun onDisplayed() {
        // Resets all stats flags so that the next state sequence is treated as a fresh load.
        playerState = Ixrilio.State.IDLE
        seeking = false
        paused = true
        loading = false
        sendLegacyEvent(LegacyEventName.DISPLAY)
    }

    override fun onPlayerError(error: PlaybackException) {
        val detail = ErrorDetail(
            description = error.message,
            code = error.errorCode,
            stack = error.stackTraceToString()
        )
        trackEvent(PlayerEventType.ERROR, detail)
    }

    override fun onPlayerStateCode(newState: Int) {}

    /**
     * A typical start traced through the branches: IDLE to BUFFERING emits WAITING and, via
     * updateLoadingState, LOAD_START with loading set true; BUFFERING to PLAYING then emits
     * LOADED_DATA, CAN_PLAY, a legacy VIEW and PLAYING. playerState is only updated at the end, so
     * every branch compares against the previous state.
     */
    fun onStateChanged(newState: Ixrilio.State) {
        when (newState) {
            Ixrilio.State.PLAYING -> {
                // While loading, a seek flag is not reported as SEEKED; it is still cleared at the
                // end of this branch.
                if (seeking && !loading) {
                    trackEvent(PlayerEventType.SEEKED)
                }

                if (loading) {
                    // First play!
                    updateLoadingState(newState)
                }

                if (playerState == Ixrilio.State.BUFFERING) {
                    trackEvent(PlayerEventType.CAN_PLAY)
                }

                // First play or unpause
                sendLegacyEvent(LegacyEventName.VIEW)

                trackEvent(PlayerEventType.PLAYING)

                seeking = false
                paused = false
            }

            Ixrilio.State.PAUSED -> {
                if (seeking && !loading) {
                    trackEvent(PlayerEventType.SEEKED)
                }

                if (loading) {
                    // First pause
                    updateLoadingState(newState)
                }

                if (playerState == Ixrilio.State.BUFFERING) {
                    trackEvent(PlayerEventType.CAN_PLAY)
                }

                // Emits PAUSE only on a change from playing, so repeated PAUSED states do not send
                // duplicates.
                if (!paused) {
                    trackEvent(PlayerEventType.PAUSE)
                }

                seeking = false
                paused = true
            }

            Ixrilio.State.BUFFERING -> {
                // Seeking is not cleared here, so a seek that buffers emits SEEKING now and SEEKED
                // when PLAYING or PAUSED follows.
                if (seeking && !loading) {
                    trackEvent(PlayerEventType.SEEKING)
                }

                // WAITING is sent on the first buffering after IDLE or on a stall during playback,
                // but not while buffering in a paused state.
                if (playerState == Ixrilio.State.IDLE || !paused) {
                    trackEvent(PlayerEventType.WAITING)
                }

                if (playerState == Ixrilio.State.IDLE) {
                    updateLoadingState(newState)
                }
            }

            Ixrilio.State.HALTED -> {
                trackEvent(PlayerEventType.HALTED)
            }

            Ixrilio.State.COMPLETED -> {
                // PAUSE is sent even if the player was already paused, and the forced ENDED
                // flushes the queue immediately.
                paused = true
                trackEvent(PlayerEventType.PAUSE)
                trackEvent(PlayerEventType.ENDED, forced = true)
            }

            else -> {}
        }
        playerState = newState
    }

    private fun updateLoadingState(newState: Ixrilio.State) {
        // loading is true only between LOAD_START and the following PLAYING or PAUSED, which call
        // this again with a non-buffering state.
        loading = newState == Ixrilio.State.BUFFERING

        if (newState == Ixrilio.State.BUFFERING) {
            trackEvent(PlayerEventType.LOAD_START)
        } else {
            trackEvent(PlayerEventType.LOADED_DATA)
        }
    }

    fun reportError(error: Throwable, message: String? = null) {
        val detail = ErrorDetail(
            description = message ?: error.message,
            code = 0,
            stack = error.stackTraceToString()
        )
        // Forced so the error and everything queued before it are uploaded without waiting for the
        // batch threshold.
        trackEvent(PlayerEventType.ERROR, detail, forced = true)
    }

    fun trackEvent(eventName: PlayerEventType, detail: EventDetail? = null, forced: Boolean = false) {
        val player = currentPlayer
        if (player != null) {
            // Derives the wire name from the enum, e.g. VOLUME_CHANGE becomes volumechange and
            // TIME_UPDATE becomes timeupdate.
            val name = eventName.name.lowercase().replace("_", "")
            val currentConfig = config

            val statsEvent = PlayerEventData(name, player, currentConfig).apply {
                this.detail = detail
            }

            // Events raised while no player is attached never reach the queue.
            enqueueHealthEvent(event = statsEvent, forced = forced)
        }
    }

    // VolumeControl
    override fun onVolumeChange(volume: Float) {
        val player = currentPlayer
        // Without a player, muted is false, but trackEvent then drops the event anyway.
        val muted = player?.isMuted == true
        val detail = VolumeDetail(
            volume = volume,
            muted = muted
        )
        trackEvent(PlayerEventType.VOLUME_CHANGE, detail)
    }

    // Tracks
    override fun onAudioTrackSelected(track: AudioTrack) {}
    override fun onAudioTracksChanged(tracks: ArrayList<AudioTrack>) {}
    override fun onTextTrackSelected(track: SubtitleTrack) {}
    override fun onTextTracksChanged(tracks: ArrayList<SubtitleTrack>) {}
    override fun onVideoTrackSelected(track: VideoTrack) {
        trackEvent(PlayerEventType.QUALITY_CHANGE)
    }
    override fun onVideoTracksChanged(tracks: ArrayList<VideoTrack>) {}

    // Ads
    fun onAdEvent(adType: AdEvent.AdEventType, ad: Ad?) {
        // Progress events are skipped; each other type is queued as ads/ plus the lowercase type
        // name, and nothing is queued without a player.
        if (adType != AdEvent.AdEventType.AD_PROGRESS) {
            currentPlayer?.run {
                val stats = AdEventData(
                    eventName = "ads/${adType.name.lowercase()}",
                    player = this,
                    config = this.config,
                    adId = ad?.let { AdUtils.createAdId(it) }?.toString(),
                    duration = ad?.adPodInfo?.maxDuration?.toInt(),
                    remainingTime = null,
                    muted = isMuted,
                    adDuration = ad?.duration?.toInt()
                )
                enqueueHealthEvent(stats)
            }
        }
    }

    /**
     * Set from outside; onStateChanged clears it again on PLAYING and PAUSED.
     */
    fun setSeeking(isSeeking: Boolean) {
        seeking = isSeeking
    }

    fun onAdError(adError: AdError) {
        currentPlayer?.run {
            val stats = AdEventData(
                eventName = "ads/ad-error",
                player = this,
                config = this.config,
                adId = null,
                duration = duration.toSeconds(),
                remainingTime = (duration - currentPosition).toSeconds(),
                muted = isMuted,
                adDuration = duration.toSeconds(),
                errorDescription = adError.message,
                errorType = adError.errorType.name,
                errorCode = adError.errorCode.errorNumber
            )
            enqueueHealthEvent(stats)
        }
    }

    /**
     * Truncates toward zero, e.g. 5999 ms gives 5 s; a value outside the Int range would wrap on
     * toInt.
     */
    private fun Long.toSeconds(): Int {
        return TimeUnit.MILLISECONDS.toSeconds(this).toInt()
    }

    private fun sendEvents(eventsToSend: List<AnalyticsEvent>) {
        val safeScope = scope
        // Held-back events are not retried here; they go out with the next batch that reaches the
        // threshold or is forced while the scope is active.
        if (safeScope == null || !safeScope.isActive) {
            Logger.verbose("HealthService", "CoroutineScope not ready, events will be sent later")
            healthQueue.addAll(eventsToSend)
            return
        }

        if (eventsToSend.isEmpty()) {
            Logger.verbose("HealthService", "No events to send")
            return
        }

        val message = eventsToSend.joinToString(separator = ", ") { it.eventName.lowercase() }
        Logger.verbose("HealthService", "Sending ${eventsToSend.size} events:[${message}]")
        // Runs on the main dispatcher; a failed upload returns the whole batch to the end of the
        // queue, after any events queued in the meantime.
        scope?.launch {
            val uploadSuccessful = eventSender.uploadEvents(eventsToSend)
            if (!uploadSuccessful) {
                healthQueue.addAll(eventsToSend)
            }
        }
    }

    private fun startTimeUpdates() {
        // Keeps at most one polling loop alive per scope.
        if (timeUpdateJob?.isActive == true) return
        timeUpdateJob = scope?.launch {
            // Report the position every 5 s while the player is in state 2, otherwise poll every second
            while (isActive) {
                // currentPlayer is read again on each pass, so a player attached or detached later
                // is picked up without restarting the loop.
                val player = currentPlayer
                if (player?.playbackState == 2) {
                    val detail = TimeDetail(
                        time = currentPlayer?.currentPosition ?: 0L
                    )
                    trackEvent(PlayerEventType.TIME_UPDATE, detail)
                    delay(5000L)
                } else {
                    delay(1000L)
                }
            }
        }
    }
}
