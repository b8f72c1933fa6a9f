/*
 * Starts a Play subscription purchase, reports add-to-cart and purchase events to Facebook
 * analytics, and refreshes the paywall state before passing each purchase result on.
 */
package pl.lordator.android.lib.paywall.subscription.play

import com.evrolio.logger.RingLogger
import io.reactivex.Observable
import javax.inject.Inject
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.analytics.FacebookAnalytics
import pl.lordator.android.lib.paywall.price.StateInfo
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientBuyer
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionRequest
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult

internal class PlaySubscriptionBuyer @Inject constructor(
    private val billingClientBuyer: BillingClientBuyer,
    private val stateInfo: StateInfo,
    private val facebookAnalytics: FacebookAnalytics,
) : SubscriptionBuyer {
    override fun buySubscription(subscriptionRequest: SubscriptionRequest): Observable<SubscriptionResult> {
        RingLogger.info("Buy subscription with request $subscriptionRequest", logCategory)
        // The add-to-cart event fires as soon as buySubscription is called, before the returned
        // Observable is subscribed.
        facebookAnalytics.onAddToCard(subscriptionRequest.url)
        return billingClientBuyer.buyInAppSubscription(subscriptionRequest).flatMap {
            facebookAnalytics.onPurchase(it)
            // Each purchase result is held until executeUpdateStatus emits and is then re-emitted
            // unchanged, once per emission of that refresh.
            stateInfo.executeUpdateStatus().map { _ ->
                it
            }
        }
    }
}
