/*
 * Provides AppAuth client authentication that sends the client id and secret as an HTTP Basic
 * Authorization header and adds caller-supplied headers to it. getRequestHeaders builds that map
 * from getAuthRequestHeaders plus customHeader, and getRequestParameters returns null, so no
 * credentials go into the request parameters.
 */
package pl.lordator.android.lib.onetkonto.oauth

import android.util.Base64
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.internal.UriUtil
import java.util.Collections

/**
 * Implements client authentication using request headers.
 */
class ClientSecretBasicWithHeaders(
    private val clientSecret: String,
    private val customHeader: Map<String, String>
) : ClientAuthentication {

    private fun getAuthRequestHeaders(clientId: String): Map<String, String> {
        val encodedClientId = UriUtil.formUrlEncodeValue(clientId)
        val encodedSecret = UriUtil.formUrlEncodeValue(clientSecret)
        // Both parts are form-URL-encoded before they are joined, so an id such as "a b" becomes
        // "a+b" and is then Base64-encoded on a single line.
        val secret = "$encodedClientId:$encodedSecret".toByteArray()
        return Collections.singletonMap(
            "Authorization", "Basic " + Base64.encodeToString(
                secret,
                Base64.NO_WRAP
            )
        )
    }

    override fun getRequestHeaders(clientId: String): MutableMap<String, String> {
        val requestHeaders = mutableMapOf<String, String>().apply {
            putAll(getAuthRequestHeaders(clientId))
            // Custom headers are added last, so a custom "Authorization" entry replaces the Basic
            // one.
            putAll(customHeader)
        }
        return requestHeaders
    }

    override fun getRequestParameters(clientId: String): MutableMap<String, String>? = null
}
