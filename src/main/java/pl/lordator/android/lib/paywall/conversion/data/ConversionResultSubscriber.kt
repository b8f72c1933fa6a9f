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
        RingLogger.error("Conversion error", logCategory)
        // The error is rethrown after logging instead of being swallowed. Only the text of e is
        // carried over, not the exception itself.
        throw IllegalStateException(e.toString())
    }
}
