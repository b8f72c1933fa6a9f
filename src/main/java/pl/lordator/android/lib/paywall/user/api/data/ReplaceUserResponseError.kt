/*
 * Error pair: a short category plus a human-readable explanation.
 */
package pl.lordator.android.lib.paywall.user.api.data

data class ReplaceUserResponseError(
    val error: String,
    val message: String
)
