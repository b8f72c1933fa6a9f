/*
 * Keeps per-ad state for a list of ads in two synchronized maps keyed by AdModel: the ad data,
 * which owns the lazily built ad view, and the AdView container last bound to each model. cacheAds
 * creates data for scrolled ads and flags those still in INIT, and executePendingAdRequests then
 * asks every cached data to request its ad. obtainAdView binds a container and hands back the ad
 * view detached from its old parent, and render pushes each model to its bound container. clear
 * drops the data and destroy drops the containers, so a full teardown needs both; subclasses
 * supply view creation, loading, sizing and destruction.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdView
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.LifecycleAdProvider
import java.util.Collections
import java.util.HashMap

abstract class AdProvider<D : BaseAdData<V, AdModel>, V : View>(
    var context: Context,
    val advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
    val account: Account
) : LifecycleAdProvider {

    var defaultArea: String? = null

    /**
     * Keys rely on AdModel equality, so equal models share one data entry and one ad view.
     */
    private val dataCache = Collections.synchronizedMap(HashMap<AdModel, D>())
    private val viewsCache = Collections.synchronizedMap(HashMap<AdModel, AdView>())

    fun cacheAds(adsScrolled: List<AdModel>) {
        synchronized(dataCache) {
            for (ad in adsScrolled) {
                if (dataCache[ad] == null) {
                    // Data is built only on the first sighting, so later scrolls keep the existing
                    // view and flags.
                    dataCache[ad] = ad.getAdData(true)
                }

                // Only ads still in INIT are re-armed; one that requestForAd moved to LOADING is
                // not requested again by this loop.
                if (ad.adState == AdModel.AdState.INIT) {
                    dataCache[ad]?.setShouldCheckForRequestOnNextVisit()
                }
            }
        }
    }

    override fun clear() {
        RingLogger.debug("clear() called")
        // viewOrNull passes null for ads whose view was never built, so no view is created just to
        // be destroyed; the container cache is left intact.
        dataCache.forEach { (_, adData) ->
            adViewOnDestroy(adData.viewOrNull())
        }
        dataCache.clear()
    }

    abstract fun adViewOnDestroy(adView: V?)

    abstract fun createAd(adModel: AdModel): V

    override fun destroy() {
        RingLogger.debug("destroy() called")
        viewsCache.forEach { (_, adView) ->
            adView.releaseAnAd()
        }
        viewsCache.clear()
    }

    override fun executePendingAdRequests() {
        RingLogger.debug("executePendingAdRequests() called, dataCache size: ${dataCache.size}")
        // Each call is a no-op unless that data was flagged by cacheAds or at construction.
        dataCache.forEach { (_, adData) ->
            adData.requestForAd()
        }
    }

    abstract fun AdModel.getAdData(shouldRequestForAd: Boolean): D

    abstract fun loadAd(
        view: V,
        adModel: AdModel,
        forceReload: Boolean
    ): Boolean?

    fun markAdsForReload() {
        synchronized(dataCache) {
            for (data in dataCache.values) {
                data.setShouldReloadAdOnNextVisit()
            }
        }
    }

    /**
     * When both locks are needed, they are taken in the order viewsCache then dataCache.
     */
    fun obtainAdView(container: AdView, adModel: AdModel): V {
        RingLogger.debug("obtainAd() called with: AdModel = [$adModel], for container = ${container.id}")
        synchronized(viewsCache) {
            viewsCache[adModel] = container
            synchronized(dataCache) {
                // On a miss the data is built with false, so binding a view does not itself arm a
                // request.
                val adData = dataCache[adModel] ?: adModel.getAdData(false)
                    .also {
                        RingLogger.debug("dataCache miss for ${adModel} element")
                        dataCache[adModel] = it
                    }
                // The first call builds the view and attaches its listener; later calls return the
                // same instance.
                val adView = adData.view()

                // An Android view may have only one parent, so it is detached here before the
                // caller adds it to the new container.
                removeViewFromParent(adView)
                return adView
            }
        }
    }

    /**
     * Unlike destroy, this keeps the containers cached so they can be reused.
     */
    fun releaseAdViews() {
        synchronized(viewsCache) {
            viewsCache.forEach { (_, adView) ->
                adView.releaseAnAd()
            }
            RingLogger.info("releaseAdViews() called, viewsCache ids: ${viewsCache.values.map { it.id }}")
        }
    }

    override fun render() {
        // Iteration follows the data keys, so models without a bound container map to null and are
        // skipped.
        dataCache.keys.map {
            viewsCache[it] to it
        }.forEach { (view, adModel) -> view?.render(adModel, this) }
    }

    abstract fun setAdSize(view: V, adSize: AdSize)

    abstract fun setAdSizes(view: V, adSizes: Array<AdSize>)

    open fun shouldAddAdViewBeforeLoaded(): Boolean = false
    open fun shouldAddAdViewBeforeVisible(): Boolean = false

    /**
     * Views with no parent fall through the safe call untouched.
     */
    private fun removeViewFromParent(view: View) = (view.parent as ViewGroup?)?.removeView(view)
}
