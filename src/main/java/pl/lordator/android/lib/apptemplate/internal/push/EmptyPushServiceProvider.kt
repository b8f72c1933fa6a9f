/*
 * A push service provider in which every callback, including the injector initialization hook,
 * does nothing.
 */
package pl.lordator.android.lib.apptemplate.internal.push

class EmptyPushServiceProvider: PushServiceProvider {
    override fun registerForPushNotifications() = Unit
    override fun unregisterFromPushNotifications() = Unit
    override fun updatePushNotificationSettings(isEnabled: Boolean) = Unit
    override fun onComponentInitialized() = Unit
    override fun onPushDataEvent(data: PushServiceProvider.PushEventData) = Unit
}
