package pl.lordator.android.lib.paywall.subscription.play

import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionRequest

import sc.Observable

interface SubscriptionBuyer {
    fun buySubscription(subscriptionRequest: SubscriptionRequest): Observable<SubscriptionStatus>
}
