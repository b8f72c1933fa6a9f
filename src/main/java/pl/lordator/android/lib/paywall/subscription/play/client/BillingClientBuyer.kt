/*
 * Drives a Google Play subscription purchase and turns its outcome into one SubscriptionResult for
 * the caller. A call connects the billing client, resolves the product and its base plan and offer
 * from the request URL and stored terms, queries product details, then checks existing
 * subscriptions and launches the Play billing flow, replacing the first active subscription if one
 * exists. The outcome arrives through the connection's purchases stream, is reported to conversion
 * logging, saved in preferences and pushed into a shared AsyncSubject that every caller of an
 * in-flight purchase observes. Fields hold that subject, the purchases subscription and the last
 * price and currency, so one instance runs one purchase at a time.
 */
package pl.lordator.android.lib.paywall.subscription.play.client

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import com.evrolio.logger.RingLogger

import io.reactivex.disposables.Disposable

import io.reactivex.subjects.AsyncSubject

import javax.inject.Inject

import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.analytics.PaidEvent
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics
import pl.lordator.android.lib.paywall.conversion.data.ConversionError
import pl.lordator.android.lib.paywall.conversion.data.sendToFirebase
import pl.lordator.android.lib.paywall.piano.PianoUri
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionRequest
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionStatus
import pl.lordator.android.lib.paywall.subscription.play.logger.BuySubscriptionLogger

import io.reactivex.Observable

class BillingClientBuyer @Inject constructor(
        private val billingClientConnection: BillingClientConnection,
        private val buySubscriptionLogger: BuySubscriptionLogger,
        private val pianoConfiguration: PaywallConfiguration,
        private val paidEventAnalytics: PaidEventAnalytics,
        private val paywallPreferences: PaywallPreferences
) {

    /**
     * Result channel of the current purchase; being an AsyncSubject, subscribers receive only the
     * last value, and only after onComplete, or the error.
     */
    private var connection: AsyncSubject<SubscriptionResult>? = null

    /**
     * Subscription to the connection's purchases stream, kept so it can be disposed before a new
     * flow starts or once a result or error arrives.
     */
    private var purchasesDisposable: Disposable? = null

    /**
     * Play reports prices in micro-units, so an amount is divided by this to get the price in
     * currency units.
     */
    private val microUnits = 1e6
    /**
     * Starts empty and is set on each launched flow; an empty value fails the conversion
     * validation in onBillingSuccess.
     */
    private var currency = ""
        set(value) {
            field = value
            // Every assignment, including an empty code, is forwarded to analytics.
            paidEventAnalytics.setCurrency(value)
        }
    /**
     * Set from the pricing phase by getPrice, which never returns an empty string, so it stays
     * empty only until a flow is launched.
     */
    private var price = ""

    /*
     * Starts a subscription purchase from within the app.
     * The returned observable emits the purchase result once the billing flow finishes.
    */
    fun buyInAppSubscription(request: SubscriptionRequest): Observable<SubscriptionResult> {
        // Sent before connecting, so the click is recorded even if the connection fails.
        paidEventAnalytics.sendPaidEvent(PaidEvent.ClickButtonEvent(request.url))
        return billingClientConnection.connect()
                .flatMap { billingClient -> buy(billingClient, request) }
    }

    private fun buy(
            billingClient: BillingClient,
            request: SubscriptionRequest
    ): Observable<SubscriptionResult> {
        // A new subject and a new product query start only when no purchase is pending; while one
        // is, later calls get the same subject and share its result rather than launching a second
        // flow.
        if (null == connection || (connection!!.hasComplete() || connection!!.hasThrowable())) {
            connection = AsyncSubject.create<SubscriptionResult>()
            querySkuDetails(billingClient, request)
        }

        return connection!!
    }

    private fun launchBillingFlow(billingClient: BillingClient, request: SubscriptionRequest,
                                  pianoUri: PianoUri, productDetails: ProductDetails, productPlan: Pair<String, String>?) {

        if (request.activity == null) {
            return
        }

        // The first pricing phase of the chosen offer supplies the currency, price and billing
        // period recorded for this purchase.
        val offerDetails = findOfferDetails(productDetails, productPlan)
        val pricingPhase = offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()
        currency = pricingPhase?.priceCurrencyCode ?: ""
        // With 9990000 micros the price becomes 9990000 / 1e6 = "9.99"; with no pricing phase it
        // becomes "0.0".
        price = getPrice(pricingPhase?.priceAmountMicros ?: 0)
        val billingPeriod = pricingPhase?.billingPeriod

        // Disposes any purchases subscription from an earlier flow so its updates cannot complete
        // this purchase's subject.
        releasePurchases()
        paywallPreferences.saveBillingFlowProductPlan(productPlan)

        // Subscribed before the flow is launched so the purchase update is not missed.
        purchasesDisposable = billingClientConnection.purchases().subscribe(
                { purchases -> onBillingSuccess(purchases, productDetails, pianoUri, billingPeriod) },
                { e -> onBillingError(e) }
        )

        RingLogger.info("Launch billing flow for $productDetails", logCategory)

        // Falls back to an empty token when the product has no subscription offers.
        val offerToken = offerDetails?.offerToken ?: ""
        val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)  // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setOfferToken(offerToken)
                        .build()
        )

        val billingFlowParamsBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)

        // Existing subscriptions are queried first so the flow can be set up as a replacement of
        // one of them; the callback runs asynchronously.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                setUpgradePurchaseParameters(purchases, billingFlowParamsBuilder)

                request.activity?.let {
                    billingClient.launchBillingFlow(it, billingFlowParamsBuilder.build())
                }
            } else {
                onError(request, "Can't query active purchases during try to buy: ${productDetails.productId}")
            }
            // Runs on both branches, so the request stops holding its activity once the flow is
            // launched or has failed.
            releaseActivity(request)
        }
    }

    private fun setUpgradePurchaseParameters(
            purchaseList: List<Purchase>,
            billingFlowParamsBuilder: BillingFlowParams.Builder
    ) {
        // Only the first returned purchase is considered; with an empty list no update parameters
        // are set and the flow is a plain purchase.
        val lastPurchase = purchaseList.firstOrNull()
        lastPurchase?.also { lastActivePurchase ->
            val subBuilder = BillingFlowParams.SubscriptionUpdateParams
                    .newBuilder().setOldPurchaseToken(lastActivePurchase.purchaseToken)
                    .setSubscriptionReplacementMode(2)
            billingFlowParamsBuilder.setSubscriptionUpdateParams(subBuilder.build())
        }
    }

    private fun onError(request: SubscriptionRequest, message: String) {
        RingLogger.error("Billing client buyer error: $message", logCategory)
        // Releases the activity and purchases subscription before signalling, so nothing from this
        // flow outlives the error.
        release(request)
        // Terminates the subject, which makes the next buy call create a fresh one.
        connection?.onError(Exception(message))
    }

    private fun onBillingSuccess(purchases: List<Purchase>, productDetails: ProductDetails, pianoUri: PianoUri, billingPeriod: String?) {
        // Purchases carry their tokens, so only their count is logged
        RingLogger.info("On billing success: ${purchases.size} purchases, details: $productDetails", logCategory)
        // Disposed after the first update so later purchase changes do not reach this already
        // finished flow.
        releasePurchases()

        val termId = pianoUri.termId
        val trackingId = pianoUri.trackingId
        val termName = pianoUri.termName

        // Conversion logging runs only when the configuration enables it, and only with all three
        // Piano fields, the price and the currency present; otherwise the values are sent as a
        // ConversionError.
        if (pianoConfiguration.conversionReporting) {
            val valid =
                !termId.isNullOrEmpty() && !trackingId.isNullOrEmpty() && !termName.isNullOrEmpty() && price.isNotEmpty() && currency.isNotEmpty()
            if (valid) {
                buySubscriptionLogger.log(trackingId!!, termName!!, termId!!, price, currency)
            } else {
                ConversionError(
                    "Validation fail",
                    keysMap = mapOf(
                        "trackingId" to "$trackingId",
                        "termName" to "$termName",
                        "price" to price,
                        "currency" to currency
                    )
                ).sendToFirebase()
            }
        }

        // The result is matched to the product of this flow by ID, so updates for other products
        // give INACTIVE.
        val productPurchase = findPurchase(purchases, productDetails.productId)
        if (productPurchase == null) {
            // With no matching purchase the saved last known result is cleared.
            paywallPreferences.saveLastKnownPlaySubscriptionResult(null)
            connection?.onNext(SubscriptionResult(SubscriptionStatus.INACTIVE))
        } else {
            val subscriptionResult = SubscriptionResult(
                    subscriptionStatus = SubscriptionStatus.ACTIVE,
                    originalJson = productPurchase.originalJson,
                    sku = productPurchase.products.firstOrNull(),
                    termId = termId, orderId = productPurchase.orderId,
                    signature = productPurchase.signature,
                    subscriptionPeriod = billingPeriod
            )
            paywallPreferences.saveLastKnownPlaySubscriptionResult(subscriptionResult)
            connection?.onNext(subscriptionResult)
        }
        // Completion is what releases the value to AsyncSubject subscribers.
        connection?.onComplete()
    }

    private fun onBillingError(e: Throwable) {
        connection?.onError(e)
    }

    private fun querySkuDetails(billingClient: BillingClient, request: SubscriptionRequest) {
        val pianoUri = PianoUri(request.url)
        val termId = pianoUri.termId

        val terms = paywallPreferences.getTerms()
        // The term ID from the URL is mapped to a product ID through stored terms; without a match
        // the request fails at the end of this method.
        val productId = terms?.find { it.termId == termId }?.productId
        val productIdFromUrl = pianoUri.productId
        // The plan is looked up under the stored product ID, or under an empty ID when none was
        // found.
        val productPlan = findProductPlan(productId ?: "", productIdFromUrl)

        if (productId != null) {
            val skuDetailsQueryBuilder = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            skuDetailsQueryBuilder?.let {
                val skuDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(listOf(it))
                    .build()

                RingLogger.info("Sku details params $skuDetailsParams", logCategory)

                // Product details are fetched asynchronously; the billing flow is launched only
                // from this callback, when the matching product is returned.
                billingClient.queryProductDetailsAsync(skuDetailsParams) { billingResult, productDetailsList ->
                    RingLogger.info("Sku details response code: ${billingResult.responseCode} - $productDetailsList", logCategory)
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val productDetails = getProductDetails(productDetailsList, productId)
                        productDetails?.let {
                            launchBillingFlow(billingClient, request, pianoUri, it, productPlan)
                        } ?: onError(request, "No SkuDetails for productId: $productId")
                    } else {
                        onError(request, "Error fetching SkuDetails. Response code: ${billingResult.responseCode}")
                    }
                }
                // Returns so the null-product error below is reported only when no query was
                // started.
                return
            }
        }

        onError(request, "No SkuDetails for null productId in url: ${request.url}")
    }

    /**
     * Picks the stored plan whose key appears in the URL's product ID after an underscore, giving
     * the key and its value as a pair; e.g. URL product "pro_monthly" with stored key "monthly"
     * matches. Returns null when the URL has no product ID or nothing matches.
     */
    private fun findProductPlan(productId: String, extractedFromUrl: String?): Pair<String, String>? {
        return extractedFromUrl?.let {
            paywallPreferences.readProductPlans(productId)?.entries?.find {
                extractedFromUrl.contains("_${it.key}")
            }?.toPair()
        }
    }

    /**
     * Prefers an offer matching both the plan's base plan and offer ID, then any offer of that
     * base plan, then the product's first offer; null only when the product has no offers.
     */
    private fun findOfferDetails(productDetails: ProductDetails, plan: Pair<String, String>?) =
            productDetails.subscriptionOfferDetails?.filter {
                it.basePlanId == plan?.first
            }?.firstOrNull {
                it.offerId == plan?.second
            } ?: productDetails.subscriptionOfferDetails?.find {
                it.basePlanId == plan?.first
            } ?: productDetails.subscriptionOfferDetails?.firstOrNull()


    private fun getProductDetails(productDetails: List<ProductDetails>, id: String): ProductDetails? {
        return productDetails.firstOrNull {
            it.productId == id
        }
    }

    /**
     * Matches a purchase whose product list contains the ID; returns null for a null list.
     */
    private fun findPurchase(purchases: List<Purchase>?, productsId: String): Purchase? =
            purchases?.find { purchase -> purchase.products.contains(productsId) }

    private fun getPrice(microPrice: Long): String {
        return (microPrice / microUnits).toString()
    }

    /**
     * Used on error paths to drop both the activity and the purchases subscription.
     */
    private fun release(request: SubscriptionRequest) {
        RingLogger.debug("Release", logCategory)
        releaseActivity(request)
        releasePurchases()
    }

    private fun releaseActivity(request: SubscriptionRequest) {
        RingLogger.debug("Release activity", logCategory)
        request.activity = null
    }

    private fun releasePurchases() {
        RingLogger.debug("Release purchases", logCategory)
        // Disposes only a live subscription, so repeated calls are harmless.
        purchasesDisposable?.apply { if (!isDisposed) dispose() }
    }
}
