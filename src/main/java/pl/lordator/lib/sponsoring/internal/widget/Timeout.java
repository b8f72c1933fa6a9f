package pl.lordator.lib.sponsoring.internal.widget;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * Calls its listener on the main thread once the load time has run out, unless cancelled first.
 */
public class Timeout {

    private static final long LOAD_TIMEOUT_MILLIS = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fire = this::notifyTimeout;
    @Nullable
    private TimeoutListener timeoutListener;

    public void setTimeoutListener(@Nullable TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    /**
     * Starts the countdown again from the full time.
     */
    public void start() {
        handler.removeCallbacks(fire);
        handler.postDelayed(fire, LOAD_TIMEOUT_MILLIS);
    }

    public void cancel() {
        handler.removeCallbacks(fire);
    }

    private void notifyTimeout() {
        if (timeoutListener != null) {
            timeoutListener.timeout();
        }
    }
}
