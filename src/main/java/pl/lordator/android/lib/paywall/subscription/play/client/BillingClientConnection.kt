/*
 * Wraps one Play Billing client so that callers get it as an Rx stream once its connection is set
 * up, and turns purchase updates into a one-shot result. connect() starts a connection and returns
 * an AsyncSubject, which onBillingSetupFinished fills with the client. disconnect and
 * onBillingServiceDisconnected complete that subject with no value. purchases() returns a second
 * AsyncSubject, which onPurchasesUpdated resolves with the purchase list or an error. Each subject
 * is replaced only after it has completed or failed, so callers who arrive while an attempt is
 * pending share that attempt.
 */
package pl.lordator.android.lib.paywall.subscription.play.client

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.evrolio.logger.RingLogger
import io.reactivex.subjects.AsyncSubject
import javax.inject.Inject
import javax.inject.Singleton
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.subscription.play.data.PurchaseCanceledByUserException
import io.reactivex.Observable

/**
 * Class responsible for listening billing responses and common setup billing clients
 */
@Singleton
class BillingClientConnection @Inject constructor(
    context: Context
) : BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Set when setup finishes and cleared on either kind of disconnect; while it is true,
     * connect() returns the client directly without going through a subject.
     */
    private var isServiceConnected: Boolean = false
    /**
     * An AsyncSubject emits only its last value, and only on completion, so every subscriber, late
     * ones included, gets the client once setup finishes, or just completion if a disconnect comes
     * first.
     */
    private var connection: AsyncSubject<BillingClient>? = null
    private var purchasesConnection: AsyncSubject<List<Purchase>>? = null

    private val billingClient: BillingClient = BillingClient
        .newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    fun connect(): Observable<BillingClient> {
        RingLogger.info("Is billing service connected: $isServiceConnected", logCategory)
        if (isServiceConnected) {
            return Observable.just(billingClient)
        }
        RingLogger.warning(
            "Connection: ${connection}, hasComplete: ${connection?.hasComplete()}, hasThrowable: ${connection?.hasThrowable()}",
            logCategory
        )
        // A new connection is started only when none is pending
        if (connection == null || connection?.hasComplete() == true || connection?.hasThrowable() == true) {
            RingLogger.info("Start connection to billing service", logCategory)
            connection = AsyncSubject.create<BillingClient>()
            billingClient.startConnection(this)
        }

        // Never null here, because it was either already pending or was just created above.
        return connection!!
    }

    fun disconnect() {
        billingClient.endConnection()
        isServiceConnected = false
        connection?.onComplete()
    }

    override fun onBillingServiceDisconnected() {
        RingLogger.info("Billing service disconnected", logCategory)
        isServiceConnected = false
        connection?.onComplete()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        RingLogger.info(
            "Billing service connected with response code: ".plus(billingResult.responseCode),
            logCategory
        )
        isServiceConnected = true
        connection?.onNext(billingClient)
        connection?.onComplete()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        RingLogger.warning(
            "On purchases \$$purchases updated with response code: ".plus(billingResult.responseCode).plus("."),
            logCategory
        )
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            // The result reaches nobody unless purchases() was called beforehand, so that call has
            // to come before the purchase flow is launched.
            purchasesConnection?.let { connection ->
                connection.onNext(purchases)
                connection.onComplete()
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            purchasesConnection?.onError(PurchaseCanceledByUserException())
        } else {
            // Any other outcome, including OK with a null or empty list, fails the subject with
            // the response code in the message.
            purchasesConnection?.onError(
                Exception(
                    "Failed to get purchases with response code: ".plus(
                        billingResult.responseCode
                    )
                )
            )
        }
    }

    fun purchases(): Observable<List<Purchase>> {
        if (purchasesConnection == null || purchasesConnection?.hasComplete() == true || purchasesConnection?.hasThrowable() == true) {
            purchasesConnection = AsyncSubject.create()
        }
        return purchasesConnection!!
    }
}
