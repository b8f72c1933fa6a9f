/*
 * Supplies a VideoPlaybackListener whose callbacks all do nothing, so code that needs a listener
 * can be handed one that reacts to no playback event.
 */
package pl.lordator.android.lib.sneak.peek.list.util;

import android.view.View;

import androidx.annotation.Nullable;

import com.evrolio.player.VideoPlaybackListener;

/**
 * Holds no state, so one instance can be shared freely, and each callback returns at once whether
 * or not the view or message is null.
 */
public class EmptyPlayerListener implements VideoPlaybackListener {
    @Override
    public void onPlayVideoPlayback(@Nullable View view) {
        // intentional noop
    }

    @Override
    public void onPauseVideoPlayback(@Nullable View view) {
        // intentional noop
    }

    @Override
    public void onMuteVideoPlayback(@Nullable View view, boolean muted) {
        // intentional noop
    }

    @Override
    public void onFullscreenVideoPlayback(@Nullable View view, boolean fullscreen) {
        // intentional noop
    }

    @Override
    public void onBufferVideoPlayback(@Nullable View view) {
        // intentional noop
    }

    @Override
    public void onCompleteVideoPlayback(@Nullable View view) {
        // intentional noop
    }

    @Override
    public void onErrorVideoPlayback(@Nullable View view, @Nullable String message) {
        // intentional noop
    }

    public void onVolumeChangeVideoPlayback(@Nullable View view, float volume) {
        // intentional noop
    }
}
