/*
 * Keeps the subscriber's registration in step with whether the user can and wants to receive
 * notifications. A timer task fires every 10 seconds, and each run first checks that the app's own
 * process is in the foreground. It then compares the system notification settings and the stored
 * subscribe flag with the stored subscriber id, and launches a register or unregister call on an
 * IO coroutine. Failures in those coroutines are logged rather than thrown.
 */
package com.jallavo.sdk

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.jallavo.sdk.network.SubscriberPreferences
import com.jallavo.sdk.utils.logDebug
import com.jallavo.sdk.utils.logError
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class NotificationStatusChecker private constructor(private val context: Context) : TimerTask() {

    companion object {
        fun start(context: Context) {
            // Runs the first check at once, then every 10000 ms on the Timer's own background
            // thread.
            Timer().scheduleAtFixedRate(NotificationStatusChecker(context), 0, 10000)
        }
    }

    /**
     * SupervisorJob keeps one failed register or unregister job from cancelling the scope, so
     * later ticks can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val exceptionHandler = CoroutineErrorHandler()

    private val subscription = SubscriberPreferences(context)
    private val notificationManager = NotificationManagerCompat.from(context)
    private val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)

    private fun areNotificationsAllowed(): Boolean {
        return when {
            // Check if notifications are enabled in the app settings
            !notificationManager.areNotificationsEnabled() -> false

            else -> {
                val defaultChannelId = context.getString(R.string.jallavo_notification_default_channel_id)
                // On devices or setups where the channel does not exist, this is null, and the
                // null-safe comparison below then treats notifications as allowed.
                val defaultNotificationChannel = notificationManager.getNotificationChannel(defaultChannelId)

                when {
                    // If the default channel is disabled, we consider notifications as disabled
                    defaultNotificationChannel?.importance == NotificationManager.IMPORTANCE_NONE -> false

                    else -> true
                }
            }
        }
    }

    private fun checkNotificationsStatus() {
        // Example: notifications on, isSubscribed true, subscriberId "" gives register;
        // isSubscribed false with a non-blank id gives unregister; the other two combinations
        // launch nothing.
        val subscriptionWanted = areNotificationsAllowed() && subscription.isSubscribed

        when {
            subscriptionWanted && subscription.subscriberId.isBlank() -> {
                // Notifications are enabled, but the subscriber is not registered
                // Register the subscriber
                scope.launch(context = exceptionHandler) {
                    logDebug("Notifications enabled, but not subscribed. Registering token...")
                    JallaVo.getInstance().registerSubscriber()
                }
            }

            subscriptionWanted.not() && subscription.subscriberId.isNotBlank() -> {
                // Notifications are disabled or not subscribed, but the subscriber is registered
                // Unregister the subscriber
                scope.launch(context = exceptionHandler) {
                    logDebug("Notifications disabled, but subscribed. Unregistering subscriber...")
                    JallaVo.getInstance().network.unregisterSubscriber()
                }
            }
        }
    }

    private fun isAppInForeground(): Boolean {
        // A missing ActivityManager or an empty process list counts as background, so run() skips
        // the check.
        if (activityManager == null) return false

        val processList = activityManager.runningAppProcesses ?: emptyList()
        if (processList.isEmpty()) return false

        // Both rules must hold: the process must be foreground and its name must equal the package
        // name, so other foreground processes do not count.
        val runningProcess = processList.firstOrNull { processInfo ->
            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.processName == context.packageName
        }

        return (runningProcess != null)
    }

    override fun run() {
        if (isAppInForeground()) {
            // Check notifications status only if the app is in the foreground
            checkNotificationsStatus()
        }
    }

    /**
     * Passed to each launch so an uncaught exception from a registration call is only logged and
     * does not reach the thread's default handler.
     */
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logError(exception)
        }
    }
}
