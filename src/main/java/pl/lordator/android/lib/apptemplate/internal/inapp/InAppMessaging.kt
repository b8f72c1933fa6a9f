/*
 * Switches Firebase In-App Messaging display on and off. The object's init runs on first access,
 * enabling automatic data collection and registering a listener that logs display errors. Starting
 * unsuppresses messages and fires the launch event so campaigns tied to it can show, while
 * stopping suppresses them again.
 */
package pl.lordator.android.lib.apptemplate.internal.inapp

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.evrolio.logger.RingLogger

internal object InAppMessaging {

    private val appLaunchEvent = mutableListOf("APPLICATION_LAUNCHED")

    init {
        FirebaseInAppMessaging.getInstance().isAutomaticDataCollectionEnabled = true
        FirebaseInAppMessaging.getInstance().addDisplayErrorListener(::onDisplayError)
    }

    private fun onDisplayError(
        inAppMessage: InAppMessage,
        errorReason: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason,
    ) {
        RingLogger.error("FirebaseInAppMessaging error message: $inAppMessage error: $errorReason }")
    }

    fun startShowingMessages() {
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        // The launch event fires on every start call, not only once.
        appLaunchEvent.forEach { event ->
            FirebaseInAppMessaging.getInstance().triggerEvent(event)
        }
    }

    fun stopShowingMessages() {
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
    }
}
