package pl.lordator.android.lib.paywall.price

import javax.inject.Inject
import pricing.PricesAndIntroductoryParameters

/**
 * Both types are named BillingClientHelper; full package names keep them apart.
 */
public class PlayBillingClientHelper @Inject constructor(private val billingClientHelper: pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper) : pl.lordator.android.lib.paywall.price.BillingClientHelper {
    /**
     * Forwarded on every read, not cached.
     */
    override val pricesAndIntroductoryParameters: PricesAndIntroductoryParameters
        get() = billingClientHelper.pricesAndIntroductoryParameters
}
