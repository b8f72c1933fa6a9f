/*
 * Rewrites each request's URL so it carries the configured application id as a query parameter,
 * then passes the new request on.
 */
package pl.lordator.android.lib.paywall.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import pl.lordator.android.lib.paywall.PaywallConfiguration

/**
 * Adds the application id ("aid") that every paywall API call is made for.
 */
class QueryParametersInterceptor @Inject constructor(
    private val paywallConfiguration: PaywallConfiguration
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // setQueryParameter removes any existing aid values before adding the new one, so
        // "?aid=old&q=1" becomes "?q=1&aid=" followed by the configured id.
        val url = request.url.newBuilder()
            .setQueryParameter(APPLICATION_ID, paywallConfiguration.applicationId)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    private companion object {
        const val APPLICATION_ID = "aid"
    }
}
