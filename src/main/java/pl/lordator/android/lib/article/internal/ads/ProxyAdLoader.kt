/*
 * Contract for loading an Ad Manager view with a prepared request; the model is passed as Any.
 */
package pl.lordator.android.lib.article.internal.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

interface ProxyAdLoader {

    fun loadAd(adView: AdManagerAdView, publisherAdRequest: AdManagerAdRequest, advertisementModel: Any)
}
