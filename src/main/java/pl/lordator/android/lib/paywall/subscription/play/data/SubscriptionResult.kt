/*
 * Holds a subscription's status along with the purchase details and user linked to it.
 */
package pl.lordator.android.lib.paywall.subscription.play.data

import pl.lordator.android.lib.paywall.user.data.UserAccountData

data class SubscriptionResult(
    val subscriptionStatus: SubscriptionStatus,
    val originalJson: String? = null,
    val sku: String? = null,
    var termId: String? = null,
    val orderId: String? = null,
    val signature: String? = null,
    val subscriptionPeriod: String? = null,
    var assignedUser: UserAccountData? = null,
    var conversionId: String? = null
) {
    /**
     * Compares only status, sku, termId, orderId, signature and subscriptionPeriod, so results
     * that differ only in originalJson, assignedUser or conversionId count as the same; a null
     * argument gives false.
     */
    fun isTheSame(subscriptionResult: SubscriptionResult?): Boolean {
        if (subscriptionResult == null) return false

        return this.subscriptionStatus == subscriptionResult.subscriptionStatus
                && this.sku == subscriptionResult.sku
                && this.termId == subscriptionResult.termId
                && this.orderId == subscriptionResult.orderId
                && this.signature == subscriptionResult.signature
                && this.subscriptionPeriod == subscriptionResult.subscriptionPeriod
    }
}
