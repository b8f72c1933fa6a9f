/*
 * Supplies Google Ad Manager banner views for article advertisement blocks by implementing the
 * AdProvider hooks for creation, loading, sizing and teardown. getAdData wraps the model with a
 * lazy view factory and loadAd as the request loader, so whoever consumes the DfpAdData builds and
 * loads the view later. loadAd resolves an ad unit id from the configured creator, binds it to the
 * view, and then sends a request built by DfpAdRequestCreator.
 */
package pl.lordator.android.lib.article.presentation.view.component.ads

import android.content.Context

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.internal.ads.DfpAdData
import pl.lordator.android.lib.article.internal.ads.DfpAdRequestCreator
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel

class DfpAdProvider(
    context: Context,
    advertisement: ArticleConfiguration.Advertisement,

    ) : AdProvider<DfpAdData, AdManagerAdView>(
    context,
    advertisement
) {
    override fun createAd(adModel: AdvertisementModel) =
        AdManagerAdView(context).apply {
            setAdSizes(*adModel.sizes)
        }

    override fun getAdData(adModel: AdvertisementModel, shouldRequestForAd: Boolean): DfpAdData = DfpAdData(
        adViewFactory = { createAd(adModel) },
        requestLoader = ::loadAd,
        adModel = adModel,
        advertisement = advertisement,
        shouldRequestForAd = shouldRequestForAd
    )

    /**
     * Returns false when a load is already running or the view is bound to another unit id.
     * Returns true once a request is sent, and null when no unit id can be resolved.
     */
    override fun loadAd(
        view: AdManagerAdView,
        adModel: AdvertisementModel,
        forceReload: Boolean
    ): Boolean? = if (view.isLoading) {
        false
    } else {
        advertisement.dfpAdUnitCreator?.let { adUnitCreator ->

            val dfpAdUnitId = adUnitCreator.create(
                advertisement,
                adModel.dfpArea ?: defaultArea,
                adModel.slot,
                adModel.position,
                adModel.category,
                adModel.clientSpecificData

            )

            // If the creator returns null, this block yields null, which reaches the elvis branch
            // below and logs the same error as a missing creator.
            dfpAdUnitId?.let {
                RingLogger.debug("Ad unit id: $dfpAdUnitId")
                val currentAdUnitId = view.adUnitId

                // The id is assigned only on the first load. A later, different id makes loadAd
                // return false directly, through a non-local return out of the inline let, and
                // leaves the view as it is.
                if (currentAdUnitId.isNullOrEmpty()) {
                    view.adUnitId = dfpAdUnitId
                } else if (view.adUnitId != dfpAdUnitId) {
                    RingLogger.error("Ad unit id is already set: ${view.adUnitId}, DFP cannot load ad with different ad unit id to the same view")
                    return false
                }

                view.loadAd(DfpAdRequestCreator(adModel, advertisement).create())
                true
            }
        } ?: run {
            RingLogger.error("Ad unit id is null")
            null
        }
    }

    override fun setAdSize(view: AdManagerAdView, adSize: com.google.android.gms.ads.AdSize) = view.setAdSize(adSize)

    override fun setAdSizes(view: AdManagerAdView, adSizes: Array<com.google.android.gms.ads.AdSize>) =
        view.setAdSizes(*adSizes)

    override fun adViewOnDestroy(adView: AdManagerAdView?) {
        adView?.destroy()
    }
}
