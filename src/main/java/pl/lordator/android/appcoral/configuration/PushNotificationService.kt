/*
 * Connects the push-service hook to the notifications synchronizer. Only registration does any
 * work: it injects dependencies and then synchronizes. Every other callback is a no-op.
 */
package pl.lordator.android.appcoral.configuration

import javax.inject.Inject
import app.di.AppComponentImpl
import pl.lordator.android.lib.apptemplate.internal.push.PushServiceProvider
import pl.lordator.android.lib.apptemplate.ioc.Injector

class PushNotificationService : PushServiceProvider {

    @Inject
    lateinit var notifications: PoliticoNotificationsSynchronizer

    override fun onComponentInitialized() {
        // Do nothing
    }

    /**
     * Injection happens here rather than at construction. Reading notifications before this call
     * throws, and a component that is not AppComponentImpl fails the cast.
     */
    override fun registerForPushNotifications() {
        (Injector.obtain().component() as AppComponentImpl).inject(this)

        notifications.synchronize()
    }

    override fun updatePushNotificationSettings(isEnabled: Boolean) {
        // Do nothing
    }

    override fun unregisterFromPushNotifications() {
        // Do nothing
    }

    override fun onPushDataEvent(data: PushServiceProvider.PushEventData) {
        // NO_OPS
    }

}
