/*
 * Checks Google Play subscription ownership and turns it into SubscriptionResult values, one per
 * functionality ID, or a single one when none is given. A billing client connection and a
 * terms-and-prices fetch are zipped, so purchase queries start only after both emit. Product IDs
 * per functionality come from PaywallPreferences. The last known result stored there is read to
 * keep termId and period for the same order, or as a fallback on billing errors, and is
 * overwritten after each OK query.
 */
package pl.lordator.android.lib.paywall.subscription.play

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.evrolio.logger.RingLogger
import io.reactivex.Observable
import javax.inject.Inject
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.preferences.getFunctionalityProductsIdMap
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientConnection
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionStatus

class PlayAccessVerifier @Inject constructor(
    private val billingClientConnection: BillingClientConnection,
    private val paywallPreferences: PaywallPreferences,
    private val termsAndPricesFetcher: TermsAndPricesFetcher,
) {
    fun hasAccess(allFunctionalityId: Set<String> = emptySet()): Observable<List<SubscriptionResult>> {
        // zipWith waits for one item from each source and keeps only the client, so the fetch
        // result is discarded and only its completion timing matters.
        return billingClientConnection.connect().zipWith(termsAndPricesFetcher.fetchTermsAndPrice(), { client, _ ->
            client
        }).flatMap { client ->
            val verifications = mutableListOf<Observable<SubscriptionResult>>()
            // with no functionality given, any owned subscription is checked
            if (allFunctionalityId.isEmpty()) {
                // A null functionalityId makes the query match the first PURCHASED subscription of
                // any product.
                verifications.add(verifyHasInAppAccess(client, null))
            } else {
                allFunctionalityId.forEach { verifications.add(verifyHasInAppAccess(client, it)) }
            }
            // blockingGet waits inside flatMap until every verification completes, then emits the
            // whole list as a single item; merge orders it by completion, not by the set's order.
            Observable.fromArray(Observable.merge(verifications).toList().blockingGet())
        }
    }

    /**
     * Each call runs its own queryPurchasesAsync for SUBS, and each branch emits exactly one
     * result and then completes, so billing failures arrive as a status rather than through
     * onError.
     */
    private fun verifyHasInAppAccess(billingClient: BillingClient, functionalityId: String?): Observable<SubscriptionResult> =
        Observable.create<SubscriptionResult> { emitter ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            ) { billingResult, purchaseList ->
                when (billingResult.responseCode) {
                    BillingResponseCode.OK -> {
                        RingLogger.info("IN_APP access verification, all subscriptions: $purchaseList", logCategory)
                        val matchingPurchase = if (functionalityId == null) {
                            purchaseList.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        } else {
                            // An empty stored product list lets any purchased subscription match
                            // in the helper below.
                            val allProductIdsFromFunctionality = paywallPreferences.getFunctionalityProductsIdMap(functionalityId)
                            findFirstActivePurchaseFromProductIds(purchaseList, allProductIdsFromFunctionality)
                        }

                        // no active purchase
                        if (matchingPurchase == null) {
                            // Clearing the stored result makes a later billing error yield ERROR
                            // instead of a stale ACTIVE.
                            paywallPreferences.saveLastKnownPlaySubscriptionResult(null)
                            emitter.onNext(SubscriptionResult(SubscriptionStatus.INACTIVE))
                            emitter.onComplete()
                            return@queryPurchasesAsync
                        }

                        // termId and subscriptionPeriod are not part of a Purchase, so they are
                        // reused only when the stored result has the same orderId; a purchase with
                        // a different orderId gets null for both.
                        val lastKnownPlaySubscriptionResult =
                            paywallPreferences.lastKnownPlaySubscriptionResult
                                ?.takeIf { it.orderId == matchingPurchase.orderId }

                        RingLogger.info(
                            "Verify has active subscription with termID: ${lastKnownPlaySubscriptionResult?.termId ?: "Unknown"}",
                            logCategory
                        )
                        val subscriptionResult = SubscriptionResult(
                            subscriptionStatus = SubscriptionStatus.ACTIVE,
                            originalJson = matchingPurchase.originalJson,
                            sku = matchingPurchase.products.firstOrNull(),
                            termId = lastKnownPlaySubscriptionResult?.termId,
                            orderId = matchingPurchase.orderId,
                            signature = matchingPurchase.signature,
                            subscriptionPeriod = lastKnownPlaySubscriptionResult?.subscriptionPeriod,
                        )
                        // Concurrent verifications for several functionality IDs all write here,
                        // so the last one to finish wins.
                        paywallPreferences.saveLastKnownPlaySubscriptionResult(subscriptionResult)
                        emitter.onNext(subscriptionResult)
                        emitter.onComplete()
                    }
                    else -> {
                        // On any non-OK code the stored result is emitted as is, even when it is
                        // ACTIVE, so access seen earlier survives billing failures.
                        val lastKnown = paywallPreferences.lastKnownPlaySubscriptionResult
                        if (lastKnown != null) {
                            emitter.onNext(lastKnown)
                            emitter.onComplete()
                        } else {
                            RingLogger.error("Error during in app access verification with response code: ${billingResult.responseCode}", logCategory)
                            emitter.onNext(SubscriptionResult(subscriptionStatus = SubscriptionStatus.ERROR))
                            emitter.onComplete()
                        }
                    }
                }
            }
        }

    /**
     * Returns the first completed purchase owning a product from the expected product IDs list;
     * an empty list matches any completed purchase with products.
     */
    private fun findFirstActivePurchaseFromProductIds(purchases: List<Purchase>?, productsIds: List<String>): Purchase? {
        // Null purchases give null; for example, productsIds ["a"] matches a PURCHASED purchase
        // with products ["b", "a"].
        return purchases?.firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                it.products.any { s -> productsIds.isEmpty() || s in productsIds }
        }
    }
}
