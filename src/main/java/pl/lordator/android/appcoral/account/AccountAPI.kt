/*
 * Retrofit service for the account backend, with each path taken from AccountEndpoints. Every
 * method suspends and returns the raw Response, so callers must check status codes and bodies
 * themselves. The login calls return LoginResponse. Token refresh and the profile read take the
 * full Authorization header value, and AccountDataSource builds that value.
 */
package pl.lordator.android.appcoral.account

import pl.lordator.android.appcoral.account.AccountEndpoints.LOGIN
import pl.lordator.android.appcoral.account.AccountEndpoints.LOGIN_WITH_MAGIC_LINK
import pl.lordator.android.appcoral.account.AccountEndpoints.MAGIC_LINK
import pl.lordator.android.appcoral.account.AccountEndpoints.REFRESH_TOKEN
import pl.lordator.android.appcoral.account.AccountEndpoints.RESET_PASSWORD
import pl.lordator.android.appcoral.account.AccountEndpoints.USER_PROFILE
import pl.lordator.android.appcoral.account.login.LoginRequest
import pl.lordator.android.appcoral.account.login.LoginResponse
import pl.lordator.android.appcoral.account.login.LoginWithMagicLinkRequest
import pl.lordator.android.appcoral.account.login.MagicLinkRequest
import pl.lordator.android.appcoral.account.login.UserProfile
import pl.lordator.android.appcoral.account.reset_password.ResetPasswordRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AccountAPI {

    @POST(LOGIN)
    suspend fun login(@Body data: LoginRequest): Response<LoginResponse>

    /**
     * Response<Unit> means only the status matters to callers, and no body type is parsed.
     */
    @POST(MAGIC_LINK)
    suspend fun sendMagicLink(@Body data: MagicLinkRequest): Response<Unit>

    @POST(LOGIN_WITH_MAGIC_LINK)
    suspend fun loginWithMagickLink(@Body loginLinkCode: LoginWithMagicLinkRequest): Response<LoginResponse>

    /**
     * The header value is sent exactly as given, so it must already contain the Bearer scheme.
     */
    @POST(REFRESH_TOKEN)
    suspend fun refreshToken(
        @Header("Authorization") bearer: String,
    ): Response<LoginResponse>

    /**
     * Uses GET with only the Authorization header, so the token alone identifies the user.
     */
    @GET(USER_PROFILE)
    suspend fun userProfile(
        @Header("Authorization") bearer: String,
    ): Response<UserProfile>

    @POST(RESET_PASSWORD)
    suspend fun resetPassword(@Body data: ResetPasswordRequest): Response<Unit>
}
