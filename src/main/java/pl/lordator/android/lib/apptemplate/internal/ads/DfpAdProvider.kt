/*
 * Loads ad manager banner ads for ad models. getAdData wraps each model in a DfpAdData that holds
 * a view factory and this provider's loadAd as its loader. createAd builds a view with the model's
 * sizes. loadAd resolves the ad unit id and the request from the advertisement configuration and
 * hands both to a proxy loader. adViewOnDestroy detaches the view and destroys it. Both add-before
 * hooks return true, so the view is placed before it loads and before it is visible.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.article.internal.ads.ProxyAdLoadFactory

class DfpAdProvider(context: Context, advertisement: AppTemplateAdvertisementConfiguration.Advertisement, account: Account) : AdProvider<DfpAdData, AdManagerAdView>(context, advertisement, account) {

    override fun shouldAddAdViewBeforeLoaded() = true

    override fun shouldAddAdViewBeforeVisible() = true

    override fun setAdSize(view: AdManagerAdView, adSize: AdSize) {
        view.setAdSize(adSize)
    }

    override fun setAdSizes(view: AdManagerAdView, adSizes: Array<AdSize>) {
        view.setAdSizes(*adSizes)
    }

    /**
     * Inside the DfpAdData arguments, this is the receiver AdModel, so the factory creates a view
     * for that same model.
     */
    override fun AdModel.getAdData(shouldRequestForAd: Boolean) =
        DfpAdData(
            adViewFactory = { createAd(this) },
            requestLoader = this@DfpAdProvider::loadAd,
            adModel = this,
            advertisement,
            shouldRequestForAd = shouldRequestForAd
        )

    override fun createAd(adModel: AdModel): AdManagerAdView {
        return AdManagerAdView(context).apply {
            val sizes = adModel.adSizes
            setAdSizes(*sizes)
        }
    }

    /**
     * The view is removed from its parent before destroy, so no layout keeps holding a destroyed
     * view.
     */
    override fun adViewOnDestroy(adView: AdManagerAdView?) {
        adView?.apply {
            (parent as? ViewGroup)?.removeView(this)
        }
        adView?.destroy()
    }

    /**
     * Returns false when the call is skipped because the view is already loading or is bound to
     * another unit id. Returns null when the configuration yields no unit id or no request
     * creator. Returns true once the load is handed off.
     */
    override fun loadAd(view: AdManagerAdView, adModel: AdModel, forceReload: Boolean) : Boolean? {

        if (view.isLoading) return false

        // A model without an area falls back to the inherited defaultArea.
        val alternateAdUnitId = advertisement.listAdUnitConfiguration?.dfpAdUnitCreator?.create(/* advertisement = */ advertisement,
            /* area = */ adModel.area ?: defaultArea,
            /* slot = */ adModel.slot,
            /* position = */ adModel.position,
            /* canonicalCategory = */ adModel.canonicalCategory,
            /* clientSpecificData = */ adModel.clientSpecificData)

        if (alternateAdUnitId == null) {
            RingLogger.error("Ad unit id is null")
            return null
        } else {
            RingLogger.debug("Ad unit id: $alternateAdUnitId")
        }

        // The view keeps the first unit id it gets. A later model whose creator yields a different
        // id cannot reuse this view.
        if (view.adUnitId.isNullOrEmpty()) {
            view.adUnitId = alternateAdUnitId
        } else if (alternateAdUnitId != view.adUnitId) {
            RingLogger.error("Ad unit id is already set: ${view.adUnitId}, DFP cannot load ad with different ad unit id to the same view")
            return false
        }

        val adRequest = advertisement.dfpAdRequestCreator?.create(advertisement, adModel, account.isLogged) ?: run {
            RingLogger.error("Ad request creator is not set")
            return null
        }

        ProxyAdLoadFactory.create(advertisement).loadAd(view, adRequest, adModel)
        return true
    }
}
