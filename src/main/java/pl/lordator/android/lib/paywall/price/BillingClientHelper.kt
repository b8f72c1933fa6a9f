package pl.lordator.android.lib.paywall.price

import io.reactivex.Observable

/**
 * Supplies the current prices and introductory parameters, keyed by product plan; implementations
 * decide where they come from.
 */
public interface BillingClientHelper {
    public fun getPricesAndIntroductoryParameters(): Observable<Map<String, String>>
}
