package pl.lordator.android.lib.apptemplate.view.activity.detail;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Watches the screen's touches and remembers whether the user flung, so a page change can be told
 * from one made in code. The flag stays set until the screen clears it.
 */
public class FlingGestureDetector extends GestureDetector.SimpleOnGestureListener {

    private final GestureDetector gestureDetector;

    private boolean userFling;

    public FlingGestureDetector(@NonNull Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    public void onTouchEvent(@NonNull MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        userFling = true;
        return false;
    }

    public boolean isUserFling() {
        return userFling;
    }

    public void setUserFling(boolean userFling) {
        this.userFling = userFling;
    }
}
