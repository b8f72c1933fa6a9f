/*
 * Starts one advertising SDK, chosen by the advertisement configuration, when initialize() is
 * called. Google Mobile Ads is started on an IO coroutine with one delayed retry. Xandr is started
 * on the calling thread with the configured member id. Outcomes are reported through RingLogger,
 * and nothing is returned to the caller.
 */
package pl.lordator.android.lib.apptemplate.configuration.component

import android.content.Context

import com.appnexus.opensdk.utils.Settings
import com.google.android.gms.ads.MobileAds
import com.evrolio.logger.RingLogger

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pl.lordator.android.lib.apptemplate.configuration.AdvertisementSourceProvider
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration

import com.appnexus.opensdk.XandrAd

class AdvertisementConfigurationController @Inject constructor(
    private val context: Context,
    private val advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
) : ConfigurationController {

    override fun initialize() {
        // Any provider other than GOOGLE or XANDR, including an unset one, only logs and starts no
        // SDK.
        when (advertisement.advertisementSourceProvider) {
            AdvertisementSourceProvider.GOOGLE -> initializeGoogleAds()
            AdvertisementSourceProvider.XANDR -> initializeXandrAd()
            else -> RingLogger.info("Advertisement source provider not set")
        }
    }

    private fun initializeGoogleAds() {
        // The scope is created per call and not kept, so the coroutine runs apart from the caller
        // and initialize() can return before the SDK has started.
        CoroutineScope(Dispatchers.IO).launch {
            initializeGoogleAdsWithRetry(isRetry = false)
        }
    }

    /**
     * Makes at most two attempts. A first failure waits 2000 ms and calls itself with isRetry =
     * true, and a failure on that retry is only logged. runCatching catches only exceptions thrown
     * by the initialize call itself, not failures reported later through its callback.
     */
    private suspend fun initializeGoogleAdsWithRetry(isRetry: Boolean) {
        runCatching {
            MobileAds.initialize(context.applicationContext) {
                RingLogger.info("Google Ads SDK initialized: $it${if (isRetry) " (on retry)" else ""}")
            }
        }.onFailure { error ->
            if (isRetry) {
                RingLogger.error("Google Ads retry failed - GPS still not ready. App will continue without ads. Error: $error")
            } else {
                RingLogger.error("Google Ads init failed - GPS not ready. Retrying in 2s... Error: $error")
                delay(2000)
                initializeGoogleAdsWithRetry(isRetry = true)
            }
        }
    }

    private fun initializeXandrAd() {
        advertisement.xandrMemberId?.let {
            XandrAd.init(it.toInt(), context, true, false) { isInitialized ->
                RingLogger.info("XandrAd SDK initialized: $isInitialized")
            }
            if (Settings.getSettings() != null) return
        }
        RingLogger.error("XandrAd SDK initialization failed: memberId is not set")
    }
}
