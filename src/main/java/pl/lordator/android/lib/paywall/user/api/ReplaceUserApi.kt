/*
 * Sends one synchronous request asking the migration endpoint to move a fake user onto a real
 * account, and folds each outcome into a ReplaceUserResponse. The HTTP client is built eagerly
 * when the object is constructed. The Retrofit instance and the service proxy are created lazily
 * on first use and then cached, so configuration must be complete before replaceFakeUser is first
 * called. Missing configuration and malformed replies come back as an error object, while failures
 * raised by execute propagate as IOException.
 */
package pl.lordator.android.lib.paywall.user.api

import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory
import pl.lordator.android.lib.paywall.noConfigured
import pl.lordator.android.lib.paywall.piano.api.CONNECTION_TIMEOUT
import pl.lordator.android.lib.paywall.user.api.data.ReplaceUserResponse
import pl.lordator.android.lib.paywall.user.api.data.ReplaceUserResponseBody
import pl.lordator.android.lib.paywall.user.api.data.ReplaceUserResponseError
import pl.lordator.android.lib.paywall.user.api.data.ReplaceUserResponseStatus
import pl.lordator.android.lib.paywall.user.api.data.ReplaceUserResponseSuccess
import pl.lordator.android.lib.paywall.user.data.UserAuthData
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ReplaceUserApi @Inject constructor(
    val pianoConfiguration: PaywallConfiguration,
    interceptorFactory: InterceptorFactory
) {
    /**
     * Logging is added last, so among these application interceptors it runs after the other two
     * and records the request as they leave it.
     */
    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(interceptorFactory.authHeaderInterceptor)
            .addInterceptor(interceptorFactory.userAgentInterceptor)
            .addInterceptor(interceptorFactory.httpLoggingInterceptor)
            .connectTimeout(CONNECTION_TIMEOUT)
            .readTimeout(CONNECTION_TIMEOUT)
            .build()

    /**
     * Evaluated once: a null result, whether from noConfigured() or from a missing
     * fakeUsersMigrationUrl, is cached too, so later configuration changes are never picked up.
     */
    private val retrofit by lazy {
        if (pianoConfiguration.noConfigured()) {
            null
        } else {
            // Make sure the base URL ends with a path separator
            pianoConfiguration.fakeUsersMigrationUrl?.let {
                // Retrofit rejects a base URL without a trailing slash, so "x/api" becomes
                // "x/api/" while "x/api/" is kept as is.
                if (!it.endsWith("/")) {
                    "$it/"
                } else it
            }?.let { baseUrl ->
                buildRetrofit(baseUrl)
            }
        }
    }

    private val publisherUserApi: ReplaceUserApiDefinition? by lazy {
        retrofit?.create(ReplaceUserApiDefinition::class.java)
    }

    private fun buildRetrofit(it: String): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(it)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        return retrofitBuilder
    }

    /**
     * Matching is exact and case-sensitive, so "replaced" or a null body yields null, which later
     * sends the reply to the error branch.
     */
    private fun mapStatus(body: ReplaceUserResponseBody?): ReplaceUserResponseStatus? =
        when (body?.status) {
            "REPLACED" -> ReplaceUserResponseStatus.REPLACED
            "DELETED" -> ReplaceUserResponseStatus.DELETED
            else -> null
        }

    @Throws(IOException::class)
    fun replaceFakeUser(
        fakeUserData: UserAuthData,
        newAccountData: UserAuthData?
    ): ReplaceUserResponse {
        // Returns an error instead of throwing when retrofit could not be built.
        publisherUserApi ?: return ReplaceUserResponse(
            error = ReplaceUserResponseError(
                "Configuration error",
                "Wrong configuration. Missing fakeUsersMigrationUrl"
            )
        )

        if (newAccountData == null) {
            return ReplaceUserResponse(
                error = ReplaceUserResponseError(
                    "Configuration error",
                    "Wrong configuration. Missing authData"
                )
            )
        }

        // execute() blocks the calling thread, and body() is null for non-2xx replies; the !! is
        // needed because a delegated lazy property cannot be smart-cast.
        val body = publisherUserApi!!
            .create(
                accessToken = newAccountData.accessToken,
                fakeUserId = fakeUserData.userRef,
                aid = pianoConfiguration.applicationId,
                newUserId = newAccountData.clientId
            )
            .execute()
            .body()

        val responseStatus = mapStatus(body)

        return when {
            body == null -> ReplaceUserResponse(
                error = ReplaceUserResponseError("Response $body", "Response is null or empty")
            )
            // Success needs a recognised status and all three text fields, so status "DELETED"
            // with a null oldUserId falls through to the error branch.
            responseStatus != null && body.message != null && body.oldUserId != null && body.newUserId != null ->
                ReplaceUserResponse(
                    success = ReplaceUserResponseSuccess(
                        message = body.message,
                        oldUserId = body.oldUserId,
                        newUserId = body.newUserId,
                        replaceUserResponseStatus = responseStatus
                    )
                )
            else -> ReplaceUserResponse(
                error = ReplaceUserResponseError("Wrong response $body", "Response with error")
            )
        }
    }
}
