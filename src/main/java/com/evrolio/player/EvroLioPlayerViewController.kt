/*
 * Wraps one IxriLioVideoProvider and drives it from a video id. loadVideoModel collects the
 * VideoRepository's CallResult flow on an IO coroutine and switches to the main thread for each
 * state, which shows loading, reports an error with a refresh image that retries the same id, or
 * hands a licensed model to the provider. The controller observes the given Lifecycle and forwards
 * its events to the provider; without a Lifecycle the host calls the public onPause, onResume,
 * onStart, onStop and onDestroy itself. The last model and id are kept so resetPlayer can replay
 * or reload after the provider is reset.
 */
package com.evrolio.player

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.evrolio.logger.RingLogger
import com.evrolio.player.internal.data.EvroLioVideoModel
import com.evrolio.player.internal.network.CallFailure
import com.evrolio.player.internal.network.CallResult
import com.evrolio.player.internal.network.Loading
import com.evrolio.player.internal.network.Success
import com.evrolio.player.internal.network.VideoRepository
import com.evrolio.player.internal.provider.IxriLioVideoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playerconfig.PlayerConfig
import playercontainer.ContainerListener

class EvroLioPlayerViewController internal constructor(
    context: Context,
    lifecycle: Lifecycle?,
    listener: VideoPlaybackListener?,
    private val dataProvider: VideoRepository,
    private val containerListener: ContainerListener,
    metadata: EvroLioPlayerMetadata,
    evroLioTrackingManager: TrackingManager,
    config: PlayerConfig
) : DefaultLifecycleObserver {

    private var lifecycle: Lifecycle? = lifecycle
    private var listener: VideoPlaybackListener? = listener

    private var videoModel: EvroLioVideoModel? = null
    /**
     * Kept so resetPlayer can reload when no model has arrived yet, for example after a failed
     * request.
     */
    private var lastMvpId: String? = null
    /**
     * Only one load runs at a time; starting a new one cancels this job first.
     */
    private var loadJob: Job? = null

    private var videoProvider = IxriLioVideoProvider()

    init {
        lifecycle?.addObserver(this)
        videoProvider.initialize(
            context,
            config,
            metadata,
            evroLioTrackingManager,
            listener,
            containerListener
        )
    }

    fun getEvroLioPlayerView(): FrameLayout? {
        return videoProvider.evroLioPlayerView
    }

    val isPlaying: Boolean
        get() = videoProvider.isPlaying()

    //region Player management

    fun loadVideoModel(mvpId: String) {
        lastMvpId = mvpId
        launchVideoModelLoad(lifecycleScope, mvpId)
    }

    fun play() {
        videoProvider.play()
    }

    fun pause() {
        videoProvider.pause()
    }

    fun onPause() {
        videoProvider.onPause()
    }

    fun onResume() {
        videoProvider.onResume()
    }

    fun onStart() {
        videoProvider.onStart()
    }

    fun onStop() {
        videoProvider.onStop()
    }

    fun onDestroy() {
        containerListener.onPlayerDestroyed(videoProvider.evroLioPlayerView)
        // Cancelling the pending load stops further states from reaching the provider once it is
        // destroyed.
        loadJob?.cancel()
        loadJob = null

        lifecycle?.removeObserver(this)
        // With lifecycle cleared, lifecycleScope falls back to GlobalScope for any later load.
        lifecycle = null
        videoProvider.onDestroy()
    }

    //endregion

    //region DefaultLifecycleObserver callbacks

    override fun onPause(owner: LifecycleOwner) {
        // On the way down (pause, stop, destroy) the provider is told before super; on the way up
        // (start, resume) after super.
        onPause()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        onStop()
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
        super.onDestroy(owner)
    }

    //endregion

    //region Private methods

    private fun launchVideoModelLoad(scope: CoroutineScope, mvpId: String) {
        // Cancelling first means a slower earlier request, possibly for another id, cannot
        // overwrite the newer request's state.
        loadJob?.cancel()
        loadJob = scope.launch(Dispatchers.IO) {
            dataProvider.getVideoModel(mvpId).collect { state: CallResult<EvroLioVideoModel> ->
                withContext(Dispatchers.Main) {
                    // Each state is handled on Dispatchers.Main because the handlers update the
                    // provider and call the listener.
                    handleState(state, mvpId)
                }
            }
        }
    }

    private fun handleState(state: CallResult<EvroLioVideoModel>, mvpId: String) {
        // Loading turns the indicator on; CallFailure and Success both turn it off in showError
        // and handleVideoModel.
        when (state) {
            is Loading -> {
                videoProvider.showLoading(true)
            }
            is CallFailure -> {
                showError(state.message, mvpId)
            }
            is Success -> {
                handleVideoModel((state as Success<EvroLioVideoModel>).data)
            }
        }
    }

    // Videos without a mobile licence are reported to the listener as playback errors
    private fun handleVideoModel(videoModel: EvroLioVideoModel) {
        videoProvider.showLoading(false)
        // Stored even when the licence check fails, so resetPlayer replays the model and reports
        // the same error again.
        this.videoModel = videoModel
        if (videoModel.isMobileAllowed) {
            videoProvider.updateVideoModel(videoModel)
            videoProvider.preparePlaceholder()
        } else {
            // Only the id is logged; it is null when the model lacks the nested meta.
            val message = videoModel.evroLioVideoModel0?.meta?.mvpId
            RingLogger.info(
                "Invalid licence for video: $message",
                PlayerConstants.PLAYER_LOG_CATEGORY
            )
            listener?.onErrorVideoPlayback(getEvroLioPlayerView(), "Invalid licence")
        }
    }

    private fun showError(message: String?, mvpId: String) {
        videoProvider.showLoading(false)
        listener?.onErrorVideoPlayback(getEvroLioPlayerView(), message)
        // The refresh click reruns loadVideoModel for the same id, which also updates lastMvpId
        // and cancels any running load.
        videoProvider.activateRefreshImage(View.OnClickListener { logAndReloadVideo(mvpId) })
    }

    /**
     * The lifecycle's scope cancels the load when the lifecycle is destroyed; in GlobalScope only
     * loadJob cancellation stops it.
     */
    private val lifecycleScope: CoroutineScope
        get() = lifecycle?.coroutineScope
            ?: GlobalScope

    private fun logAndReloadVideo(mvpId: String) {
        RingLogger.info(
            "On refresh image click for mvpId: $mvpId",
            PlayerConstants.PLAYER_LOG_CATEGORY
        )
        loadVideoModel(mvpId)
    }

    //endregion

    fun resetPlayer() {
        // After resetting the provider, reuses the cached model without a network call if one
        // arrived; otherwise reloads the last requested id, and does nothing if loadVideoModel was
        // never called.
        videoProvider.reset()
        videoModel?.let {
            handleVideoModel(it)
        } ?: run {
            lastMvpId?.let {
                loadVideoModel(it)
            }
        }
    }

}
