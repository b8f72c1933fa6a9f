package pl.lordator.android.lib.paywall.conversion.data

import com.evrolio.logger.RingLogger
import io.reactivex.observers.DisposableObserver
import pl.lordator.android.lib.paywall.logCategory

internal class ConversionResultSubscriber : DisposableObserver<Boolean>() {

    override fun onNext(result: Boolean) {
        RingLogger.info("Conversion result $result", logCategory)
    }

    override fun onComplete() {
        RingLogger.info("Conversion completed", logCategory)
    }

    override fun onError(e: Throwable) {
        // The error is logged together with its cause and not rethrown from the observer.
        RingLogger.error("Conversion error: $e", logCategory)
    }
}
