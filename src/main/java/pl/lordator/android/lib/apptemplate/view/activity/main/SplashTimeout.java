package pl.lordator.android.lib.apptemplate.view.activity.main;

import androidx.annotation.NonNull;

import com.evrolio.logger.RingLogger;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * The launcher's wait limit: after the configured seconds the given action runs on the main
 * thread, unless the wait was cancelled first. A new timer replaces the running one.
 */
public class SplashTimeout {

    private final int timeoutInSeconds;

    @NonNull
    private Subscription timer = Subscriptions.unsubscribed();

    public SplashTimeout(int timeoutInSeconds) {
        this.timeoutInSeconds = timeoutInSeconds;
    }

    public static void handleTimeout(@NonNull Runnable onTimeout) {
        RingLogger.warning("Splash timeout reached");
        onTimeout.run();
    }

    public void createTimer(@NonNull Runnable onTimeout) {
        timer.unsubscribe();
        timer = Completable.timer(timeoutInSeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(() -> handleTimeout(onTimeout));
    }

    public void cancelTimeout() {
        timer.unsubscribe();
    }
}
