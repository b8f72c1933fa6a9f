/*
 * Describes a failure: getDeviceLimit puts the HTTP status, as text, in error and a readable
 * description in message.
 */
package pl.lordator.android.lib.paywall.devicelimit.api.data

internal data class Error(
    val error: String?,
    val message: String?,
)
