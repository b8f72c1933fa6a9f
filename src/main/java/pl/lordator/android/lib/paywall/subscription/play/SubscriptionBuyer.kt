/*
 * Declares the purchase entry point: a SubscriptionRequest starts a purchase, and its
 * SubscriptionResult arrives through an Observable.
 */
package pl.lordator.android.lib.paywall.subscription.play

import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionRequest
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult

import io.reactivex.Observable

interface SubscriptionBuyer {
    fun buySubscription(subscriptionRequest: SubscriptionRequest): Observable<SubscriptionResult>
}
