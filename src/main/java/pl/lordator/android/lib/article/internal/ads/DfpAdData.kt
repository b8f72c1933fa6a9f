/*
 * Connects a Google Ad Manager banner view to BaseAdData by installing a listener that turns load
 * results into AdState changes on the advertisement model. A successful load logs the elapsed
 * loadTime, runs AfterAdLoadDecoratorHelper on the view and then marks the model LOADED. A failure
 * logs the response info, marks the model ERROR and schedules a delayed follow-up on the main
 * thread.
 */
package pl.lordator.android.lib.article.internal.ads

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.evrolio.logger.RingLogCategory
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel
import pl.lordator.android.lib.article.presentation.view.component.ads.AdState

class DfpAdData(
    adViewFactory: () -> AdManagerAdView,
    requestLoader: (AdManagerAdView, AdvertisementModel, Boolean) -> Boolean?,
    adModel: AdvertisementModel,
    advertisement: ArticleConfiguration.Advertisement,
    shouldRequestForAd: Boolean,
) : BaseAdData<AdManagerAdView, AdvertisementModel>(
    adViewFactory,
    requestLoader,
    adModel,
    advertisement,
    shouldRequestForAd,
) {

    /**
     * Created on first use and bound to the main looper, so the delayed check runs on the UI
     * thread whichever thread reported the failure.
     */
    private val eventHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun setAdListener(view: AdManagerAdView) {
        view.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                RingLogger.debug(
                    "Ad request failed after: $loadTime ms, ${loadAdError.responseInfo}",
                    LOG_CATEGORY
                )
                adModel.updateAdState(AdState.ERROR)

                // Re-check later in case the ad still got loaded in the meantime
                eventHandler.postDelayed({
                    // After the 3000 ms delay, a LOADED state is left untouched and any other
                    // state is set to ERROR.
                    if (adModel.adState != AdState.LOADED) {
                        adModel.updateAdState(AdState.ERROR)
                    }
                }, DELAY_TO_TRIGGER_HANDLED_ERROR)
            }

            override fun onAdLoaded() {
                RingLogger.debug(
                    "Ad request succeed after: $loadTime ms, unitId: ${view.adUnitId}, size: ${view.adSize}",
                    LOG_CATEGORY
                )

                // Decoration runs before the state change, so the view is already decorated by the
                // time LOADED is set.
                AfterAdLoadDecoratorHelper.decorate(view, advertisement, adModel)
                adModel.updateAdState(AdState.LOADED)
            }
        }
    }

    companion object {
        private val LOG_CATEGORY = RingLogCategory.NETWORKING
        private const val DELAY_TO_TRIGGER_HANDLED_ERROR = 3_000L
    }
}
