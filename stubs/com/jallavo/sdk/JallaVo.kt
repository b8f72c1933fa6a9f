// Stand-in for the push SDK (com.jallavo.sdk.JallaVo), which no registry serves. The push token is
// the one the app's messaging service hands in; while subscribed, the SDK registers it with the
// push provider's API at JallaVo.providerHost (a setting, empty until set: then nothing is sent),
// POST {host}projects/{projectId}/subscribers with the API key in X-Token, on a thread of its own,
// and keeps the subscriber id the provider answers.
package com.jallavo.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.atomic.AtomicReference
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class JallaVo private constructor(
    private val application: Application,
    val apiKey: String,
    val projectId: String,
    val autoDisplayNotification: Boolean
) {
    private var handler: NotificationHandler? = null
    private var subscribed = false

    /**
     * The messaging token; empty until one is handed in.
     */
    val pushToken = AtomicReference("")

    val notificationHandler: NotificationHandler?
        get() = handler

    private val subscriber = AtomicReference("")

    /**
     * Empty while no subscriber is registered with the push provider.
     */
    val subscriberId: String
        get() = subscriber.get()

    fun setNotificationHandler(handler: NotificationHandler?) {
        this.handler = handler
    }

    fun registerSubscriber() {
        subscribed = true
        sendToken()
    }

    /**
     * Registers the push token with the provider while subscribed and a token and the provider's
     * address are known; the answer's id becomes the subscriber id.
     */
    internal fun sendToken() {
        val token = pushToken.get()
        val host = providerHost
        if (!subscribed || token.isEmpty() || host.isEmpty()) return
        Thread {
            val request = Request.Builder()
                .url("${host}projects/$projectId/subscribers")
                .header("X-Token", apiKey)
                .post(JSONObject().put("token", token).toString().toRequestBody("application/json".toMediaType()))
                .build()
            runCatching {
                OkHttpClient().newCall(request).execute().use { response ->
                    if (response.isSuccessful) subscriber.set(JSONObject(response.body!!.string()).getString("id"))
                }
            }
        }.start()
    }

    fun unregisterSubscriber() {
        subscribed = false
    }

    fun isSubscribed(): Boolean = subscribed

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(application).areNotificationsEnabled()

    /**
     * Hands a tapped notification, opened while the app was in the background, to the handler; an intent that
     * no notification of this SDK opened (a launch, a deep link) is not one.
     */
    fun handleBackgroundNotificationClick(intent: Intent?) {
        intent?.takeIf { it.getBooleanExtra(EXTRA_NOTIFICATION, false) }?.let { handler?.onNotificationClicked(application, it) }
    }

    companion object {
        private var instance: JallaVo? = null

        /** Marks the intent that a tapped notification of this SDK opens. */
        const val EXTRA_NOTIFICATION = "jallavo_notification"

        /** The push provider's API (ends with "/"); empty: no subscriber is registered. */
        @JvmStatic
        var providerHost: String = ""

        @JvmStatic
        fun getInstance(application: Application, apiKey: String, projectId: String, autoDisplayNotification: Boolean): JallaVo =
            instance ?: JallaVo(application, apiKey, projectId, autoDisplayNotification).also { instance = it }

        /**
         * Throws IllegalStateException before the first getInstance with the app's settings.
         */
        @JvmStatic
        fun getInstance(): JallaVo = checkNotNull(instance) { "JallaVo is not initialized" }
    }
}

/**
 * Opens what a tapped notification points at.
 */
interface NotificationHandler {
    fun onNotificationClicked(context: Context, intent: Intent)
}
