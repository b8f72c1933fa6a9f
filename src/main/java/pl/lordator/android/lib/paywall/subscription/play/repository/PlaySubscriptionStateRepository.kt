/*
 * Implements SubscriptionStateRepository by delegating to the injected PlaySubscriptionInfo, so
 * the subscription-state stream is whatever getSubscriptionInfo() returns, with no caching or
 * mapping added here.
 */
package pl.lordator.android.lib.paywall.subscription.play.repository

import io.reactivex.Observable
import javax.inject.Inject
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionInfo

class PlaySubscriptionStateRepository @Inject constructor(
        private val playSubscriptionInfo: PlaySubscriptionInfo) :
        SubscriptionStateRepository {

    /**
     * Custom getter reads playSubscriptionInfo.getSubscriptionInfo() on every access rather than
     * keeping one Observable.
     */
    override val subscriptionState: Observable<SubscriptionStatus>
        get() = playSubscriptionInfo.getSubscriptionInfo()
}
