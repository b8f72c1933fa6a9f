/*
 * Supplies a do-nothing advertisement provider and a marker string constant, and the JvmName
 * annotation fixes the generated class name that Java callers use.
 */
@file:JvmName("AdvertisementListProviderKt")

package pl.lordator.android.lib.apptemplate.configuration

import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

/**
 * JvmField exposes this as a static field to Java; each provideDecorator call builds a new
 * decorator whose methods do nothing, whose targeting fields start null and whose refresh flag
 * keeps its false default.
 */
@JvmField
val EMPTY_PROVIDER = object : AdvertisementListProvider {
    override fun provideDecorator(): AdvertisementListProvider.AdvertisementListDecorator =
        object : AdvertisementListProvider.AdvertisementListDecorator {
            override fun decorate(sneakPeaks: MutableList<BaseSneakPeekModel>, isTopOfTheList: Boolean) {/*ignore*/}
            override var contentUrl: String? = null
            override var area: String? = null
            override var keyword: String? = null
            override fun setAdsDisabledOnList(disabled: Boolean) {/*ignore*/}
        }
    override fun setAdvertisement(advertisement: AppTemplateAdvertisementConfiguration.Advertisement) {}
    override fun setPrivacyWrapper(privacyWrapper: PrivacyWrapper) {}
}

const val SKIP_AD_DISPLAY = "SkipAdDisplay"
