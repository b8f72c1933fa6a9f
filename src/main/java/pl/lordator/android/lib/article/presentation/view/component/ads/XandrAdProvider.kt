/*
 * Builds and loads Xandr BannerAdView instances for article advertisement blocks through the
 * AdProvider hooks. createAd gives each view a generated id, turns off auto refresh, allows banner
 * demand only, opens clicks in the device browser, and binds an inventory code from the Xandr ad
 * unit creator. getAdData pairs a lazy factory with loadAd in XandrAdData, and loadAd skips
 * requests based on the model's adState unless forced. Google AdSize values are converted to
 * AppNexus sizes, so callers pass a single size type.
 */
package pl.lordator.android.lib.article.presentation.view.component.ads

import android.content.Context
import android.view.View

import com.appnexus.opensdk.ANClickThroughAction
import com.appnexus.opensdk.BannerAdView

import java.util.ArrayList

import com.appnexus.opensdk.AdSize

import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.internal.ads.XandrAdData
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel

class XandrAdProvider(
    context: Context,
    advertisement: ArticleConfiguration.Advertisement,
) : AdProvider<XandrAdData, BannerAdView>(
    context,
    advertisement
) {

    override fun createAd(adModel: AdvertisementModel) =
        BannerAdView(context).apply {
            id = View.generateViewId()
            // An interval of 0 turns off auto refresh, so new ads arrive only through loadAd.
            setAutoRefreshInterval(0)
            allowNativeDemand = false
            allowVideoDemand = false
            allowHighImpactDemand = false
            setClickThroughAction(ANClickThroughAction.OPEN_DEVICE_BROWSER)
            // The member id and inventory code are set only when a member id is configured. The
            // code itself is null when no Xandr ad unit creator exists.
            advertisement.xandrMemberId?.let {
                setInventoryCodeAndMemberID(it.toInt(), getInventoryCode(adModel))
            }
            advertisement.xandrAdRequestCreator?.setupView(this, adModel)
            setAdSizes(this, adModel.sizes)
        }

    override fun getAdData(adModel: AdvertisementModel, shouldRequestForAd: Boolean): XandrAdData = XandrAdData(
        adViewFactory = { createAd(adModel) },
        requestLoader = ::loadAd,
        adModel = adModel,
        advertisement = advertisement,
        shouldRequestForAd = shouldRequestForAd
    )

    /**
     * When a request is made, the SDK's loadAd result is returned. Example: with adState LOADED
     * and forceReload false, it returns false and sends no request; with forceReload true in the
     * same state, it requests again.
     */
    override fun loadAd(view: BannerAdView, adModel: AdvertisementModel, forceReload: Boolean): Boolean {
        return if (forceReload) {
            view.loadAd()
        } else {
            when (adModel.adState) {
                AdState.LOADING,
                AdState.LOADED -> {
                    false
                }

                else -> view.loadAd()
            }
        }
    }

    override fun setAdSize(view: BannerAdView, adSize: com.google.android.gms.ads.AdSize) =
        view.setAdSize(adSize.width, adSize.height)

    override fun setAdSizes(view: BannerAdView, adSizes: Array<com.google.android.gms.ads.AdSize>) =
        view.setAdSizes(ArrayList(adSizes.map { AdSize(it.width, it.height) }))

    /**
     * Takes the same arguments as the DFP unit id and falls back to defaultArea when the model has
     * no dfpArea.
     */
    private fun getInventoryCode(adModel: AdvertisementModel) =
        advertisement.xandrAdUnitCreator?.create(
            advertisement,
            adModel.dfpArea ?: defaultArea,
            adModel.slot,
            adModel.position,
            adModel.category,
            adModel.clientSpecificData
        )

    override fun adViewOnDestroy(adView: BannerAdView?) {
        adView?.destroy()
    }
}
