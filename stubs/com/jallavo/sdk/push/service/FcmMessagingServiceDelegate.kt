// Stand-in for the push SDK's Firebase Messaging delegate (com.jallavo.sdk.push.service), which no
// registry serves: the app's messaging service hands its calls on to it. A new messaging token
// becomes the SDK's push token (registered with the provider while subscribed). A message's data
// ("title", "message", "link") is shown as a notification when the SDK displays them itself; tapping
// it opens the app's launcher activity with the link as its data, marked as the SDK's, which the app
// hands back to JallaVo.handleBackgroundNotificationClick.
package com.jallavo.sdk.push.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.jallavo.sdk.JallaVo

class FcmMessagingServiceDelegate(private val context: Context) {

    fun onNewToken(token: String) {
        JallaVo.getInstance().pushToken.set(token)
        JallaVo.getInstance().sendToken()
    }

    fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (!JallaVo.getInstance().autoDisplayNotification) return
        val data = remoteMessage.data
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        data["link"]?.let { open.data = Uri.parse(it) }
        open.putExtra(JallaVo.EXTRA_NOTIFICATION, true)
        val id = (remoteMessage.messageId ?: data.toString()).hashCode()
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(data["title"])
            .setContentText(data["message"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(id, notification)
    }

    fun onDestroy() {
    }

    private companion object {
        const val CHANNEL = "jallavo_push"
    }
}
