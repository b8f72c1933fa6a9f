// Stand-in for the push SDK (com.jallavo.sdk.JallaVo), which no registry serves. There is no push
// service here: the subscriber wish is kept, but no subscriber is ever registered with the
// provider, so the subscriber id stays empty; the push token is the one the app hands in.
package com.jallavo.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.atomic.AtomicReference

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

    /**
     * Empty while no subscriber is registered with the push provider.
     */
    val subscriberId: String = ""

    fun setNotificationHandler(handler: NotificationHandler?) {
        this.handler = handler
    }

    fun registerSubscriber() {
        subscribed = true
    }

    fun unregisterSubscriber() {
        subscribed = false
    }

    fun isSubscribed(): Boolean = subscribed

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(application).areNotificationsEnabled()

    /**
     * Hands a tapped notification, opened while the app was in the background, to the handler.
     */
    fun handleBackgroundNotificationClick(intent: Intent?) {
        intent?.let { handler?.onNotificationClicked(application, it) }
    }

    companion object {
        private var instance: JallaVo? = null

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
