/*
 * Fetches Piano terms and, when needed, product prices, and exposes the chain as an Observable
 * that emits one Unit and completes. Either the cache answers at once, or TermsSubscriber saves
 * the terms and may hand off to UpdatePricesSubscriber. Both report to a FetchCompleteSubscriber
 * that ends the Observable. Failures are logged and end in the same Unit emission, not an
 * Observable error.
 */
package pl.lordator.android.lib.paywall.fetch

import com.evrolio.logger.RingLogger
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.noConfigured
import pl.lordator.android.lib.paywall.piano.model.BundleResources
import pl.lordator.android.lib.paywall.piano.model.Term
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.price.repository.IntroductoryParametersUpdater
import pl.lordator.android.lib.paywall.term.domain.GetTermsUseCase
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class TermsAndPricesFetcher @Inject constructor(
    private val getTermsUseCase: GetTermsUseCase,
    private val introductoryParametersUpdater: IntroductoryParametersUpdater,
    private val paywallPreferences: PaywallPreferences,
    private val termsAndPricesProvider: TermsAndPricesProvider,
    private val paywallConfiguration: PaywallConfiguration
) {

    private fun haveCurrentProductsAndPrices() = termsAndPricesProvider.haveActualProductsAndPrices()

    /**
     * Without Piano configuration one Unit is emitted at once; otherwise nothing runs until the
     * returned Observable is subscribed, since it is built with Observable.create.
     */
    internal fun fetchTermsAndPrice(force: Boolean = false): Observable<Unit> =
        when (paywallConfiguration.noConfigured()) {
            true -> {
                RingLogger.info("Piano configuration not set. Ignore fetch terms and prices", logCategory)
                Observable.just(Unit)
            }
            else -> Observable.create { subscribeToTermsFetch(force, it) }
        }

    private fun subscribeToTermsFetch(force: Boolean, observer: ObservableEmitter<Unit>) = when {
        // With force set the cache is skipped and terms are always fetched again.
        !force && haveCurrentProductsAndPrices() -> {
            RingLogger.info("Updated product config not needed, read from cache", logCategory)
            observer.onNext(Unit)
            observer.onComplete()
        }
        else -> getTermsUseCase.execute(
            null,
            TermsSubscriber(
                force = force,
                completeSubscriber = object : FetchCompleteSubscriber {
                    override fun onComplete() {
                        RingLogger.info("Updated product config, price when show template. Have new price", logCategory)
                        observer.onNext(Unit)
                        observer.onComplete()
                    }

                    // A failed fetch still emits Unit and completes, so callers cannot tell
                    // failure from success through this Observable.
                    override fun onError(throwable: Throwable) {
                        RingLogger.error(
                            "Piano update product config fail " +
                                    "when no saved price on show template. Error: ${throwable.message}",
                            logCategory
                        )
                        observer.onNext(Unit)
                        observer.onComplete()
                    }
                }
            )
        )
    }

    /**
     * Receives terms and bundle resources from the use case; with a null completeSubscriber
     * results are saved but nobody is notified.
     */
    internal inner class TermsSubscriber(
        private val force: Boolean = false,
        private val completeSubscriber: FetchCompleteSubscriber?
    ) : DisposableObserver<Pair<List<Term>, List<BundleResources>>>() {

        /**
         * The outcome is reported from onNext and onError only.
         */
        override fun onComplete() {}

        override fun onNext(result: Pair<List<Term>, List<BundleResources>>) {
            RingLogger.info("Update android products names from piano: $result", logCategory)

            // Terms are saved on every result, whether or not prices are refreshed afterwards.
            termsAndPricesProvider.saveProductsFromTermsToPreferences(result.first, result.second)

            // Prices are refreshed when forced or when none are stored; completion then comes from
            // UpdatePricesSubscriber, and the return keeps onComplete from being called twice.
            if (force || paywallPreferences.readProductsPrices().isEmpty()) {
                introductoryParametersUpdater.execute(
                    null,
                    UpdatePricesSubscriber(completeSubscriber = completeSubscriber)
                )

                return
            }
            completeSubscriber?.onComplete()
        }

        /**
         * Errors skip saving and go straight to the callback, which still ends the caller's
         * Observable normally.
         */
        override fun onError(e: Throwable) {
            RingLogger.error("Update product names from piano error ${e.message}", logCategory)
            completeSubscriber?.onError(e)
        }
    }

    /**
     * Receives the price map from the introductory-parameters updater.
     */
    internal inner class UpdatePricesSubscriber(
        private val completeSubscriber: FetchCompleteSubscriber?
    ) : DisposableObserver<Map<String, String>>() {

        override fun onComplete() {}

        override fun onNext(result: Map<String, String>) {
            RingLogger.info("Update product price from Google play $result", logCategory)

            // An empty map leaves stored prices untouched, but completion is still reported.
            result.toMutableMap().takeIf { it.isNotEmpty() }?.let { paywallPreferences.setProductsPrices(it) }

            completeSubscriber?.onComplete()
        }

        override fun onError(e: Throwable) {
            RingLogger.error("Update product price from Google Play  error ${e.message}", logCategory)
            completeSubscriber?.onError(e)
        }
    }
}
