/*
 * Success data whose fields ReplaceUserApi checks are non-null first.
 */
package pl.lordator.android.lib.paywall.user.api.data

class ReplaceUserResponseSuccess(
    val message: String,
    val oldUserId: String,
    val newUserId: String,
    val replaceUserResponseStatus: ReplaceUserResponseStatus
)
