/*
 * Asks the Piano publisher user API for the access status of a list of resource IDs, on behalf of
 * the current paywall account.
 */
package pl.lordator.android.lib.paywall.subscription.piano.api

import javax.inject.Inject
import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.piano.api.PianoApi
import pl.lordator.android.lib.paywall.piano.api.definition.executeAccessCheck
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus

internal class PianoSubscriptionStatusApiClient @Inject constructor(
    private val pianoApi: PianoApi,
    private val account: PaywallAccount,
    private val configuration: PaywallConfiguration
) : SubscriptionStatusApiClient {
    /**
     * Returns null when pianoApi has no publisherUserApi, so callers must read null as "no answer"
     * rather than an empty list; otherwise executeAccessCheck gets the account's userId, the
     * cross-app flag from configuration and the IDs unchanged.
     */
    override fun getSubscriptionStatus(resourcesIds: List<String>): List<SubscriptionStatus>? =
        pianoApi.publisherUserApi?.run {
            executeAccessCheck(
                account.userId,
                configuration.useCrossAppResourcesCheck,
                resourcesIds
            )
        }
}
