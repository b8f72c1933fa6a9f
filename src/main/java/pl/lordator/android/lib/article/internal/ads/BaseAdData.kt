/*
 * Tracks one ad slot: its lazily created view, whether it should request an ad and whether the
 * next request is a reload. Callers arm a request with setShouldRequestForAd, and requestForAd
 * then hands the view, model and reload flag to requestLoader once. A started load marks the model
 * as LOADING and records the start time that loadTime measures from. Subclasses supply only the
 * listener wiring for a newly created view.
 */
package pl.lordator.android.lib.article.internal.ads

import android.view.View
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel
import pl.lordator.android.lib.article.presentation.view.component.ads.AdState

abstract class BaseAdData<V : View, M : AdvertisementModel>(
    private val adViewFactory: () -> V,
    private val requestLoader: (view: V, adModel: M, shouldReloadAd: Boolean) -> Boolean?,
    val adModel: M,
    val advertisement: ArticleConfiguration.Advertisement,
    private var shouldRequestForAd: Boolean,
    private var shouldReloadAd: Boolean = false
) {

    private var adStartedLoadingTime: Long = 0
    private var view: V? = null

    /**
     * Milliseconds since the last started load; before any load the start time is 0, so the result
     * is the whole current epoch time.
     */
    val loadTime: Long get() = System.currentTimeMillis() - adStartedLoadingTime

    abstract fun setAdListener(view: V)

    fun setShouldReloadAdOnNextVisit() {
        shouldReloadAd = true
    }

    fun setShouldRequestForAd() {
        shouldRequestForAd = true
    }

    /**
     * The flag is cleared before the loader runs, so even a refused request needs another
     * setShouldRequestForAd before it retries.
     */
    fun requestForAd() {
        if (shouldRequestForAd) {
            shouldRequestForAd = false
            RingLogger.info("requesting for ad: $adModel")
            // Only an explicit false means the load did not start; true or null both reset the
            // reload flag, set the start time and mark the model LOADING.
            if (false != requestLoader(view(), adModel, shouldReloadAd)) {
                shouldReloadAd = false
                adStartedLoadingTime = System.currentTimeMillis()
                adModel.updateAdState(AdState.LOADING)
            }
        }
    }

    /**
     * Creates the view on first use only, and attaches the listener just that once; viewOrNull
     * never creates it.
     */
    fun view(): V {
        return view?.let { it } ?: adViewFactory().also {
            view = it
            setAdListener(it)
        }
    }

    fun viewOrNull(): V? = view
}
