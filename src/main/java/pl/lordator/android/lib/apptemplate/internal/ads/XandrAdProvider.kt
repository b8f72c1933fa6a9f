/*
 * Builds and manages Xandr banner views for ad slots described by AdModel. Each model is wrapped
 * in an XandrAdData whose factory and loader call back into createAd and loadAd here. Views have
 * auto-refresh and extra demand types turned off, are sized and tagged from the model, and are
 * detached before being destroyed.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.appnexus.opensdk.ANClickThroughAction
import com.appnexus.opensdk.BannerAdView
import com.google.android.gms.ads.AdSize
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.Advertisement
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel.AdState
import com.appnexus.opensdk.AdSize as AppConfig

class XandrAdProvider(
    context: Context,
    advertisement: Advertisement,
    account: Account,
) : AdProvider<XandrAdData, BannerAdView>(context, advertisement, account) {

    override fun shouldAddAdViewBeforeLoaded() = false

    override fun AdModel.getAdData(shouldRequestForAd: Boolean): XandrAdData =
        XandrAdData(
            adViewFactory = { createAd(this) },
            requestLoader = ::loadAd,
            adModel = this,
            advertisement = advertisement,
            shouldRequestForAd = shouldRequestForAd,
        )

    override fun createAd(adModel: AdModel): BannerAdView = BannerAdView(context).apply {
        id = View.generateViewId()
        // Zero turns off the SDK's automatic refresh, leaving every new request to loadAd.
        autoRefreshInterval = 0
        setAllowNativeDemand(false)
        setAllowVideoDemand(false)
        setAllowHighImpactDemand(false)
        setClickThroughAction(ANClickThroughAction.OPEN_DEVICE_BROWSER)
        // Member ID and inventory code are set only when a member ID is configured, and the
        // inventory code may still be null.
        advertisement.xandrMemberId?.let { setInventoryCodeAndMemberID(it, getInventoryCode(adModel)) }
        setAdSizes(this, adModel.adSizes)
        // Runs last, so any setting made by the optional request creator overrides the ones above.
        advertisement.xandrAdRequestCreator?.setupView(this, advertisement, adModel, account.isLogged)
    }

    /**
     * Returns the SDK's request result, or false when skipped: with forceReload false and state
     * LOADING, nothing is sent.
     */
    override fun loadAd(view: BannerAdView, adModel: AdModel, forceReload: Boolean): Boolean = when {
        forceReload -> view.loadAd()
        else -> when (adModel.adState) {
            AdState.LOADED, AdState.LOADING -> false
            else -> view.loadAd()
        }
    }

    override fun adViewOnDestroy(adView: BannerAdView?) {
        // A parent that is not a ViewGroup is left in place, but the view is still destroyed.
        adView?.parent?.run {
            (this as? ViewGroup)?.removeView(adView)
        }
        adView?.destroy()
    }

    override fun setAdSize(view: BannerAdView, adSize: AdSize) {
        view.setAdSize(adSize.width, adSize.height)
    }

    override fun setAdSizes(view: BannerAdView, adSizes: Array<AdSize>) {
        view.setAdSizes(ArrayList(adSizes.map { AppConfig(it.width, it.height) }))
    }

    /**
     * Yields null when there is no list ad unit configuration or creator; a model without an area
     * uses defaultArea.
     */
    private fun getInventoryCode(adModel: AdModel) = advertisement.listAdUnitConfiguration
        ?.xandrAdUnitCreator
        ?.create(
            advertisement = advertisement,
            adsArea = adModel.area ?: defaultArea,
            slotName = adModel.slot,
            pos = adModel.position,
            category = adModel.canonicalCategory,
            clientSpecificData = adModel.clientSpecificData,
        )
}
