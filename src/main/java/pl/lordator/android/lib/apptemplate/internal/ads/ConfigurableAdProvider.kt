/*
 * Chooses which ad provider serves ads for the injected advertisement configuration.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.view.ViewGroup
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementSourceProvider
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import javax.inject.Inject

class ConfigurableAdProvider @Inject constructor(
    val advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
    private val dfpAdProvider: DfpAdProvider,
    private val xandrAdProvider: XandrAdProvider,
) {
    /**
     * Resolved once on first access and then cached. Only the XANDR source selects the Xandr
     * provider; every other source value falls back to the DFP provider.
     */
    val adProvider: AdProvider<out BaseAdData<out ViewGroup, AdModel>, out ViewGroup> by lazy {
        when (advertisement.advertisementSourceProvider) {
            AdvertisementSourceProvider.XANDR -> xandrAdProvider
            else -> dfpAdProvider
        }
    }

}
