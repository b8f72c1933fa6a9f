/*
 * Runs a subscription purchase as a UseCase: the thread executor goes to the UseCase base class,
 * and building the observable hands the request straight to SubscriptionBuyer.
 */
package pl.lordator.android.lib.paywall.subscription.play.repository

import io.reactivex.Observable
import pl.lordator.android.lib.paywall.common.usecase.UseCase
import pl.lordator.android.lib.paywall.subscription.play.SubscriptionBuyer
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionRequest
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor

class BuySubscriptionUseCase(private val subscriptionBuyer: SubscriptionBuyer,
                             threadExecutor: ThreadExecutor) :
        UseCase<SubscriptionResult, SubscriptionRequest>(threadExecutor) {

    override fun buildUseCaseObservable(params: SubscriptionRequest?): Observable<SubscriptionResult> {
        // A request is required; null params throw NullPointerException before the buyer is
        // reached.
        return subscriptionBuyer.buySubscription(params!!)
    }
}
