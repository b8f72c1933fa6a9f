/*
 * Talks to remote services for the player: it fetches a media config, checks a token, posts health
 * and playback events, and measures the clock offset against a server time file. Each function
 * switches to Dispatchers.IO, builds a call with HttpClient2, enqueues it through
 * FirebasePerfOkHttpClient and suspends until the callback resumes the coroutine once. Each
 * onFailure rethrows the IOException to the caller, but each function turns a response into its
 * result in its own way.
 */
package com.ixrilio.android.player.internal.network

import app.json.GsonHelper
import app.media.Logger
import analytics2.AnalyticsEventsRequest
import com.ixrilio.android.player.exception.IxrilioConfigException
import com.ixrilio.android.player.internal.network.model.ConfigResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import playback.PlaybackEvent
import analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import serverdata.ServerOffset
import serverdata.TokenValidationRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal object IxrilioApi {

    suspend fun fetchConfig(mediaId: String, playerId: String): ConfigResponse {
        val url = "https://embed.ixrilio.com/android/v1.0/$playerId/$mediaId"
        Logger.verbose(IxrilioApi::class.java.simpleName, "Url: $url")
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                FirebasePerfOkHttpClient.enqueue(HttpClient2.buildGetCall(url), object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Any unsuccessful status becomes IxrilioConfigException, while a
                        // successful one must carry a body that parses as ConfigResponse.
                        if (response.isSuccessful) {
                            try {
                                // If reading or parsing the body throws, the catch resumes the
                                // coroutine with that exception, so the exception does not escape
                                // the callback thread.
                                continuation.resume(GsonHelper.fromJson(response.body?.string(), ConfigResponse::class.java))
                            } catch (e: Exception){
                                continuation.resumeWithException(e)
                            }
                        } else {
                            // The body is not read on this path, so it is closed here to release
                            // the response.
                            response.close()
                            continuation.resumeWithException(IxrilioConfigException("Failed to fetch config."))
                        }
                    }
                })
            }
        }

    }

    suspend fun validateToken(tokenId: String): Boolean {
        return withContext(Dispatchers.IO){
            suspendCoroutine { continuation ->
                FirebasePerfOkHttpClient.enqueue(HttpClient2.buildPostCall("https://pmi.ixrilio.com/in", TokenValidationRequest(tokenId)),
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) { continuation.resumeWithException(e) }
                        override fun onResponse(call: Call, response: Response) {
                            // Closing releases the body, and the status code stays readable
                            // afterward.
                            response.close()
                            // Only 403 marks the token as invalid. Every other status, including
                            // server errors, resumes with true.
                            if (response.code == 403) {
                                continuation.resume(false)
                            } else {
                                continuation.resume(true)
                            }
                        }
                    })
            }
        }
    }

    suspend fun sendHealthEvents(events: List<AnalyticsEvent>): Boolean {
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                FirebasePerfOkHttpClient.enqueue(HttpClient2.buildPostCall(healthEventsUrl, AnalyticsEventsRequest(events)),
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            response.close()
                            // Only 204 counts as delivered. A 200 or any other status resumes with
                            // false.
                            if (response.code == 204) {
                                continuation.resume(true)
                            } else {
                                continuation.resume(false)
                            }
                        }
                    })
            }
        }
    }

    suspend fun sendPlaybackEvent(event: PlaybackEvent): Boolean {
        return withContext(Dispatchers.IO) {
            // The placeholders are replaced one after another, and a null videoType or siteGroupId
            // leaves an empty path segment. For example, a null videoType, siteGroupId "g" and
            // eventName "play" give a path ending in "//g/play".
            val url: String = "https://ptm.ixrilio.com/#VIDEO_TYPE/#SITEGROUP_ID/#EVENT_NAME"
                .replace("#VIDEO_TYPE", event.videoType?:"")
                .replace("#SITEGROUP_ID", event.siteGroupId?: "")
                .replace("#EVENT_NAME", event.eventName)
            suspendCoroutine { continuation ->
                FirebasePerfOkHttpClient.enqueue(HttpClient2.buildPostCall(url, event),
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            response.close()
                            // Any HTTP response resumes with true, whatever its status. Only
                            // transport failures reach the caller, as exceptions.
                            continuation.resume(true)
                        }
                    })
            }
        }
    }

    // Difference between the local clock and the server time, corrected by the response's "Age" header.
    suspend fun fetchTimeOffset(): Long {
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                FirebasePerfOkHttpClient.enqueue(HttpClient2.buildGetCall("https://ljsp.lwcdn.com/web/public/countdown/time.json"), object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Only a status of exactly 200 is parsed. A missing or malformed body on a
                        // 200 response resumes with the parse exception.
                        if (response.code == 200) {
                            try {
                                val serverOffset = GsonHelper.fromJson(response.body?.string(), ServerOffset::class.java)
                                val age = response.headers["Age"]
                                // The offset is positive when the local clock is ahead. For
                                // example, local 10000, millisUtc 4000 and Age "3" give 10000 −
                                // 4000 − 3000 = 3000.
                                var offset = System.currentTimeMillis() - serverOffset.millisUtc
                                age?.let {
                                    // An Age value that is not a number subtracts nothing instead
                                    // of failing.
                                    offset -= (age.toLongOrNull()?.times(1000) ?: 0L)
                                }
                                continuation.resume(offset)
                            } catch (e: Exception) {
                                continuation.resumeWithException(e)
                            }
                        } else {
                            // Any other status returns 0, the same value a perfectly synced clock
                            // would give.
                            continuation.resume(0L)
                        }
                    }
                })
            }

        }
    }

    /**
     * It is declared after the functions that read it, but as a property of the object it is set
     * when IxrilioApi is first accessed, before any function body runs.
     */
    private val healthEventsUrl: String = "https://ihi.ixrilio.com/v1/health/events"

}
