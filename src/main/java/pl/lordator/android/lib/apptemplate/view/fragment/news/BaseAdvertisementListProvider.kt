package pl.lordator.android.lib.apptemplate.view.fragment.news

import android.text.TextUtils
import com.google.android.gms.ads.AdSize
import java.util.UUID
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.internal.ads.DisableAdsAdvertisementListDecorator
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

/**
 * Base implementation of AdvertisementListProvider for news lists: a banner ad after the first
 * getFirstAdPosition() items and then after every getNextAdPosition() items, or no ads at all while
 * they are disabled or no area is set.
 */
open class BaseAdvertisementListProvider(
        val adSizes: Array<AdSize>
) : DisableAdsAdvertisementListDecorator(), AdvertisementListProvider {

    companion object {
        private const val FIRST_AD_POSITION = 3
        private const val NEXT_AD_POSITION = 5
    }

    var defaultFirstSlotName: String? = null
    var defaultNextSlotName: String? = null

    override var area: String? = null
    override var contentUrl: String? = null
    override var keyword: String? = null

    private var privacyWrapper: PrivacyWrapper? = null

    private val uuid: String = UUID.randomUUID().toString()

    override fun provideDecorator(): BaseAdvertisementListProvider = this

    open fun getFirstAdPosition(): Int = FIRST_AD_POSITION

    open fun getNextAdPosition(): Int = NEXT_AD_POSITION

    /**
     * Throws NullPointerException if setAdvertisement stored a null name.
     */
    open fun getFirstSlotName(): String = defaultFirstSlotName!!

    /**
     * The default next slot name followed by the number given, for example "list" and 2 give
     * "list2". Throws NullPointerException if setAdvertisement stored a null name.
     */
    open fun getNextSlotName(adPosition: Int): String = defaultNextSlotName!! + adPosition

    /**
     * Ads already in the list stay where they are: counting goes on after the last of them, so a
     * list that grew by a page gets ads only in its new part.
     */
    override fun decorateList(sneakPeaks: MutableList<BaseSneakPeekModel>, isTopOfList: Boolean) {
        // TextUtils.isEmpty treats null as empty, so no ads are added without an area.
        if (TextUtils.isEmpty(area)) return
        var adIndex = sneakPeaks.count { it is AdModel }
        val lastAd = sneakPeaks.indexOfLast { it is AdModel }
        var insertAt = if (lastAd < 0) getFirstAdPosition() else lastAd + 1 + getNextAdPosition()
        while (insertAt <= sneakPeaks.size) {
            val slot = if (adIndex == 0) getFirstSlotName() else getNextSlotName(adIndex)
            sneakPeaks.add(insertAt, createAdModel(slot, adIndex))
            adIndex++
            insertAt += getNextAdPosition() + 1
        }
    }

    open fun createAdModel(slotName: String, adPosition: Int): AdModel =
            AdModel(slotName, *adSizes).apply {
                // uuid is fixed per provider instance, so ids differ by position.
                id = uuid + adPosition
                // This is null when no PrivacyWrapper has been set.
                personalizedAdsEnabled = privacyWrapper?.areVendorConsentsGiven(PrivacyWrapper.PrivacyCustomVendor.RING)
                position = adPosition
                keyword = this@BaseAdvertisementListProvider.keyword
                area = this@BaseAdvertisementListProvider.area
                contentUrl = this@BaseAdvertisementListProvider.contentUrl
            }

    override fun setAdvertisement(advertisement: AppTemplateAdvertisementConfiguration.Advertisement) {
        defaultFirstSlotName = advertisement.defaultFirstSlotName
        defaultNextSlotName = advertisement.defaultNextSlotName
    }

    override fun setPrivacyWrapper(privacyWrapper: PrivacyWrapper) {
        this.privacyWrapper = privacyWrapper
    }
}
