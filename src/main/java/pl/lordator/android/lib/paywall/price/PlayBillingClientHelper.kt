/*
 * Exposes the price lookup from the billingclient-package helper through the paywall price
 * interface, returning the delegate's observable directly.
 */
package pl.lordator.android.lib.paywall.price

import io.reactivex.Observable
import javax.inject.Inject

/**
 * Fully qualified names are required because the injected delegate and the implemented interface
 * share the simple name.
 */
public class PlayBillingClientHelper @Inject constructor(private val billingClientHelper: pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper) : pl.lordator.android.lib.paywall.price.BillingClientHelper {
    override fun getPricesAndIntroductoryParameters(): Observable<Map<String, String>> =
        billingClientHelper.getPricesAndIntroductoryParameters()
}
