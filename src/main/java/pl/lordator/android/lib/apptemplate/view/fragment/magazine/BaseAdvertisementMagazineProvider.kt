/*
 * Inserts advertisement models into a sneak-peek list, and also acts as the list's ad decorator.
 * decorateList first picks insertion indexes with createIndexesToInsertAdToList, then addAds
 * builds an AdModel for each index and inserts them from the back so the earlier indexes stay
 * valid. Slot names, keyword, area and the privacy wrapper are mutable state set from outside
 * before decorating, and nothing is inserted while area is null or empty. Each AdModel's id joins
 * this instance's random UUID with its position.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine

import android.text.TextUtils
import com.google.android.gms.ads.AdSize
import java.util.UUID
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.element.CustomElementModel
import pl.lordator.android.lib.apptemplate.internal.ads.DisableAdsAdvertisementListDecorator
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel
import pl.lordator.android.lib.apptemplate.model.HeaderModel
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

/**
 * Base implementation of AdvertisementListProvider stub.
 *
 * This implementation is responsible of both decorating the list with the ad items or disabling the ads.
 */
open class BaseAdvertisementMagazineProvider(
        val adSizes: Array<AdSize>
) : DisableAdsAdvertisementListDecorator(), AdvertisementListProvider {

    companion object {
        private const val DEFAULT_FIRST_SLOT_NAME = "right"
        private const val DEFAULT_NEXT_SLOT_NAME = "right2"
        /**
         * Only every AD_SECTION_MODULO-th candidate position receives an ad; see addAdPosition.
         */
        private const val AD_SECTION_MODULO = 2
        private const val AD_POSITION_BEFORE_HEADER = 0
    }

    open var defaultFirstSlotName: String? = DEFAULT_FIRST_SLOT_NAME
    open var defaultNextSlotName: String? = DEFAULT_NEXT_SLOT_NAME

    override var area: String? = null
    override var contentUrl: String? = null
    override var keyword: String? = null

    private var lastItemPosition = 0

    private var privacyWrapper: PrivacyWrapper? = null

    /**
     * Generated once per instance, so ad ids made from it stay stable for the provider's lifetime.
     */
    private val uuid: String = UUID.randomUUID().toString()

    override fun provideDecorator(): BaseAdvertisementMagazineProvider = this

    private fun clear() {
        lastItemPosition = 0
    }

    private fun isLastElement(listSize: Int, elementPosition: Int) =
            elementPosition == listSize - 1

    open fun addAdToSectionsModulo(): Int = AD_SECTION_MODULO

    /**
     * Counts a candidate and keeps it only when the counter before incrementing is a multiple of
     * addAdToSectionsModulo(), then returns the incremented counter. With modulo 2, candidates
     * counted 0, 1, 2, 3 keep only the first and the third.
     */
    fun addAdPosition(positions: MutableList<Int>,
                      insertAdToListCounter: Int,
                      position: Int) =
            with(insertAdToListCounter) {
                if (this % addAdToSectionsModulo() == AD_POSITION_BEFORE_HEADER) positions.add(position)
                (insertAdToListCounter + 1)
            }

    /**
     * Creates <code>List</code> of indexes to insert ad element to
     *
     * @param sneakPeakList the current list prepared to display
     * @return List of indexes to insert ad element to
     */
    fun createIndexesToInsertAdToList(
            sneakPeakList: List<BaseSneakPeekModel>): MutableList<Int> {
        val adPositionsList = mutableListOf<Int>()
        var isLastElementAdded = false
        var insertAdToListCounter = AD_POSITION_BEFORE_HEADER
        var isLastHeader = false
        var previousItem: BaseSneakPeekModel? = null
        for ((i, item) in sneakPeakList.withIndex()) {
            // Header branch covers a HeaderModel, or a CustomSectionModel that is not a
            // CustomElementModel, because && binds before ||.
            if (item is HeaderModel || item is CustomSectionModel && item !is CustomElementModel) {
                // Once set, the flag stays true across consecutive headers, so a header after an
                // item for which skipAdOnItem returned true gets no candidate.
                isLastHeader = isLastHeader || previousItem is CustomSectionModel && skipAdOnItem(previousItem)
                if (!isLastHeader) insertAdToListCounter = addAdPosition(adPositionsList, insertAdToListCounter, i)
            } else {
                // The first content item after a non-skipped custom section is a candidate; if it
                // is also the last item, the end-of-list ad below is suppressed.
                if (previousItem is CustomSectionModel && !skipAdOnItem(previousItem)) {
                    insertAdToListCounter = addAdPosition(adPositionsList, insertAdToListCounter, i)
                    if (isLastElement(sneakPeakList.size, i)) isLastElementAdded = true
                }
                // A content item resets the flag, so the next header is judged afresh.
                isLastHeader = skipAdOnItem(item)
                // A candidate at size means appending after the last item; the returned counter is
                // no longer needed.
                if (isLastElement(sneakPeakList.size, i) && !isLastElementAdded && !isLastHeader) {
                    addAdPosition(adPositionsList, insertAdToListCounter, sneakPeakList.size)
                }
            }
            previousItem = item
        }
        return adPositionsList
    }

    open fun getSlotName(isFirstAd: Boolean, index: Int): String =
            if (isFirstAd) getFirstSlotName() else getNextSlotName(index)

    /**
     * Creates <code>AdModel</code> with properly set parameter values
     */
    open fun createAdModel(slotName: String, adPosition: Int): AdModel =
            AdModel(slotName, *adSizes).apply {
                setAdModelProperties(this, adPosition)
            }

    /**
     * Place ad elements on specific positions of the list.
     * <p>Some elements may be added depending on requirements from {@link #createIndexesToInsertAdToList}
     * <p>Ad element is placed one before the index value
     * <p>Last one in <code>List</code> is the first one added to the list
     *
     * @param adIndexes     the <code>List</code> of indexes to add element
     * @param sneakPeakList target <code>List</code> to add element
     */
    fun addAds(
            sneakPeakList: MutableList<BaseSneakPeekModel>,
            adIndexes: MutableList<Int>) {
        // Reverses the caller's list in place so insertions go from the highest index down, which
        // leaves lower indexes unshifted. For example, [0, 4, 9] is inserted at 9, then at 4, then
        // at 0.
        adIndexes.reverse()
        val firstAdIndex = adIndexes.size - 1
        // adIndex counts down, so the ad at the lowest original index gets 0 and the first slot
        // name; in the example, 9 gets 2, 4 gets 1 and 0 gets 0.
        var adIndex = firstAdIndex
        adIndexes.forEach {
            val isFirstAd = adIndex == 0
            val slot = getSlotName(isFirstAd, adIndex)
            sneakPeakList.add(it, createAdModel(slot, adIndex))
            adIndex--
        }
    }

    /**
     * Throws NullPointerException if the slot name was set to null; the index is ignored here but
     * is available to overrides.
     */
    open fun getNextSlotName(index: Int): String = defaultNextSlotName!!

    fun setAdModelProperties(adModel: AdModel, adPosition: Int) {
        adModel.apply {
            id = uuid + adPosition
            // Null when no privacy wrapper has been set.
            personalizedAdsEnabled = privacyWrapper?.areVendorConsentsGiven(PrivacyWrapper.PrivacyCustomVendor.RING)
            position = adPosition
            keyword = this@BaseAdvertisementMagazineProvider.keyword
            area = this@BaseAdvertisementMagazineProvider.area
        }
    }

    open fun getFirstSlotName(): String = defaultFirstSlotName!!

    override fun decorateList(
            sneakPeaks: MutableList<BaseSneakPeekModel>, isTopOfList: Boolean) {
        // Decorating from the top resets lastItemPosition.
        if (isTopOfList) clear()
        // TextUtils.isEmpty is also true for null, so ads need a non-empty area.
        if (!TextUtils.isEmpty(area)) addAds(sneakPeaks, createIndexesToInsertAdToList(sneakPeaks))
    }

    override fun setAdvertisement(advertisement: AppTemplateAdvertisementConfiguration.Advertisement) {
        // Values are copied as given; a null here makes the matching slot-name getter throw.
        defaultFirstSlotName = advertisement.defaultFirstSlotName
        defaultNextSlotName = advertisement.defaultNextSlotName
    }

    override fun setPrivacyWrapper(privacyWrapper: PrivacyWrapper) {
        this.privacyWrapper = privacyWrapper
    }

}
