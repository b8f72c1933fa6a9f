/*
 * Hosts a media3 PlayerView inside a FrameLayout and builds the event bus, state store, media
 * controller, error reporter and control overlay around it, exposing playback through the ixrilio
 * property. Construction registers the view with the app lifecycle observer and the media
 * controller, and onDestroy cancels the coroutine scope and undoes those registrations. onPause
 * saves the playback position into the store and unbinds the controls. onResume resumes the player
 * pieces, rebinds the controls and restores source and position. On window attach it records the
 * host Activity and rebuilds the fullscreen manager when that Activity changed.
 */
package com.ixrilio.android.player

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import app.media.Logger
import app.player.VolumeControl
import eventbus.EventBus
import events.MuteChanged
import events.VolumeChanged
import applifecycle.AppLifecycleObserver
import lifecycle.LifecycleListener
import com.ixrilio.android.player.exception.BuiltInControlException
import com.ixrilio.android.player.internal.accessToken.AccessTokenValidator
import com.ixrilio.android.player.internal.analytics.AnalyticsService
import com.ixrilio.android.player.internal.analytics.model.PlayerEventType
import com.ixrilio.android.player.internal.control.ControlsBinder
import com.ixrilio.android.player.internal.control.PlayerControlView
import com.ixrilio.android.player.internal.flowplayerview.ErrorReporter
import com.ixrilio.android.player.internal.flowplayerview.IxrilioImpl
import com.ixrilio.android.player.internal.flowplayerview.IxrilioInternal
import com.ixrilio.android.player.internal.flowplayerview.FullscreenListener
import com.ixrilio.android.player.internal.flowplayerview.LifecycleController
import com.ixrilio.android.player.internal.flowplayerview.PlaybackListener
import com.ixrilio.android.player.internal.flowplayerview.PlayerLifecycle
import com.ixrilio.android.player.internal.flowplayerview.PlayerStateFactory
import com.ixrilio.android.player.internal.flowplayerview.PlayerStateHolder
import com.ixrilio.android.player.internal.flowplayerview.PlayerStore
import screen.DefaultFullscreenManager
import com.ixrilio.android.player.internal.player.mediacontroller.MediaController2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The view itself is the volume, control, app-lifecycle and player-lifecycle listener, so the same
 * instance is handed to the collaborators below as their callback target.
 */
@OptIn(ExperimentalFullscreen::class, ExperimentalIxrilioControls::class)
class IxrilioView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr),
    VolumeControl.VolumeListener,
    PlayerControlView.ControlListener,
    LifecycleListener,
    PlayerLifecycle {

    // Its built-in controller is switched off in init, because the separate PlayerControlView
    // supplies the on-screen controls.
    private val playerView = PlayerView(context)
    // Keyed with CoroutineExceptionHandler's key so the scope treats it as its exception handler;
    // uncaught coroutine failures are reported to analytics instead of crashing.
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    // SupervisorJob keeps one failing child coroutine from cancelling its siblings.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)
    private val eventBus: EventBus = EventBus()
    // Kotlin initializes properties top to bottom, so each collaborator here receives ones
    // declared above it; moving a declaration upward could pass a null into a constructor.
    private val playerStateHolder: PlayerStateHolder =
        PlayerStateHolder(eventBus, this)
    private val playerStore: PlayerStore =
        PlayerStateFactory(playerStateHolder)
    private val mediaController =
        MediaController2(context, playerStore, this, eventBus, playerView)
    private val controlView: PlayerControlView =
        PlayerControlView(context, this)
    private val controlsBinder: ControlsBinder = ControlsBinder()
    private val errorReporter: ErrorReporter =
        ErrorReporter(eventBus, playerStore, context, this)
    val ixrilio: Ixrilio =
        IxrilioImpl(
            playerView,
            errorReporter,
            scope,
            playerStore,
            eventBus,
            context,
            mediaController,
            ixrilioView = this,
        )

    // The cast throws if the instance behind ixrilio does not implement IxrilioInternal.
    private val ixrilioInternal: IxrilioInternal
        get() = ixrilio as IxrilioInternal

    // Declared after ixrilio because the playback and lifecycle listeners take it as an argument.
    private val fullscreenListener =
        FullscreenListener(eventBus, errorReporter, playerStore)
    private val playbackListener =
        PlaybackListener(eventBus, ixrilio, this, errorReporter)
    private val lifecycleController =
        LifecycleController(scope, ixrilio, eventBus, playerStore)

    // Kept so internal code can reach the listener last set through setOnKeyListener.
    internal var onKeyListener: OnKeyListener? = null

    init {
        playerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        playerView.useController = false

        playerView.setBackgroundColor(Color.BLACK)

        // Added first, so the control view added later in attachControls draws above the video.
        addView(playerView)

        // Paired with the unregister call in release; both must stay in step.
        AppLifecycleObserver.registerListener(this)

        mediaController.registerFullscreenListener(fullscreenListener)

        mediaController.register(this@IxrilioView)
        mediaController.register(playbackListener)
    }

    private fun release() {
        AppLifecycleObserver.unregisterListener(this)
        mediaController.unregisterFullscreenListener(fullscreenListener)
        mediaController.unregister(playbackListener)
        mediaController.unregister(this@IxrilioView)
        // The player is released last, after every listener has been removed.
        ixrilioInternal.release()
    }

    override fun attachControls() {
        // Guards against a second load while one is pending or done. The load uses the manifest
        // access token, the stored controls config and the current volume.
        if (!controlView.isLoading && !controlView.isLoaded) {
            controlView.loadControl(
                AccessTokenValidator.getAccessTokenFromManifest(context),
                playerStore.get().getControlsConfig(),
                mediaController.volume,
            )
        }
        // Attach the view
        if (controlView.parent == null) {
            // The view is added only once, and binding happens together with the add.
            addView(controlView)
            controlsBinder.bind(ixrilio, controlView)
        }
    }

    override fun detachControls() {
        if (controlView.parent != null) {
            removeView(controlView)
            controlsBinder.unbind()
            // Clearing isLoaded makes the next attachControls load the controls again.
            controlView.isLoaded = false
        }
    }

    override fun hideControls() {
        // Unlike detachControls, this keeps the view attached and bound and only hides it.
        controlView.visibility = GONE
    }

    override fun setOnKeyListener(listener: OnKeyListener?) {
        onKeyListener = listener
        // The call also goes to super so the framework still delivers key events to the listener.
        super.setOnKeyListener(listener)
    }

    override fun showControls() {
        controlView.visibility = VISIBLE
    }

    override fun onAttachedToWindow() {
        Logger.verbose(TAG, "onAttachedToWindow")

        AnalyticsService.attach(context)
        AnalyticsService.trackEvent(PlayerEventType.DISPLAY, isStartDisplayEvent = true)
        super.onAttachedToWindow()

        // For adding fullscreen manager
        if ((parent as View).context is Activity) {
            playerStore.copy(
                activity = (parent as View).context as Activity,
            )
        }

        // A new manager is created only when none exists or the stored one belongs to a different
        // Activity, for example after the Activity is recreated. The cast assumes the stored
        // manager is a DefaultFullscreenManager.
        playerStore.get().getActivity()?.let { currentActivity ->
            if (playerStore.get().getFullscreenManager() == null ||
                (playerStore.get().getFullscreenManager() as DefaultFullscreenManager).activity != currentActivity
            ) {
                val newManager = DefaultFullscreenManager(this, currentActivity)
                playerStore.copy(
                    fullscreenManager = newManager,
                )

                // Restore fullscreen state on reattach
                if (playerStore.get().isFullscreen()) {
                    playerStore.get().getFullscreenManager()?.enterFullscreen()
                } else {
                    playerStore.get().getFullscreenManager()?.exitFullscreen()
                }
            }
        }
    }

    override fun onDestroy() {
        Logger.verbose(TAG, "OnDestroy")
        // The scope is cancelled before release, so no pending coroutine keeps working on a
        // released player.
        scope.cancel()
        release()
    }

    override fun onPause() {
        Logger.verbose(TAG, "OnPause")

        lifecycleController.pause()

        if (playerStore.get().shouldPauseOnPause()) {
            ixrilio.pause()
        }

        // The saved position is what onResume later passes to playerStateHolder.restore.
        playerStore.copy(
            playbackPosition = ixrilio.currentPosition,
        )

        // Only the binding is dropped, and the view stays attached; onResume binds again under the
        // same condition.
        if (playerStore.get().isControlsAttached()) {
            controlsBinder.unbind()
        }
    }

    override fun onPlayerControlError(error: BuiltInControlException) {
        errorReporter.report(error)
        ixrilio.stop()
    }

    override fun onResume() {
        Logger.verbose(TAG, "OnResume")

        // The order is controller, player, lifecycle controller, controls, and then restoring the
        // stored source and position.
        mediaController.resume()

        ixrilioInternal.resume()
        lifecycleController.resume()

        if (playerStore.get().isControlsAttached()) {
            controlsBinder.bind(ixrilio, controlView)
        }

        // Restore prior player values.
        playerStateHolder.restore(
            playerStore.get().getSourceUrl(),
            playerStore.get().getPlaybackPosition(),
        )
    }

    override fun onStart() {
        Logger.verbose(TAG, "OnStart")
    }

    override fun onStop() {
        Logger.verbose(TAG, "OnStop")
    }

    override fun onVolumeChange(volume: Float) {
        // A volume of exactly 0f posts MuteChanged(true). For example, 0.5f posts
        // MuteChanged(false) and then VolumeChanged(0.5f).
        eventBus.onMute(MuteChanged(volume == 0f))
        eventBus.onVolume(VolumeChanged(volume))
    }

    private class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            AnalyticsService.reportError(exception, "Uncaught error in IxrilioView's CoroutineScope")
        }
    }

    companion object {
        private val TAG = IxrilioView::class.java.simpleName
    }
}
