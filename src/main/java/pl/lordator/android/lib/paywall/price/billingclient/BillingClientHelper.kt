/*
 * Connects to Play Billing, looks up the subscription products whose names are stored in paywall
 * preferences, then reads the subscription purchase history and flattens every base plan and offer
 * into one sorted map of display strings. Keys are built from product id, base plan id and
 * optional offer id, plus a suffix. Details must load before history is queried, and the combined
 * result is emitted once before completing. Mapping also writes to preferences: it records whether
 * any listed product appears in history, and it registers each base plan id.
 */
package pl.lordator.android.lib.paywall.price.billingclient

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.evrolio.logger.RingLogger

import java.util.TreeMap

import javax.inject.Inject

import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.price.helper.PriceFormatter
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientConnection

import io.reactivex.Observable

private const val PRODUCT_TYPE_SUBS = "subs"
/**
 * Suffixes appended to the plan key, e.g. "pro_monthly" becomes "pro_monthly_price".
 */
private const val USER_PRICE = "_price"
private const val USER_INTRODUCTORY_PERIOD_CYCLES = "_introductory_period_cycles"
private const val USER_INTRODUCTORY_PERIOD_TYPE = "_introductory_period_type"
private const val USER_INTRODUCTORY_PERIOD_TIME = "_introductory_period_time"
private const val USER_INTRODUCTORY_MODE = "_introductory_mode"
private const val USER_INTRODUCTORY_PRICE = "_introductory_price"
/**
 * Values stored under the "_introductory_mode" key.
 */
private const val INAPP_INTRODUCTORY_FREE_TRIAL = "free_trial"
private const val INAPP_INTRODUCTORY_PAY_AS_YOU_GO = "pay_as_you_go"
private const val INAPP_INTRODUCTORY_PAY_UP_FRONT = "pay_up_front"

class BillingClientHelper @Inject constructor(
    private val billingClientConnection: BillingClientConnection,
    private val paywallPreferences: PaywallPreferences
) {

    private val priceFormatter = PriceFormatter()
    /**
     * Built once and reused for every history query; it covers subscriptions only.
     */
    private val queryPurchaseParams = QueryPurchaseHistoryParams.newBuilder().setProductType(PRODUCT_TYPE_SUBS).build()
    /**
     * Joins product id, base plan id and offer id inside map keys.
     */
    private val planSeparator = "_"

    /**
     * Each connection emission is mapped to one query pair; an error from either query reaches the
     * subscriber.
     */
    fun getPricesAndIntroductoryParameters(): Observable<Map<String, String>> {
        return billingClientConnection.connect().flatMap(::getPricesAndIntroductoryParameters)
    }

    private fun getPricesAndIntroductoryParameters(billingClient: BillingClient): Observable<Map<String, String>> {
        return Observable.create { emitter ->
            billingClient.queryProductDetailsAsync(buildQueryForReadSubscriptionDetails()) { billingResult, productDetails ->
                RingLogger.info(
                    "Update subscriptions, response code: ${billingResult.responseCode}, sku details: $productDetails",
                    logCategory
                )

                // If the emitter is already disposed, the failure is only logged and nothing is
                // emitted.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    if (!emitter.isDisposed) {
                        emitter.onError(Exception("Query sku response code ${billingResult.responseCode}"))
                    } else {
                        RingLogger.warning(
                            "Not handled scenario on query product details async! Check what should be done here.",
                            logCategory
                        )
                    }
                } else {
                    // Nested so history is read only after product details succeed; both results
                    // are needed for the mapping.
                    billingClient.queryPurchaseHistoryAsync(queryPurchaseParams) { priceResponse, purchaseHistoryList ->
                        if (priceResponse.responseCode != BillingClient.BillingResponseCode.OK) {
                            if (!emitter.isDisposed) {
                                emitter.onError(Exception("Query sku response code $priceResponse"))
                            }
                            // Leaves without emitting a value, so the stream ends with the error
                            // or, if disposed, with nothing.
                            return@queryPurchaseHistoryAsync
                        }

                        emitter.onNext(mapToPricesAndIntroductoryParameters(productDetails, purchaseHistoryList))
                        emitter.onComplete()
                    }
                }
            }
        }
    }

    private fun mapToPricesAndIntroductoryParameters(
        productDetails: MutableList<ProductDetails>,
        purchaseHistoryList: MutableList<PurchaseHistoryRecord>?
    ): Map<String, String> {
        // TreeMap keeps keys sorted, so the log and the emitted map list a plan's keys together.
        val parameters = TreeMap<String, String>()
        val paywallSkuList = paywallPreferences.readProductsNames()

        // Details for products no longer in the stored name list are dropped.
        val productDetailsList =
            productDetails.filter { skuDetails -> paywallSkuList.contains(skuDetails.productId) }

        // A null history list leaves this false, and the flag is written even when false.
        var hasSubscriptions = false

        productDetailsList.forEach {
            var existsInHistory = false

            if (purchaseHistoryList != null && skuExistInHistory(purchaseHistoryList, it)) {
                existsInHistory = true
                hasSubscriptions = true
            }

            addPricesAndIntroductoryParameters(parameters, it, existsInHistory)
        }

        paywallPreferences.setHasPreviouslySubscribedInApp(hasSubscriptions)

        return parameters
    }

    /**
     * Records can list several products; a match in any record counts.
     */
    private fun skuExistInHistory(purchaseHistoryList: MutableList<PurchaseHistoryRecord>, productDetails: ProductDetails): Boolean {
        return purchaseHistoryList.any { purchase -> purchase.products.contains(productDetails.productId) }
    }

    private fun addPricesAndIntroductoryParameters(
        parameters: TreeMap<String, String>,
        productDetails: ProductDetails,
        existsInHistory: Boolean
    ) {
        // Products without subscription offers add no keys; each base plan and each offer is
        // handled as its own entry.
        productDetails.subscriptionOfferDetails?.forEach { offerDetails ->

            val pricingPhaseList = offerDetails?.pricingPhases?.pricingPhaseList
            val basePlanId: String = offerDetails.basePlanId
            // Offer "trial" gives "_trial"; a null or empty offer id gives "" and marks the base
            // plan entry itself.
            val offerId = if (offerDetails.offerId.isNullOrEmpty()) "" else planSeparator + offerDetails.offerId

            val localProductPlans = paywallPreferences.readProductPlans(productDetails.productId)
            var mutableProductPlans = localProductPlans?.toMutableMap()
            // Only base plan entries update the stored plans: new base plan ids are added with an
            // empty value, and existing values are kept.
            if (offerId.isEmpty()) {
                if (mutableProductPlans == null) {
                    mutableProductPlans = mutableMapOf(basePlanId to "")
                } else if (!mutableProductPlans.containsKey(basePlanId)) {
                    mutableProductPlans.put(basePlanId, "")
                }
                paywallPreferences.setProductPlans(productDetails.productId, mutableProductPlans)
            }

            // Example: "pro" + "_" + "monthly" + "_trial" gives "pro_monthly_trial".
            val productId = productDetails.productId + planSeparator + basePlanId + offerId

            // The last pricing phase is taken as the regular price after any introductory phases.
            pricingPhaseList?.lastOrNull()?.formattedPrice?.let { parameters.put("${productId}${USER_PRICE}", it) }
            pricingPhaseList?.let {
                // A single phase means no introductory offer, so no introductory keys are written.
                if (it.size > 1) addIntroductoryPrices(it, parameters, productId)
            }
        }
        RingLogger.info("Prices and introductory parameters: $parameters", logCategory)
    }

    private fun addIntroductoryPrices(
        pricingPhaseList: List<ProductDetails.PricingPhase>,
        parameters: TreeMap<String, String>,
        productId: String
    ) {
        val introductoryPeriod = pricingPhaseList.first()
        // The checks are ordered in the when below: a zero-price phase with one cycle is reported
        // as free trial, not pay up front.
        val isFreeTrial = introductoryPeriod.priceAmountMicros <= 0L
        val isPayUpFront = introductoryPeriod.billingCycleCount == 1
        // The raw value 2 is compared; this is only reached if the phase is neither free nor
        // single-cycle.
        val isPayAsYouGo = introductoryPeriod.recurrenceMode == 2

        parameters.put(
            "${productId}$USER_INTRODUCTORY_MODE",
            when {
                isFreeTrial -> INAPP_INTRODUCTORY_FREE_TRIAL
                isPayUpFront -> INAPP_INTRODUCTORY_PAY_UP_FRONT
                isPayAsYouGo -> INAPP_INTRODUCTORY_PAY_AS_YOU_GO
                else -> ""
            }
        )

        // Play Billing gives the period as an ISO 8601 duration string, which the formatter turns
        // into a pair of type and amount.
        val introductoryPeriodFormatted = introductoryPeriod.billingPeriod
        // The currency is taken from the last whitespace-separated token of the following phase's formatted price
        val introductoryPeriodCurrency =
            if (pricingPhaseList.size > 1) {
                // Example: "4,99 EUR" splits on whitespace to give "EUR".
                val introductoryFullPrice = pricingPhaseList.get(1).formattedPrice
                introductoryFullPrice.split("""\s""".toRegex()).last()
            } else {
                introductoryPeriod.priceCurrencyCode
            }

        val introductoryUserPeriod = priceFormatter.readPricePeriod(introductoryPeriodFormatted)
        parameters.put(
            "${productId}$USER_INTRODUCTORY_PERIOD_CYCLES",
            introductoryPeriod.billingCycleCount.toString()
        )
        parameters.put("${productId}$USER_INTRODUCTORY_PERIOD_TYPE", introductoryUserPeriod.first)
        // The second part of the pair is converted to Int before being stored as text.
        parameters.put(
            "${productId}$USER_INTRODUCTORY_PERIOD_TIME",
            introductoryUserPeriod.second.toInt().toString()
        )
        // A free trial is stored as "0 " plus the currency, e.g. "0 EUR"; otherwise the phase's
        // own formatted price is used.
        parameters.put(
            "${productId}$USER_INTRODUCTORY_PRICE",
            if (isFreeTrial) {
                "0 $introductoryPeriodCurrency"
            } else {
                introductoryPeriod.formattedPrice
            }
        )
    }

    /**
     * Requests one subscription product per stored name; no stored names gives an empty product
     * list.
     */
    private fun buildQueryForReadSubscriptionDetails(): QueryProductDetailsParams {
        val products = paywallPreferences.readProductsNames()
        val productsList = arrayListOf<QueryProductDetailsParams.Product>()
        products.forEach {
            productsList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(PRODUCT_TYPE_SUBS)
                    .setProductId(it).build()
            )
        }
        return QueryProductDetailsParams.newBuilder().setProductList(productsList).build()
    }
}
