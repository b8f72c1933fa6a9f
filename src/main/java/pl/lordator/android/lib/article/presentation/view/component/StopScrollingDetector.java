/*
 * Detects when a NestedScrollView stops scrolling after the user lifts a finger. The touch-up
 * schedules this Runnable on the view, and each run compares the current scroll offset with the
 * one saved by the previous run. While they differ it saves the new offset and reposts itself
 * every 100 ms; once they match it notifies the listener and stops polling. release clears both
 * references, so later touches and any pending run do nothing.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * Observe the scroll changes at a constant rate and notify on clients looking for
 * the stop scrolling event.
 */
public class StopScrollingDetector implements View.OnTouchListener, Runnable {
    private static final int SCROLLER_TASK_DELAY = 100;
    @Nullable private NestedScrollView nestedScrollView;
    @Nullable private OnScrollStoppedListener onScrollStoppedListener;
    /**
     * Starts at 0 and changes only while polling, so the first check of a gesture compares against
     * the offset left by the previous one.
     */
    private int initialPosition;

    public StopScrollingDetector(@Nullable NestedScrollView nestedScrollView,
                                 @NonNull OnScrollStoppedListener listener) {
        this.nestedScrollView = nestedScrollView;
        this.onScrollStoppedListener = listener;

        if (null != nestedScrollView) {
            nestedScrollView.setOnTouchListener(this);
        }
    }

    private void notifyListener() {
        if (null != onScrollStoppedListener) {
            onScrollStoppedListener.onScrollStopped();
        }
    }

    private void startScrollerTask() {
        if (null != nestedScrollView) {
            nestedScrollView.postDelayed(this, SCROLLER_TASK_DELAY);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
            // performClick is called on touch-up so click handling and accessibility still see the
            // tap despite this touch listener.
            v.performClick();
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls normally.
        return false;
    }

    public void release() {
        nestedScrollView = null;
        onScrollStoppedListener = null;
    }

    @Override
    public void run() {
        if (nestedScrollView != null) {
            final int newPosition = nestedScrollView.getScrollY();
            // Example: offsets 250, 400, 400 at successive checks after starting from 0 notify on
            // the third; if the view did not move since the last gesture, the first check notifies
            // at once.
            if (initialPosition  - newPosition == 0) {//has stopped
                notifyListener();
            } else {
                initialPosition = newPosition;
                startScrollerTask();
            }
        }
    }

    /**
     * Process scroll stop event when it happens
     */
    public interface OnScrollStoppedListener{
        /**
         * Invoke in the moment in which the scrolling stopped.
         */
        void onScrollStopped();
    }
}
