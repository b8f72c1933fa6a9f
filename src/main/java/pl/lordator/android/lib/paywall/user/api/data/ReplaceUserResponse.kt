/*
 * Result of a replace call; ReplaceUserApi always sets exactly one field.
 */
package pl.lordator.android.lib.paywall.user.api.data

data class ReplaceUserResponse(
    val success: ReplaceUserResponseSuccess? = null,
    val error: ReplaceUserResponseError? = null
)
