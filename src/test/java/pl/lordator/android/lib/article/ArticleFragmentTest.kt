/*
 * Each test calls open first. It starts Host through a saved ActivityController, adds
 * ArticleFragment for article a1, waits until the fragment shows its error view, then renders the
 * model built by article() and idles the main looper. Tests then search the rendered
 * ArticleContainer with all(), click or scroll it, and compare Host.heard. heard keeps related
 * models, share models, topics and paywall URLs in the order the fragment reported them. close
 * pauses, stops and destroys the saved controller after every test, whether or not the test
 * passed.
 */
package pl.lordator.android.lib.article

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.article.Topic
import app.article.blocks.*
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import pl.lordator.android.appcoral.configuration.ArticleAdvertisementDetailProvider
import pl.lordator.android.appcoral.configuration.ArticleViewDelegate
import pl.lordator.android.lib.analytics.onet.Analytics
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration
import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration
import pl.lordator.android.lib.apptemplate.configuration.component.EvroLioPlayerConfigurationController
import pl.lordator.android.lib.analytics.onet.Tracker
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.configuration.ArticleConfigurationProvider
import pl.lordator.android.lib.article.configuration.SettingsProvider
import pl.lordator.android.lib.article.configuration.ViewOrderProvider
import pl.lordator.android.lib.article.internal.DeepLinkAction
import pl.lordator.android.lib.article.paywall.ArticlePaywallDialogCallback
import pl.lordator.android.lib.article.paywall.ArticlePaywallDialogDelegate
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.model.MetaModel
import pl.lordator.android.lib.article.presentation.model.SocialModel
import pl.lordator.android.lib.article.presentation.model.TextToSpeechModel
import pl.lordator.android.lib.article.presentation.model.TitleModel
import pl.lordator.android.lib.article.presentation.model.block.*
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel
import pl.lordator.android.lib.article.presentation.view.component.ArticleContainer
import pl.lordator.android.lib.article.presentation.view.component.ads.AdUnitCreator
import pl.lordator.android.lib.article.presentation.view.component.ads.AdvertisementSourceProvider
import pl.lordator.android.lib.article.presentation.view.component.block.TagsView
import pl.lordator.android.lib.article.presentation.view.component.recommended.RecommendedItemView
import pl.lordator.android.lib.article.presentation.view.component.recommended.RecommendedSectionView
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedItemView
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedSectionView
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechButton
import pl.lordator.android.lib.toolkit.domain.executor.implicitly.JobExecutor
import pl.lordator.android.lib.toolkit.domain.executor.implicitly.UiExecutor
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider
import pl.lordator.android.lib.toolkit.domain.provider.model.ImageData
import pl.lordator.android.lib.errorview.ErrorView
import content.ContentSite
import tech.selratec.multiplatform.api.model.story.ContentAlignment
import java.time.Duration

/**
 * The article screen as the app joins it: the application hands the article library its
 * configuration (the app's block delegates and group views, its ad detail provider), the detail
 * screen hosts ArticleFragment and hears its callbacks. The data manager opens Realm, so no test
 * loads a story: each hands the presenter's subscriber the model the data manager would have led to, and
 * the related and recommended sections the items their presenters would.
 * The paths the app reaches from its start (a story opened from the list, its blocks, the gallery, a related
 * story, a topic link) are tested through the app in ArticleScreenTest; this class keeps the parts its
 * detail screen doesn't show (the tags view, the recommended section), the share and in-article ad hand-offs,
 * and the payment block's offer below the screen (the stand-in's article with an offer fits the screen).
 */
@RunWith(RobolectricTestRunner::class)
// The video player builds its data provider once per class loader, at its first player (the header's):
// instrumenting its package gives this class a sandbox of its own, so the player's tests build theirs.
@Config(application = ArticleFragmentTest.App::class, instrumentedPackages = ["com.evrolio.player"])
class ArticleFragmentTest {

    class App : Application(), ArticleConfigurationProvider {
        val events = mutableListOf<Event>()
        /**
         * Keeps each tracked event in events and does no lifecycle tracking; getTracker returns
         * this same object, so events sent through the tracker also land in the list.
         */
        private val analytics = object : Analytics() {
            override fun initLifecycleTracking() {}
            override fun getTracker(): Tracker = this
            override fun trackEvent(event: Event) {
                events += event
            }
        }

        override fun onCreate() {
            super.onCreate()
            // Fresco is set up in onCreate, before any test builds a screen, because its drawee
            // views need it when they are constructed.
            Fresco.initialize(this)
            EvroLioPlayerConfigurationController(this, AppTemplatePlayerConfiguration.Player("politico", "politico_app", "1.0", false),
                AppTemplateAnalyticsConfiguration.Gemius()).initialize()
        }

        /**
         * settingsProvider always answers 0, and viewDelegateTypes lists delegate classes rather
         * than instances, covering the block kinds that article() and the payment test build.
         */
        override fun createArticleConfiguration() = ArticleConfiguration(
            threadExecutor = JobExecutor(),
            postExecutionThread = UiExecutor(),
            analytics = analytics,
            imageUrlProvider = object : ImageUrlProvider {
                // Every resize returns the URL as given, so images request exactly the file URLs
                // that image() builds.
                override fun resize(url: String) = url
                override fun resize(url: String, size: Int) = url
                override fun resize(imageData: ImageData) = imageData.url
            },
            settingsProvider = SettingsProvider { 0 },
            articlePaywallDialogDelegate = object : ArticlePaywallDialogDelegate {
                // The paywall dialog shows nothing and reports itself neither visible nor
                // existing.
                override val isVisible = false
                override fun showDialog(activity: FragmentActivity, url: String, headers: Map<String, String>?, campaignName: String?,
                                        isStickyBanner: Boolean, isDarkOverlayEnabled: Boolean, autoExpand: Boolean) {}
                override fun dismiss() {}
                override fun exist() = false
                override fun reset() {}
                override fun setCallback(callback: ArticlePaywallDialogCallback?) {}
            },
            advertisement = ArticleConfiguration.Advertisement(
                adDfpId = "1",
                dfpAdUnitCreator = object : AdUnitCreator() {
                    // Builds the unit as /adDfpId/area/slot and ignores position, category and
                    // client data; with adDfpId "1", area "news" and slot "Article_1" it gives
                    // "/1/news/Article_1", as inArticleAdSlotRequestsItsAdUnit expects.
                    override fun create(advertisement: ArticleConfiguration.Advertisement, adsArea: String?, slotName: String?,
                                        pos: Int?, category: String?, clientSpecificData: Map<String, String>?) =
                        "/${advertisement.adDfpId}/$adsArea/$slotName"
                },
                bannerSizes = listOf(AdSize.MEDIUM_RECTANGLE),
                adsEnabled = true,
                advertisementDetailProvider = ArticleAdvertisementDetailProvider(arrayOf(AdSize.MEDIUM_RECTANGLE)),
                advertisementSourceProvider = AdvertisementSourceProvider.GOOGLE,
                context = this,
            ),
            viewOrderProvider = ViewOrderProvider().next(16).next(7).next(15).next(13).next(10),
            viewDelegateTypes = listOf(HeaderBlockDelegate::class.java, FirstParagraphBlockDelegate::class.java,
                GroupBlockDelegate::class.java, HeadingBlockDelegate::class.java, ImageBlockDelegate::class.java,
                OrderedListBlockDelegate::class.java, ParagraphBlockDelegate::class.java, TableBlockDelegate::class.java,
                UnorderedListBlockDelegate::class.java, PaymentBlockDelegate::class.java),
            websiteSpaceId = "space",
            audioPlayerEnabled = false,
        )

        override fun createArticleViewProvider() = ArticleViewDelegate()
    }

    /** The detail screen's part: what reaches the app from the article. */
    class Host : FragmentActivity(), ArticleFragment.OnArticleListener, PaywallWebViewRouter {
        /**
         * Collects what the app-facing callbacks deliver, in arrival order; every callback that
         * doesn't add to it is a no-op.
         */
        val heard = mutableListOf<Any>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so the AppCompat views the fragment inflates
            // find an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
        /**
         * Returning true lets the fragment build the native article for any content site.
         */
        override fun canCreateNativeArticle(articleFragment: ArticleFragment, contentSite: ContentSite) = true
        override fun hideSuccessPage() {}
        override fun onArticleNotVisible(articleModel: ArticleModel) {}
        override fun onArticleVisible(articleModel: ArticleModel) {}
        override fun onContentRendered(articleFragment: ArticleFragment) {}
        override fun onCustomSectionClicked(articleModel: ArticleModel?, componentCode: String?) {}
        override fun onExpandAppBar() {}
        override fun onExtraButtonClicked() {}
        override fun onFragmentViewCreated() {}
        override fun onImageClickedTargetUrl(url: String) {}
        override fun onNotifyToolbarThatArticleLoadedError(articleId: String?) {}
        override fun onNotifyToolbarThatArticleLoadedSuccess(articleId: String?) {}
        override fun onPageLinkClicked(linkUrl: String, isExternal: Boolean, articleModel: ArticleModel?) {}
        override fun onPlayerStarted() {}
        override fun onPlayerStopped() {}
        /**
         * The RelatedModel itself is recorded, so asserts can compare the model rather than a
         * position.
         */
        override fun onRelatedClicked(articleModel: ArticleModel?, relatedModel: RelatedModel, position: Int) {
            heard += relatedModel
        }
        override fun onRetryButtonClicked() {}
        override fun onShareClicked(shareModel: ArticleFragment.ShareModel) {
            heard += shareModel
        }
        override fun onShareRelatedClicked(shareModel: ArticleFragment.ShareModel) {
            heard += shareModel
        }
        override fun onShowAllCommentsClicked(articleModel: ArticleModel?) {}
        override fun onSubscriptionUrlClicked(linkUrl: String, productIdentifier: String?, productPrice: String?) {}
        override fun onTagClicked(topic: Topic, articleModel: ArticleModel?) {
            heard += topic
        }
        override fun onTextToSpeechAvailable(isAvailable: Boolean) {}
        override fun onTextToSpeechButtonClicked(textToSpeech: TextToSpeechModel, isActive: Boolean) {}
        override fun onTextToSpeechButtonCreated(articleId: String, button: TextToSpeechButton) {}
        override fun onTextToSpeechButtonDestroyed(articleId: String) {}
        override fun onTextToSpeechVisibilityChanged(isVisible: Boolean) {}
        override fun onTopicFromUrlFailed(url: String) {}
        override fun onTopicFromUrlLoaded(topic: Topic, articleModel: ArticleModel?) {}
        override fun onVerticalScrollChanged(scrollY: Int, oldScrollY: Int) {}
        override fun openForcedWebView(articleModel: ArticleModel?, event: Event?) {}
        override fun showSuccessPage(orderUrl: String) {}
        override fun onRegisterButtonClicked(url: String, actions: List<DeepLinkAction>) {}
        override fun onLoginButtonClicked(fromRegister: Boolean, url: String, actions: List<DeepLinkAction>) {}
        override fun onWebLinkClicked(url: String) {}
        override fun onRefreshPaidContent(scrollToTop: Boolean) {}
        override fun onPageCloseButtonClicked() {}
        override fun onDeviceManagementCloseButtonClicked() {}
        /**
         * Only the URL is recorded; the content height is ignored.
         */
        override fun onPaywallVisibleToUser(url: String, contentHeight: Int) {
            heard += url
        }
        override fun onCustomWebViewEvent(data: Map<String, Any?>) {}
        override fun onLoadContentError() {}
        override fun onPurchaseButtonClicked(url: String) {}
        override val paywallViewData: Any? = null
    }

    /**
     * Runs every task now due on the main looper; results the presenter posts reach the views only
     * through this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Set by open and torn down in close; it stays null when a test never opens a screen, and
     * close then does nothing.
     */
    private var screen: ActivityController<Host>? = null

    /** The detail screen closes, as the app leaves it: the article releases its players and views. */
    @After
    fun close() {
        screen?.pause()?.stop()?.destroy()
    }

    /**
     * A text block takes its kind from type, which is PARAGRAPH unless the caller passes another
     * kind.
     */
    private fun text(value: String, type: Int = BlockModel.Type.PARAGRAPH) = TextBlockModel().apply { text = value; this.type = type }

    private fun image(id: String) = ImageBlockModel(articleId = "a1", imageId = id, caption = "Caption $id",
        image = ImageModel.Builder().url("file:///article/$id.jpg").width(1600).height(900).build())

    /**
     * Kept as a field so the tag test can check that the very same Topic instance comes back from
     * the tag click.
     */
    private val tag = Topic("t1", "Elections", "tag", null)

    /**
     * Builds story a1 with a header image, the tag above, empty text-to-speech and social data,
     * and seven body blocks, one of them an ad slot at position 1 in area news; blocks passed in
     * go after these, at the article's end.
     */
    private fun article(vararg more: BlockModel): ArticleModel = ArticleModel.builder()
        .id("a1").articleUrl("https://example.com/a1").title(TitleModel("The story"))
        .header(image("header"))
        .meta(MetaModel.builder().tags(listOf(tag)).build())
        // the app's mapper gives every article one (a story without audio: no audio url)
        .textToSpeech(TextToSpeechModel())
        .social(SocialModel.builder().url("https://example.com/a1").title("The story").build())
        .advertisement(AdvertisementModel())
        .blocks(listOf(
            text("<p>First paragraph</p>", BlockModel.Type.FIRST_PARAGRAPH),
            AdvertisementModel().apply { dfpArea = "news"; slot = "Article_1"; position = 1 },
            HeadingTextBlockModel().apply { text = "A heading"; level = 2; type = BlockModel.Type.HEADING },
            image("body"),
            LinesBlockModel.builder(BlockModel.Type.UNORDERED_LIST).lines(listOf("one", "two")).build(),
            TableBlockModel.builder().rows(listOf(TableBlockModel.Row.builder().cells(listOf(
                TableBlockModel.Cell.builder().text("Seats").isHeader(true).colSpan(1).rowSpan(1).alignment(ContentAlignment.LEFT).build(),
                TableBlockModel.Cell.builder().text("42").colSpan(1).rowSpan(1).alignment(ContentAlignment.LEFT).build())).build())).build(),
            GroupBlockModel.builder().groupType("pullquote").blockModelList(listOf(text("Quoted words"), text("A speaker"))).build(),
        ) + more)
        .build()

    /** The detail screen shows the article page, the presenter finds no data manager, then the story arrives. */
    private fun open(vararg more: BlockModel): Pair<Host, ArticleFragment> {
        // Keeps the controller in screen so close can pause, stop and destroy this activity after
        // the test.
        val host = Robolectric.buildActivity(Host::class.java).setup().also { screen = it }.get()
        val fragment = ArticleFragment()
        fragment.arguments = ArticleFragment.createArguments("a1", "https://example.com/a1", null, "news", false, false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.userVisibleHint = true
        // The error view becoming visible is the sign that the presenter's own load attempt has
        // finished.
        val retry = fragment.requireView().findViewById<ErrorView>(R.id.article_error)
        // Polls at most 1000 times with 10 ms sleeps, about ten seconds in all; waiting first
        // keeps the error result from arriving after the story. If the view never shows, the loop
        // simply ends and the test goes on.
        for (i in 0 until 1000) {
            idle()
            if (retry.visibility == View.VISIBLE) break
            Thread.sleep(10)
        }
        // Calls the presenter's subscriber on the test's main thread, and idle then lets the
        // posted rendering run.
        fragment.articleFragmentPresenter.ArticleSubscriber().onNext(article(*more))
        idle()
        return host to fragment
    }

    /**
     * Depth-first search of the view tree: a matching view is returned without looking into its
     * children, so a matching ViewGroup hides any matches inside it.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
        else -> emptyList()
    }

    private fun ArticleFragment.container() = requireView().findViewById<ArticleContainer>(R.id.article_container)

    @Test
    fun relatedShareAndRecommendedItemReachTheApp() {
        val (host, fragment) = open()
        val container = fragment.container()
        val related = RelatedModel.builder().id("r1").title("Related story").url("https://example.com/r1").type(0).build()
        container.all(RelatedSectionView::class.java).single().render(listOf(related))
        val recommended = RelatedModel.builder().id("r2").title("Recommended story").url("https://example.com/r2").type(0).build()
        container.all(RecommendedSectionView::class.java).single().render(listOf(recommended))

        // Drops recommended items and hidden item views, so that single() finds the one visible
        // related item.
        val relatedView = container.all(RelatedItemView::class.java).single { it !is RecommendedItemView && it.visibility == View.VISIBLE }
        relatedView.findViewById<View>(R.id.related_share).performClick()
        container.all(RecommendedItemView::class.java).single().performClick()
        assertEquals(listOf<Any>(related, recommended), host.heard)
        // The recommended model ends up flagged isRecommended after going through its section.
        assertTrue(recommended.isRecommended)
    }

    @Test
    fun tagClickAndArticleShareAreHandedToTheApp() {
        val (host, fragment) = open()
        // All tags are spans in one TextView; the single ClickableSpan belongs to the one tag in
        // article().
        val tags = fragment.container().all(TagsView::class.java).single().findViewById<TextView>(R.id.article_block_tags_text)
        val text = tags.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(tags)
        fragment.onShareAction()
        assertSame(tag, host.heard[0])
        assertEquals("https://example.com/a1", (host.heard[1] as ArticleFragment.ShareModel).url)
    }

    @Test
    fun inArticleAdSlotRequestsItsAdUnit() {
        val (_, fragment) = open()
        // The one ad slot in article() yields exactly one AdManagerAdView; both size settings in
        // App give MEDIUM_RECTANGLE.
        val ad = fragment.container().all(AdManagerAdView::class.java).single()
        assertEquals("/1/news/Article_1", ad.adUnitId)
        assertEquals(AdSize.MEDIUM_RECTANGLE, ad.adSize)
    }

    /** The payment block at the article's end reports its offer seen once the reader scrolls it into view, not before. */
    @Test
    fun paymentBlockReportsItsOfferSeenOnceScrolledIntoView() {
        // The payment block is added after the seven standard blocks, so it sits at the article's
        // end.
        val (host, fragment) = open(PaymentBlockModel.builder().paymentUrl("https://example.com/offer").build())
        // Advances the main looper clock by one second, so delayed tasks due in that time run
        // before any scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val scroll = fragment.requireView().findViewById<NestedScrollView>(R.id.article_scroll_view)
        // A one-pixel scroll leaves the block out of view, so nothing may be reported yet.
        scroll.scrollTo(0, 1)
        assertEquals(emptyList<Any>(), host.heard)
        // Scrolling by the content's full height reaches the end and brings the block into view;
        // NestedScrollView clamps the offset to its range.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // The reported URL is the payment block's paymentUrl, delivered through
        // onPaywallVisibleToUser.
        assertEquals(listOf<Any>("https://example.com/offer"), host.heard)
    }
}
