/*
 * Wraps PendingIntent.getActivity with fixed flags: a matching existing PendingIntent gets the new
 * extras, and FLAG_IMMUTABLE stops senders from altering its intent.
 */
package pl.lordator.android.lib.apptemplate.internal.push.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object PendingIntentSupport {
    @JvmStatic
    fun getActivity(context: Context?, requestCode: Int = 0, intent: Intent?): PendingIntent =
        PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
