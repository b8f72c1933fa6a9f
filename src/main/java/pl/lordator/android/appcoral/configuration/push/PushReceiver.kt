/*
 * Firebase Messaging service that forwards incoming messages, token refreshes and its own
 * destruction to the SDK delegate.
 */
package pl.lordator.android.appcoral.configuration.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jallavo.sdk.push.service.FcmMessagingServiceDelegate

class PushReceiver : FirebaseMessagingService() {
    /**
     * Lazy, so applicationContext is read only after the service is attached, not while the object
     * is being constructed.
     */
    private val delegate: FcmMessagingServiceDelegate by lazy {
        FcmMessagingServiceDelegate(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        delegate.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        delegate.onNewToken(token)
    }
}
