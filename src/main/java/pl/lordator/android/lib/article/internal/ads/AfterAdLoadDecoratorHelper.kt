/*
 * Passes an ad view and model to the configuration's decorator, and does nothing when the model,
 * the configuration or its decorator is null.
 */
package pl.lordator.android.lib.article.internal.ads

import com.google.android.gms.ads.admanager.AdManagerAdView

internal object AfterAdLoadDecoratorHelper {

    fun decorate(
        adView: AdManagerAdView,
        configuration: AfterAdLoadable?,
        advertisementModel: Any?
    ) {
        if (advertisementModel != null && configuration != null) {
            configuration.afterAdLoadDecorator?.decorate(adView, advertisementModel)
        }
    }
}
