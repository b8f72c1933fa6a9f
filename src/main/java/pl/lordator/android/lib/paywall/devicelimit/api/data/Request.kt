/*
 * Identifiers sent with each check; the named arguments at the call site keep appId and clientId
 * from being swapped.
 */
package pl.lordator.android.lib.paywall.devicelimit.api.data

internal class Request(
    val androidId: String,
    val appId: String,
    val clientId: String,
)
