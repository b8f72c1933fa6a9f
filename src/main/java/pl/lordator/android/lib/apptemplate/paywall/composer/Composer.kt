/*
 * Builds paywall compose requests and passes their results to a caller's callback. A
 * ComposerRouterHandler, registered for activity lifecycle callbacks in initialize, holds the
 * current activity reference and router that this class reads. The first compose overload takes
 * the router's view data, converts it only when it is an ArticleModel, builds the request with
 * requestBuilder and sends it to paywall.requestManager. The handler gets lifecycle events only
 * after initialize registers it.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer

import android.app.Application
import androidx.fragment.app.FragmentActivity
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposerCallback
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.paywall.Paywall
import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResults

class Composer @Inject constructor(private val paywall: Paywall,
                                   private val requestBuilder: ComposerRequestBuilder) {
    /**
     * Shared state: both activity and getRouter read from this single handler.
     */
    private val composerRouterHandler = ComposerRouterHandler()

    /**
     * Null when the handler holds no reference or that reference's get() returns null.
     */
    val activity: FragmentActivity?
        get() = composerRouterHandler.activityReference?.get()

    fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(composerRouterHandler)
    }

    fun compose(composerData: ComposerData, callback: ComposerCallback) {
        val router = getRouter()
        // A null router gives null view data, so the request is built without it.
        val viewDataObject = mapViewDataObject(router?.paywallViewData)

        val composerRequest = requestBuilder.build(composerData, viewDataObject)
        paywall.requestManager.compose(composerRequest, ComposerObserver(callback))
    }

    fun compose(request: ComposerParams, callback: ArticleComposerCallback) {
        // The params go to the request manager as given, skipping requestBuilder.
        paywall.requestManager.compose(request, ArticleCallback(callback))
    }

    private fun getRouter(): PaywallWebViewRouter? {
        return composerRouterHandler.router
    }

    // Only article models can be turned into paywall view data
    private fun mapViewDataObject(viewDataObject: Any?): PaywallViewData? {
        // Null input or any type other than ArticleModel leaves this null.
        var paywallViewData: PaywallViewData? = null
        if (viewDataObject is ArticleModel) {
            paywallViewData = requestBuilder.buildViewDataFromArticle(viewDataObject)
        }
        return paywallViewData
    }

    inner class ComposerObserver internal constructor(private val callback: ComposerCallback) : DisposableObserver<ComposerResults>() {

        override fun onNext(composerResults: ComposerResults) {
            callback.onComposerResults(composerResults)
        }

        override fun onError(throwable: Throwable) {
            callback.onError(throwable)
        }

        /**
         * Completion is ignored, so the callback only ever hears of results or errors.
         */
        override fun onComplete() {}
    }

    /**
     * Same forwarding as ComposerObserver, but for an ArticleComposerCallback.
     */
    inner class ArticleCallback internal constructor(private val callback: ArticleComposerCallback) : DisposableObserver<ComposerResults>() {

        override fun onNext(composerResults: ComposerResults) {
            callback.onComposerResults(composerResults)
        }

        override fun onError(throwable: Throwable) {
            callback.onError(throwable)
        }

        override fun onComplete() {}
    }

}
