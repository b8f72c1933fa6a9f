package pl.lordator.android.appcoral.account

import pl.lordator.android.appcoral.account.login.UserProfile

/**
 * Access token and profile setters accept null, so their getters may return null.
 */
interface AccountRepository {

    fun getApplicationId(): String

    fun getAccessToken(): String?

    fun setAccessToken(accessToken: String?)

    fun getEmail(): String?

    fun getUserProfile(): UserProfile?

    fun setUserProfile(userProfile: UserProfile?)


}
