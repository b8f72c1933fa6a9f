/*
 * Forwards each account call to AccountAPI and returns its Response unchanged, with no error
 * handling, retry or token storage here. Its only added work is building the Authorization header
 * for the token-based calls, so callers pass bare tokens.
 */
package pl.lordator.android.appcoral.account

import pl.lordator.android.appcoral.account.login.LoginRequest
import pl.lordator.android.appcoral.account.login.LoginResponse
import pl.lordator.android.appcoral.account.login.LoginWithMagicLinkRequest
import pl.lordator.android.appcoral.account.login.MagicLinkRequest
import pl.lordator.android.appcoral.account.login.UserProfile
import pl.lordator.android.appcoral.account.reset_password.ResetPasswordRequest
import retrofit2.Response

class AccountDataSource(
    private val api:AccountAPI
) {



    suspend fun login(data: LoginRequest): Response<LoginResponse> =
        api.login(data)

    suspend fun loginWithMagickLink(data: LoginWithMagicLinkRequest): Response<LoginResponse> =
        api.loginWithMagickLink(data)

    /**
     * A token such as abc becomes the header "Bearer abc". Passing a value that already has the
     * prefix would send the scheme twice.
     */
    suspend fun refreshToken(bearer: String): Response<LoginResponse> =
        api.refreshToken("Bearer $bearer")

    suspend fun resetPassword(data: ResetPasswordRequest): Response<Unit> =
        api.resetPassword(data)

    suspend fun sendMagicLink(data: MagicLinkRequest): Response<Unit> =
        api.sendMagicLink(data)

    /**
     * Adds the same Bearer prefix as refreshToken.
     */
    suspend fun userProfile(bearer: String): Response<UserProfile> =
        api.userProfile("Bearer $bearer")


}
