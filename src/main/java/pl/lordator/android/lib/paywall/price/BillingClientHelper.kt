package pl.lordator.android.lib.paywall.price

import pricing.PricesAndIntroductoryParameters

/**
 * Supplies the current PricesAndIntroductoryParameters; implementations decide where they come
 * from.
 */
public interface BillingClientHelper {
    public val pricesAndIntroductoryParameters: PricesAndIntroductoryParameters
}
