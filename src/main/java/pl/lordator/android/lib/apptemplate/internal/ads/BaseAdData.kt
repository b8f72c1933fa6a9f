/*
 * Holds one ad's lazily created view and its request flags. requestForAd acts only when flagged,
 * consumes the flag and calls the loader with the reload flag. Any result except false counts as
 * started, which clears the reload flag, stamps the start time and marks the model LOADING.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.view.View
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel

abstract class BaseAdData<out V : View, out M : AdModel>(
    private val adViewFactory: () -> @UnsafeVariance V,
    private val requestLoader: (V, M, Boolean) -> Boolean?,
    val adModel: M,
    val advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
    private var shouldCheckForRequest: Boolean,
    private var shouldReloadAd: Boolean = false
) {
    private var view: @UnsafeVariance V? = null
    private var adStartedLoadingTime: Long = 0L

    abstract fun setAdListener(view: @UnsafeVariance V)

    /**
     * This is measured from the last started request; before any request the start is 0, so the
     * result is the full epoch time.
     */
    val loadTime: Long
        get() = System.currentTimeMillis() - adStartedLoadingTime

    fun requestForAd() {
        if (shouldCheckForRequest) {
            // The flag is cleared before loading, so even a false result needs a new
            // setShouldCheckForRequestOnNextVisit to retry.
            shouldCheckForRequest = false

            // A null result counts as success; only an explicit false keeps the reload flag set.
            if (requestLoader(view(), adModel, shouldReloadAd) != false) {
                shouldReloadAd = false
                RingLogger.info("requesting for ad: $adModel")
                adStartedLoadingTime = System.currentTimeMillis()
                adModel.updateAdState(AdModel.AdState.LOADING)
            }
        }
    }

    fun setShouldCheckForRequestOnNextVisit() {
        shouldCheckForRequest = true
    }

    fun setShouldReloadAdOnNextVisit() {
        shouldReloadAd = true
    }

    fun view() = view ?: adViewFactory().also {
        view = it
        setAdListener(it)
    }

    fun viewOrNull() = view
}
