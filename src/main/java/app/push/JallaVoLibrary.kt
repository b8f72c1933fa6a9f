/*
 * Wraps the JallaVo SDK behind the PushLibrary interface. On construction it reads the API key and
 * project ID from build config, gets the SDK instance with automatic display turned on, and then
 * installs an OpenNotificationHandler. A notification click first gives that handler the current
 * activity and then passes the activity's intent to the SDK. Registration runs the completion only
 * once notifications are enabled and the subscriber is subscribed.
 */
package app.push

import android.app.Activity
import app.notification.OpenNotificationHandler
import com.jallavo.sdk.JallaVo
import com.evrolio.logger.RingLogger
import pl.lordator.android.appcoral.Application
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.BuildConfigReader
import pl.lordator.android.appcoral.configuration.LogCategories
import pl.lordator.android.lib.apptemplate.internal.push.PushLibrary

internal class JallaVoLibrary(application: Application) : PushLibrary {
    /**
     * The non-null casts make construction fail if either build-config value is null.
     */
    private val jallaVo: JallaVo = JallaVo.getInstance(
        application = application,
        apiKey = BuildConfigReader.get<String>(BuildConfigInterface.PUSH_PUSH_GO_API_KEY) as String,
        projectId = BuildConfigReader.get<String>(BuildConfigInterface.PUSH_PUSH_GO_PROJECT_ID) as String,
        autoDisplayNotification = true,
    )

    init {
        RingLogger.info(
            "JallaVoLibrary init then create OpenNotificationHandler",
            LogCategories.pushCategory,
        )

        // This handler has to be installed before the cast in handlePushNotificationIntent; that
        // cast accepts null but fails on a handler of any other type.
        jallaVo.setNotificationHandler(OpenNotificationHandler())
    }

    override fun getSubscriberId(): String {
        return jallaVo.subscriberId
    }

    override val token: String
        get() = jallaVo.pushToken.get()

    override fun handlePushNotificationIntent(activity: Activity) {
        (jallaVo.notificationHandler as OpenNotificationHandler?)?.setActivity(activity = activity)
        RingLogger.info(
            "PushLibrary Handle background notification click with " +
                "intent data: ${activity.intent?.data} and " +
                "extras: ${activity.intent?.extras?.keySet()?.toList()}",
            LogCategories.pushCategory,
        )
        // The handler already holds the activity by the time the SDK processes the click intent.
        jallaVo.handleBackgroundNotificationClick(activity.intent)
    }

    override fun unregister(completion: () -> Unit) {
        // The completion runs before the subscriber is unregistered, so the caller does not wait
        // for unregistration.
        completion()
        jallaVo.unregisterSubscriber()
    }

    override fun register(completion: () -> Unit) {
        jallaVo.registerSubscriber()
        // The completion runs only when both checks pass after registration.
        if (jallaVo.areNotificationsEnabled() && jallaVo.isSubscribed()) {
            completion()
        } else {
            unregister()
        }
    }
}
