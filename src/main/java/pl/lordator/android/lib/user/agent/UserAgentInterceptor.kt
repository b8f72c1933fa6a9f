/*
 * OkHttp interceptor that sends each request down the chain with its User-Agent header replaced by
 * the constructor value.
 */
package pl.lordator.android.lib.user.agent

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgentValue: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so removing first leaves exactly one User-Agent header.
        return chain.proceed(chain.request().newBuilder()
                .removeHeader(USER_AGENT_HEADER)
                .addHeader(USER_AGENT_HEADER, userAgentValue)
                .build())
    }

    companion object {
        const val USER_AGENT_HEADER = "User-Agent"

    }
}
