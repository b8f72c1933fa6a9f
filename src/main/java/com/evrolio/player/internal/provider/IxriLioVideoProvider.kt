/*
 * Connects an Ixrilio video view to the host player view. It creates and swaps the Ixrilio view
 * inside evroLioPlayerView, forwards Ixrilio playback callbacks to playerListener and turns them
 * into tracking events sent through trackingManager. Playback starts from a placeholder image:
 * when the image has loaded, autoplay metadata goes straight to replacePlayerView,
 * configurePlayerControls and preparePlayer in that order, and otherwise a click on the image
 * does. A state flow holding the playing flag starts and stops a coroutine that reports progress
 * every 15 seconds. Volume is tracked from player events and from a system settings observer,
 * which is registered in onResume and unregistered in onPause.
 */
package com.evrolio.player.internal.provider

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.ixrilio.android.player.Ixrilio
import com.ixrilio.android.player.IxrilioView
import com.ixrilio.android.player.media.ExternalMedia
import com.evrolio.logger.RingLogger
import com.evrolio.player.PlayerConstants.PLAYER_LOG_CATEGORY
import com.evrolio.player.internal.data.EvroLioVideoModel
import com.evrolio.player.internal.data.VolumeLevel
import app.controls.PlayerConfig
import events.ErrorOccurred
import events.FinishedStateChanged
import events.FullscreenChanged
import events.BufferingStateChanged
import events.MuteChanged
import events.PausedStateChanged
import events.PlayingStateChanged
import events.VolumeChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import listeners.BufferListener
import listeners.CompleteListener
import listeners.ErrorListener
import listeners.FullscreenListener
import listeners.MuteListener
import listeners.PauseListener
import listeners.PlayListener
import listeners.VolumeListener as PlayerVolumeListener
import tracking.TrackingEvent
import tracking.TrackingMetadata
import app.player2.FinishListener
import app.player2.VolumeListener
import app.player2.VolumeObserver
import app.player2.isVisibleOnScreenWithRequiredPercentage
import app.player2.toIntOrNull

/**
 * preparePlayer registers the provider as its own Ixrilio event listener, so the listener
 * overrides below receive events from the player created by the most recent replacePlayerView.
 */
internal class IxriLioVideoProvider : BasePlayerProvider(), CompleteListener, PlayListener, PauseListener, BufferListener, ErrorListener, MuteListener, FullscreenListener, PlayerVolumeListener {

    /**
     * Null until replacePlayerView runs and again after onDestroy, so every use goes through a
     * safe call.
     */
    private var ixrilioView: IxrilioView? = null
    private var videoModel: EvroLioVideoModel? = null
    /**
     * Starts from metadata.shouldStartMuted and then follows each MuteChanged event, so tracking
     * reports the mute state the player currently has.
     */
    private var muted: Boolean = false
    private var startMuted: Boolean = false
    /**
     * Created in setupVolumeTracking; while it is null, tracking reports volume 1 and takes
     * isMuted from muted alone.
     */
    private var volumeLevel: VolumeLevel? = null
    private var keepPlayingJob: Job? = null
    private var volumeObserver: VolumeObserver? = null
    /**
     * Set on the first play event and cleared in onDestroy; Buffer, Pause, Destroy and Playback
     * events are sent only while it is true.
     */
    private var playerShown: Boolean = false
    /**
     * The requested orientation captured on entering fullscreen, restored on leaving fullscreen
     * and in onDestroy.
     */
    private var savedOrientation: Int? = null
    /**
     * A StateFlow drops an emission equal to its current value, so emitting false again while
     * already false does not reach the collector.
     */
    private val isPlayingFlow = MutableStateFlow(false)

    init {
        // Starts or stops the periodic progress job whenever the playing state changes
        CoroutineScope(Dispatchers.IO).launch {
            isPlayingFlow.collect {
                if (it) {
                    if (keepPlayingJob == null || keepPlayingJob?.isActive == false) startKeepPlayingJob() else cancelKeepPlayingJob()
                } else {
                    cancelKeepPlayingJob()
                }
            }
        }
    }

    override fun onError(event: ErrorOccurred) {
        logWithTrackingInfo("player ErrorEvent event, errorMessage: ${event.localizedMessage}")
        // The listener gets the message before the view switches to its refresh state.
        playerListener?.onErrorVideoPlayback(evroLioPlayerView, event.localizedMessage)
        showErrorState()
    }

    override fun onComplete(event: FinishedStateChanged) {
        logWithTrackingInfo("player onComplete event")
        playerListener?.onCompleteVideoPlayback(evroLioPlayerView)
        // Clears the playing flag before sending Complete, which stops progress reports.
        sendCompleteEvent()
    }

    override fun onBuffer(event: BufferingStateChanged) {
        logWithTrackingInfo("player onBuffer event")
        playerListener?.onBufferVideoPlayback(evroLioPlayerView)
        // updateTrackingEvent also clears the playing flag, so progress reports pause while
        // buffering until the next onPlay.
        updateTrackingEvent(TrackingEvent.Buffer(getCurrentTrackingMetadata(), metadata))
    }

    override fun onMute(event: MuteChanged) {
        logWithTrackingInfo("player onMute event, isMuted: ${event.isMuted}")
        muted = event.isMuted
        playerListener?.onMuteVideoPlayback(evroLioPlayerView, event.isMuted)
    }

    override fun onVolume(event: VolumeChanged) {
        logWithTrackingInfo("player onVolume event, volume: ${event.volume}")
        // Stores the player volume next to the system volume held in the same VolumeLevel.
        volumeLevel?.setPlayerVolumeLevel(event.volume)
        sendVolumeEvent()
    }

    override fun onPause(event: PausedStateChanged) {
        logWithTrackingInfo("player onPause event")
        playerListener?.onPauseVideoPlayback(evroLioPlayerView)
        updateTrackingEvent(TrackingEvent.Pause(getCurrentTrackingMetadata(), metadata))
    }

    override fun onFullscreen(event: FullscreenChanged) {
        logWithTrackingInfo("player onFullscreen event, isFullscreen: ${event.isFullscreen}")
        playerListener?.onFullscreenVideoPlayback(evroLioPlayerView, event.isFullscreen)
        applyFullscreenOrientation(event)
    }

    override fun onPlay(event: PlayingStateChanged) {
        logWithTrackingInfo("player onPlay event")
        playerListener?.onPlayVideoPlayback(evroLioPlayerView)
        sendPlayStartedEvent()
    }

    /**
     * Paired with onPause: the content observer stays registered only while the host is resumed.
     */
    override fun onResume() {
        ixrilioView?.onResume()
        registerVolumeObserver()
    }

    override fun onPause() {
        ixrilioView?.onPause()
        unregisterVolumeObserver()
    }

    override fun onStart() {
        ixrilioView?.onStart()
    }

    override fun onStop() {
        ixrilioView?.onStop()
    }

    override fun onDestroy() {
        // Tracking metadata is read before ixrilioView is cleared, so Destroy and Playback still
        // carry the current position; after clearing, the timestamp would be 0 and
        // updateTrackingEvent would drop Destroy.
        restoreOrientation()
        cancelKeepPlayingJob()
        updateTrackingEvent(TrackingEvent.Destroy(getCurrentTrackingMetadata(), metadata))
        sendPlaybackEvent()
        ixrilioView?.onDestroy()
        ixrilioView = null
        volumeObserver = null
        playerShown = false
    }

    /**
     * Pauses first, which also unregisters the volume observer through the view's context, and
     * only then destroys the view.
     */
    override fun reset() {
        onPause()
        onStop()
        onDestroy()
    }

    override fun pause() {
        ixrilioView?.ixrilio?.pause()
    }

    override fun play() {
        ixrilioView?.ixrilio?.play()
    }

    override fun isPlaying(): Boolean {
        // Reports false when no view exists.
        return ixrilioView?.ixrilio?.playbackState == Ixrilio.State.PLAYING
    }

    fun showLoading(show: Boolean): Unit? = evroLioPlayerView?.showLoading(show)

    fun preparePlaceholder() {
        // updateVideoModel must run first; without a model nothing is prepared.
        val model = videoModel ?: return
        val videoImageUrl = model.imageUrl
        RingLogger.info("Prepare placeholder for metadata: $metadata and imageUrl: $videoImageUrl", PLAYER_LOG_CATEGORY)
        evroLioPlayerView?.let {
            it.showPlaceholder(true)
            it.loadPlaceholderImage(imageUrl = videoImageUrl, finishListener = object : FinishListener {
                override fun onFinished() {
                    // The autoplay choice is made only after the placeholder image has finished
                    // loading.
                    if (metadata.shouldAutoplay) {
                        startPlaybackFromPlaceholder()
                    } else {
                        showPlaceholderImage()
                    }
                }
            })
        }
    }

    fun activateRefreshImage(listener: View.OnClickListener): Unit? =
        evroLioPlayerView?.activateRefreshImage(listener)

    /**
     * The old observer is unregistered before setupVolumeTracking replaces the volumeObserver
     * reference; after that it could no longer be reached to unregister. The new view stays GONE
     * until showPlayerView runs on the first play event.
     */
    override fun replacePlayerView() {
        val playerView = evroLioPlayerView ?: return
        unregisterVolumeObserver()
        ixrilioView?.onDestroy()
        val newIxrilioView = IxrilioView(playerView.context)
        newIxrilioView.visibility = View.GONE
        playerView.removeIxriLioViews()
        playerView.addIxriLioView(newIxrilioView)
        setupVolumeTracking(playerView.context)
        ixrilioView = newIxrilioView
    }

    /**
     * Needs both a model and a URL. onStart and onResume run before prepare, so the volume
     * observer is registered through the newly assigned view.
     */
    override fun preparePlayer() {
        val localVideoModel = videoModel ?: return
        val videoUrl = localVideoModel.availableVideoUrl ?: return
        onStart()
        onResume()
        ixrilioView?.ixrilio?.let {
            it.prepare(ExternalMedia(videoUrl), true)
            it.addEventListener(this)
        }
    }

    /**
     * Shows mute and fullscreen controls but no volume control.
     */
    override fun configurePlayerControls() {
        val controlConfig = PlayerConfig.Builder()
            .setMuteControl(true)
            .setVolumeControl(false)
            .setFullscreenControl(true)
            .build()
        ixrilioView?.ixrilio?.setControlConfig(controlConfig)
    }

    fun updateVideoModel(model: EvroLioVideoModel) {
        startMuted = metadata.shouldStartMuted
        muted = metadata.shouldStartMuted
        this.videoModel = model
    }

    override fun getCurrentTrackingMetadata(): TrackingMetadata {
        // Example: muted false with volume 0F gives isMuted true; isStartMuted is true only when
        // startMuted is set and muted is now false. A missing position becomes 0, and a missing
        // host view gives "0x0".
        return TrackingMetadata(
            videoTitle = videoModel?.title,
            mvpId = videoModel?.mvpId,
            videoUuId = videoModel?.uuid,
            videoFormat = videoModel?.availableVideoFormat,
            currentTimestamp = ixrilioView?.ixrilio?.currentPosition?.toIntOrNull() ?: 0,
            duration = videoModel?.length,
            videoSize = evroLioPlayerView?.let { "${it.width}x${it.height}" } ?: "0x0",
            videoBitRate = videoModel?.availableVideBitrate,
            publishDate = videoModel?.addDate,
            licenceName = videoModel?.licenseName,
            isMuted = muted || volumeLevel?.volumeLevel == 0F,
            isStartMuted = startMuted && !muted,
            volumeLevel = volumeLevel?.volumeLevel ?: 1F,
            providerVersion = "2.2.2",
            isVisibleOnScreen = evroLioPlayerView?.isVisibleOnScreenWithRequiredPercentage() ?: false
        )
    }

    private fun showPlaceholderImage() {
        // A click takes the same path as autoplay, through startPlaybackFromPlaceholder.
        evroLioPlayerView?.activatePlaceholderImage(
            View.OnClickListener { placeholderClickHandler(this, it) }
        )
    }

    private fun startPlaybackFromPlaceholder() {
        logWithTrackingInfo("Placeholder play clicked by user")
        containerListener?.onPlay(evroLioPlayerView)
        sendReadyEvent()
        // The view is replaced before controls are configured and the player is prepared, because
        // both act on the new ixrilioView.
        replacePlayerView()
        configurePlayerControls()
        preparePlayer()
    }

    private fun showErrorState() {
        // Controls are detached so that the refresh image is the only way forward;
        // refreshClickHandler attaches them again.
        cancelKeepPlayingJob()
        updateIsPlayingFlow(false)
        ixrilioView?.detachControls()
        activateRefreshImage(View.OnClickListener { refreshClickHandler(this, it) })
    }

    private fun restoreOrientation() {
        // When context is not an Activity, the orientation is left unchanged.
        val activity = context as? Activity ?: return
        savedOrientation?.let { activity.requestedOrientation = it }
    }

    private fun applyFullscreenOrientation(event: FullscreenChanged) {
        val activity = context as? Activity ?: return
        if (event.isFullscreen) {
            // The orientation is saved only on entering fullscreen; leaving fullscreen puts it
            // back.
            savedOrientation = activity.requestedOrientation
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            savedOrientation?.let { activity.requestedOrientation = it }
        }
    }

    private fun updateTrackingEvent(trackingEvent: TrackingEvent) {
        // Every event routed here clears the playing flag first. Example: a position of 0, or a
        // player not yet shown, means the event is not sent.
        updateIsPlayingFlow(false)
        if (trackingEvent.trackingMetadata.currentTimestamp > 0 && playerShown) {
            trackingManager.sendEvent(trackingEvent)
        }
    }

    private fun sendPlayStartedEvent() {
        showPlayerView()
        showLoading(false)
        updateIsPlayingFlow(true)
        val metadata = getCurrentTrackingMetadata()
        val trackingEvent = when {
            // Example: position 12 gives Resume; position 0 or 1 with autoplay gives Autoplay;
            // otherwise Start.
            metadata.currentTimestamp > 1 -> TrackingEvent.Resume(metadata, this.metadata)
            this.metadata.shouldAutoplay -> TrackingEvent.Autoplay(metadata, this.metadata)
            else -> TrackingEvent.Start(metadata, this.metadata)
        }

        trackingManager.sendEvent(trackingEvent)
    }

    private fun sendProgressEvent() {
        val trackingEvent = TrackingEvent.Progress(
            trackingMetadata = getCurrentTrackingMetadata(),
            viewSessionMetadata = metadata
        )
        trackingManager.sendEvent(trackingEvent)
    }

    private fun sendCompleteEvent() {
        updateIsPlayingFlow(false)
        trackingManager.sendEvent(
            TrackingEvent.Complete(
                trackingMetadata = getCurrentTrackingMetadata(),
                viewSessionMetadata = metadata
            )
        )
    }

    private fun sendReadyEvent() {
        trackingManager.sendEvent(
            TrackingEvent.Ready(
                trackingMetadata = getCurrentTrackingMetadata(),
                viewSessionMetadata = metadata
            )
        )
    }

    private fun sendPlaybackEvent() {
        val metadata = getCurrentTrackingMetadata()
        // Nothing is sent when playback never reached the screen.
        if (playerShown) {
            trackingManager.sendEvent(
                TrackingEvent.Playback(
                    trackingMetadata = metadata,
                    viewSessionMetadata = this.metadata
                )
            )
        }
    }

    private fun sendVolumeEvent() {
        trackingManager.sendEvent(
            TrackingEvent.Volume(
                trackingMetadata = getCurrentTrackingMetadata(),
                viewSessionMetadata = metadata
            )
        )
    }

    private fun setupVolumeTracking(context: Context) {
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let { audioManager ->
            volumeObserver = createVolumeObserver(audioManager)
            // The system level is the current music stream volume divided by its maximum; for
            // example 5 of 15 gives about 0.33.
            volumeLevel = VolumeLevel(
                systemVolumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            )
        }
    }

    private fun createVolumeObserver(audioManager: AudioManager): VolumeObserver {
        // The observer's handler runs on the main looper, so system volume callbacks arrive on the
        // main thread.
        return VolumeObserver(Handler(Looper.getMainLooper()), audioManager, object : VolumeListener {
            override fun onVolumeChange(volume: Float) {
                logWithTrackingInfo("system onVolume event, volume: $volume")
                volumeLevel?.setSystemVolumeLevel(volume)
                sendVolumeEvent()
            }
        })
    }

    private fun registerVolumeObserver() {
        val localVolumeObserver = volumeObserver ?: return
        // Observes all of Settings.System and its descendant URIs, because the observer is
        // registered with notifyForDescendants set to true.
        ixrilioView?.context?.applicationContext?.contentResolver?.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            localVolumeObserver
        )
    }

    private fun unregisterVolumeObserver() {
        val localVolumeObserver = volumeObserver ?: return
        ixrilioView?.context?.applicationContext?.contentResolver?.unregisterContentObserver(localVolumeObserver)
    }

    private fun showPlayerView() {
        // Runs only once per view lifecycle, so later play events do not touch visibility.
        if (!playerShown) {
            playerShown = true
            ixrilioView?.visibility = View.VISIBLE
        }
    }

    // Sends a progress event every 15 seconds while playback is running
    internal fun startKeepPlayingJob() {
        // The first report comes 15 seconds after the start. Cancelling the job during delay ends
        // the loop, and events are sent on the main thread.
        keepPlayingJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                delay(15000)
                withContext(Dispatchers.Main) {
                    sendProgressEvent()
                }
            }
        }
    }

    internal fun cancelKeepPlayingJob() {
        keepPlayingJob?.cancel()
        // Clearing the reference makes the collector's null check start a new job on the next
        // true.
        keepPlayingJob = null
    }

    private fun updateIsPlayingFlow(isPlaying: Boolean) {
        // The emission is launched on the main dispatcher, so the flag changes after the caller
        // returns and not during the call.
        CoroutineScope(Dispatchers.Main).launch { isPlayingFlow.emit(isPlaying) }
    }

    private fun logWithTrackingInfo(message: String) {
        // Builds the tracking metadata twice, once for the mvpId and once for the timestamp.
        RingLogger.info("$message [mvpId]: ${getCurrentTrackingMetadata().mvpId} [timestamp]: ${getCurrentTrackingMetadata().currentTimestamp}", PLAYER_LOG_CATEGORY)
    }

    companion object {
        /**
         * The provider is passed in explicitly because the handlers live in the companion object.
         */
        private fun placeholderClickHandler(listener: IxriLioVideoProvider, view: View) {
            listener.startPlaybackFromPlaceholder()
        }

        private fun refreshClickHandler(listener: IxriLioVideoProvider, view: View) {
            RingLogger.info("On refresh image click", PLAYER_LOG_CATEGORY)
            listener.ixrilioView?.let {
                // Reloads the media and then restores the controls that showErrorState detached.
                it.ixrilio.reload()
                it.attachControls()
                it.showControls()
            }
        }
    }
}
