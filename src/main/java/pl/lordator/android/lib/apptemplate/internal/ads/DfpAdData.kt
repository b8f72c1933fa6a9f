/*
 * Holds one Ad Manager banner for an AdModel on top of BaseAdData, which receives the view
 * factory, request loader, model and advertisement. It turns the SDK's load callbacks into AdModel
 * state changes. A successful load decorates the view and then marks the model LOADED. A failure
 * is reported as ERROR only after a delay, and only if no load succeeded in between.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.evrolio.logger.RingLogCategory
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.article.internal.ads.AfterAdLoadDecoratorHelper

class DfpAdData(
    adViewFactory: () -> AdManagerAdView,
    requestLoader: (AdManagerAdView, AdModel, Boolean) -> Boolean?,
    adModel: AdModel,
    advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
    shouldRequestForAd: Boolean
) : BaseAdData<AdManagerAdView, AdModel>(
    adViewFactory,
    requestLoader,
    adModel,
    advertisement,
    shouldRequestForAd
) {

    /**
     * Created on first use and tied to the main looper, so the delayed error check runs on the
     * main thread.
     */
    private val eventHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun setAdListener(view: AdManagerAdView) {
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                RingLogger.debug(
                    "Ad request succeed after: $loadTime ms, unitId: ${view.adUnitId}, size: ${view.adSize}",
                    LOG_CATEGORY
                )

                AfterAdLoadDecoratorHelper.decorate(view, advertisement, adModel)

                adModel.updateAdState(AdModel.AdState.LOADED)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                RingLogger.debug(
                    "Ad request failed after: $loadTime ms, ${loadAdError.responseInfo}",
                    LOG_CATEGORY
                )

                // Report the error only if the ad has not loaded in the meantime
                eventHandler.postDelayed({
                    if (adModel.adState != AdModel.AdState.LOADED) {
                        adModel.updateAdState(AdModel.AdState.ERROR)
                    }
                }, DELAY_TO_TRIGGER_HANDLED_ERROR)
            }
        }
    }

    companion object {
        private val LOG_CATEGORY = RingLogCategory.NETWORKING

        /**
         * The wait, 3000 ms, between a failed load and the ERROR state. A LOADED state reached
         * within that window suppresses the report.
         */
        private const val DELAY_TO_TRIGGER_HANDLED_ERROR = 3000L
    }
}
