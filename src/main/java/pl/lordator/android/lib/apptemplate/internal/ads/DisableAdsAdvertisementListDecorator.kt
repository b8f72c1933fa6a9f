/*
 * Adds ads to a list only while neither the list flag nor the global AdsManager switch disables
 * them. It also records the state used at the last decorate, so a rebuild can be detected.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

abstract class DisableAdsAdvertisementListDecorator : AdvertisementListProvider.AdvertisementListDecorator {
    private var isAdsDisabledOnList = false
    private var wasAdsDisabled = false

    private val isAdsDisabled: Boolean
        get() = isAdsDisabledOnList || AdsManager.isAdsDisabled

    override fun decorate(sneakPeaks: MutableList<BaseSneakPeekModel>, isTopOfTheList: Boolean) {
        // This is recorded even when decoration is skipped, so isRefreshNeeded compares against
        // the state the list was last built with.
        wasAdsDisabled = isAdsDisabled
        if (!isAdsDisabled) {
            decorateList(sneakPeaks, isTopOfTheList)
        }
    }

    fun skipAdOnItem(model: BaseSneakPeekModel): Boolean {
        return model.getCustomFlag("SkipAdDisplay")
    }

    abstract fun decorateList(sneakPeaks: MutableList<BaseSneakPeekModel>, isTopOfTheList: Boolean)

    /**
     * Example: decorate runs with ads enabled, then setAdsDisabledOnList(true) is called. This
     * returns true until the next decorate records the disabled state.
     */
    override val isRefreshNeeded: Boolean
        get() = wasAdsDisabled != isAdsDisabled

    override fun setAdsDisabledOnList(disabled: Boolean) {
        isAdsDisabledOnList = disabled
    }
}
