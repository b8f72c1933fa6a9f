/*
 * Adds a JSON-RPC Content-Type header and an x-onet-app header carrying the configured client id
 * to every request through the client.
 */
package pl.lordator.android.lib.onetkonto.network

import pl.lordator.android.lib.onetkonto.configuration.OnetAccountConfiguration
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val onetAccountConfiguration: OnetAccountConfiguration) : Interceptor {
  companion object {
    private const val HEADER_CONTENT_TYPE = "Content-Type"
    private const val HEADER_ONET_APP = "x-onet-app"
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // add appends, so a header of the same name already on the request stays next to the new one.
    val headers = request.headers.newBuilder()
      .add(HEADER_CONTENT_TYPE, "application/json-rpc")
      .add(HEADER_ONET_APP, onetAccountConfiguration.clientId)
      .build()
    return chain.proceed(request.newBuilder().headers(headers).build())
  }
}
