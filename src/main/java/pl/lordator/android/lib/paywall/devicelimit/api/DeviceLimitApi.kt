/*
 * Calls the device-limit endpoint synchronously and turns the HTTP status code into a Response
 * that holds either a Success or an Error. The OkHttp client, with four interceptors and fixed
 * timeouts, is built together with this object. Retrofit and the ApiDefinition proxy are created
 * lazily on the first getDeviceLimit call, using the configured deviceLimitHost. getDeviceLimit is
 * the only entry point: it runs the call on the calling thread and hands each status code to a
 * private builder, and every builder fills exactly one of success or error.
 */
package pl.lordator.android.lib.paywall.devicelimit.api

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.devicelimit.api.data.Body
import pl.lordator.android.lib.paywall.devicelimit.api.data.Error
import pl.lordator.android.lib.paywall.devicelimit.api.data.Request
import pl.lordator.android.lib.paywall.devicelimit.api.data.Response
import pl.lordator.android.lib.paywall.devicelimit.api.data.Success
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory
import pl.lordator.android.lib.paywall.piano.api.CONNECTION_TIMEOUT
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject

@Suppress("TooManyFunctions")
class DeviceLimitApi @Inject constructor(
    configuration: PaywallConfiguration,
    interceptorFactory: InterceptorFactory,
) {

    /**
     * Application interceptors run in the order they are added. So the logging interceptor sees
     * any changes made by the auth and user-agent interceptors, but not changes made by
     * accountSidInterceptor. The same CONNECTION_TIMEOUT limits both connecting and reading.
     */
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(interceptorFactory.authHeaderInterceptor)
        .addInterceptor(interceptorFactory.userAgentInterceptor)
        .addInterceptor(interceptorFactory.httpLoggingInterceptor)
        .addInterceptor(interceptorFactory.accountSidInterceptor)
        .connectTimeout(CONNECTION_TIMEOUT)
        .readTimeout(CONNECTION_TIMEOUT)
        .build()

    /**
     * Built on first access, so deviceLimitHost is read from the configuration at that point, not
     * at construction.
     */
    private val retrofit: Retrofit by lazy { buildRetrofit(configuration) }

    private val api: ApiDefinition? by lazy { buildApi() }

    /**
     * Blocks the calling thread, so on Android it must not run on the main thread. Network
     * failures from execute() reach the caller as IOException and do not become an Error. If api
     * is null, the configuration Error below is returned and no request is sent.
     */
    @Throws(IOException::class)
    internal fun getDeviceLimit(deviceLimitData: Request): Response =
        api?.checkDeviceLimit(
            deviceLimitData.androidId,
            deviceLimitData.clientId,
            deviceLimitData.appId,
        )?.execute()?.let { response ->
            when (response.code()) {
                SUCCESS_RESPONSE -> openDeviceManagementView(response.body())
                NO_CONTENT_RESPONSE -> limitNotExceeded()
                FORBIDDEN_RESPONSE, UNAUTHORIZED_RESPONSE -> invalidAccessToken(
                    response,
                )
                // A 599 status is handled the same way as a 500.
                INTERNAL_SERVER_ERROR_RESPONSE, PIANO_INTERNAL_SERVER_ERROR_RESPONSE -> serverInternalError(
                    response,
                )
                BAD_REQUEST_RESPONSE -> badRequest(response)
                else -> notSupportedResponseCode(response)
            }
        } ?: Response(
            error = Error(
                "Configuration error",
                "Device limit error. ApiImplementation is null",
            ),
        )

    private fun buildRetrofit(config: PaywallConfiguration): Retrofit = Retrofit.Builder()
        .client(httpClient)
        .baseUrl(config.deviceLimitHost.orEmpty())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()

    private fun buildApi(): ApiDefinition? = retrofit.create(ApiDefinition::class.java)

    /**
     * If the body is null, the result is still OPEN_MANAGEMENT_TOOL, with a null URL.
     */
    private fun openDeviceManagementView(responseBody: Body?): Response = Response(
        success = Success(DeviceLimitData.Status.OPEN_MANAGEMENT_TOOL, responseBody?.managementViewUrl),
    )

    private fun limitNotExceeded(): Response = Response(success = Success(DeviceLimitData.Status.ACCESS))

    @Suppress("InvalidStringConcatenation")
    private fun invalidAccessToken(response: retrofit2.Response<Body>?): Response = Response(
        error = Error(response?.code().toString(), "Invalid access token " + response?.message()),
    )

    @Suppress("InvalidStringConcatenation")
    private fun notSupportedResponseCode(response: retrofit2.Response<Body>?): Response = Response(
        error = Error(response?.code().toString(), "Not supported response " + response?.message()),
    )

    @Suppress("InvalidStringConcatenation")
    private fun serverInternalError(response: retrofit2.Response<Body>?): Response = Response(
        error = Error(response?.code().toString(), "Server internal error " + response?.message()),
    )

    @Suppress("InvalidStringConcatenation")
    private fun badRequest(response: retrofit2.Response<Body>?): Response = Response(
        error = Error(response?.code().toString(), "Bad request " + response?.message()),
    )

    /**
     * These are the status codes that getDeviceLimit tells apart; it reports any other code as not
     * supported.
     */
    companion object {
        private const val SUCCESS_RESPONSE = HttpURLConnection.HTTP_OK
        private const val NO_CONTENT_RESPONSE = HttpURLConnection.HTTP_NO_CONTENT
        private const val BAD_REQUEST_RESPONSE = HttpURLConnection.HTTP_BAD_REQUEST
        private const val FORBIDDEN_RESPONSE = HttpURLConnection.HTTP_FORBIDDEN
        private const val INTERNAL_SERVER_ERROR_RESPONSE = HttpURLConnection.HTTP_INTERNAL_ERROR
        private const val UNAUTHORIZED_RESPONSE = HttpURLConnection.HTTP_UNAUTHORIZED
        private const val PIANO_INTERNAL_SERVER_ERROR_RESPONSE = 599
    }
}
