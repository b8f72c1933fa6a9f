/*
 * OkHttp interceptor that reads the auth settings from the configuration on every request, so a
 * changed value applies from the next call. With a non-empty value it sets the header, replacing
 * any header of the same name already on the request.
 */
package pl.lordator.android.lib.paywall.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import pl.lordator.android.lib.paywall.PaywallConfiguration

/**
 * Adds the configured authorization header; nothing is added while its value is empty.
 */
class AuthHeaderInterceptor @Inject constructor(
    private val pianoConfiguration: PaywallConfiguration
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authConfig = pianoConfiguration.authConfig
        if (authConfig.headerValue.isEmpty()) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(
            chain.request().newBuilder()
                .header(authConfig.headerKey, authConfig.headerValue)
                .build()
        )
    }
}
