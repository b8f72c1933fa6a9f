/*
 * Holds the settings and pluggable collaborators that the article module reads: display flags,
 * limits and cache times with defaults, optional executors, mappers, renderers, and ad and paywall
 * hooks. Almost every member is nullable or has a default, so a caller supplies only what it
 * needs; audioPlayerEnabled is the one required constructor argument of the outer class. Nested
 * types group advertisement, sponsoring banner, header image and paywall-overlay settings. Small
 * interfaces let the host app decorate block lists, map articles and decide per story whether
 * content is paid. Several properties are var, so code that shares one instance sees changes made
 * after construction.
 */
package pl.lordator.android.lib.article.configuration

import android.content.Context
import app.article.ArticleType
import app.article.Story
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import pl.lordator.android.lib.analytics.onet.Analytics
import pl.lordator.android.lib.article.configuration.paywall.PaywallExecutorFactory
import pl.lordator.android.lib.article.internal.ads.AfterAdLoadDecorator
import pl.lordator.android.lib.article.internal.ads.AfterAdLoadable
import pl.lordator.android.lib.article.internal.ads.ProxyAdLoadable
import pl.lordator.android.lib.article.internal.ads.ProxyAdLoader
import pl.lordator.android.lib.article.internal.ads.XandrDetailAdRequestCreator
import pl.lordator.android.lib.article.mapper.AdvertisementModelDataMapper
import pl.lordator.android.lib.article.mapper.CustomBlockModelMapper
import pl.lordator.android.lib.article.paywall.ArticlePaywallDialogDelegate
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.model.block.BaseAdvertisementModel
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.presenter.RelatedListDecorator
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory
import pl.lordator.android.lib.article.presentation.view.component.ads.AdUnitCreator
import pl.lordator.android.lib.article.presentation.view.component.ads.AdvertisementSourceProvider
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate
import pl.lordator.android.lib.article.presentation.view.component.tags.TagSpan
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider
import tech.selratec.multiplatform.datamanager.EvroLioDataManager

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones, so changing a var also changes the hash. The two cache defaults describe the same span in
 * different units: recommendedListCacheTimeInMs is 2 minutes (120000 ms) and
 * detailCacheMaxTimeInSeconds is 120 seconds.
 */
data class ArticleConfiguration(
    val facebookAppId: String? = null,
    val logoAppName: String? = null,
    val filterAuthors: List<String>? = null,
    val socialBarWithComments: Boolean = false,
    val darkThemeEnabled: Boolean = false,
    val imageAuthorVisible: Boolean = false,
    val headerTitleVisible: Boolean = false,
    val copyrightNoteVertical: Boolean = false,
    val copyrightCaptionEnabled: Boolean = false,
    val contentSourcesVisible: Boolean = false,
    val audioFromVideo: Boolean = false,
    val audioPlayerLockedWithPaywall: Boolean = false,
    val audioFromVideoAlwaysVisible: Boolean = false,
    val adultViewEnable: Boolean = false,
    val countriesPremiumIsDisabledIn: String? = null,
    val headingMultipliers: Map<Int, Float>? = null,
    val threadExecutor: ThreadExecutor? = null,
    val postExecutionThread: PostExecutionThread? = null,
    val sponsoringBanner: SponsoringBanner? = null,
    val advertisement: Advertisement? = null,
    val imageUrlProvider: ImageUrlProvider? = null,
    val blockPaywallOverlayConfiguration: BlockPaywallOverlayConfiguration? = null,
    val analytics: Analytics? = null,
    val settingsProvider: SettingsProvider? = null,
    val viewOrderProvider: ViewOrderProvider? = null,
    val relatedDataRendererFactory: RelatedDataRendererFactory? = null,
    val listStyle: ListStyle? = null,
    val articleDateMapper: ArticleDateMapper? = null,
    val customBlockModelMapper: CustomBlockModelMapper? = null,
    val customSectionViewProvider: CustomSectionViewProvider? = null,
    val recommendedListId: String? = null,
    val recommendedListCacheTimeInMs: Long = TimeUnit.MINUTES.toMillis(2),
    val relatedNormalLimit: Int = 4,
    val relatedLifestyleLimit: Int = 1,
    val numberOfTopItemsToShowForLockedArticle: Int = 1,
    val detailCacheMaxTimeInSeconds: Long = 120,
    val metaRendererFactory: MetaRendererFactory? = null,
    val articleMapper: ArticleMapper? = null,
    val paywallExecutorFactory: PaywallExecutorFactory? = null,
    val paidContentDelegate: PaidContentDelegate? = null,
    val articlePaywallDialogDelegate: ArticlePaywallDialogDelegate? = null,
    val headerImageConfiguration: ImageConfiguration = ImageConfiguration(),
    val paidIndicatorEnabled: Boolean = false,
    var paywallSuccessPageEnabled: Boolean = false,
    var paywallSuccessPageCategoryName: String? = null,
    var commentsHoursToHide: Int = 0,
    var commentsVisible: Boolean = false,
    var tagSpanDelegate: TagSpanDelegate? = null,
    val disclaimerDescriptionsWithCodenames: Map<String, String>? = null,
    val webViewForcedArticleKinds: List<String>? = null,
    val evroLioDataManagerProvider: Provider<EvroLioDataManager>? = null,
    var relatedListDecorator: RelatedListDecorator? = null,

    val websiteSpaceId: String? = null,
    val lockedArticleFlag: String? = null,
    val relatedTuneParamsJson: String? = null,
    var relatedMaxDays: Int = 0,
    var relatedResultsLimit: Int = 0,
    val detailClientSpecificDataKey: String? = null,

    var viewDelegateTypes: List<Class<out BaseArticleViewDelegate<*>>>? = null,
    val audioPlayerEnabled: Boolean
) {

    // Writes customSectionName onto the single stored provider and returns that same object, so
    // each call overwrites the name for anyone already holding it. With no provider configured it
    // returns null and sets nothing.
    fun getCustomSectionViewProvider(customSectionName: String?) = customSectionViewProvider?.also {
        it.customSectionName = customSectionName
    }

    // Payability depends only on whether a paywall executor factory was supplied; no flag and no
    // article data is consulted.
    fun isContentPayable() = paywallExecutorFactory != null

    // All four fields are nullable and mutable, so a banner can be built empty and filled in
    // later.
    data class SponsoringBanner(
        var site: String? = null,
        var area: String? = null,
        var slot: String? = null,
        var version: String? = null
    )

    // Satisfies AfterAdLoadable and ProxyAdLoadable by overriding their two optional loader
    // properties. bannerSizes, advertisementDetailProvider, advertisementSourceProvider and
    // context have no defaults and must be passed. context is private, yet it still takes part in
    // equals, hashCode and copy. Spacing defaults are charsBetweenNextAd = 1000 and
    // relatedAdPosition = 2, and ads stay off unless adsEnabled is set.
    data class Advertisement(
        override val afterAdLoadDecorator: AfterAdLoadDecorator? = null,
        override val proxyAdLoader: ProxyAdLoader? = null,
        val adDfpId: String? = null,
        val xandrMemberId: Int? = null,
        val dfpAdUnitCreator: AdUnitCreator? = null,
        val xandrAdUnitCreator: AdUnitCreator? = null,
        val xandrAdRequestCreator: XandrDetailAdRequestCreator? = null,
        val nativeAdUnitCreator: AdUnitCreator? = null,
        val site: String? = null,
        val bannerSlot: String? = null,
        val bannerSizes: List<AdSize>,
        val adsEnabled: Boolean = false,
        val insertAdNextToImageOrVideoBlocked: Boolean = false,
        val formatId: String? = null,
        val appVersion: String? = null,
        val lastSlotName: String? = null,
        val dfpRequestDecorator: DfpRequestDecorator? = null,
        val advertisementDetailProvider: AdvertisementDetailProvider,
        val relatedAdPosition: Int = 2,
        val relatedAdEnabled: Boolean = false,
        val charsBetweenNextAd: Int = 1000,
        val resetCharactersCountOnNextNonTextBlock: Boolean = false,
        val personalizedAdsEnabled: Boolean = false,
        val advertisementSourceProvider: AdvertisementSourceProvider,
        val isNativeAdsEnabled: Boolean = false,
        val defaultContentUrl: String? = null,
        private val context: Context
    ): AfterAdLoadable, ProxyAdLoadable{

        // Besides provide, the interface offers two init methods that hand over the block mapper
        // and this Advertisement. Nothing here enforces calling them before provide, so an
        // implementation decides how to behave if provide comes first.
        interface AdvertisementDetailProvider {

            fun initAdvertisementModelDataMapper(advertisementModelDataMapper: AdvertisementModelDataMapper)
            fun initAdvertisement(advertisement: Advertisement)
            fun provide(): AdvertisementDetailDecorator

            interface AdvertisementDetailDecorator {
                /**
                 * Takes a mutable block list, so decorators insert or change ad blocks in place
                 * instead of returning a new list. defaultArea and lastSlotName may both be null.
                 */
                fun decorate(article: Story, blocks: MutableList<BlockModel>, defaultArea: String?, lastSlotName: String?)
            }
        }

        // Receives the request builder before it is built, so it can add targeting derived from
        // the ad model to the request.
        interface DfpRequestDecorator {
            fun decorate(
                baseAdvertisementModel: BaseAdvertisementModel,
                builder: AdManagerAdRequest.Builder
            )
        }
    }

    // Both flags are off by default, and this default instance is what headerImageConfiguration
    // uses.
    data class ImageConfiguration(
        val originalImageEnable: Boolean = false,
        val dynamicImageAspectRatio: Boolean = false
    )

    // Only the input is lowercased, using the default locale; the stored kinds are compared as
    // given, so they must already be lowercase. For example, a code of "Video" matches only if the
    // list holds "video". An empty list disables the overlay for every kind.
    class BlockPaywallOverlayConfiguration(
        private val paywallOverlayBlockKinds: List<String>
    ) {

        fun paywallOverlayBlockEnabled(kind: ArticleType): Boolean {
            return paywallOverlayBlockKinds.contains(kind.code.lowercase(Locale.getDefault()))
        }

        /**
         * Same rule as the ArticleType overload, for kinds that are available only as raw strings.
         */
        fun paywallOverlayBlockEnabled(rawKind: String): Boolean {
            return paywallOverlayBlockKinds.contains(rawKind.lowercase(Locale.getDefault()))
        }
    }

    interface DisclaimerDecorator {
        /**
         * The map parameter is non-null, so a caller must first resolve the nullable
         * disclaimerDescriptionsWithCodenames before calling this.
         */
        fun decorate(descriptionsWithCodenames: Map<String, String>, article: Story, blocks: MutableList<BlockModel>)
    }

    interface TagSpanDelegate {
        /**
         * May return null, so callers must handle a missing span.
         */
        fun create(): TagSpan?
    }

    interface ArticleMapper {
        /**
         * A null result lets an implementation signal that it produces no mapped model for the
         * input.
         */
        fun map(articleModel: ArticleModel): ArticleModel?
    }

    interface PaidContentDelegate {
        /**
         * Decides paid status per story, as opposed to isContentPayable, which looks only at the
         * configuration.
         */
        fun isPaid(article: Story): Boolean
    }
}
