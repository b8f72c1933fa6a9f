/*
 * Shows an article's main video through the imported player controller, with a paywall overlay
 * stacked over it at full size. The constructor creates the controller with this view as its
 * playback listener, then adds the player view and, after it, the overlay so the overlay draws on
 * top. render loads the video id, hides the overlay unless the model asks for it and marks the
 * view initialized; resume, pause and destroy are forwarded to the controller. Play and pause
 * events go to the VideoCallback as started and stopped, and measuring fixes the size, which
 * onLayout copies onto the player view.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.player.EvroLioPlayerMetadata;
import com.evrolio.player.EvroLioPlayerViewController;
import com.evrolio.player.EvroLioPlayer;
import com.evrolio.player.VideoPlaybackListener;

import pl.lordator.android.lib.article.presentation.model.block.VideoBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.block.PaywallOverlay;
import pl.lordator.android.lib.article.presentation.view.component.block.PaywallOverlayControl;
import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.VideoCallback;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoPlayerView;

public class MvpHeaderView extends HeaderView<VideoBlockModel> implements VideoPlayerView, VideoPlaybackListener, PaywallOverlayControl {
    @NonNull
    private final EvroLioPlayerViewController playerViewController;
    @Nullable
    private VideoCallback videoCallback;
    private final PaywallOverlay paywallOverlay;
    /**
     * Set true only by render and never cleared, not even by destroy; isInitialized reports it.
     */
    private boolean isInitialized;

    public MvpHeaderView(Context context) {
        this(context, null);
    }

    public MvpHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MvpHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        var metadata = new EvroLioPlayerMetadata(false, false,true);
        // Passing this registers the playback methods below for the player's events.
        playerViewController = EvroLioPlayer.createVideoPlayer(metadata, this, context, null);
        addView(playerViewController.getEvroLioPlayerView());
        paywallOverlay = new PaywallOverlay(context);
        // MATCH_PARENT on both axes makes the overlay cover the whole header.
        addView(paywallOverlay, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void render(@NonNull VideoBlockModel videoBlockModel) {
        playerViewController.loadVideoModel(videoBlockModel.getVideoId());
        // The overlay starts visible and render only ever hides it, so once GONE it stays GONE for
        // later renders in this class.
        if (!videoBlockModel.getShouldShowPaywallOverlay()) {
            paywallOverlay.setVisibility(GONE);
        }
        isInitialized = true;
    }

    @Override
    public void resume() {
        playerViewController.onResume();
    }

    @Override
    public void pause() {
        playerViewController.onPause();
    }

    @Override
    public void destroy() {
        // The callback is cleared before the controller is destroyed, so play or pause events
        // raised from then on hit the null checks in the listeners instead of reaching it.
        videoCallback = null;
        playerViewController.onDestroy();
    }

    @Override
    public void playVideo() {
        playerViewController.play();
    }

    @Override
    public void pauseVideo() {
        playerViewController.pause();
    }

    public void setVideoCallback(@NonNull VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showPaidContent() {
        hidePaywallOverlay();
    }

    @Override
    public void setPaywallLockCallback(@NonNull PaywallLockCallback callback) {
        paywallOverlay.setPaywallLockCallback(callback);
    }

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Discards the size super measured: the width comes from getScreenWidth and the height
        // from getPanoramicAspectRatioHeight of that width.
        int newWidth = getScreenWidth();
        int newHeight = getPanoramicAspectRatioHeight(newWidth);
        setMeasuredDimension(newWidth, newHeight);
        // The same fixed size is also written into LinearLayout params on every measure.
        setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the bounds changed, after super has laid out the children.
        if (changed) {
            var selfMeasuredWidth = getMeasuredWidth();
            var selfMeasuredHeight = getMeasuredHeight();
            View playerView = playerViewController.getEvroLioPlayerView();
            // Stay 0 when the player view has no layout params.
            int playerViewWidth = 0;
            int playerViewHeight = 0;
            if (playerView != null && playerView.getLayoutParams() != null) {
                playerViewHeight = playerView.getLayoutParams().height;
                playerViewWidth = playerView.getLayoutParams().width;
            }
            // Resized only when both width and height differ: a 1080 by 459 header with player
            // params of -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) sets the player to 1080 by 459,
            // but if one side already matches nothing changes.
            if (playerView != null && playerViewHeight != selfMeasuredHeight && playerViewWidth != selfMeasuredWidth) {
                LayoutParams layoutParams = new FrameLayout.LayoutParams(selfMeasuredWidth, selfMeasuredHeight);
                playerView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public boolean isMainVideo() {
        // This header always reports its player as the main video.
        return true;
    }

    @Override
    public void onPlayVideoPlayback(@Nullable View player) {
        // Null before setVideoCallback and after destroy, so events in those periods are dropped.
        if (videoCallback != null) {
            videoCallback.onPlayerStarted();
        }
    }

    public void onVolumeChangeVideoPlayback(@Nullable View player, float volume) {
    }

    @Override
    public void onMuteVideoPlayback(@Nullable View player, boolean isVolumeMount) {
    }

    @Override
    public void onPauseVideoPlayback(@Nullable View player) {
        if (videoCallback != null) {
            videoCallback.onPlayerStopped();
        }
    }

    @Override
    public void onBufferVideoPlayback(@Nullable View player) {
    }

    @Override
    public void onFullscreenVideoPlayback(@Nullable View player, boolean isFullscreen) {
    }

    @Override
    public void onCompleteVideoPlayback(@Nullable View player) {
    }

    @Override
    public void onErrorVideoPlayback(@Nullable View player, @Nullable String errorMessage) {
    }

    @Override
    public void hidePaywallOverlay() {
        // GONE removes the overlay from layout and touch handling; nothing in this class shows it
        // again.
        paywallOverlay.setVisibility(GONE);
    }
}
