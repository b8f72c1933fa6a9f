/*
 * Defines the contract for ad-aware list decoration: a provider takes an advertisement setting and
 * a privacy wrapper, then supplies a decorator that edits a list of sneak-peek models.
 */
package pl.lordator.android.lib.apptemplate.configuration

import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

interface AdvertisementListProvider {

    fun provideDecorator(): AdvertisementListDecorator

    fun setAdvertisement(advertisement: AppTemplateAdvertisementConfiguration.Advertisement)

    fun setPrivacyWrapper(privacyWrapper: PrivacyWrapper)

    interface AdvertisementListDecorator {

        /**
         * flag to indicate if list with ads decorated need refresh, default: false
         */
        val isRefreshNeeded: Boolean
            get() = false

        // Takes a mutable list and returns nothing, so an implementation's changes happen in
        // place.
        fun decorate(sneakPeaks: MutableList<BaseSneakPeekModel>, isTopOfTheList: Boolean)

        var contentUrl: String?

        var area: String?

        var keyword: String?

        fun setAdsDisabledOnList(disabled: Boolean)
    }
}
