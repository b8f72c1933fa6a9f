/*
 * Builds the Ad Manager request for a generic advertisement. The model is first filled with the
 * configuration's personalization flag and app version, and then handed to the base creator. After
 * that, the optional request decorator from the configuration can adjust the builder.
 */
package pl.lordator.android.lib.article.internal.ads

import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel
import pl.lordator.android.lib.article.presentation.model.block.BaseAdvertisementModel

/**
 * Ad request creator for simple/generic ad
 */
internal class DfpAdRequestCreator(
    advertisementModel: AdvertisementModel,
    advertisementConfiguration: ArticleConfiguration.Advertisement
) : BaseDfpAdRequestCreator(updateModel(advertisementModel, advertisementConfiguration)) {

    init {
        // Runs after the base constructor, so adRequestBuilder already exists here; a null
        // decorator leaves the request unchanged.
        advertisementConfiguration.dfpRequestDecorator?.decorate(advertisementModel, adRequestBuilder)
    }

    companion object {
        /**
         * Kept in the companion because it has to run inside the superclass constructor call,
         * before this instance exists; it mutates and returns the same model.
         */
        private fun updateModel(
            advertisementModel: AdvertisementModel,
            advertisementConfiguration: ArticleConfiguration.Advertisement
        ): BaseAdvertisementModel = advertisementModel.apply {
            personalizedAdsEnabled = advertisementConfiguration.personalizedAdsEnabled
            appVersion = advertisementConfiguration.appVersion
        }
    }
}
