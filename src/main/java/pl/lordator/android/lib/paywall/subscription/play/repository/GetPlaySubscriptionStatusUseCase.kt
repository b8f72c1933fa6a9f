/*
 * Exposes the repository's subscription-state stream as a UseCase that takes no parameters.
 */
package pl.lordator.android.lib.paywall.subscription.play.repository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pl.lordator.android.lib.paywall.common.usecase.UseCase
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus

class GetPlaySubscriptionStatusUseCase(private val subscriptionStateRepository: SubscriptionStateRepository) :
        UseCase<SubscriptionStatus, Void?>() {

    override fun buildUseCaseObservable(params: Void?): Observable<SubscriptionStatus> {
        // subscribeOn moves subscription to the repository stream onto RxJava's shared
        // single-thread scheduler.
        return subscriptionStateRepository.subscriptionState
                .subscribeOn(Schedulers.single())
    }
}
