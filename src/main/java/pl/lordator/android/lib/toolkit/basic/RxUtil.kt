/*
 * Builds reusable RxJava Observable.Transformer instances for use with compose. Each one either
 * sets the subscribe and observe schedulers or adds retries and a timeout. Every call returns a
 * fresh transformer that keeps the item type, so transformers can be chained in any order.
 */
package pl.lordator.android.lib.toolkit.basic

import androidx.annotation.IntDef
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object RxUtil {
    const val DEFAULT = 1
    const val MAIN = 2
    const val BACKGROUND = 3

    const val MAX_RETRY_COUNT = 3
    const val REQUEST_TIMEOUT = 5

    /**
     * Subscribe on io scheduler and observe on main thread
     */
    @JvmStatic
    fun <T> applySchedulers(): Observable.Transformer<T, T> {
        return Observable.Transformer { observable ->
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Apply retries and a request timeout to current observable
     */
    @JvmStatic
    fun <T> applyRetries(): Observable.Transformer<T, T> {
        // retry resubscribes up to MAX_RETRY_COUNT times after an error, so a failing source runs
        // at most four times. timeout sits after retry, so its five-second limit spans all
        // attempts, and a TimeoutException is passed on rather than retried.
        return Observable.Transformer { observable ->
            observable.retry(MAX_RETRY_COUNT.toLong()).timeout(
                REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS
            )
        }
    }

    /**
     * apply main schedulers to current observable
     */
    @JvmStatic
    fun <T> applyMainScheduler(): Observable.Transformer<T, T> {
        return Observable.Transformer { observable ->
            observable.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * apply background schedulers to current observable
     */
    @JvmStatic
    fun <T> applyBackgroundSchedulers(): Observable.Transformer<T, T> {
        return Observable.Transformer { observable ->
            observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    /**
     * Lint restricts annotated Int values to the three scheduler constants, and SOURCE retention
     * keeps the annotation out of compiled classes.
     */
    @IntDef(DEFAULT, MAIN, BACKGROUND)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SchedulerDef
}
