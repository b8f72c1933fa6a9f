/*
 * Chooses which ad provider serves article ads from the configured advertisement source: XANDR
 * uses the Xandr provider, while GOOGLE and any other source use the DFP provider.
 */
package pl.lordator.android.lib.article.presentation.view.component.ads

import android.view.ViewGroup
import javax.inject.Inject
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.internal.ads.BaseAdData
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel

/**
 * Picks the ad provider matching the configured advertisement source
 * @property advertisement [ArticleConfiguration.Advertisement] container configuration
 */
class ConfigurableAdProvider @Inject constructor(
    val advertisement: ArticleConfiguration.Advertisement,
    private val dfpAdProvider: DfpAdProvider,
    private val xandrAdProvider: XandrAdProvider
) {
    /**
     * Resolved once, on first access, so later changes to advertisementSourceProvider do not
     * switch the provider.
     */
    val adProvider: AdProvider<out BaseAdData<out ViewGroup, AdvertisementModel>, out ViewGroup> by lazy {
        when (advertisement.advertisementSourceProvider) {
            AdvertisementSourceProvider.GOOGLE -> {
                dfpAdProvider
            }
            AdvertisementSourceProvider.XANDR -> {
                xandrAdProvider
            }
            else -> {
                dfpAdProvider
            }
        }
    }
}
