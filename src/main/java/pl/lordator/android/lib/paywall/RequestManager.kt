/*
 * Routes paywall requests to two use cases: subscribe starts a Play subscription purchase and
 * compose calls the composer, each delivering results to the caller's DisposableObserver. Each
 * call first logs its parameters under the paywall log category. dispose releases both use cases
 * at once.
 */
package pl.lordator.android.lib.paywall

import com.evrolio.logger.RingLogger

import io.reactivex.observers.DisposableObserver

import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import pl.lordator.android.lib.paywall.composer.domain.CallComposerWithOfflineUseCase
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionRequest
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.subscription.play.repository.BuySubscriptionUseCase

class RequestManager(
    private val buySubscriptionUseCase: BuySubscriptionUseCase,
    private val composerUseCase: CallComposerWithOfflineUseCase,
) {
    /**
     * Make Play subscription
     */
    fun subscribe(
        subscriptionRequest: SubscriptionRequest,
        paywall: DisposableObserver<SubscriptionResult>,
    ) {
        RingLogger.info("Paywall subscribe $subscriptionRequest", logCategory)
        // Disposing the purchase use case before executing drops any earlier purchase observer, so
        // only the latest subscribe call receives results.
        buySubscriptionUseCase.dispose()
        buySubscriptionUseCase.execute(subscriptionRequest, paywall)
    }

    /**
     * request to composer
     */
    fun compose(
        composerParams: ComposerParams,
        observer: DisposableObserver<ComposerResults>,
    ) {
        RingLogger.info("Paywall compose $composerParams", logCategory)
        // Unlike subscribe, no dispose precedes this call, so earlier composer requests are left
        // running until dispose is called.
        composerUseCase.execute(composerParams, observer)
    }

    /**
     * Release all subscriptions
     */
    fun dispose() {
        RingLogger.info("Paywall dispose all observer", logCategory)
        buySubscriptionUseCase.dispose()
        composerUseCase.dispose()
    }
}
