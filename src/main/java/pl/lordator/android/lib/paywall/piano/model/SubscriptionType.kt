/*
 * Separates in-app purchases, which may carry a sku, from external ones.
 */
package pl.lordator.android.lib.paywall.piano.model

sealed class SubscriptionType {
    data class InApp(val sku: String? = null) : SubscriptionType()
    data object External : SubscriptionType()
}
