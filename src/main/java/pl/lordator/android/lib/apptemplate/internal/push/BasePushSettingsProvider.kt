/*
 * Provides the system notification check that settings providers share. Subclasses supply their
 * own stored opt-in flag.
 */
package pl.lordator.android.lib.apptemplate.internal.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat

abstract class BasePushSettingsProvider(context: Context) : PushSettingsProvider {
    private val notificationManagerCompat: NotificationManagerCompat

    init {
        notificationManagerCompat = NotificationManagerCompat.from(context)
    }

    override fun isSystemPushEnabled(): Boolean = notificationManagerCompat.areNotificationsEnabled()
}
