/*
 * Assembles the ArticleConfiguration that the article library consumes from app-template settings
 * injected into the constructor. The public createArticleConfiguration reads the app, Piano,
 * advertisement, social and remote configurations and calls private helpers that build the nested
 * parts: advertisement settings, sponsoring banner, autoplay settings provider and an optional
 * paywall executor factory. App-template ad unit creators are wrapped so they fit the article
 * library's AdUnitCreator type. Each call builds a fresh configuration, so global ad state, vendor
 * consent and remote flags are read at call time, not when the controller is created.
 */
package pl.lordator.android.lib.apptemplate.configuration.component

import android.content.Context

import javax.inject.Inject
import javax.inject.Provider

import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.AppTemplateApplication
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration
import pl.lordator.android.lib.apptemplate.internal.ads.AdUnitCreator
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager
import pl.lordator.android.lib.apptemplate.paywall.delegate.ArticlePaidContentDelegate
import pl.lordator.android.lib.apptemplate.paywall.dialog.ApptemplatePaywallDialog
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.configuration.ArticleDateMapper
import pl.lordator.android.lib.article.configuration.ListStyle
import pl.lordator.android.lib.article.configuration.RelatedDataRendererFactory
import pl.lordator.android.lib.article.configuration.SettingsProvider
import pl.lordator.android.lib.article.configuration.ViewOrderProvider
import pl.lordator.android.lib.article.configuration.paywall.PaywallExecutorFactory
import pl.lordator.android.lib.article.mapper.CustomBlockModelMapper
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory
import pl.lordator.android.lib.article.presentation.view.component.ads.AdvertisementSourceProviderMapper
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider

import tech.selratec.multiplatform.datamanager.EvroLioDataManager

/**
 * Every dependency arrives through the injected constructor. The three nullable ones (custom
 * section view provider, related data renderer factory, EvroLio data manager provider) are passed
 * to ArticleConfiguration unchanged, null included. The context is also handed to the
 * advertisement settings.
 */
public class ArticleConfigurationController @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread,
    private val imageUrlProvider: ImageUrlProvider,
    private val onetAnalytics: OnetAnalytics,
    private val appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration,
    private val appTemplateApplication: AppTemplateApplication,
    private val pianoConfiguration: AppTemplateApplicationConfiguration.PianoConfiguration,
    private val advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
    private val sponsoringBanner: AppTemplateAdvertisementConfiguration.SponsoringBanner,
    private val social: AppTemplateViewConfiguration.Social,
    private val viewOrderProvider: ViewOrderProvider,
    private val listStyle: ListStyle,
    private val metaRendererFactory: MetaRendererFactory,
    private val articleMapper: ArticleConfiguration.ArticleMapper,
    private val articleDateMapper: ArticleDateMapper,
    private val privacyWrapper: PrivacyWrapper,
    private val remoteConfiguration: RemoteConfiguration,
    private val paywallExecutorFactory: PaywallExecutorFactory,
    private var articlePaidContentDelegate: ArticlePaidContentDelegate,
    private var apptemplatePaywallDialog: ApptemplatePaywallDialog,
    private var customBlockModelMapper: CustomBlockModelMapper,
    private val customSectionViewProvider: CustomSectionViewProvider?,
    private val relatedDataRendererFactory: RelatedDataRendererFactory?,
    private val evroLioDataManagerProvider: Provider<EvroLioDataManager>?,
    val context: Context,
) {

    // This value is captured once, when the controller is constructed, unlike most settings, which
    // are read on each createArticleConfiguration call. It feeds only the sponsoring banner's
    // version.
    private val versionName: String = appConfiguration.applicationVersion

    // Mixes static ad settings with runtime state. The adsEnabled flag comes from
    // AdsManager.isAdsEnabled at call time. Native ads need both the advertisement flag and that
    // global flag: native true with global false yields false. relatedAdEnabled uses only the
    // advertisement flag, so it can stay true while ads are globally off. Personalized ads follow
    // the RING vendor consent, and a null answer counts as false. Null banner sizes become an
    // empty list. Each of the three ad unit creators is null when detailAdUnitConfiguration or
    // that specific creator is null.
    private fun createAdvertisement() = ArticleConfiguration.Advertisement(
        dfpRequestDecorator = advertisement.dfpRequestDecorator,
        afterAdLoadDecorator = advertisement.afterAdLoadDecorator,
        proxyAdLoader = advertisement.proxyAdLoader,
        adDfpId = advertisement.dfpId,
        xandrMemberId = advertisement.xandrMemberId,
        dfpAdUnitCreator = mapAdUnitCreator(
            advertisement,
            advertisement.detailAdUnitConfiguration?.dfpAdUnitCreator,
        ),
        xandrAdUnitCreator = mapAdUnitCreator(
            advertisement,
            advertisement.detailAdUnitConfiguration?.xandrAdUnitCreator,
        ),
        xandrAdRequestCreator = advertisement.xandrDetailAdRequestCreator,
        nativeAdUnitCreator = mapAdUnitCreator(
            advertisement,
            advertisement.detailAdUnitConfiguration?.nativeAdUnitCreator,
        ),
        site = advertisement.site,
        bannerSlot = advertisement.detailBannerSlot,
        bannerSizes = advertisement.detailBannerSizes ?: listOf(),
        adsEnabled = AdsManager.isAdsEnabled,
        insertAdNextToImageOrVideoBlocked = advertisement.isInsertAdNextToImageOrVideoBlocked,
        formatId = advertisement.formatId,
        appVersion = advertisement.appVersion,
        lastSlotName = advertisement.lastSlotName,
        resetCharactersCountOnNextNonTextBlock = advertisement.isResetCharactersCountOnNextNonTextBlock,
        advertisementDetailProvider = advertisement.advertisementDetailProvider,
        isNativeAdsEnabled = advertisement.isNativeAdsEnabled && AdsManager.isAdsEnabled,
        charsBetweenNextAd = advertisement.charsBetweenNextAd,
        personalizedAdsEnabled = privacyWrapper.areVendorConsentsGiven(PrivacyWrapper.PrivacyCustomVendor.RING) ?: false,
        advertisementSourceProvider = AdvertisementSourceProviderMapper.fromId(advertisement.advertisementSourceProvider?.id),
        relatedAdEnabled = advertisement.isNativeAdsEnabled,
        defaultContentUrl = advertisement.defaultContentUrl,
        context = context,
    )

    // Gives the injected factory only when the Piano configuration marks content as payable.
    // Otherwise it gives null, so isPayable false means ArticleConfiguration receives no paywall
    // executor factory.
    private fun createPaywallExecutorFactory() =
        paywallExecutorFactory.takeIf { pianoConfiguration.isPayable }

    // The lambda reads the autoplay flag each time the provider is invoked, not when it is
    // created. It returns 1 for enabled and 0 for disabled.
    private fun createSettingsProvider() =
        SettingsProvider { if (appConfiguration.isAutoplayEnabled) 1 else 0 }

    // Takes site from the general advertisement configuration but area and slot from the
    // sponsoring banner configuration. The version is the name captured at construction.
    private fun createSponsoringBanner() =
        ArticleConfiguration.SponsoringBanner(
            site = advertisement.site,
            area = sponsoringBanner.area,
            slot = sponsoringBanner.slot,
            version = versionName,
        )

    // Adapts an app-template AdUnitCreator to the article library's AdUnitCreator of the same
    // simple name, which is why the base class is written fully qualified. A null creator yields
    // null, with no wrapper. The app-template advertisement passed in is captured, so the wrapped
    // creator always receives it rather than the article-side advertisement.
    private fun mapAdUnitCreator(
        appTemplateAdv: AppTemplateAdvertisementConfiguration.Advertisement,
        creator: AdUnitCreator?,
    ) = creator?.let { appTemplateCreator ->
        object : pl.lordator.android.lib.article.presentation.view.component.ads.AdUnitCreator() {
            // The ArticleConfiguration.Advertisement argument is ignored. Area, slot name,
            // position, category and client-specific data are forwarded unchanged and in the same
            // order, and the delegate's string is returned as the ad unit.
            override fun create(
                advertisement: ArticleConfiguration.Advertisement,
                adsArea: String?,
                slotName: String?,
                pos: Int?,
                category: String?,
                clientSpecificData: Map<String, String>?,
            ): String {
                return appTemplateCreator.create(appTemplateAdv, adsArea, slotName, pos, category, clientSpecificData)
            }
        }
    }

    // Builds a new configuration on every call by running the sponsoring banner, advertisement,
    // settings provider and paywall factory helpers, plus the application's getArticleViewTypes.
    // Calling it again after ad state, consent or remote configuration changes therefore picks up
    // the new values.
    public fun createArticleConfiguration(): ArticleConfiguration {
        // Comments are visible only when the remote forum switch is off and comments are enabled
        // locally: isForumDisabled true hides them even if isCommentsEnabled is true. The audio
        // player's paywall lock comes from remote configuration, while audioPlayerEnabled comes
        // from the app configuration. The article kinds that block the paywall overlay are wrapped
        // in their own configuration object.
        return ArticleConfiguration(
            facebookAppId = social.facebookAppId,
            logoAppName = appConfiguration.logoAppName,
            threadExecutor = threadExecutor,
            postExecutionThread = postExecutionThread,
            sponsoringBanner = createSponsoringBanner(),
            advertisement = createAdvertisement(),
            imageUrlProvider = imageUrlProvider,
            analytics = onetAnalytics,
            settingsProvider = createSettingsProvider(),
            viewOrderProvider = viewOrderProvider,
            listStyle = listStyle,
            articleDateMapper = articleDateMapper,
            imageAuthorVisible = appConfiguration.isImageAuthorEnabled,
            darkThemeEnabled = appConfiguration.isDarkThemeEnabled,
            contentSourcesVisible = appConfiguration.isContentSourcesEnabled,
            articleMapper = articleMapper,
            socialBarWithComments = appConfiguration.isSocialBarWithComments,
            metaRendererFactory = metaRendererFactory,
            paywallExecutorFactory = createPaywallExecutorFactory(),
            paidContentDelegate = articlePaidContentDelegate,
            articlePaywallDialogDelegate = apptemplatePaywallDialog,
            headerImageConfiguration = appConfiguration.headerImageConfiguration,
            paidIndicatorEnabled = appConfiguration.isPaidIndicatorEnabled,
            commentsVisible = !remoteConfiguration.isForumDisabled && appConfiguration.isCommentsEnabled,
            commentsHoursToHide = appConfiguration.commentsHoursToHide,
            paywallSuccessPageEnabled = pianoConfiguration.isPaywallSuccessPageEnabled,
            paywallSuccessPageCategoryName = pianoConfiguration.successPageCategoryName,
            copyrightNoteVertical = appConfiguration.isCopyrightNoteVertical,
            copyrightCaptionEnabled = appConfiguration.isCopyrightCaptionEnabled,
            adultViewEnable = appConfiguration.isAdultsViewEnabled,
            filterAuthors = appConfiguration.filterAuthors,
            relatedNormalLimit = appConfiguration.relatedNormalLimit,
            relatedLifestyleLimit = appConfiguration.relatedLifestyleLimit,
            numberOfTopItemsToShowForLockedArticle = appConfiguration.numberOfTopItemsToShowForLockedArticle,
            detailCacheMaxTimeInSeconds = appConfiguration.detailCacheMaxTimeInSeconds,
            recommendedListId = appConfiguration.recommendedListId,
            headingMultipliers = appConfiguration.headingMultipliers,
            relatedListDecorator = appConfiguration.relatedListDecorator,
            customSectionViewProvider = customSectionViewProvider,
            relatedDataRendererFactory = relatedDataRendererFactory,
            customBlockModelMapper = customBlockModelMapper,
            tagSpanDelegate = appConfiguration.tagSpanDelegate,
            disclaimerDescriptionsWithCodenames = appConfiguration.disclaimerDescriptionsWithCodenames,
            audioPlayerLockedWithPaywall = remoteConfiguration.isAudioPlayerPremiumLock,
            webViewForcedArticleKinds = appConfiguration.webViewForcedArticleKinds,
            evroLioDataManagerProvider = evroLioDataManagerProvider,
            blockPaywallOverlayConfiguration = ArticleConfiguration.BlockPaywallOverlayConfiguration(
                appConfiguration.blockPaywallOverlayArticleKinds,
            ),
            websiteSpaceId = appConfiguration.websiteSpaceId,
            lockedArticleFlag = appConfiguration.lockedArticleFlag,
            relatedTuneParamsJson = appConfiguration.relatedTuneParamsJson,
            relatedMaxDays = appConfiguration.relatedMaxDays,
            relatedResultsLimit = appConfiguration.relatedResultsLimit,
            detailClientSpecificDataKey = appConfiguration.detailClientSpecificDataKey,
            viewDelegateTypes = appTemplateApplication.getArticleViewTypes(),
            audioPlayerEnabled = appConfiguration.audioPlayerEnabled,
        )
    }
}
