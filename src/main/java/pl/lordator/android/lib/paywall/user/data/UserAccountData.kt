/*
 * Groups a user's identifier, email and fake flag with nested UserAuthData.
 */
package pl.lordator.android.lib.paywall.user.data

class UserAccountData(
        val isFake: Boolean,
        val identifier: String,
        val email: String,
        val authData: UserAuthData
)
