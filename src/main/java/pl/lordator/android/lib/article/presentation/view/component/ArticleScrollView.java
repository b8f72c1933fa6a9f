/*
 * Keeps an article's vertical scroll position across orientation changes and saved state itself,
 * not through the view system's saved state. Scroll events are recorded only in portrait:
 * actualPosition holds the latest offset and lastPosition the one before it. An offset waiting in
 * positionToRestore is applied by the next layout and then cleared. Callers pass their Bundle to
 * savePosition and restorePosition, because onSaveInstanceState returns nothing.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ArticleScrollView extends NestedScrollView {

    private static final String KEY_POSITION_Y = "blocks_position_y";
    private int positionToRestore;
    private int actualPosition;
    private int lastPosition;
    /**
     * Set when switching to portrait so that the scroll event caused by the restoring layout does
     * not overwrite the recorded positions. It is cleared after any scroll event.
     */
    private boolean blockNextScrollUpdate;


    public ArticleScrollView(@NonNull Context context) {
        this(context, null);
    }

    public ArticleScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int getPosition() {
        if (isPortrait()) {
            return actualPosition;
        } else {
            return lastPosition;
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            positionToRestore = actualPosition;
            requestLayout();
            blockNextScrollUpdate = true;
        } else {
            // If isPortrait already reports landscape here, getPosition returns lastPosition, so
            // actualPosition falls back to the offset from before the latest portrait scroll
            // update.
            actualPosition = getPosition();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Zero means nothing is pending, so an offset of 0 is never actively restored. The pending
        // value is cleared after every layout.
        if (positionToRestore > 0) {
            scrollTo(getScrollX(), positionToRestore);
        }
        positionToRestore = 0;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Do not restore state from activity. It it part changes with orientation,
        // in landscape we're using lastPosition so we can restore scrolling position
        // from portrait orientation, not from landscape orientation.
        super.onRestoreInstanceState(null);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // state is restored by ArticleScrollView class not by view system
        super.onSaveInstanceState();
        // Returning null leaves the view system nothing to restore. The super call is still made
        // because the framework checks that it happened.
        return null;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isPortrait() && !blockNextScrollUpdate) {
            lastPosition = actualPosition;
            actualPosition = t;
        }
        blockNextScrollUpdate = false;
    }


    public void restorePosition(@Nullable Bundle state) {
        if (state != null && isPortrait()) {
            positionToRestore = state.getInt(KEY_POSITION_Y, positionToRestore);
            requestLayout();
        }
    }

    public void savePosition(@NonNull Bundle outState) {
        boolean portrait = isPortrait();
        // While a restore is still pending in portrait nothing is written, so the Bundle keeps
        // whatever key it already had.
        if (portrait && positionToRestore == 0) {
            outState.putInt(KEY_POSITION_Y, getScrollY());
        } else if (!portrait) {
            // keep the current scroll position, it is applied on the next layout
            positionToRestore = getScrollY();
            // drop a position that may have been saved earlier
            outState.remove(KEY_POSITION_Y);
        }
    }
}
