/*
 * Contract for a source that supplies subscription status as an RxJava Observable.
 */
package pl.lordator.android.lib.paywall.subscription.play.repository

import io.reactivex.Observable
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus

interface SubscriptionStateRepository {
    val subscriptionState: Observable<SubscriptionStatus>
}
