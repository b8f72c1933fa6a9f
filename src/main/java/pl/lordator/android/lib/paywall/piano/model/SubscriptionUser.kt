/*
 * Holds the user's email; Active reads it and counts its presence as conversion.
 */
package pl.lordator.android.lib.paywall.piano.model

data class SubscriptionUser(
    val email: String? = null,
)
