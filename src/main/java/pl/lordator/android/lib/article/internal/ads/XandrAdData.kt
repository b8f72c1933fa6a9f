/*
 * Connects an AppNexus BannerAdView to BaseAdData by installing a listener that maps SDK callbacks
 * onto the advertisement model's AdState. Every load callback, including the lazy one, logs the
 * view's identifiers with the elapsed loadTime and sets LOADED. Failures are logged, and then the
 * result code decides what happens: NO_ADS right away, ERROR right away, or ERROR after a delayed
 * check.
 */
package pl.lordator.android.lib.article.internal.ads

import com.appnexus.opensdk.ResultCode
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.AdListener
import android.os.Handler
import android.os.Looper
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.evrolio.logger.RingLogCategory
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel
import pl.lordator.android.lib.article.presentation.view.component.ads.AdState

class XandrAdData(
    adViewFactory: () -> BannerAdView,
    requestLoader: (BannerAdView, AdvertisementModel, Boolean) -> Boolean?,
    adModel: AdvertisementModel,
    advertisement: ArticleConfiguration.Advertisement,
    shouldRequestForAd: Boolean,
) : BaseAdData<BannerAdView, AdvertisementModel>(
    adViewFactory,
    requestLoader,
    adModel,
    advertisement,
    shouldRequestForAd,
) {

    /**
     * Lazily bound to the main looper, so the deferred failure check runs on the UI thread.
     */
    private val eventHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun setAdListener(view: BannerAdView) = view.setAdListener(object : AdListener {
        override fun onAdLoaded(adResponse: NativeAdResponse) = logAndUpdateState("Ad request succeed")
        override fun onAdRequestFailed(adView: AdView?, e: ResultCode?) {
            RingLogger.error("Ad request failed ${getBaseLog()} | result code: ${e?.code} message: ${e?.message}", LOG_CATEGORY)
            // A null ResultCode gives a null code, which falls through to the else branch and sets
            // ERROR.
            when (e?.code) {
                2 -> {
                    // Code 2 is the only code that yields NO_ADS rather than ERROR.
                    adModel.updateAdState(AdState.NO_ADS)
                }
                // Re-check later in case the ad still got loaded in the meantime
                3, 5 -> {
                    // For codes 3 and 5 the state is not changed right away; after 3000 ms it
                    // becomes ERROR unless it is LOADED by then.
                    eventHandler.postDelayed({
                        if (adModel.adState != AdState.LOADED) {
                            adModel.updateAdState(AdState.ERROR)
                        }
                    }, DELAY_TO_TRIGGER_HANDLED_ERROR)
                }
                else -> adModel.updateAdState(AdState.ERROR)
            }
        }

        // Both onAdLoaded overloads and onLazyAdLoaded share one path, so every success sets
        // LOADED.
        override fun onAdLoaded(adView: AdView?) = logAndUpdateState("Ad request succeed")
        override fun onLazyAdLoaded(adView: AdView?) {
            logAndUpdateState("Ad lazy request succeed")
        }

        // Clicks, expand/collapse and impressions do not affect AdState.
        override fun onAdClicked(adView: AdView?) {}

        override fun onAdClicked(adView: AdView?, clickUrl: String?) {}

        override fun onAdCollapsed(adView: AdView?) {}

        override fun onAdExpanded(adView: AdView?) {}

        override fun onAdImpression(adView: AdView?) {}

        private fun logAndUpdateState(message: String) {
            RingLogger.info("$message ${getBaseLog()}", LOG_CATEGORY)
            adModel.updateAdState(AdState.LOADED)
        }

        // Reads the view's properties each time it is called, so the log shows the values at that
        // moment.
        private fun getBaseLog() =
            "after: $loadTime ms, memberId: ${view.memberID}, inventoryCode: ${view.inventoryCode}, " +
            "size: ${view.adSizes}, placementId: ${view.placementID}"
    })

    companion object {
        private val LOG_CATEGORY = RingLogCategory.NETWORKING
        private const val DELAY_TO_TRIGGER_HANDLED_ERROR = 3_000L
    }
}
