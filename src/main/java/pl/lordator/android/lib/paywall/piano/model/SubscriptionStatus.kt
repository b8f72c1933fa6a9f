/*
 * Models whether a subscription is active. Active wraps a SubscriptionType and a SubscriptionMeta
 * and turns the meta into plain properties, while Inactive returns empty strings and nulls.
 * Callers can therefore read sku, email and the other properties from either case without checking
 * which one they hold.
 */
package pl.lordator.android.lib.paywall.piano.model

import java.util.Date

sealed class SubscriptionStatus {
    abstract val sku: String
    abstract val name: String
    abstract val email: String
    abstract val resourceId: String
    abstract val validTo: Date?
    abstract val isAutoRenewing: Boolean?
    abstract val purchaseTime: Long?

    open fun isInAppType(): Boolean = false
    open fun isExternalType(): Boolean = false
    open fun isActive(): Boolean = false
    open fun isInAppConverted(): Boolean = false

    data class Active(
        val type: SubscriptionType,
        val meta: SubscriptionMeta
    ) : SubscriptionStatus() {

        /**
         * Only an InApp type with a non-null sku gives a value here; External types and an InApp
         * with a null sku both yield an empty string.
         */
        override val sku: String = (type as? SubscriptionType.InApp)?.sku.orEmpty()
        override val name: String = meta.name.orEmpty()
        override val email: String = meta.subscriptionUser?.email.orEmpty()
        override val resourceId: String = meta.resourceId.orEmpty()
        override val validTo: Date? = meta.validTo
        override val isAutoRenewing: Boolean? = meta.isAutoRenewing
        override val purchaseTime: Long? = meta.purchaseTime

        override fun isInAppType() = type is SubscriptionType.InApp
        override fun isExternalType() = type is SubscriptionType.External
        override fun isActive() = true
        /**
         * Converted depends only on meta holding a SubscriptionUser, whether the type is InApp or
         * External.
         */
        override fun isInAppConverted(): Boolean = meta.subscriptionUser != null
    }

    /**
     * Inactive overrides none of the is* checks, so each of them returns its false default.
     */
    data object Inactive : SubscriptionStatus() {
        override val sku: String = ""
        override val name: String = ""
        override val email: String = ""
        override val resourceId: String = ""
        override val validTo: Date? = null
        override val isAutoRenewing: Boolean? = null
        override val purchaseTime: Long? = null
    }
}
