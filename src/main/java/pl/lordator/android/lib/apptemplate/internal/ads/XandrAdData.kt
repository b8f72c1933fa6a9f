/*
 * Tracks one Xandr banner's load outcome by attaching a listener that maps SDK callbacks onto the
 * shared AdModel state. Any success callback (standard, native or lazy) sets LOADED. A failure
 * either sets NO_ADS or ERROR at once, or, for codes 3 and 5, schedules a main-thread check that
 * sets ERROR only if the model has not reached LOADED within three seconds. View creation, loading
 * and the adModel and loadTime fields come from the base class, which receives the factory and
 * loader passed in.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.os.Handler
import android.os.Looper
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.evrolio.logger.RingLogCategory
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.Advertisement
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel.AdState
import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.ResultCode

class XandrAdData(
    adViewFactory: () -> BannerAdView,
    requestLoader: (BannerAdView, AdModel, Boolean) -> Boolean,
    adModel: AdModel,
    advertisement: Advertisement,
    shouldRequestForAd: Boolean,
) : BaseAdData<BannerAdView, AdModel>(
    adViewFactory,
    requestLoader,
    adModel,
    advertisement,
    shouldRequestForAd,
) {
    /**
     * Created on first use and bound to the main looper, so the delayed failure checks run on the
     * UI thread.
     */
    private val eventHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun setAdListener(view: BannerAdView) {
        view.setAdListener(object : AdListener {
            override fun onAdLoaded(adView: AdView?) {
                RingLogger.info("Ad request succeed ${baseLog()}", LOG_CATEGORY)
                adModel.updateAdState(AdState.LOADED)
            }

            override fun onAdLoaded(loadedAd: NativeAdResponse?) {
                RingLogger.info("Ad request succeed ${baseLog()}", LOG_CATEGORY)
                adModel.updateAdState(AdState.LOADED)
            }

            override fun onLazyAdLoaded(adView: AdView?) {
                RingLogger.info("Ad lazy request succeed ${baseLog()}", LOG_CATEGORY)
                adModel.updateAdState(AdState.LOADED)
            }

            override fun onAdClicked(adView: AdView?) {}

            override fun onAdClicked(adView: AdView?, url: String?) {}

            override fun onAdImpression(adView: AdView?) {}

            override fun onAdExpanded(adView: AdView?) {}

            override fun onAdCollapsed(adView: AdView?) {}

            // A null errorCode gives a null code and falls to the else branch, so it is treated as
            // ERROR immediately.
            override fun onAdRequestFailed(adView: AdView?, errorCode: ResultCode?) {

                RingLogger.error(
                    "Ad request failed ${baseLog()} | result code: ${errorCode?.code} message: ${errorCode?.message}",
                    LOG_CATEGORY
                )

                // Codes 3 and 5 are only turned into an error after a delay, unless the ad has loaded by then
                when (errorCode?.code) {
                    // Code 2 sets NO_ADS with no delay and no later check.
                    2 -> adModel.updateAdState(AdState.NO_ADS)
                    3 ->
                        eventHandler
                            .postDelayed(
                                { checkAdRequestFailed(this@XandrAdData) },
                                DELAY_TO_TRIGGER_HANDLED_ERROR,
                            )

                    5,
                    -> {
                        eventHandler
                            .postDelayed(
                                { checkAdRequestFailed(this@XandrAdData) },
                                DELAY_TO_TRIGGER_HANDLED_ERROR,
                            )
                    }

                    else -> adModel.updateAdState(AdState.ERROR)
                }
            }

            // Reads the state when the delayed task runs, not when it was posted: a code 3 failure
            // followed by onAdLoaded two seconds later leaves the model LOADED.
            private fun checkAdRequestFailed(xandrAdData: XandrAdData) {
                with(xandrAdData) {
                    if (adModel.adState != AdState.LOADED)
                        adModel.updateAdState(AdState.ERROR)
                }
            }

            private fun baseLog(): String {
                // Here view is the setAdListener parameter captured by the listener, so the log
                // describes the view this listener was attached to.
                return "after: $loadTime ms, memberId: ${view.memberID}, inventoryCode: ${view.inventoryCode}, " +
                        "size: ${view.adSizes}, placementId: ${view.placementID}"
            }
        })
    }

    companion object {
        private val LOG_CATEGORY: RingLogCategory.NETWORKING = RingLogCategory.NETWORKING

        /**
         * Milliseconds a code 3 or 5 failure waits before it may become ERROR.
         */
        private const val DELAY_TO_TRIGGER_HANDLED_ERROR: Long = 3000
    }
}
