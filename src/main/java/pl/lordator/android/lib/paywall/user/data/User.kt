/*
 * Holds a user's identifier, email and auth fields as mutable properties, with isFake defaulting
 * to false.
 */
package pl.lordator.android.lib.paywall.user.data

data class User(
        var identifier: String,
        var email: String,
        var accessToken: String,
        var userRef: String,
        var clientId: String,
        var isFake: Boolean = false
)
