/*
 * Reports the Google Play subscription state as an Observable that emits one SubscriptionStatus
 * and then completes. A connected BillingClient first queries subscription product details for the
 * product names read from preferences, then queries subscription purchases. The first purchase in
 * PURCHASED state is acknowledged, and its validity date is its purchase time plus the billing
 * period of the matching product. If a query fails or no completed purchase exists, Inactive is
 * emitted instead. An Active status carries the product, validity date, auto-renew flag and a user
 * taken from the stored converted email or the logged-in account.
 */
package pl.lordator.android.lib.paywall.subscription.play

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.evrolio.logger.RingLogger

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.conversion.data.ConversionResultSubscriber
import pl.lordator.android.lib.paywall.conversion.domain.CreateExternalConversionUseCase
import pl.lordator.android.lib.paywall.conversion.repository.ConversionRepository
import pl.lordator.android.lib.paywall.piano.model.SubscriptionMeta
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.piano.model.SubscriptionType
import pl.lordator.android.lib.paywall.piano.model.SubscriptionUser
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientConnection
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientPurchaseAcknowledge
import pl.lordator.android.lib.paywall.user.helpers.EmailBuilder

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Retrieves information regarding active Google Play subscription.
 *
 * @param billingClientConnection [BillingClientConnection]
 * @param paywallPreferences [PaywallPreferences]
 */
class PlaySubscriptionInfo @Inject constructor(
    private val billingClientConnection: BillingClientConnection,
    private val paywallPreferences: PaywallPreferences,
    private val billingClientPurchaseAcknowledge: BillingClientPurchaseAcknowledge,
    private val account: PaywallAccount,
    conversionRepositoryRepository: ConversionRepository
) {

    /**
     * Built here from the injected repository rather than injected itself; it is used only when
     * acknowledgement asks for a second purchase query and that query finds a completed purchase.
     */
    private val createExternalConversionUseCase: CreateExternalConversionUseCase = CreateExternalConversionUseCase(conversionRepositoryRepository)

    /**
     * flatMap runs one query chain for each BillingClient that connect() emits and merges their
     * statuses into one stream.
     */
    fun getSubscriptionInfo(): Observable<SubscriptionStatus> =
        billingClientConnection
            .connect()
            .flatMap { subscriptionInfo(it) }

    /**
     * Queries product details of the stored product names and then the subscription purchases.
     *  If any purchase is found then it is acknowledged and its validity date is computed.
     *  If not: inactive status is emitted.
     *
     * @param billingClient [BillingClient]
     */
    private fun subscriptionInfo(billingClient: BillingClient): Observable<SubscriptionStatus> {
        // Each branch below that reaches an emit sends one status and then completes; all
        // emissions happen inside billing library callbacks.
        return Observable.create { emitter ->
            val productList = paywallPreferences.readProductsNames().map { productName ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productName)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            val paramsBuilder = QueryProductDetailsParams.newBuilder().setProductList(productList)
            billingClient.queryProductDetailsAsync(paramsBuilder.build()) { billingResult, skuDetailsList ->
                RingLogger.info(
                    "Sku billing result response code: ${billingResult.responseCode}, sku details: $skuDetailsList",
                    logCategory
                )
                // A failed product details query ends with Inactive without querying purchases at
                // all.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    RingLogger.error("Billing result query sku response code ${billingResult.responseCode}", logCategory)
                    emitter.onNext(SubscriptionStatus.Inactive)
                    emitter.onComplete()
                } else {
                    // Purchases are queried only after product details arrive, because the details
                    // list is needed later to turn the purchase into a validity period.
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                    ) { purchaseBillingResult, purchaseList ->
                        val purchasedList = completedPurchases(purchaseList)
                        // Only the first completed purchase is used; purchases in any other state
                        // were already dropped by completedPurchases.
                        if (purchaseBillingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasedList.isNotEmpty()) {
                            executeAcknowledgePurchaseTask(billingClient, purchasedList.first(), skuDetailsList, emitter, purchaseBillingResult)
                        } else {
                            // The empty check comes first, so an empty list is logged as
                            // informational whatever the response code is; only a non-empty list
                            // with a failed code is logged as an error.
                            if (purchasedList.isEmpty()) {
                                RingLogger.info("No purchases found", logCategory)
                            } else {
                                RingLogger.error(
                                    "Billing result query purchase response code ${purchaseBillingResult.responseCode}",
                                    logCategory
                                )
                            }
                            emitter.onNext(SubscriptionStatus.Inactive)
                            emitter.onComplete()
                        }
                    }
                }
            }
        }
    }

    /**
     * Acknowledges the purchase.
     *  If no further query is needed, the validity date is computed from the product details.
     *  If not: purchases are queried again and the first found purchase decides the status.
     *
     * @param billingClient [BillingClient]
     * @param purchase [Purchase]
     * @param skuDetailsList list of active skuDetails
     * @param emitter [ObservableEmitter]
     * @param queryPurchases [BillingResult]
     */
    private fun executeAcknowledgePurchaseTask(
        billingClient: BillingClient,
        purchase: Purchase,
        skuDetailsList: List<ProductDetails>,
        emitter: ObservableEmitter<SubscriptionStatus>,
        queryPurchases: BillingResult
    ) {
        // The acknowledge helper reports through needsQuery whether purchases must be queried
        // again; when it is false, the given purchase's own time and product decide the validity
        // date directly.
        billingClientPurchaseAcknowledge.acknowledgeSubscriptionPurchase(billingClient, purchase) { needsQuery ->
            if (needsQuery.not()) {
                val productIdFromPurchase = getProductIdFromPurchase(purchase)
                val subscriptionTime = subscriptionTime(skuDetailsList, productIdFromPurchase)
                onSubscriptionActive(emitter, purchase, Date(purchase.purchaseTime + subscriptionTime))
            } else {
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { billingResult, purchaseList ->
                    // A found purchase activates the subscription and records an external conversion
                    val purchasedList = completedPurchases(purchaseList)
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasedList.isNotEmpty()) {
                        val confirmedPurchase = purchasedList.first()
                        val productId = getProductIdFromPurchase(confirmedPurchase)
                        val subscriptionTime = subscriptionTime(skuDetailsList, productId)
                        // Example: a purchaseTime of 1,000 ms with a P1W period gives 1,000 +
                        // 604,800,000 = 604,801,000 ms.
                        val purchaseValidDate = Date(confirmedPurchase.purchaseTime + subscriptionTime)
                        // The conversion is created with the current logged-in flag and reports to
                        // its own subscriber, separately from the emitter.
                        createExternalConversionUseCase.execute(account.isLogged(), ConversionResultSubscriber())
                        onSubscriptionActive(emitter, purchase, purchaseValidDate)
                    } else {
                        RingLogger.error("${"Billing result query sku response code "}${queryPurchases.responseCode}", logCategory)
                        emitter.onNext(SubscriptionStatus.Inactive)
                        emitter.onComplete()
                    }
                }
            }
        }
    }

    /**
     * Keeps only PURCHASED entries, so pending purchases never count as active.
     */
    private fun completedPurchases(purchaseList: List<Purchase>): List<Purchase> =
        purchaseList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

    private fun getProductIdFromPurchase(confirmedPurchase: Purchase): String {
        // first() throws NoSuchElementException when the purchase lists no products.
        val productId = confirmedPurchase.products.first()
        return productId
    }

    /**
     * Takes the billing period of the first pricing phase of the first offer of the product whose
     * id matches. Missing offers or phases give an empty string, which parses to 0. first throws
     * NoSuchElementException when no product has the bought id.
     */
    private fun getPurchasePeriod(skuDetailsList: List<ProductDetails>, boughtProductId: String?) =
        skuDetailsList.first { proruduct -> proruduct.productId == boughtProductId }.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.billingPeriod ?: ""

    /**
     * The stored converted email wins unless it is empty or EmailBuilder treats it as fake.
     * Otherwise the account email is used, but only for a logged-in user. Null means no user is
     * attached.
     */
    private fun getSubscriptionUser(): SubscriptionUser? {
        val email = paywallPreferences.readConvertedUserEmail()
        if (!email.isNullOrEmpty() && !EmailBuilder.isFakeEmail(email)) {
            return SubscriptionUser(email)
        } else if (account.isLogged() && account.email != null) {
            return SubscriptionUser(email = account.email)
        } else {
            return null
        }
    }

    /**
     * The InApp type holds the first product id, or null when the purchase lists none.
     */
    private fun onSubscriptionActive(emitter: ObservableEmitter<SubscriptionStatus>, purchase: Purchase, validToDate: Date) {
        emitter.onNext(
            SubscriptionStatus.Active(
                SubscriptionType.InApp(purchase.products.firstOrNull()),
                SubscriptionMeta(validTo = validToDate, subscriptionUser = getSubscriptionUser(), isAutoRenewing = purchase.isAutoRenewing, purchaseTime = purchase.purchaseTime)
            )
        )
        emitter.onComplete()
    }

    /**
     * An empty details list gives 0, so the validity date then equals the purchase time.
     */
    private fun subscriptionTime(skuDetailsList: List<ProductDetails>, boughtProductId: String?): Long {
        return if (skuDetailsList.isNotEmpty()) skuDetailsList
            .run {
                parseSubscriptionTime(
                    getPurchasePeriod(
                        skuDetailsList = skuDetailsList,
                        boughtProductId = boughtProductId
                    )
                )
            } else 0
    }

    /**
     * Reads only a single unit after the leading P. P1M becomes 1M, which ends with M, so the
     * result is 1 × 30 days = 2,592,000,000 ms, and P1Y gives 365 days. A mixed period such as
     * P1Y2M ends with M, but 1Y2 is not a number, so 0 is returned, as it is for any unknown unit.
     */
    private fun parseSubscriptionTime(purchasePeriod: String): Long {

        val removePrefix = purchasePeriod.removePrefix("P")
        if (removePrefix.endsWith("D")) {
            val timeNumb = removePrefix.substringBefore("D").toLongOrNull()
            return timeInMilliSeconds(timeNumb, 1)
        }

        if (removePrefix.endsWith("W")) {
            val timeNumb = removePrefix.substringBefore("W").toLongOrNull()
            return timeInMilliSeconds(timeNumb, 7)
        }

        if (removePrefix.endsWith("M")) {
            val timeNumb = removePrefix.substringBefore("M").toLongOrNull()
            return timeInMilliSeconds(timeNumb, 30)
        }

        if (removePrefix.endsWith("Y")) {
            val timeNumb = removePrefix.substringBefore("Y").toLongOrNull()
            return timeInMilliSeconds(timeNumb, 365)
        }

        return 0
    }

    /**
     * Multiplies the count by the unit length in milliseconds, for example 2 weeks gives 2 ×
     * 604,800,000 = 1,209,600,000; a null count yields 0.
     */
    private fun timeInMilliSeconds(period: Long?, days: Long) = period?.times(TimeUnit.DAYS.toMillis(days)) ?: 0
}
