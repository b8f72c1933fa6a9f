/*
 * Three states a subscription result can report; only ACTIVE makes isActive true.
 */
package pl.lordator.android.lib.paywall.subscription.play.data

enum class SubscriptionStatus {
    ACTIVE,
    INACTIVE,
    ERROR
}
