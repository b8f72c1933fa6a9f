/*
 * Forwards the details of a subscription purchase to SendLogUseCase and writes the outcome to
 * RingLogger under logCategory. Each log call builds a fresh LogResultSubscriber, which records
 * every emitted result, the completion or an error.
 */
package pl.lordator.android.lib.paywall.subscription.play.logger

import com.evrolio.logger.RingLogger
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.term.domain.SendLogUseCase

class BuySubscriptionLogger @Inject constructor(private val sendLogUseCase: SendLogUseCase) {

    /**
     * The five values travel as one array in this fixed order: tracking id, term name, term id,
     * price, currency.
     */
    fun log(trackingId: String, termName: String, termId: String, price: String, currency: String) {
        sendLogUseCase.execute(
            arrayOf(trackingId, termName, termId, price, currency),
            LogResultSubscriber())
    }

    inner class LogResultSubscriber : DisposableObserver<Boolean?>() {
        override fun onNext(result: Boolean) {
            RingLogger.info("Buy result: $result", logCategory)
        }

        override fun onComplete() {
            RingLogger.info("Buy completed", logCategory)
        }

        override fun onError(e: Throwable) {
            RingLogger.error("Buy error: ${e.message}", logCategory)
        }
    }
}
