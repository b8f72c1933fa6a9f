/*
 * Raw JSON reply from the endpoint; any field may be absent.
 */
package pl.lordator.android.lib.paywall.user.api.data

data class ReplaceUserResponseBody(
    val status: String?,
    val message: String?,
    val newUserId: String?,
    val oldUserId: String?
)
