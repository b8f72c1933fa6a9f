/*
 * Declares the two ways an ad manager request is built: from the configuration and an ad model, or
 * from a slot, description URL and consent flag, both with the login state.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel

interface DfpAdRequestCreator {

    fun create(advertisement: AppTemplateAdvertisementConfiguration.Advertisement, adModel: AdModel, isLogged: Boolean): AdManagerAdRequest

    fun create(slot: String, descriptionUrl: String?, personalizedAdsEnable: Boolean?, isLogged: Boolean): AdManagerAdRequest
}
