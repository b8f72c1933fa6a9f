package pl.lordator.android.lib.apptemplate.view.fragment.news

import android.text.TextUtils
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.internal.ads.DisableAdsAdvertisementListDecorator
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

/**
 * Base implementation of AdvertisementListProvider for native ads in news lists: while native ads
 * are enabled in the advertisement configuration and an area is set, a native ad item after the
 * first getFirstAdPosition() items and then after every getNextAdPosition() items. The native ad
 * provider fills the items as they scroll into view.
 */
open class BaseNativeAdvertisementListProvider : DisableAdsAdvertisementListDecorator(), AdvertisementListProvider {

    companion object {
        private const val FIRST_AD_POSITION = 3
        private const val NEXT_AD_POSITION = 5
    }

    override var area: String? = null
    override var contentUrl: String? = null
    override var keyword: String? = null

    private var isNativeAdsEnabled = false

    private var privacyWrapper: PrivacyWrapper? = null

    override fun provideDecorator(): BaseNativeAdvertisementListProvider = this

    open fun getFirstAdPosition(): Int = FIRST_AD_POSITION

    open fun getNextAdPosition(): Int = NEXT_AD_POSITION

    /**
     * Native ad items already in the list stay where they are: counting goes on after the last of
     * them.
     */
    override fun decorateList(sneakPeaks: MutableList<BaseSneakPeekModel>, isTopOfList: Boolean) {
        if (!isNativeAdsEnabled || TextUtils.isEmpty(area)) return
        var adIndex = sneakPeaks.count { it is NativeAdModel }
        val lastAd = sneakPeaks.indexOfLast { it is NativeAdModel }
        var insertAt = if (lastAd < 0) getFirstAdPosition() else lastAd + 1 + getNextAdPosition()
        while (insertAt <= sneakPeaks.size) {
            sneakPeaks.add(insertAt, NativeAdModel().apply {
                position = adIndex
                personalizeAds = privacyWrapper?.areVendorConsentsGiven(PrivacyWrapper.PrivacyCustomVendor.RING)
            })
            adIndex++
            insertAt += getNextAdPosition() + 1
        }
    }

    override fun setAdvertisement(advertisement: AppTemplateAdvertisementConfiguration.Advertisement) {
        isNativeAdsEnabled = advertisement.isNativeAdsEnabled
    }

    override fun setPrivacyWrapper(privacyWrapper: PrivacyWrapper) {
        this.privacyWrapper = privacyWrapper
    }
}
