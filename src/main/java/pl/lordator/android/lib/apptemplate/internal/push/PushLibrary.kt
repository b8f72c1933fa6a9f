package pl.lordator.android.lib.apptemplate.internal.push

import android.app.Activity

/**
 * Every member has a default, so implementers override only what they support. The default
 * register and unregister never invoke completion.
 */
interface PushLibrary {
    /**
     * Handles push notification intents
     *
     * @param activity The calling `Activity`
     */
    fun handlePushNotificationIntent(activity: Activity) = Unit

    // Gets a `subscriberId` used in push notifications.
    fun getSubscriberId() = ""

    // Gets `true` if user is subscribed to push notifications, `false` otherwise
    val isSubscribed: Boolean
        get() = false

    // Gets current device push token.
    val token: String
        get() = ""

    /**
     * Registers a user for push notifications.
     *
     * @param completion A callback after register process is completed.
     */
    fun register(completion: () -> Unit = {}) = Unit

    /**
     * Unregisters a user for push notifications.
     *
     * @param completion A callback after unregister process is completed.
     */
    fun unregister(completion: () -> Unit = {}) = Unit
}
