/*
 * Acknowledges a subscription purchase through the billing client passed in and reports the
 * outcome as a boolean callback. A purchase already marked as acknowledged is reported as true at
 * once, with no call to the client. Otherwise the purchase token is sent, and the callback gets
 * true only for an OK response; a failure's code and debug message are logged first.
 */
package pl.lordator.android.lib.paywall.subscription.play.client

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import pl.lordator.android.lib.paywall.logCategory

/**
 * Internal class used to handle purchase acknowledges
 */
class BillingClientPurchaseAcknowledge @Inject constructor() {

    fun acknowledgeSubscriptionPurchase(
        billingClient: BillingClient,
        purchase: Purchase,
        acknowledgeResultListener: (Boolean) -> Unit
    ) {
        if (purchase.isAcknowledged) {
            RingLogger.info(
                "Purchase is acknowledged for ".plus(
                    purchase.products
                ),
                logCategory
            )
            acknowledgeResultListener.invoke(true)
            return
        }

        // The purchase token alone identifies which purchase to acknowledge.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // The listener is invoked once per call, either from the early return above or from this
        // callback.
        billingClient.acknowledgePurchase(
            acknowledgePurchaseParams
        ) { billingResult ->
            RingLogger.info(
                "Purchase acknowledge for ".plus(
                    purchase.products
                ),
                logCategory
            )
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                RingLogger.error(
                    "Purchase acknowledge failed, response code ".plus(
                        billingResult.responseCode
                    ).plus(", message: ").plus(billingResult.debugMessage),
                    logCategory
                )
            }
            acknowledgeResultListener.invoke(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }
    }
}
