/*
 * Builds the ad unit ids and ad providers for the ad setup, on top of
 * BaseAdvertisementConfiguration. Detail pages get two id builders of their own. One builds a DFP
 * path from the configured ids plus a section taken from the category or site_section. The other
 * builds a Xandr code from site_section alone. Missing Xandr inputs are reported to Crashlytics as
 * non-fatal exceptions and give an empty id instead of a crash.
 */
package pl.lordator.android.appcoral.configuration

import com.google.firebase.crashlytics.FirebaseCrashlytics
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.internal.ads.AdUnitCreator
import pl.lordator.android.lib.apptemplate.internal.extensions.replaceDiacriticChars

class AdvertisementProviders(config: AppConfig) : BaseAdvertisementConfiguration(config) {

  override val xandrAdUnitIdProvider: AdUnitCreator = AdsAreaAdUnitCreator()

  val dpfDetailAdUnitIdProvider: AdUnitCreator = object : AdUnitCreator() {
    override fun create(
      advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
      adsArea: String?,
      slotName: String?,
      pos: Int?,
      category: String?,
      clientSpecificData: Map<String, String>?
    ): String {
      // Starts from site_section and stays null when the map or that entry is missing.
      var section = clientSpecificData.buildSiteSectionId()
      // A category, when present, replaces the site section
      if (category != null) {
        val categoriesList = category
          .replace(".", "_")
          .split("/")
          .map { it.trim().lowercase().replace(" ", "_") }
          .filter { it.isNotEmpty() }
        // Example: "News/Sport Local" gives [news, sport_local], so the second segment sport_local
        // is used. A single segment such as "Sport" is used alone.
        section = if (categoriesList.size < 2) {
          categoriesList.joinToString("_")
        } else {
          categoriesList[1]
        }
      }
      val parts = listOf("", advertisement.dfpId, advertisement.site, section, slotName)
      // The leading empty part makes the id start with a slash, and null parts such as a missing
      // slotName are dropped. For example, dfpId 123, site s, section sport_local and slot
      // Article_1 give /123/s/sport_local/Article_1.
      val adUnit = parts.filterNotNull().joinToString("/")
      return adUnit.replaceDiacriticChars()
    }
  }

    val xandrDetailAdUnitIdProvider: AdUnitCreator = object : AdUnitCreator() {
        override fun create(
            advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
            adsArea: String?,
            slotName: String?,
            pos: Int?,
            category: String?,
            clientSpecificData: Map<String, String>?
        ): String {
            val siteSection = clientSpecificData.buildSiteSectionId()
            if (siteSection == null || siteSection.isEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(
                    BadAdvertisementConfigException("Xandr Client specific data is null or does not contain site_section")
                )
                return ""
            }
            // Example: site_section "Top News" gives
            // publisher-mobileapp-android-top.news_story-mrec. The category plays no part here.
            return listOfNotNull("publisher-mobileapp", "android", siteSection, "mrec").joinToString("-")
        }
    }

    val advertisementDetailProvider = ArticleAdvertisementDetailProvider(config.getDetailBannerSizes())

    val advertisementListProvider = ListAdvertisementProvider(config.getListBannerSizes())

    val advertisementMagazineProvider = MagazineAdvertisementProvider(config.getListBannerSizes())

  val xandrAdDetailRequestCreator = DetailXandrAdRequestCreator()
    val xandrAdRequestCreator = ListXandrAdRequestCreator()

    private fun Map<String, String>?.buildSiteSectionId(): String? {
        // Lowercases, trims, turns inner spaces into dots and appends _story. A null map or a
        // missing key gives null.
        return this?.get("site_section")?.lowercase()?.trim()?.replace(" ", ".")?.let { "${it}_story" }
    }

  class AdsAreaAdUnitCreator : AdUnitCreator() {
    override fun create(
      advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
      adsArea: String?,
      slotName: String?,
      pos: Int?,
      category: String?,
      clientSpecificData: Map<String, String>?
    ): String {
      // The ads area is used verbatim as the Xandr id. Without it, the failure is recorded with
      // category, slot and position, and an empty id is returned.
      if (adsArea != null) {
        return adsArea
      }
        FirebaseCrashlytics.getInstance().recordException(
            BadAdvertisementConfigException("Xandr Ads area is missing for ad unit creation, category: $category, slotName: $slotName, pos: $pos")
        )
      return ""
    }
  }
}
