/*
 * Builds OkHttp calls on one shared client without running them: GET calls get optional query
 * parameters joined onto the URL, and POST calls get the body serialized to JSON by GsonHelper.
 * Both go through buildRequest, which sets the URL and a JSON Content-Type header, and the caller
 * executes or enqueues the returned Call.
 */
package com.ixrilio.android.player.internal.network

import app.json.GsonHelper
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal object HttpClient2 {
    val client: OkHttpClient = OkHttpClient.Builder().build()

    fun buildGetCall(url: String, queryParams: Map<String, String>? = null): Call {
        val request = buildRequest(url, queryParams).get().build()
        return client.newCall(request)
    }

    fun buildPostCall(url: String, body: Any): Call {
        val request =
            buildRequest(url).post(GsonHelper.toJson(body).toRequestBody("application/json".toMediaTypeOrNull())).build()
        return client.newCall(request)
    }

    private fun buildRequest(url: String, queryParams: Map<String, String>? = null): Request.Builder {

        return Request.Builder()
            .url(appendQueryParams(url, queryParams))
            .addHeader("Content-Type", "application/json")
    }

    /**
     * Keys are joined in the map's iteration order, with "?" before the first pair and "&" before
     * the rest, so "a" with x=1 and y=2 becomes "a?x=1&y=2". A null or empty map leaves the URL
     * unchanged.
     */
    private fun appendQueryParams(url: String, queryParams: Map<String, String>?): String {
        var generatedUrl = url
        queryParams?.also {
            queryParams.keys.forEachIndexed { index, key ->
                generatedUrl += (if (index == 0) "?" else "&")
                generatedUrl += key + "=" + queryParams[key]
            }
        }
        return generatedUrl
    }
}
