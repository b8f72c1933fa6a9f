package pl.lordator.android.lib.article.presentation.view.component.player;

import android.view.View;

/**
 * A video player in the article that the renderer starts and pauses as it scrolls in and out.
 */
public interface VideoPlayerView {

    View getView();

    boolean isInitialized();

    /**
     * The header's video, as opposed to a video among the blocks.
     */
    boolean isMainVideo();

    void playVideo();

    void pauseVideo();

    void destroy();
}
