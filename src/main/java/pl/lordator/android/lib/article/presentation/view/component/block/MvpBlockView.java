package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;
import com.evrolio.player.EvroLioPlayer;
import com.evrolio.player.EvroLioPlayerMetadata;
import com.evrolio.player.EvroLioPlayerViewController;
import com.evrolio.player.VideoPlaybackListener;

import pl.lordator.android.lib.article.presentation.model.block.VideoBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.VideoCallback;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoPlayerView;

/**
 * A custom view for displaying an MVP video block.
 * <p>
 * This view extends {@link FrameLayout} and implements {@link SectionView} to integrate
 * with the article block rendering system. It provides video playback functionality using
 * the Ring Publishing Player SDK, with support for paywall overlays
 * and lifecycle management. The view maintains a 16:9 aspect ratio for video content.
 *
 * @see VideoBlockModel
 * @see FrameLayout
 * @see SectionView
 * @see VideoPlaybackListener
 * @see PaywallOverlayControl
 * @see VideoCallback
 * @see PaywallOverlay
 */
public class MvpBlockView extends FrameLayout implements SectionView<VideoBlockModel>, VideoPlayerView, VideoPlaybackListener, PaywallOverlayControl {

    private static final String DEFAULT_DFP_SLOT = "splayer";

    /**
     * The f suffix makes this float division, about 1.7778. Written as 16 / 9 it would be integer
     * division and give 1.
     */
    private static final float PANORAMIC_ASPECT_RATIO = 16 / 9f;

    /**
     * Assigned only in setupPlayer. render, destroy, pause, resume, the playback controls and
     * onLayout all throw NullPointerException if called before it.
     */
    @NonNull
    private EvroLioPlayerViewController playerViewController;

    private VideoBlockModel blockModel;

    @Nullable
    private VideoCallback videoCallback;

    /**
     * Set by render and never cleared, not even by destroy.
     */
    private boolean isInitialized;

    /**
     * Created in the constructor but attached only by setupPlayer. It stays visible until
     * hidePaywallOverlay or showPaidContent runs.
     */
    private final PaywallOverlay paywallOverlay;

    public MvpBlockView(final Context context) {
        this(context, null);
    }

    public MvpBlockView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MvpBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paywallOverlay = new PaywallOverlay(context);
        RingLogger.info("MvpBlockView initialized");
    }

    /**
     * Loads the video of the given model and hides the paywall overlay when it is not needed.
     *
     * @param model The block model containing the video ID and paywall settings.
     */
    @Override
    public void render(@NonNull VideoBlockModel model) {
        RingLogger.info("Rendering MvpBlockView with VideoBlockModel: " + model);
        // Requires setupPlayer to have run. The video id is handed to the controller as is.
        playerViewController.loadVideoModel(model.getVideoId());
        // render only ever hides the overlay and never shows it, so once hidden it stays hidden
        // for later renders of this view.
        if (!model.getShouldShowPaywallOverlay()) {
            hidePaywallOverlay();
        }
        // Set after the load call, so if loading throws, the view still reports itself as not
        // initialized.
        isInitialized = true;
    }

    /**
     * Destroys the view and cleans up resources.
     * <p>
     * This method should be called when the view is being removed from the window
     * to properly clean up resources, unregister listeners, and release video player resources.
     */
    @Override
    public void destroy() {
        RingLogger.info("Destroying MvpBlockView");
        // Cleared before the player is torn down, so no play or pause event is forwarded to the
        // callback from here on.
        videoCallback = null;
        playerViewController.onDestroy();
    }

    /**
     * Returns the block model associated with this view.
     *
     * @return The block model containing video metadata and configuration,
     * or null if the block model has not been set
     */
    @Nullable
    public VideoBlockModel getBlockModel() {
        return blockModel;
    }

    /**
     * Calculates the height for panoramic aspect ratio (16:9).
     *
     * @param width The width in pixels.
     * @return The calculated height in pixels.
     */
    public int getPanoramicAspectRatioHeight(float width) {
        // A width of 1920 gives 1080. The float quotient is a hair under 1080, so truncating would
        // lose a pixel where rounding does not.
        return Math.round(width / PANORAMIC_ASPECT_RATIO);
    }

    /**
     * Returns the view itself as the Android View.
     *
     * @return This view instance.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * Hides the paywall overlay.
     */
    @Override
    public void hidePaywallOverlay() {
        paywallOverlay.setVisibility(View.GONE);
    }

    /**
     * Returns whether the view has been initialized.
     *
     * @return true if initialized, false otherwise.
     */
    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Returns whether this is a main video or a small video.
     * This implementation always returns false.
     *
     * @return always false.
     */
    @Override
    public boolean isMainVideo() {
        return false;
    }

    /**
     * Called when the video is buffering.
     * This implementation does nothing.
     *
     * @param view The player view.
     */
    @Override
    public void onBufferVideoPlayback(@Nullable View view) {
        // No-op
    }

    /**
     * Called when the video playback has ended.
     * This implementation does nothing.
     *
     * @param view The player view.
     */
    @Override
    public void onCompleteVideoPlayback(@Nullable View view) {
        // No-op
    }

    /**
     * Called when there's an error during video playback.
     * This implementation hides the view.
     *
     * @param view  The player view.
     * @param error The error message, if available.
     */
    @Override
    public void onErrorVideoPlayback(@Nullable View view, @Nullable String error) {
        // Hides the whole block, not just the player, and GONE also frees its space in the layout.
        // Nothing in this class makes it visible again.
        setVisibility(View.GONE);
    }

    /**
     * Called when fullscreen mode changes for video playback.
     * This implementation does nothing.
     *
     * @param view   The player view.
     * @param isFull true if entering fullscreen, false if exiting.
     */
    @Override
    public void onFullscreenVideoPlayback(@Nullable View view, boolean isFull) {
        // No-op
    }

    /**
     * Positions the player view to fill the measured dimensions.
     *
     * @param changed true if the view's size has changed.
     * @param left    left position.
     * @param top     top position.
     * @param right   right position.
     * @param bottom  bottom position.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Player sizing is only revisited when this view's bounds change.
        if (changed) {
            final int viewMeasuredWidth = getMeasuredWidth();
            final int viewMeasuredHeight = getMeasuredHeight();

            int viewHeight = 0;
            int viewWidth = 0;

            final View evroLioPlayerView = playerViewController.getEvroLioPlayerView();
            // Guards against a player view without layout params; both values then stay 0.
            if (evroLioPlayerView != null && evroLioPlayerView.getLayoutParams() != null) {
                viewHeight = evroLioPlayerView.getLayoutParams().height;
                viewWidth = evroLioPlayerView.getLayoutParams().width;
            }

            // Resizes only when both width and height differ from the measured size. A change in
            // just one of them leaves the player as it is.
            if (evroLioPlayerView != null && viewHeight != viewMeasuredHeight && viewWidth != viewMeasuredWidth) {
                final ViewGroup.LayoutParams layoutParams = evroLioPlayerView.getLayoutParams();
                layoutParams.width = viewMeasuredWidth;
                layoutParams.height = viewMeasuredHeight;
                evroLioPlayerView.setLayoutParams(layoutParams);
                // The overlay receives the same LayoutParams instance as the player. The two share
                // one object, so later edits to either apply to both.
                paywallOverlay.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Measures the view with a panoramic aspect ratio (16:9).
     *
     * @param widthMeasureSpec  The horizontal space requirements as imposed by the parent.
     * @param heightMeasureSpec The vertical space requirements as imposed by the parent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the measured width is known. Children are therefore measured against
        // the parent's height spec, and onLayout later stretches the player to the 16:9 size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int viewWidth = getMeasuredWidth();
        // The height spec is ignored and height always follows width, so a width of 640 gives a
        // height of 360.
        setMeasuredDimension(viewWidth, getPanoramicAspectRatioHeight(viewWidth));
    }

    /**
     * Called when mute state changes during video playback.
     * This implementation does nothing.
     *
     * @param view  The player view.
     * @param mute  true if muted, false if unmuted.
     */
    @Override
    public void onMuteVideoPlayback(@Nullable View view, boolean mute) {
        // No-op
    }

    /**
     * Called when video playback is paused.
     * <p>
     * Forwards the pause event to any registered video callback.
     * </p>
     *
     * @param view The player view that was paused. May be null if the view reference is not available.
     * @see #onPlayVideoPlayback(android.view.View)
     */
    @Override
    public void onPauseVideoPlayback(@Nullable View view) {
        // videoCallback is null before setVideoCallback and after destroy, and events in that
        // window are dropped.
        if (videoCallback != null) {
            videoCallback.onPlayerStopped();
        }
    }

    /**
     * Called when video playback starts.
     * <p>
     * This method is triggered when the video begins playing. It performs the following actions:
     * <ul>
     *   <li>Forwards the play event to any registered video callbacks for external handling</li>
     * </ul>
     * </p>
     *
     * @param view The player view that started playback. May be null if the view reference is not available.
     * @see #onPauseVideoPlayback(android.view.View)
     */
    @Override
    public void onPlayVideoPlayback(@Nullable View view) {
        if (videoCallback != null) {
            videoCallback.onPlayerStarted();
        }
    }

    /**
     * Called when volume changes during video playback.
     * This implementation does nothing.
     *
     * @param view   The player view.
     * @param volume The new volume level.
     */
    public void onVolumeChangeVideoPlayback(@Nullable View view, float volume) {
        // No-op
    }

    /**
     * Pauses the view lifecycle.
     * Pauses the video player.
     */
    @Override
    public void pause() {
        playerViewController.onPause();
    }

    /**
     * Pauses the currently playing video.
     */
    @Override
    public void pauseVideo() {
        playerViewController.pause();
    }

    /**
     * Starts or resumes playback of the currently loaded video.
     */
    @Override
    public void playVideo() {
        playerViewController.play();
    }

    /**
     * Restores the view's state from a saved bundle.
     * This implementation does nothing.
     *
     * @param state The saved state bundle.
     */
    @Override
    public void restoreState(@Nullable Bundle state) {
        // No-op
    }

    /**
     * Resumes the view lifecycle.
     * Resumes the video player.
     */
    @Override
    public void resume() {
        playerViewController.onResume();
    }

    /**
     * Saves the view's state to a bundle.
     * This implementation does nothing.
     *
     * @param outState The bundle in which to place the saved state.
     */
    @Override
    public void saveState(@NonNull Bundle outState) {
        // No-op
    }

    /**
     * Sets the block model for this view.
     *
     * @param blockModel The block model containing the video ID and configuration
     */
    public void setBlockModel(VideoBlockModel blockModel) {
        this.blockModel = blockModel;
    }

    /**
     * Sets a callback for paywall lock events.
     *
     * @param callback The callback to receive paywall lock notifications.
     */
    @Override
    public void setPaywallLockCallback(@NonNull final PaywallLockCallback callback) {
        paywallOverlay.setPaywallLockCallback(callback);
    }

    /**
     * Sets the text size factor.
     * This implementation does nothing.
     *
     * @param textSizeFactor The text size factor (-3 to 3).
     */
    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int textSizeFactor) {
        // No-op
    }

    /**
     * Sets a video callback for player events.
     *
     * @param videoCallback The callback to receive video player events
     */
    public void setVideoCallback(@NonNull VideoCallback videoCallback) {
        // Stays in place until destroy clears it.
        this.videoCallback = videoCallback;
    }

    /**
     * Initializes the video player configuration.
     *
     * <p>This method sets up the Ring Publishing Player with metadata and player listener.</p>
     *
     * @param context The context in which to create the video player
     */
    public void setupPlayer(Context context) {
        RingLogger.info("Setting up EvroLioPlayer in MvpBlockView");
        // Passing this registers the view as the playback listener, so the on...VideoPlayback
        // methods above receive the player's events.
        playerViewController = EvroLioPlayer.createVideoPlayer(new EvroLioPlayerMetadata(
                        false,
                        false,
                        false
                ), this,
                context, null);
        final View evroLioPlayerView = playerViewController.getEvroLioPlayerView();
        // The player is added first and the overlay second. FrameLayout draws later children on
        // top, so this order keeps the overlay above the video.
        addView(evroLioPlayerView);
        // WRAP_CONTENT is only the starting size; onLayout replaces it with the player's full-size
        // params. Calling setupPlayer a second time fails here, because the overlay already has a
        // parent.
        addView(paywallOverlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the paid content by hiding the paywall overlay.
     */
    @Override
    public void showPaidContent() {
        hidePaywallOverlay();
    }

}
