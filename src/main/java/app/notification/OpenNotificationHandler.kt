package app.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jallavo.sdk.NotificationHandler
import pl.lordator.android.lib.apptemplate.view.activity.PushRedirectingActivity
import java.lang.ref.WeakReference

/**
 * Opens the link of a tapped push notification (the intent's data) through the app's push
 * redirect, started from the activity the tap opened when there is one.
 */
class OpenNotificationHandler : NotificationHandler {

    private var activity: WeakReference<Activity>? = null

    fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun onNotificationClicked(context: Context, intent: Intent) {
        val url = intent.dataString ?: return
        val starter = activity?.get() ?: context
        starter.startActivity(PushRedirectingActivity.createIntentFromPush(starter, null, null, url))
    }
}
