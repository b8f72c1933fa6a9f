/*
 * Hook that adjusts an Ad Manager ad view using its advertisement model.
 */
package pl.lordator.android.lib.article.internal.ads

import com.google.android.gms.ads.admanager.AdManagerAdView

interface AfterAdLoadDecorator {

    fun decorate(adView: AdManagerAdView, advertisementModel: Any)
}
