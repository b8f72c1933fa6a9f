/*
 * Defines what a push backend must accept: registration changes, opt-in updates and events
 * carrying login and subscription state. It also receives the injector's initialization callback.
 */
package pl.lordator.android.lib.apptemplate.internal.push

import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus

interface PushServiceProvider: Injector.InjectorInitListener {
    data class PushEventData(
        val isLogged: Boolean,
        val isSubscribed: Boolean,
        val subscriptionType: PremiumType?
    ) {
        companion object {
            /**
             * Converts a paywall subscription status into event data. In-app is checked before
             * external, so a status that reports both becomes IN_APP. A status that reports
             * neither gets a null type. isSubscribed comes from isActive, separately from the
             * type.
             */
            fun prepare(isLogged: Boolean, subscriptionStatus: SubscriptionStatus): PushEventData {
                val subscriptionType = if (subscriptionStatus.isInAppType()) {
                    PremiumType.IN_APP
                } else if(subscriptionStatus.isExternalType()) {
                    PremiumType.EXTERNAL
                } else null

                return PushEventData(isLogged, subscriptionStatus.isActive(), subscriptionType)
            }
        }
    }

    enum class PremiumType {
        IN_APP, EXTERNAL
    }

    fun registerForPushNotifications()
    fun unregisterFromPushNotifications()
    fun updatePushNotificationSettings(isEnabled: Boolean)
    fun onPushDataEvent(data: PushEventData)
}
