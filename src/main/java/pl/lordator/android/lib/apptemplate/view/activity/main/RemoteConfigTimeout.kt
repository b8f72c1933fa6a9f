package pl.lordator.android.lib.apptemplate.view.activity.main

import com.evrolio.logger.RingLogger
import java.util.concurrent.TimeUnit
import rx.Completable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.Subscriptions

/**
 * A wait limit for one remote config step: after [timeoutDuration] seconds the action runs on the
 * main thread unless the step finished and cancelled it first.
 */
class RemoteConfigTimeout(private val timeoutDuration: Int) {

    private var timer: Subscription = Subscriptions.unsubscribed()

    fun createTimer(onTimeout: Runnable) {
        timer.unsubscribe()
        timer = Completable.timer(timeoutDuration.toLong(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { onTimeout.run() }
    }

    /**
     * [mode] names how the step ended, for the log.
     */
    fun cancelTimeout(mode: String) {
        if (!timer.isUnsubscribed) {
            RingLogger.info("Remote config timer cancelled: $mode")
        }
        timer.unsubscribe()
    }
}
