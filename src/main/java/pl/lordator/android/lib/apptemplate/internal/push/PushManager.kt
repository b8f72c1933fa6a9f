/*
 * Gives one injected entry point that forwards push queries and actions to three collaborators.
 * The push library handles subscription state, the token and intents. The settings provider
 * handles the opt-in flags. The service provider receives follow-up calls. Registering and
 * unregistering happen in two stages: the library acts first, and the service provider is called
 * only from its completion callback.
 */
package pl.lordator.android.lib.apptemplate.internal.push

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushManager @Inject constructor(
    private val pushLibrary: PushLibrary,
    private val pushSettingsProvider: PushSettingsProvider,
    private val pushServiceProvider: PushServiceProvider
) {

    val subscriberId: String
        get() = pushLibrary.getSubscriberId()

    val isUserRegisteredForPush: Boolean
        get() = pushLibrary.isSubscribed

    val pushToken: String
        get() = pushLibrary.token

    fun handlePushNotificationIntent(activity: Activity) {
        pushLibrary.handlePushNotificationIntent(activity)
    }

    fun isPushEnabled() = pushSettingsProvider.isPushEnabled()

    /**
     * The flag is stored before the service provider is notified, so the provider sees the new
     * value if it reads the settings back.
     */
    fun setPushEnabled(isPushEnabled: Boolean) {
        pushSettingsProvider.setPushEnabled(isPushEnabled)
        pushServiceProvider.updatePushNotificationSettings(isPushEnabled)
    }

    fun isSystemPushEnabled() = pushSettingsProvider.isSystemPushEnabled()

    /**
     * If a library never invokes completion, as the interface's default register does not, the
     * service provider is never told.
     */
    fun register(): Unit = pushLibrary.register { onRegisterCompleted() }

    fun unregister(): Unit = pushLibrary.unregister { onUnregisterCompleted() }

    private fun onRegisterCompleted() = pushServiceProvider.registerForPushNotifications()

    private fun onUnregisterCompleted() = pushServiceProvider.unregisterFromPushNotifications()
}
