/*
 * Holds an auth header's name and value, with the name defaulting to Authorization.
 */
package pl.lordator.android.lib.paywall.piano

class AuthConfig(
    val headerValue: String = "",
    val headerKey: String = "Authorization"
)
