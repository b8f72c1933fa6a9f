/*
 * Assembles the advertisement, splash banner and sponsoring banner settings for the app template
 * library from AppConfig values. createAdvertisement combines raw settings read from AppConfig
 * with the id builders, request creators and providers held by an AdvertisementProviders made from
 * the same config. The two banner methods only read AppConfig and need no providers.
 */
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
    // A new AdvertisementProviders is made on every call, so each Advertisement gets its own
    // provider and creator instances.
    val adProviders = AdvertisementProviders(config)
    return AppTemplateAdvertisementConfiguration.Advertisement(
      advertisementSourceProvider = AdvertisementSourceProviderMapper.fromId(config.read(BuildConfigInterface.ADVERTISEMENT_SOURCE_PROVIDER) as String),
      dfpId = config.read(BuildConfigInterface.ADVERTISEMENT_DFP_ID) as String,
      xandrMemberId = config.read(BuildConfigInterface.ADVERTISEMENT_XANDR_MEMBER_ID) as Int,
      site = config.read(BuildConfigInterface.ADVERTISEMENT_SITE) as String,
      listAdUnitConfiguration = AppTemplateAdvertisementConfiguration.AdUnitConfiguration(
        adProviders.dpfAdUnitIdProvider,
        adProviders.xandrAdUnitIdProvider,
        adProviders.nativeAdUnitIdProvider
      ),
      detailAdUnitConfiguration = AppTemplateAdvertisementConfiguration.AdUnitConfiguration(
        adProviders.dpfDetailAdUnitIdProvider,
        adProviders.xandrDetailAdUnitIdProvider,
        adProviders.nativeDetailAdUnitIdProvider
      ),
      dfpAdRequestCreator = adProviders.dfpAdRequestCreator,
      xandrAdRequestCreator = adProviders.xandrAdRequestCreator,
      xandrDetailAdRequestCreator = adProviders.xandrAdDetailRequestCreator,
      isInsertAdNextToImageOrVideoBlocked = config.read(BuildConfigInterface.BLOCK_INSERT_ADS_NEXT_TO_IMAGE_OR_VIDEO) as Boolean,
      isResetCharactersCountOnNextNonTextBlock = config.read(BuildConfigInterface.RESET_CHARACTERS_COUNT_ON_NEXT_NON_TEXT_BLOCK) as Boolean,
      advertisementDetailProvider = adProviders.advertisementDetailProvider,
      advertisementListProvider = adProviders.advertisementListProvider,
      advertisementMagazineProvider = adProviders.advertisementMagazineProvider,
      nativeAdvertisementListProvider = adProviders.nativeAdvertisementListProvider,
      dfpRequestDecorator = adProviders.dfpRequestDecorator,
      defaultFirstSlotName = config.read(BuildConfigInterface.ADVERTISEMENT_DEFAULT_FIRST_SLOT_NAME) as String,
      defaultNextSlotName = config.read(BuildConfigInterface.ADVERTISEMENT_DEFAULT_NEXT_SLOT_NAME) as String,
      nextSlotNamePrefix = config.read(BuildConfigInterface.ADVERTISEMENT_NEXT_SLOT_NAME_PREFIX) as String,
      nextSlotStartIndex = config.read(BuildConfigInterface.ADVERTISEMENT_NEXT_SLOT_START_INDEX) as Int,
      charsBetweenNextAd = config.read(BuildConfigInterface.CHARS_BETWEEN_NEXT_AD) as Int,
      lastSlotName = config.read(BuildConfigInterface.ADVERTISEMENT_LAST_SLOT_NAME) as String,
      detailBannerSlot = config.read(BuildConfigInterface.ADVERTISEMENT_DETAIL_SLOT) as String,
      detailBannerSizes = adProviders.detailBannerAdSizes,
      descriptionUrl = config.read(BuildConfigInterface.ADVERTISEMENT_DESCRIPTION_URL) as String,
      formatId = config.read(BuildConfigInterface.ADVERTISEMENT_FORMAT_ID) as String,
      appVersion = AppVersion.getVersionName(context),
      isNativeAdsEnabled = config.read(BuildConfigInterface.NATIVE_ADS_ENABLED) as Boolean,
      proxyAdLoader = adProviders.proxyAdLoader,
      afterAdLoadDecorator = adProviders.afterAdLoadDecorator,
      xandrDebugMode = config.read(BuildConfigInterface.ADVERTISEMENT_XANDR_DEBUG_MODE) as Boolean,
      xandrTestMode = config.read(BuildConfigInterface.ADVERTISEMENT_XANDR_TEST_MODE) as Boolean,
      defaultContentUrl = config.read(BuildConfigInterface.ADVERTISEMENT_DEFAULT_CONTENT_URL) as String
    )
  }

  override fun createSplashBanner(): AppTemplateAdvertisementConfiguration.SplashBanner {
    // Splash settings are read straight from AppConfig. A missing or wrongly typed key fails its
    // cast, just like the reads in createAdvertisement.
    return AppTemplateAdvertisementConfiguration.SplashBanner(
      enabled = config.read(BuildConfigInterface.SPLASH_BANNER_ENABLED) as Boolean,
      area = config.read(BuildConfigInterface.SPLASH_BANNER_AREA) as String,
      slot = config.read(BuildConfigInterface.SPLASH_BANNER_SLOT) as String,
    )
  }

  override fun createSponsoringBanner(): AppTemplateAdvertisementConfiguration.SponsoringBanner {
    // The sponsoring banner carries only an area and a slot, with no enabled flag.
    return AppTemplateAdvertisementConfiguration.SponsoringBanner(
      area = config.read(BuildConfigInterface.SPONSORING_BANNER_AREA) as String,
      slot = config.read(BuildConfigInterface.SPONSORING_BANNER_SLOT) as String,
    )
  }
}
