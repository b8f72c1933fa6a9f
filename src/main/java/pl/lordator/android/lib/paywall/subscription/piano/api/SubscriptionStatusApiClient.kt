package pl.lordator.android.lib.paywall.subscription.piano.api

import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus

/**
 * Asks the paywall service which of the given resources the user has access to.
 */
interface SubscriptionStatusApiClient {

    fun getSubscriptionStatus(resourcesIds: List<String>): List<SubscriptionStatus>?
}
