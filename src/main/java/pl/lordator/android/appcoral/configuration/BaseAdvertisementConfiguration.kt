/*
 * Supplies the advertising setup shared by app configurations: banner sizes parsed from AppConfig,
 * list, native, magazine and detail ad providers, DFP and Xandr request creators, and ad unit id
 * creators. readAdSizes turns a comma-separated config string into AdSize values and reports
 * unknown names to Crashlytics. The list and detail size getters then feed the providers and
 * detailBannerAdSizes. DefaultAdUnitCreator builds slash-separated ad unit ids from the ad's ids,
 * an area and a slot name. Properties initialize top to bottom during construction, so fields
 * copied from open or abstract providers take whatever those return at that moment.
 */
package pl.lordator.android.appcoral.configuration

import com.google.android.gms.ads.AdSize
import com.google.firebase.crashlytics.FirebaseCrashlytics
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider
import pl.lordator.android.lib.apptemplate.internal.ads.AdUnitCreator
import pl.lordator.android.lib.apptemplate.internal.ads.BaseDfpAdRequestCreator
import pl.lordator.android.lib.apptemplate.internal.ads.BaseXandrAdRequestCreator
import pl.lordator.android.lib.apptemplate.internal.ads.DfpAdRequestCreator
import pl.lordator.android.lib.apptemplate.internal.ads.XandrAdRequestCreator
import pl.lordator.android.lib.apptemplate.internal.extensions.replaceDiacriticChars
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.BaseAdvertisementMagazineProvider
import pl.lordator.android.lib.apptemplate.view.fragment.news.BaseAdvertisementListProvider
import pl.lordator.android.lib.apptemplate.view.fragment.news.BaseNativeAdvertisementListProvider
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.internal.ads.AfterAdLoadDecorator
import pl.lordator.android.lib.article.internal.ads.AfterAdLoadable
import pl.lordator.android.lib.article.internal.ads.BaseXandrDetailAdRequestCreator
import pl.lordator.android.lib.article.internal.ads.ProxyAdLoadable
import pl.lordator.android.lib.article.internal.ads.ProxyAdLoader
import pl.lordator.android.lib.article.internal.ads.XandrDetailAdRequestCreator
import pl.lordator.android.lib.article.presentation.view.component.ads.BaseAdvertisementDetailProvider

abstract class BaseAdvertisementConfiguration(config: AppConfig) : AfterAdLoadable, ProxyAdLoadable {

    override val afterAdLoadDecorator: AfterAdLoadDecorator? = null

    override val proxyAdLoader: ProxyAdLoader? = null

    val dfpRequestDecorator: ArticleConfiguration.Advertisement.DfpRequestDecorator? = null

    private val advertisementDetailProvider: ArticleConfiguration.Advertisement.AdvertisementDetailProvider =
        BaseAdvertisementDetailProvider()

    /**
     * The list and magazine providers each call getListBannerSizes, so the config is parsed twice
     * and an unknown size name is reported twice.
     */
    private val listAdvertisementProvider: AdvertisementListProvider =
        BaseAdvertisementListProvider(config.getListBannerSizes())

    open val nativeAdvertisementListProvider: AdvertisementListProvider =
        BaseNativeAdvertisementListProvider()

    private val magazineAdvertisementProvider: AdvertisementListProvider =
        BaseAdvertisementMagazineProvider(config.getListBannerSizes())

    open val dfpAdRequestCreator: DfpAdRequestCreator? = BaseDfpAdRequestCreator()

    private val xandrDetailAdRequestCreator: XandrDetailAdRequestCreator? =
        BaseXandrDetailAdRequestCreator()

    private val xandrAdRequestCreator: XandrAdRequestCreator? = BaseXandrAdRequestCreator()

    /**
     * Copied into a List once, at construction.
     */
    val detailBannerAdSizes: List<AdSize> =
        config.getDetailBannerSizes().toList()

    open val dpfAdUnitIdProvider: AdUnitCreator = defaultAdUnitCreator
    /**
     * Captured once while the base class constructs, from whatever dpfAdUnitIdProvider returns
     * then.
     */
    private val dpfAdUnitCreator: AdUnitCreator = dpfAdUnitIdProvider

    abstract val xandrAdUnitIdProvider: AdUnitCreator

    open val nativeAdUnitIdProvider: AdUnitCreator = defaultAdUnitCreator

    /**
     * Defaults to the native list creator, so list and detail native ads use the same creator
     * instance unless overridden.
     */
    open val nativeDetailAdUnitIdProvider: AdUnitCreator = nativeAdUnitIdProvider

    private val xandrDefaultAdUnitCreator: AdUnitCreator = defaultAdUnitCreator
    private val xandrAdUnitCreator: AdUnitCreator = xandrAdUnitIdProvider

    /**
     * Builds "/dfpId/site/area/slotName" ad unit ids; the area is taken from the
     * second non-empty category segment when there is one.
     */
    class DefaultAdUnitCreator : AdUnitCreator() {
        override fun create(
            advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
            adsArea: String?,
            slotName: String?,
            pos: Int?,
            category: String?,
            clientSpecificData: Map<String, String>?,
        ): String {
            // Example: "News/Sport Extra/Foot.ball" gives segments [news, sport_extra, foot_ball],
            // and the area is "sport_extra". A single segment such as "/News/" falls back to
            // joining everything, which gives "news". adsArea is used when category is null or
            // yields no non-empty segments.
            val areaFromCategory = category?.replace(".", "_")
                ?.split("/")
                ?.map { it.trim().lowercase().replace(" ", "_") }
                ?.filter {
                    // Filtering drops the empty pieces left by leading, trailing or doubled
                    // slashes, so "/News//Sport/" yields [news, sport].
                    it.isNotEmpty()
                }?.takeIf { it.size >= 2 }?.get(1)
                ?: category?.replace(".", "_")
                    ?.split("/")
                    ?.map { it.trim().lowercase().replace(" ", "_") }
                    ?.filter {
                        it.isNotEmpty()
                    }
                    ?.joinToString("_")
                    ?.takeIf { it.isNotEmpty() }
            // This is only reported, not thrown. A blank category such as " " is not empty, so
            // nothing is reported even though it yields no area; with a null adsArea the id then
            // has no area segment.
            if ((category.isNullOrEmpty() && adsArea.isNullOrEmpty())) {
                FirebaseCrashlytics.getInstance().recordException(
                    BadAdvertisementConfigException(
                        "Ads area is missing for ad unit creation, category: $category, slotName: $slotName, pos: $pos"
                    )
                )
            }
            // The leading empty string makes the id start with "/", and filterNotNull closes up a
            // null area or slot. For example, dfpId "123", site "app", no area and slot "top" give
            // "/123/app/top".
            return listOf(
                "",
                advertisement.dfpId,
                advertisement.site,
                areaFromCategory ?: adsArea,
                slotName,
            ).filterNotNull()
                .joinToString("/")
                .replaceDiacriticChars()
        }
    }

    /**
     * A getter with no backing field, so each access builds a new DefaultAdUnitCreator and every
     * field initialized from it gets its own instance.
     */
    open val defaultAdUnitCreator: AdUnitCreator
        get() = DefaultAdUnitCreator()

    /**
     * A missing key gives an empty array. Names are trimmed and matched case-sensitively, so
     * "BANNER, FLUID,banner" gives [BANNER, FLUID] and one report for "banner". An empty string
     * splits into one empty name, which is reported as unknown.
     */
    private fun AppConfig.readAdSizes(key: BuildConfigInterface): Array<AdSize> {
        val adBannerSizeConfigEntry: String = read(key) as String? ?: return emptyArray()

        return adBannerSizeConfigEntry
            .split(",")
            .mapNotNull {
                val bannerSizeString = it.trim()

                when (bannerSizeString) {
                    "BANNER" -> AdSize.BANNER
                    "INVALID" -> AdSize.INVALID
                    "LARGE_BANNER" -> AdSize.LARGE_BANNER
                    "MEDIUM_RECTANGLE" -> AdSize.MEDIUM_RECTANGLE
                    "FULL_BANNER" -> AdSize.FULL_BANNER
                    "LEADERBOARD" -> AdSize.LEADERBOARD
                    "SMART_BANNER" -> AdSize.SMART_BANNER
                    "WIDE_SKYSCRAPER" -> AdSize.WIDE_SKYSCRAPER
                    "FLUID" -> AdSize.FLUID
                    else -> {
                        FirebaseCrashlytics.getInstance().recordException(
                            BadAdvertisementConfigException("Unknown AdSize: ${bannerSizeString} for key: ${key}")
                        )
                        // The bad entry is dropped, so the remaining sizes still apply.
                        null
                    }
                }
            }.toTypedArray()
    }

    /**
     * These are member extensions, callable only with this configuration in scope, as the property
     * initializers above do.
     */
    fun AppConfig.getDetailBannerSizes(): Array<AdSize> =
        readAdSizes(BuildConfigInterface.ADVERTISEMENT_DETAIL_BANNER_SIZE)

    fun AppConfig.getListBannerSizes(): Array<AdSize> =
        readAdSizes(BuildConfigInterface.ADVERTISEMENT_LIST_BANNER_SIZE)

    companion object
}
