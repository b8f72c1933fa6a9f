/*
 * Picks which video player in an article's blocks plays automatically, and pauses players that
 * scroll or lay out of view. Players are registered with addVideoPlayerView, and the scroll view
 * and block container come in through setters. After that, layout changes in the container and the
 * scroll-stop callback drive the checks. Autoplay needs three things: the detail is visible
 * (resume sets this, pause clears it), the network type is allowed by the video autoplay setting,
 * and no music is playing. activeVideoPlayerView tracks the player most recently started or
 * chosen, and it is paused first when another player takes over.
 */
package pl.lordator.android.lib.article.presentation.view.component.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.SettingsProvider;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.StopScrollingDetector;
import pl.lordator.android.lib.article.util.NetworkInfo;

public class VideoBlocksRenderer implements SectionView<ArticleModel>,
        StopScrollingDetector.OnScrollStoppedListener, View.OnLayoutChangeListener {

    /**
     * Fraction of the player's height used to find its vertical midpoint in isVideoPlayerVisible.
     */
    private static final float PLAYER_VISIBILITY_FACTOR = 0.5F;

    @Nullable
    private ViewGroup blockContainer;
    @NonNull
    private final Context context;
    @NonNull
    private final NetworkInfo networkInfo;
    @NonNull
    private SettingsProvider settingsProvider;
    @Nullable
    private NestedScrollView nestedScrollView;
    @Nullable
    private List<VideoPlayerView> videoPlayerViews;
    @Nullable
    private AudioManager audioManager;
    /**
     * The player this renderer last set playing or chose as active. It is null when there is none,
     * after refreshActivePlayer pauses it, or after destroy.
     */
    @Nullable
    private VideoPlayerView activeVideoPlayerView;

    /**
     * Last seen container height, compared in onLayoutChange so only height changes trigger a
     * recheck. It starts at zero, so the first layout with a non-zero height counts as a change.
     */
    private int blockContainerHeight;
    /**
     * Set by resume and cleared by pause; render plays nothing while it is false.
     */
    private boolean isDetailVisible;

    @Inject
    public VideoBlocksRenderer(@NonNull Context context, @NonNull NetworkInfo networkInfo,
                               @NonNull SettingsProvider settingsProvider) {
        this.context = context;
        this.networkInfo = networkInfo;
        this.settingsProvider = settingsProvider;
        videoPlayerViews = new ArrayList<>();
        // getSystemService may return null, and isMusicNotPlaying then returns false, which blocks
        // autoplay.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void render(@Nullable ArticleModel article) {
        // Only the first registered player is tried here. It plays when flagged as the main video,
        // even off screen, or when visible. Other players start only through playVisibleVideo
        // after scrolling stops.
        if (canRender()) {
            VideoPlayerView videoPlayerView = videoPlayerViews.get(0);
            if (videoPlayerView.isMainVideo() || isVideoPlayerVisible(videoPlayerView)) {
                videoPlayerView.playVideo();
                activeVideoPlayerView = videoPlayerView;
            }
        }
    }

    private boolean canPlay() {
        return isAllowedVideoAutoPlay() && isMusicNotPlaying();
    }

    private boolean canRender() {
        return isDetailVisible && !videoPlayerViews.isEmpty() && canPlay();
    }

    @Nullable
    private VideoPlayerView getVisibleVideoPlayer() {
        // Scans in registration order and returns the first visible player, so when two are
        // visible the earlier one wins.
        for (VideoPlayerView videoPlayer : videoPlayerViews) {
            if (isVideoPlayerVisible(videoPlayer)) {
                return videoPlayer;
            }
        }
        return null;
    }

    private boolean isAllowedVideoAutoPlay() {
        // Setting value 1 allows Wi-Fi only, and 2 allows Wi-Fi, mobile or unknown network types.
        // Any other value turns autoplay off.
        switch (settingsProvider.getVideoAutoPlay()) {
            case 1:
                return isWiFiConnection();
            case 2:
                return isWiFiConnection() || isMobileConnection();
            default:
                return false;
        }
    }

    private boolean isMobileConnection() {
        // An UNKNOWN network type is treated as mobile, so it permits autoplay only under setting
        // 2.
        return networkInfo.getType() == NetworkInfo.Type.MOBILE
                || networkInfo.getType() == NetworkInfo.Type.UNKNOWN;
    }

    private boolean isMusicNotPlaying() {
        // A missing audio manager, as after destroy, makes this false, so autoplay is blocked.
        return audioManager != null && !audioManager.isMusicActive();
    }

    private boolean isPortrait() {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    // The player counts as visible when its vertical midpoint lies inside the visible area.
    private boolean isVideoPlayerVisible(@NonNull VideoPlayerView videoPlayerView) {
        // A missing scroll view or an uninitialized player counts as not visible.
        if (nestedScrollView != null && videoPlayerView.isInitialized()) {
            View playerView = videoPlayerView.getView();
            Rect rect = new Rect();
            nestedScrollView.getHitRect(rect);
            // getLocalVisibleRect fills rect with the player's visible part in its own coordinates
            // and returns false when none of it is on screen. Example: height 400 with a visible
            // rect from top 150 to bottom 400 gives visibleBottom 200 and visibleTop 50, both
            // positive, so the player is visible. With top 250, visibleTop is -50 and it is not.
            if (playerView.getLocalVisibleRect(rect)) {
                int visibleBottom =
                        (int) (rect.bottom - playerView.getHeight() * PLAYER_VISIBILITY_FACTOR);
                int visibleTop =
                        (int) (playerView.getHeight() * PLAYER_VISIBILITY_FACTOR - rect.top);
                return visibleBottom > 0 && visibleTop > 0;
            }
        }
        return false;
    }

    private boolean isWiFiConnection() {
        return networkInfo.getType() == NetworkInfo.Type.WIFI;
    }

    private void playVisibleVideo() {
        VideoPlayerView videoPlayer = getVisibleVideoPlayer();
        // Switches only when a different player is visible and autoplay conditions hold, and the
        // old player is paused first so only one plays.
        if (videoPlayer != null && !videoPlayer.equals(activeVideoPlayerView) && canPlay()) {
            if (activeVideoPlayerView != null) {
                activeVideoPlayerView.pauseVideo();
            }
            videoPlayer.playVideo();
        } else if (videoPlayer == null && activeVideoPlayerView != null) {
            activeVideoPlayerView.pauseVideo();
        }
        // Every branch ends by recording the visible player, or null, as active.
        activeVideoPlayerView = videoPlayer;
    }

    private void postRefreshActivePlayer() {
        if (nestedScrollView != null) {
            // Posting defers the check to the UI thread's queue, so it runs after the layout pass
            // that changed the height, when positions are up to date.
            nestedScrollView.post(() -> refreshActivePlayer());
        }
    }

    private void refreshActivePlayer() {
        if (activeVideoPlayerView != null) {
            // Clearing the reference lets a later scroll stop start this player again through
            // playVisibleVideo.
            if (shouldPausePlayer(activeVideoPlayerView)) {
                activeVideoPlayerView.pauseVideo();
                activeVideoPlayerView = null;
            }
        }
    }

    private boolean shouldPausePlayer(@NonNull VideoPlayerView videoPlayerView) {
        // In landscape this never pauses, so the active player keeps going even off screen.
        return isPortrait() && !isVideoPlayerVisible(videoPlayerView);
    }

    /**
     * Registration order decides which player render tries and which one wins when several are
     * visible.
     */
    public void addVideoPlayerView(VideoPlayerView view) {
        videoPlayerViews.add(view);
    }

    @Override
    public void destroy() {
        // Detaches the listener and drops references but does not stop or release the players.
        // Call destroyAllPlayers first, since after this the list is gone.
        if (blockContainer != null) {
            blockContainer.removeOnLayoutChangeListener(this);
        }
        if (videoPlayerViews != null) {
            videoPlayerViews.clear();
            videoPlayerViews = null;
        }
        nestedScrollView = null;
        blockContainer = null;
        audioManager = null;
        activeVideoPlayerView = null;
    }

    public void destroyAllPlayers() {
        // Does nothing once destroy has cleared the list.
        if (videoPlayerViews != null && !videoPlayerViews.isEmpty()) {
            for (VideoPlayerView videoPlayerView : videoPlayerViews) {
                videoPlayerView.destroy();
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only height changes matter; other bounds changes are ignored.
        if (blockContainer != null) {
            int height = blockContainer.getHeight();
            if (blockContainerHeight != height) {
                blockContainerHeight = height;
                postRefreshActivePlayer();
            }
        }
    }

    @Override
    public void onScrollStopped() {
        // Each scroll stop rechecks which player is visible.
        playVisibleVideo();
    }

    @Override
    public void pause() {
        // Only blocks future autoplay; players keep playing until pauseAllPlayers is called.
        isDetailVisible = false;
    }

    public void pauseAllPlayers() {
        if (videoPlayerViews != null && !videoPlayerViews.isEmpty()) {
            for (VideoPlayerView videoPlayerView : videoPlayerViews) {
                videoPlayerView.pauseVideo();
            }
        }
    }

    @Override
    public void resume() {
        // The flag must be set before render, because canRender requires it.
        isDetailVisible = true;
        render(null);
    }

    public void setBlocksContainer(@Nullable ViewGroup blocksContainer) {
        this.blockContainer = blocksContainer;
        if (blockContainer != null) {
            // The container keeps this renderer referenced as a listener until destroy removes it.
            blocksContainer.addOnLayoutChangeListener(this);
        }
    }

    public void setNestedScrollView(@Nullable NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }
}
