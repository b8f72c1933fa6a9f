package app.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jallavo.sdk.NotificationHandler
import pl.lordator.android.lib.apptemplate.model.DetailModel
import pl.lordator.android.lib.apptemplate.model.DetailsModel
import pl.lordator.android.lib.apptemplate.model.PushInfoModel
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity
import java.lang.ref.WeakReference

/**
 * Opens the link of a tapped push notification (the intent's data) as the push's detail: the
 * splash that the tap opened reads it from its intent and opens it (in the app, or in the
 * browser when pushes open outside); without that activity the splash is started with it.
 */
class OpenNotificationHandler : NotificationHandler {

    private var activity: WeakReference<Activity>? = null

    fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun onNotificationClicked(context: Context, intent: Intent) {
        val url = intent.dataString ?: return
        val details = DetailsModel.Builder()
            .currentDetail(DetailModel.Builder().url(url).isFromPush(true).build())
            .pushInfoModel(PushInfoModel(null, url, null))
            .build()
        val opened = activity?.get()
        if (opened != null) {
            opened.intent.putExtra(EXTRA_DETAILS, details)
        } else {
            context.startActivity(
                Intent(context, SplashActivity::class.java)
                    .putExtra(EXTRA_DETAILS, details)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private companion object {
        /** The extra the splash reads a push's detail from. */
        const val EXTRA_DETAILS = "details"
    }
}
