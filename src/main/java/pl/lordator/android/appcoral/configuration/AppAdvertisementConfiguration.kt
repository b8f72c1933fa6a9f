package pl.lordator.android.appcoral.configuration

import android.content.Context
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.lib.apptemplate.AppVersion
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementSourceProviderMapper
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration

/**
 * Builds the ad setup from AppConfig values. Each read is cast to the type its field needs,
 * so a key holding another type, or null, throws here when the configuration is created.
 */
class AppAdvertisementConfiguration(private val context: Context) : AppTemplateAdvertisementConfiguration {
  /**
   * This is the AppConfig object itself, so every instance of this class reads the same
   * source.
   */
  private val config = AppConfig

  override fun createAdvertisement(): AppTemplateAdvertisementConfiguration.Advertisement {
    // Created once per call, so all providers in the returned Advertisement share one instance. A
    // second call builds a fresh set.
    val adProviders = AdvertisementProviders(config)
    return AppTemplateAdvertisementConfiguration.Advertisement(
      adSource = AdvertisementSourceProviderMapper.fromId(config.read(BuildConfigInterface.ADVERTISEMENT_SOURCE_PROVIDER) as String),
      dfpId = config.read(BuildConfigInterface.ADVERTISEMENT_DFP_ID) as String,
      xandrMemberId = config.read(BuildConfigInterface.ADVERTISEMENT_XANDR_MEMBER_ID) as Int,
      site = config.read(BuildConfigInterface.ADVERTISEMENT_SITE) as String,
      defaultAdBannerConfiguration = AppTemplateAdvertisementConfiguration.AdUnitConfiguration(
        adProviders.dpfAdUnitIdProvider,
        adProviders.xandrAdUnitIdProvider,
        adProviders.nativeAdUnitIdProvider
      ),
      detailAdBannerConfiguration = AppTemplateAdvertisementConfiguration.AdUnitConfiguration(
        adProviders.dpfDetailAdUnitIdProvider,
        adProviders.xandrDetailAdUnitIdProvider,
        adProviders.nativeDetailAdUnitIdProvider
      ),
      dfpAdRequestCreator = adProviders.dfpAdRequestCreator,
      xandrAdRequestCreator = adProviders.xandrAdRequestCreator,
      xandrAdDetailRequestCreator = adProviders.xandrAdDetailRequestCreator,
      blockInsertAdsNextToImageOrVideo = config.read(BuildConfigInterface.BLOCK_INSERT_ADS_NEXT_TO_IMAGE_OR_VIDEO) as Boolean,
      resetCharactersCountOnNextNonTextBlock = config.read(BuildConfigInterface.RESET_CHARACTERS_COUNT_ON_NEXT_NON_TEXT_BLOCK) as Boolean,
      detailAdvertisementProvider = adProviders.advertisementDetailProvider,
      listAdvertisementProvider = adProviders.advertisementListProvider,
      magazineAdvertisementProvider = adProviders.advertisementMagazineProvider,
      nativeListAdvertisementProvider = adProviders.nativeAdvertisementListProvider,
      topicsDfpRequestDecorator = adProviders.dfpRequestDecorator,
      defaultAdSlotName = config.read(BuildConfigInterface.ADVERTISEMENT_DEFAULT_FIRST_SLOT_NAME) as String,
      listDefaultAdSlotName = config.read(BuildConfigInterface.ADVERTISEMENT_DEFAULT_NEXT_SLOT_NAME) as String,
      listDefaultAdSlotNamePrefix = config.read(BuildConfigInterface.ADVERTISEMENT_NEXT_SLOT_NAME_PREFIX) as String,
      listFirstSlotIndex = config.read(BuildConfigInterface.ADVERTISEMENT_NEXT_SLOT_START_INDEX) as Int,
      charactersBetweenNextAd = config.read(BuildConfigInterface.CHARS_BETWEEN_NEXT_AD) as Int,
      bottomSlotName = config.read(BuildConfigInterface.ADVERTISEMENT_LAST_SLOT_NAME) as String,
      detailAreaName = config.read(BuildConfigInterface.ADVERTISEMENT_DETAIL_SLOT) as String,
      detailAdBannerSizes = adProviders.detailBannerAdSizes,
      detailAdBannerCustomTargeting = config.read(BuildConfigInterface.ADVERTISEMENT_DESCRIPTION_URL) as String,
      adFormatId = config.read(BuildConfigInterface.ADVERTISEMENT_FORMAT_ID) as String,
      version = AppVersion.getVersionName(context),
      nativeAdsEnabled = config.read(BuildConfigInterface.NATIVE_ADS_ENABLED) as Boolean,
      proxyAdLoader = adProviders.proxyAdLoader,
      afterAdLoadDecorator = adProviders.afterAdLoadDecorator,
      xandrDebugMode = config.read(BuildConfigInterface.ADVERTISEMENT_XANDR_DEBUG_MODE) as Boolean,
      xandrTestMode = config.read(BuildConfigInterface.ADVERTISEMENT_XANDR_TEST_MODE) as Boolean,
      defaultContentUrl = config.read(BuildConfigInterface.ADVERTISEMENT_DEFAULT_CONTENT_URL) as String
    )
  }

  /**
   * Uses the same cast rule as createAdvertisement. A missing or mistyped key throws.
   */
  override fun createSplashBanner(): AppTemplateAdvertisementConfiguration.SplashBanner {
    return AppTemplateAdvertisementConfiguration.SplashBanner(
      enabled = config.read(BuildConfigInterface.SPLASH_BANNER_ENABLED) as Boolean,
      area = config.read(BuildConfigInterface.SPLASH_BANNER_AREA) as String,
      slot = config.read(BuildConfigInterface.SPLASH_BANNER_SLOT) as String,
    )
  }

  /**
   * Uses the same cast rule. Only area and slot are read.
   */
  override fun createSponsoringBanner(): AppTemplateAdvertisementConfiguration.SponsoringBanner {
    return AppTemplateAdvertisementConfiguration.SponsoringBanner(
      area = config.read(BuildConfigInterface.SPONSORING_BANNER_AREA) as String,
      slot = config.read(BuildConfigInterface.SPONSORING_BANNER_SLOT) as String,
    )
  }
}
