/*
 * Wraps the subscription status client in an RxJava use case, so that a subscriber gets one list
 * built from a single blocking client call. The list is empty when no IDs are passed or the client
 * returns null.
 */
package pl.lordator.android.lib.paywall.subscription.piano.repository

import com.evrolio.logger.RingLogger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import pl.lordator.android.lib.paywall.common.usecase.UseCase
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.subscription.piano.api.SubscriptionStatusApiClient
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor

class GetPianoSubscriptionStatusUseCase constructor(
    private val subscriptionStatusApiClient: SubscriptionStatusApiClient,
    threadExecutor: ThreadExecutor
) :
    UseCase<List<SubscriptionStatus>, Array<String>>(threadExecutor) {
    /**
     * fromCallable defers the lookup until subscription, and subscribeOn(Schedulers.io()) moves
     * that blocking network call off the subscribing thread.
     */
    override fun buildUseCaseObservable(params: Array<String>?): Observable<List<SubscriptionStatus>> {
        return Observable.fromCallable { callSubscriptionStatus(params) }
            .subscribeOn(Schedulers.io())
    }

    private fun callSubscriptionStatus(resourcesIds: Array<String>?): List<SubscriptionStatus> {
        val subscriptionStatusList = Collections.synchronizedList(mutableListOf<SubscriptionStatus>())
        RingLogger.info("Start check status for all resources $resourcesIds", logCategory)
        // Null params skip the API call entirely, so the observer gets an empty list instead of an
        // error.
        resourcesIds?.run { executeParallel(this, subscriptionStatusList) }
        RingLogger.info("Resource subscription state result with subscriptions $subscriptionStatusList", logCategory)
        // A fresh copy is returned, so callers never hold the synchronized wrapper itself.
        return subscriptionStatusList.filterNotNull().toMutableList()
    }

    private fun executeParallel(
        resourcesIds: Array<String>,
        subscriptionStatusList: MutableList<SubscriptionStatus>
    ) {
        // All IDs go to the client in one request, in array order.
        val subscriptionStatus =
            subscriptionStatusApiClient.getSubscriptionStatus(
                resourcesIds.toList()
            )
        RingLogger.info("Resource subscription state $subscriptionStatus", logCategory)
        // A null reply adds nothing; for example, when publisherUserApi is missing the list stays
        // empty.
        subscriptionStatus?.run { subscriptionStatusList.addAll(subscriptionStatus) }
    }
}
