// Stand-in for the Brightcove Android SDK (its media API and player), which no registry serves:
// the player view. No video engine is rebuilt here: it takes the video and shows nothing.
package com.brightcove.mobile.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brightcove.mobile.mediaapi.model.Video;

public class BCPlayerView extends FrameLayout {

    public BCPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(Video video) {
    }

    public void start() {
    }
}
