package pl.lordator.lib.splash.ad.internal.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the ad library's work on a background pool and its results on the main thread.
 */
public class ThreadScheduler {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2);

    private ThreadScheduler() {
    }

    public static void runOnMain(@NonNull Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runOnThread(@NonNull Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runOnThread(@NonNull Runnable runnable, long delayMillis) {
        EXECUTOR.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
