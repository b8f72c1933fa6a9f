package pl.lordator.android.lib.paywall.analytics

import io.piano.android.composer.model.events.Meter
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.piano.model.Conversion
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.user.data.User

/**
 * Paid-content events that the paywall reports through [PaidEventAnalytics].
 */
sealed class PaidEvent {

    /**
     * The composer reported a meter; the user is near or past the free-content limit.
     */
    data class ShowMetricLimitEvent(val meter: Meter) : PaidEvent()

    /**
     * The user segments in which the composer scored the user's likelihood to subscribe.
     */
    data class LikelihoodScoringEvent(val segments: List<String>) : PaidEvent()

    /**
     * An offer template was shown.
     */
    data class ShowOfferEvent(val template: ComposerResult.ShowTemplate) : PaidEvent()

    /**
     * The user pressed a buy button in an offer.
     */
    data class ClickButtonEvent(val url: String) : PaidEvent()

    /**
     * A purchase was converted on the paywall service.
     */
    data class PurchaseEvent(val subscriptionResult: SubscriptionResult, val conversion: Conversion) : PaidEvent()

    /**
     * The subscription of a generated (fake) user was moved to the logged-in user.
     */
    data class UserIdReplacementEvent(
        val fakeUser: User,
        val currentUser: User,
        val fakeUserConversionId: String? = null,
        val currentUserConversionId: String? = null
    ) : PaidEvent()
}
