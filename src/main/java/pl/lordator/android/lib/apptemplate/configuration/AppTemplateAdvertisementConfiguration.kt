/*
 * Declares the advertisement settings that an app supplies through three factory methods, each
 * returning an immutable data class. SplashBanner and SponsoringBanner carry only an area and
 * slot. Advertisement bundles everything else: source and detail/list providers, two
 * AdUnitConfiguration groups of ad unit creators, request creators, slot-naming values and flags.
 * Most fields default to null, false or 0, so callers set only what they use.
 */
package pl.lordator.android.lib.apptemplate.configuration

import com.google.android.gms.ads.AdSize
import pl.lordator.android.lib.apptemplate.internal.ads.AdUnitCreator
import pl.lordator.android.lib.apptemplate.internal.ads.DfpAdRequestCreator
import pl.lordator.android.lib.apptemplate.internal.ads.XandrAdRequestCreator
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.internal.ads.AfterAdLoadDecorator
import pl.lordator.android.lib.article.internal.ads.AfterAdLoadable
import pl.lordator.android.lib.article.internal.ads.ProxyAdLoadable
import pl.lordator.android.lib.article.internal.ads.ProxyAdLoader
import pl.lordator.android.lib.article.internal.ads.XandrDetailAdRequestCreator

/**
 * Implementations decide what each factory returns; the interface holds no state and gives no
 * default bodies.
 */
interface AppTemplateAdvertisementConfiguration {

    /**
     * Any implementation must pass the four provider arguments of Advertisement, because only
     * those fields have no default.
     */
    fun createAdvertisement(): Advertisement
    fun createSplashBanner(): SplashBanner
    fun createSponsoringBanner(): SponsoringBanner

    /**
     * With no arguments this is enabled = false with null area and slot. Nothing here checks that
     * area or slot is set when enabled is true.
     */
    data class SplashBanner(
        val enabled: Boolean = false,
        val area: String? = null,
        val slot: String? = null
    )

    /**
     * Unlike SplashBanner it has no enabled flag; both fields are simply nullable.
     */
    data class SponsoringBanner(
        val area: String? = null,
        val slot: String? = null
    )

    data class AdUnitConfiguration(
        val dfpAdUnitCreator: AdUnitCreator? = null,
        val xandrAdUnitCreator: AdUnitCreator? = null,
        val nativeAdUnitCreator: AdUnitCreator? = null
    )

    /**
     * It satisfies AfterAdLoadable and ProxyAdLoadable through the overridden proxyAdLoader and
     * afterAdLoadDecorator properties, both null by default. The data-class copy() can change one
     * field and keep the rest.
     */
    data class Advertisement(
        val advertisementSourceProvider: AdvertisementSourceProvider? = null,
        val dfpId: String? = null,
        val xandrMemberId: Int? = null,
        val site: String? = null,
        val listAdUnitConfiguration: AdUnitConfiguration? = null,
        val detailAdUnitConfiguration: AdUnitConfiguration? = null,
        val dfpAdRequestCreator: DfpAdRequestCreator? = null,
        val xandrAdRequestCreator: XandrAdRequestCreator? = null,
        val xandrDetailAdRequestCreator: XandrDetailAdRequestCreator? = null,
        val isInsertAdNextToImageOrVideoBlocked: Boolean = false,
        val isResetCharactersCountOnNextNonTextBlock: Boolean = false,
        val advertisementDetailProvider: ArticleConfiguration.Advertisement.AdvertisementDetailProvider,
        val advertisementListProvider: AdvertisementListProvider,
        val advertisementMagazineProvider: AdvertisementListProvider,
        val nativeAdvertisementListProvider: AdvertisementListProvider,
        val dfpRequestDecorator: ArticleConfiguration.Advertisement.DfpRequestDecorator? = null,
        val defaultFirstSlotName: String? = null,
        val defaultNextSlotName: String? = null,
        val nextSlotNamePrefix: String? = null,
        val nextSlotStartIndex: Int = 0,
        val charsBetweenNextAd: Int = 0,
        val lastSlotName: String? = null,

        val detailBannerSlot: String? = null,
        val detailBannerSizes: List<AdSize>? = null,
        val descriptionUrl: String? = null,
        val formatId: String? = null,
        val appVersion: String? = null,
        val isNativeAdsEnabled: Boolean = false,
        override val proxyAdLoader: ProxyAdLoader? = null,
        override val afterAdLoadDecorator: AfterAdLoadDecorator? = null,
        val xandrDebugMode: Boolean = false,
        val xandrTestMode: Boolean = false,
        val defaultContentUrl: String? = null,
        ) : AfterAdLoadable, ProxyAdLoadable
}
