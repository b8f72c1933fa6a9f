/*
 * Loads one article for a fragment and drives its screen through progress, retry, adult-content
 * and content states. A content site is fetched on the thread executor, passed through the view's
 * native-article filter and mapped to an ArticleModel, then handed to ArticleSubscriber on the
 * post-execution scheduler. The subscriber either opens a forced web view, shows the adult screen
 * or renders free content and starts payable-content setup. Paywall composer results arrive later
 * through onComposerResults and are routed to wall, sticky-banner and fullscreen handlers that
 * steer ArticlePaywallDialogManager and the view. The stored article, the nullable view and a set
 * of boolean flags are shared by all these paths, and the same flags gate the analytics events
 * sent to the tracker.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;
import com.evrolio.tracking.data.ContentPageViewSource;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.article.Story;
import app.article.Topic;
import app.article.WebStory;
import content.ContentSite;

import pl.lordator.android.lib.analytics.onet.Analytics;
import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposerCallback;
import pl.lordator.android.lib.article.mapper.ArticleModelDataMapper;
import pl.lordator.android.lib.article.paywall.ArticlePaywallDialogManager;
import pl.lordator.android.lib.article.paywall.ArticlePresenterCallback;
import pl.lordator.android.lib.article.paywall.CappingManager;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.view.ArticleView;
import pl.lordator.android.lib.article.presentation.view.UiView;
import pl.lordator.android.lib.article.presentation.view.component.text.TextSizeFactor;
import pl.lordator.android.lib.article.presentation.view.dialog.TextSizeBroadcast;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.paywall.composer.data.ComposerResult;
import pl.lordator.android.lib.paywall.composer.data.ComposerResults;
import pl.lordator.android.lib.paywall.composer.data.DisplayMode;
import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.schedulers.Schedulers;

import com.annimon.stream.Optional;

/**
 * Acts as text-size listener, paywall composer callback and paywall presenter callback at once, so
 * these collaborators all call back into the same state held here.
 */
public class ArticleFragmentPresenter extends BasePresenter<ArticleView, ArticleModel> implements TextSizeBroadcast.OnTextSizeListener, ArticleComposerCallback, ArticlePresenterCallback {

    /**
     * State codes stored in state and replayed by restoreState. Any value other than progress,
     * retry or adult is restored as content.
     */
    private static final int STATE_PROGRESS = 0;
    private static final int STATE_RETRY = 1;
    private static final int STATE_CONTENT = 2;
    private static final int STATE_ADULT = 3;
    /**
     * Read once from configuration. When false, initContent skips payable setup and marks the
     * article as partially reloaded instead.
     */
    private final boolean isContentPayable;
    private final boolean isAdultViewEnable;
    /**
     * Article kind codes that force the web view. They are compared with
     * article.getKind().getCode() in isWebViewForcedArticleType.
     */
    private final List<String> webViewForcedArticleKinds;
    /**
     * Created in the constructor with this presenter as its callback. It holds the modal paywall's
     * wish-to-show, preload and template settings.
     */
    public ArticlePaywallDialogManager paywallDialogManager;
    /**
     * Set only in ArticleSubscriber.onNext. It stays null until a load delivers an article, and
     * most render and tracking paths do nothing while it is null.
     */
    @Nullable
    private ArticleModel article;
    /**
     * Last state applied by one of the setState methods. It is assigned even when no view is
     * attached, so resume can reapply it later.
     */
    private int state;
    private boolean isFromDeepLink;
    /**
     * Blocks execute from starting a second load once a pipeline has been subscribed. showError
     * clears it so a retry can load again.
     */
    private boolean isUseCaseExecuted;
    /**
     * Set by showError and consumed once by refreshVisibilityAfterError, the next time free
     * content is rendered.
     */
    private boolean errorOccurred;
    private boolean isFromPush;
    private boolean isVisibleToUser;
    /**
     * Becomes true on the first renderFreeContent that reaches the view. It also decides whether
     * showPaywall loads a URL into the paid view or writes the URL into payment blocks.
     */
    private boolean isArticleRendered;
    private boolean isLogged;
    /**
     * When true, showPaidContent tracks the paid-content variant of the detail-loaded event. It is
     * set by initContent for non-payable content and by showPaywall for payable content.
     */
    private boolean isPartiallyReloaded;
    @Nullable
    private String area;
    @Nullable
    private String lastSlotName;
    /**
     * Attached by setView and cleared by destroy. Most methods copy it into a local before the
     * null check.
     */
    @Nullable
    private ArticleView articleView;
    /**
     * Action names matched in runAction against the names of composer actions.
     */
    private String ACTION_SHOW_ACTIVE_AUDIO_PLAYER = "showActiveAudioPlayer";
    private String ACTION_SHOW_INACTIVE_AUDIO_PLAYER = "showInactiveAudioPlayer";
    /**
     * Both values feed isSuccessPageTemplate, which gates showing a fullscreen success page.
     */
    private boolean paywallSuccessPageEnabled;
    private String paywallSuccessPageCategoryName;
    @NonNull
    private final ThreadExecutor threadExecutor;
    @NonNull
    private final PostExecutionThread postExecutionThread;
    @NonNull
    private final ArticleModelDataMapper articleModelDataMapper;
    @NonNull
    private final TextSizeBroadcast textSizeBroadcast;
    @NonNull
    private final Tracker tracker;
    @NonNull
    private final ArticleConfiguration.ArticleMapper articleMapper;
    @NonNull
    private final CappingManager cappingManager;

    /**
     * Built in the constructor from the thread executor, the data-manager provider and the website
     * space id taken from configuration.
     */
    @NonNull
    private final ContentSiteProvider contentSiteProvider;

    /**
     * Only stores the view. Nothing is re-rendered here, so a view attached after loading shows
     * nothing until another state change or render call.
     */
    @Override
    public void setView(@NonNull ArticleView view) {
        RingLogger.debug("Setting ArticleView: " + view.getClass().getSimpleName());
        this.articleView = view;
    }

    /**
     * Copies the configuration flags once, so later configuration changes are not seen by this
     * presenter.
     */
    @Inject
    public ArticleFragmentPresenter(@NonNull ArticleConfiguration configuration,
                                    @NonNull ThreadExecutor threadExecutor,
                                    @NonNull PostExecutionThread postExecutionThread,
                                    @NonNull ArticleModelDataMapper articleModelDataMapper,
                                    @NonNull TextSizeBroadcast textSizeBroadcast,
                                    @NonNull Analytics analytics,
                                    @NonNull ArticleConfiguration.ArticleMapper articleMapper,
                                    @NonNull CappingManager cappingManager) {
        RingLogger.debug("Initializing ArticleFragmentPresenter");
        this.paywallSuccessPageEnabled = configuration.getPaywallSuccessPageEnabled();
        this.paywallSuccessPageCategoryName = configuration.getPaywallSuccessPageCategoryName();
        this.isContentPayable = configuration.isContentPayable();
        this.isAdultViewEnable = configuration.getAdultViewEnable();
        this.webViewForcedArticleKinds = configuration.getWebViewForcedArticleKinds();
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.articleModelDataMapper = articleModelDataMapper;
        this.textSizeBroadcast = textSizeBroadcast;
        this.tracker = analytics.getTracker();
        this.articleMapper = articleMapper;
        this.cappingManager = cappingManager;
        // Shared by execute and provideTag, so an article load and a tag lookup use the same
        // source.
        this.contentSiteProvider = new ContentSiteProvider(threadExecutor, configuration.getEvroLioDataManagerProvider(), configuration.getWebsiteSpaceId());

        RingLogger.debug("ArticleFragmentPresenter configuration - isContentPayable: " + isContentPayable +
                ", isAdultViewEnable: " + isAdultViewEnable +
                ", paywallSuccessPageEnabled: " + paywallSuccessPageEnabled);

        // Registers for text-size changes. destroy unregisters the listener.
        textSizeBroadcast.register(this);
        // Objects.requireNonNull throws a NullPointerException at construction if the
        // configuration has no paywall dialog delegate.
        this.paywallDialogManager = new ArticlePaywallDialogManager(Objects.requireNonNull(configuration.getArticlePaywallDialogDelegate()), cappingManager, this);

        RingLogger.debug("ArticleFragmentPresenter initialized successfully");
    }

    /**
     * Builds the load pipeline: fetch the content site, filter it through the view, map it to an
     * ArticleModel, apply the configured articleMapper, then deliver the result to
     * ArticleSubscriber on the post-execution scheduler. Progress is shown before subscribing.
     */
    private void execute(@Nullable String articleId, @Nullable String articleUrl) {
        RingLogger.debug("Execute - isUseCaseExecuted: " + isUseCaseExecuted);
        if (!isUseCaseExecuted) {
            RingLogger.debug("Starting article loading process for id: " + articleId + ", url: " + articleUrl);
            setStateProgress();

            // Fetching, filtering and both mappings all run on the thread executor. Only the
            // subscriber callbacks move to the post-execution scheduler.
            contentSiteProvider.provideContentSite(articleId, articleUrl)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(Schedulers.from(threadExecutor))
                    .flatMap(this::checkArticleFilters)
                    .map(this::mapArticle)
                    .map(articleMapper::map)
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribe(new ArticleSubscriber());

            // The flag is set right after subscribing rather than on completion. A second load
            // call while the first is still running is therefore ignored.
            isUseCaseExecuted = true;
            RingLogger.debug("Article loading use case executed");
        } else {
            RingLogger.debug("Article loading use case already executed, skipping");
        }
    }

    /**
     * Asks the view whether a native article may be built for this site. A refusal returns an
     * empty Observable, so no article reaches onNext. With no view attached the site passes
     * through as native.
     */
    private Observable<ContentSite> checkArticleFilters(ContentSite contentSite) {
        RingLogger.debug("Checking article filters for contentSite: " + contentSite.getId());
        ArticleView localArticleView = articleView;
        boolean shouldOpenNativeArticle;
        if (localArticleView != null) {
            shouldOpenNativeArticle = localArticleView.canCreateNativeArticle(contentSite);
            if (shouldOpenNativeArticle) {
                RingLogger.debug("App decided to open native article for story: " + contentSite.getId());
            } else {
                RingLogger.debug("App refused to open native article for story: " + contentSite.getId());
            }
        } else {
            shouldOpenNativeArticle = true;
            RingLogger.warning("Article view is empty during filter check");
            L.w("Article view is empty");
        }
        return shouldOpenNativeArticle ? Observable.just(contentSite) : Observable.empty();
    }

    /**
     * Story mapping reads area, lastSlotName and isLogged at mapping time on the executor thread,
     * so the setters must run before the mapping does. Any type other than Story or WebStory
     * throws, and RxJava routes that to ArticleSubscriber.onError, which shows the retry state.
     */
    private ArticleModel mapArticle(ContentSite contentSite) {
        if (contentSite instanceof Story) {
            Story story = (Story) contentSite;
            RingLogger.debug("Mapping Story to ArticleModel - area: " + area + ", isLogged: " + isLogged);
            return articleModelDataMapper.map(story, area, lastSlotName, isLogged);
        } else if (contentSite instanceof WebStory) {
            WebStory webStory = (WebStory) contentSite;
            RingLogger.debug("Mapping WebStory to ArticleModel");
            return articleModelDataMapper.map(webStory);
        } else {
            RingLogger.error("Unknown article type in execute: " + contentSite.getClass().getSimpleName());
            throw new IllegalArgumentException("Unknown article type");
        }
    }

    /**
     * Only the first ShowTemplate in fullscreen-page mode is used. Any further fullscreen
     * templates in the same results are ignored.
     */
    private void handleFullscreenPageTemplates(ComposerResults results) {
        RingLogger.debug("Handling fullscreen page templates");
        results
                .getListResults()
                .stream()
                .filter(ComposerResult.ShowTemplate.class::isInstance)
                .filter(ComposerResultKt::isTemplateModeFullScreenPage)
                .map(it -> (ComposerResult.ShowTemplate) it)
                .findFirst()
                .ifPresent(this::showFullscreenTemplate);
    }

    private void showFullscreenTemplate(ComposerResult.ShowTemplate showTemplate) {
        RingLogger.debug("Found fullscreen page template - category: " + showTemplate.getCategory());
        showFullscreenPage(showTemplate);
    }

    /**
     * Tries the templates in order and stops at the first one that is actually shown. For example,
     * with three templates where capping rejects the first, the second is shown and the third is
     * never checked.
     */
    private void handleStickyBannerTemplates(List<ComposerResult.ShowTemplate> stickyBannerTemplates) {
        RingLogger.debug("Handling sticky banner templates - count: " + stickyBannerTemplates.size());
        for (ComposerResult.ShowTemplate showTemplate : stickyBannerTemplates) {
            boolean shouldShowTemplate = showStickyBannerTemplate(showTemplate);
            if (shouldShowTemplate) {
                RingLogger.debug("Sticky banner template shown, breaking loop");
                break;
            }
        }
    }

    /**
     * Collects every ShowTemplate whose mode is a wall. With none, the dialog is dismissed and
     * paid content is shown. Otherwise each wall template is shown in list order.
     */
    private void handleWallTemplates(ComposerResults results, boolean bannersAreEmpty) {
        List<ComposerResult.ShowTemplate> wallTemplates = results
                .getListResults()
                .stream()
                .filter(ComposerResult.ShowTemplate.class::isInstance)
                .filter(ComposerResultKt::isTemplateModeTypeWall)
                .map(it -> (ComposerResult.ShowTemplate) it)
                .collect(Collectors.toList());

        RingLogger.debug("Handling wall templates - count: " + wallTemplates.size() + ", bannersAreEmpty: " + bannersAreEmpty);
        if (wallTemplates.isEmpty()) {
            RingLogger.debug("No wall templates found - dismissing dialog and showing paid content");
            paywallDialogManager.dismissDialogOnInit();
            showPaidContent();
            return;
        }

        RingLogger.debug("Processing " + wallTemplates.size() + " wall templates");
        for (ComposerResult.ShowTemplate showTemplate : wallTemplates) {
            showWallTemplate(showTemplate, bannersAreEmpty);
        }
    }

    /**
     * A modal wall is shown only when the same results hold no sticky-banner templates. This holds
     * even if capping later rejects every banner, in which case no modal appears. A non-modal wall
     * loads inline and then runs its shown callback, if it has one.
     */
    private void showWallTemplate(ComposerResult.ShowTemplate showTemplate, boolean bannersAreEmpty) {
        RingLogger.debug("Showing wall template - displayMode: " + showTemplate.getDisplayMode() +
                ", bannersAreEmpty: " + bannersAreEmpty +
                ", url: " + showTemplate.getUrl());

        if (showTemplate.getDisplayMode() == DisplayMode.MODAL) {
            if (bannersAreEmpty) {
                RingLogger.debug("Showing paywall modal - banners are empty");
                // Passes true for preload. Sticky banners pass false, so only wall modals may be
                // preloaded.
                showPaywallModal(showTemplate, true);
            } else {
                RingLogger.info("Paywall dialog should be shown, but banners are not empty, so we will not show it");
                paywallDialogManager.dismissDialogOnInit();
            }
        } else {
            RingLogger.debug("Showing inline paywall");
            showPaywall(showTemplate.getUrl(), showTemplate.getHeaders());
            if (showTemplate.getOnTemplateShown() != null) {
                RingLogger.debug("Executing template shown callback");
                showTemplate.getOnTemplateShown().invoke();
            }
        }
    }

    /**
     * Runs only when content is payable, the fragment is visible and both article and view exist.
     * A first-time call counts the detail view for the session and resets the dialog-shown flag
     * before the view starts payable setup. A refresh skips both.
     */
    private void initializePayableContent(boolean isRefresh) {
        RingLogger.debug("Initialize payable content - isContentPayable: " + isContentPayable +
                ", isVisibleToUser: " + isVisibleToUser +
                ", isRefresh: " + isRefresh +
                ", article: " + (article != null ? "available" : "null") +
                ", articleView: " + (articleView != null ? "available" : "null"));

        if (isContentPayable && isVisibleToUser && article != null && articleView != null) {
            if (!isRefresh) {
                RingLogger.debug("First time initialization - incrementing session counter and dismissing dialog");
                // The session counter is the detail-view count that showStickyBannerTemplate hands
                // to the capping manager.
                SessionDetailViewsCounter.INSTANCE.increment();
                paywallDialogManager.setDialogShownOnThisArticle(false);
                paywallDialogManager.dismissDialogOnInit();
            } else {
                RingLogger.debug("Refresh initialization - skipping session counter increment");
            }
            articleView.initializePayableContent(article);
            RingLogger.debug("Payable content initialized successfully");
        } else {
            RingLogger.debug("Skipping payable content initialization - conditions not met");
        }
    }

    /**
     * Acts only on a sticky-detail-banner template with MODAL display mode that the capping
     * manager accepts. Capping is given the template's context variables, the session detail-view
     * count and the article id. Returns whether a modal was requested.
     */
    private boolean showStickyBannerTemplate(ComposerResult.ShowTemplate showTemplate) {
        RingLogger.debug("Checking sticky banner template - mode: " + showTemplate.getDisplayMode());
        if (ComposerResultKt.isTemplateModeTypeStickyDetailBanner(showTemplate) && showTemplate.getDisplayMode() == DisplayMode.MODAL) {
            boolean shouldPresent = cappingManager.shouldPresentCampaign(showTemplate.getContextVariables(), SessionDetailViewsCounter.INSTANCE.getDetailViewsCount(), article.getId());
            RingLogger.debug("Sticky banner template check - shouldPresent: " + shouldPresent + ", detailViewsCount: " + SessionDetailViewsCounter.INSTANCE.getDetailViewsCount());
            if (shouldPresent) {
                RingLogger.debug("Showing sticky banner modal");
                showPaywallModal(showTemplate, false);
                return true;
            }
        }
        return false;
    }

    /**
     * False whenever the success page is disabled. Objects.equals compares null-safely, so with
     * the feature enabled a null category matches a null configured name.
     */
    private boolean isSuccessPageTemplate(String curCategory) {
        return paywallSuccessPageEnabled && Objects.equals(curCategory, paywallSuccessPageCategoryName);
    }

    /**
     * False when there is no article or the article has no kind. Otherwise true only if the kind
     * code is in the configured forced list.
     */
    private boolean isWebViewForcedArticleType() {
        if (article != null && article.getKind() != null) {
            boolean isForced = webViewForcedArticleKinds.contains(article.getKind().getCode());
            RingLogger.debug("WebView forced check - articleKind: " + article.getKind().getCode() +
                    ", isForced: " + isForced +
                    ", forcedKinds: " + webViewForcedArticleKinds);
            return isForced;
        } else {
            RingLogger.debug("WebView forced check - article or kind is null");
            return false;
        }
    }

    /**
     * Uses the same content-site source as the article load but expects a Topic. The returned
     * Observable is cold until the caller subscribes, and a non-Topic site ends it with an
     * IllegalArgumentException.
     */
    public Observable<Topic> provideTag(@Nullable String articleId, @Nullable String articleUrl) {
        RingLogger.debug("Providing tag for id: " + articleId + ", url: " + articleUrl);
        return contentSiteProvider.provideContentSite(articleId, articleUrl)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(Schedulers.from(threadExecutor))
                .map(ArticleFragmentPresenter::toTopic);
    }

    private static Topic toTopic(ContentSite contentSite) {
        if (contentSite instanceof Topic) {
            Topic topic = (Topic) contentSite;
            RingLogger.debug("Successfully mapped content site to Topic: " + topic.getId());
            return topic;
        } else {
            RingLogger.error("Unknown article type when providing tag: " + contentSite.getClass().getSimpleName());
            throw new IllegalArgumentException("Unknown article type");
        }
    }

    /**
     * Blocks with type 23 are the ones later cast to PaymentBlockModel. A null block is never
     * matched.
     */
    private static boolean isPaymentBlock(BlockModel blockModel) {
        return blockModel != null && blockModel.getType() == 23;
    }

    /**
     * Same check as isPaymentBlock. It is used as the filter before the cast in
     * setPaymentUrlToPaymentBlockModel.
     */
    private static boolean isPaymentBlockModel(BlockModel blockModel) {
        return blockModel != null && blockModel.getType() == 23;
    }

    /**
     * Mutates the block model in place, so a later renderFreeContent renders the block with this
     * URL.
     */
    private static void setPaymentUrl(String paymentUrl, PaymentBlockModel paymentBlockModel) {
        paymentBlockModel.setPaymentUrl(paymentUrl);
        RingLogger.debug("Updated payment block with URL: " + paymentUrl);
    }

    /**
     * Static so it can be passed as a method reference to Optional.ifPresent in showPaidContent.
     */
    private static void updateInjections(@NonNull ArticleView articleView) {
        RingLogger.debug("Updating injections for article view");
        articleView.updateInjections();
    }

    private static void renderPaidContent(@NonNull ArticleView articleView) {
        RingLogger.debug("Rendering paid content");
        articleView.renderPaidContent();
    }

    private void notifyToolbarThatArticleLoadedError() {
        UiView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.notifyToolbarThatArticleLoadedError();
        }
    }

    /**
     * The event name depends only on paidContentLoaded. FORCED_WEBVIEW repeats the condition
     * onNext uses to choose the web view. articleView is dereferenced for the keep-alive data
     * source, so callers need an attached view.
     */
    private Event prepareDetailLoadedEvent(ArticleModel article, boolean paidContentLoaded) {
        String eventName = paidContentLoaded ? "DETAIL_LOADED_WITH_PAID_CONTENT" : "DETAIL_LOADED";
        return Event
                .builder()
                .name(eventName)
                .parameter("IS_PAID", article.isPaid())
                .parameter("DETAIL_UUID", getArticleId())
                .parameter("CONTENT_SPACE_ID", article.getContentSpaceId())
                .parameter("URL", article.getArticleUrl())
                .parameter("TITLE", provideArticleTitle(article))
                .parameter("PUBLICATION_ID", getPublicationId())
                .parameter("ARTICLE_AREA", area)
                .parameter("CONTENT_PAGE_VIEW_SOURCE", getContentPageViewSource())
                .parameter("DATA_SOURCE_DELEGATE", articleView.getEvroLioTrackingKeepAliveDataSource())
                .parameter("CLIENT_SPECIFIC_DATA", article.getClientSpecificData())
                .parameter("FORCED_WEBVIEW", article.shouldForceStoryIntoWebview() || isWebViewForcedArticleType())
                .build();
    }

    /**
     * Returns the literal text "null" when the article has no title object, so events always carry
     * a string.
     */
    private String provideArticleTitle(ArticleModel article) {
        return article.getTitle() != null ? article.getTitle().getTitle() : "null";
    }

    /**
     * Returns an empty string before any article has loaded.
     */
    @NonNull
    private String getArticleId() {
        return article != null ? article.getId() : "";
    }

    /**
     * Push wins over deep link: with both flags true the source is PUSH_NOTIFICATION. With neither
     * it is DEFAULT.
     */
    @NonNull
    private ContentPageViewSource getContentPageViewSource() {
        ContentPageViewSource contentPageViewSource = ContentPageViewSource.DEFAULT;
        if (isFromPush) {
            contentPageViewSource = ContentPageViewSource.PUSH_NOTIFICATION;
        } else if (isFromDeepLink) {
            contentPageViewSource = ContentPageViewSource.SOCIAL_MEDIA;
        }

        return contentPageViewSource;
    }

    /**
     * Takes the last path segment of the article URL after removing one trailing slash. For
     * example "/news/item-42/" becomes "/news/item-42", which yields "item-42". A URL with no
     * slash, or no article, yields "".
     */
    @NonNull
    private String getPublicationId() {
        if (article != null) {
            String articleUrl = article.getArticleUrl();
            if (articleUrl.endsWith("/")) {
                articleUrl = articleUrl.substring(0, articleUrl.length() - 1);
            }
            if (!TextUtils.isEmpty(articleUrl) && articleUrl.contains("/")) {
                return articleUrl.substring(articleUrl.lastIndexOf('/') + 1);
            }
        }
        return "";
    }

    /**
     * Runs at most once per error, since the flag is cleared after the view refreshes its content
     * visibility.
     */
    private void refreshVisibilityAfterError() {
        if (errorOccurred) {
            RingLogger.debug("Refreshing content visibility after error");
            articleView.refreshContentVisibility();
            errorOccurred = false;
        }
    }

    /**
     * Renders the article into the view only once, but every call still switches to the content
     * state and clears any pending error visibility. This lets showPaywall and showPaidContent
     * call it repeatedly.
     */
    private void renderFreeContent() {
        RingLogger.debug("Render free content - article: " + (article != null ? article.getId() : "null") +
                ", articleView: " + (articleView != null ? "available" : "null") +
                ", isArticleRendered: " + isArticleRendered);

        if (article != null && articleView != null) {
            if (!isArticleRendered) {
                RingLogger.debug("First time rendering article content");
                isArticleRendered = true;
                articleView.renderFreeContent(article);
            } else {
                RingLogger.debug("Article already rendered, skipping renderFreeContent call");
            }
            setStateContent();
            refreshVisibilityAfterError();
        } else {
            RingLogger.warning("Cannot render free content - article or articleView is null");
        }
    }

    /**
     * Passes the prepared detail-loaded event along with the article, so the view can track it
     * when the web view opens.
     */
    private void openForcedWebView(ArticleModel article, Event event) {
        RingLogger.debug("Opening forced WebView for article: " + article.getId());
        ArticleView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.openForcedWebView(article, event);
        } else {
            RingLogger.warning("Cannot open forced WebView - articleView is null");
        }
    }

    /**
     * Reapplies the last state to the view. Both STATE_CONTENT and any unknown value fall through
     * to the content state.
     */
    private void restoreState() {
        RingLogger.debug("Restoring state: " + state);
        switch (state) {
            case STATE_RETRY:
                RingLogger.debug("Restoring STATE_RETRY");
                setStateShowRetry();
                break;
            case STATE_PROGRESS:
                RingLogger.debug("Restoring STATE_PROGRESS");
                setStateProgress();
                break;
            case STATE_ADULT:
                RingLogger.debug("Restoring STATE_ADULT");
                setStateShowAdult();
                break;
            default:
                RingLogger.debug("Restoring default state (STATE_CONTENT)");
                setStateContent();
                break;
        }
    }

    /**
     * Acts only when the value is exactly Boolean true. Both names are checked independently, so
     * each action name triggers at most its own player state.
     */
    private void runAction(String name, Object value) {
        RingLogger.debug("Running action - name: " + name + ", value: " + value);

        if (name.equals(ACTION_SHOW_ACTIVE_AUDIO_PLAYER) && value instanceof Boolean && value.equals(true)) {
            RingLogger.debug("Executing show active audio player action");
            showAudioEnabled();
        }
        if (name.equals(ACTION_SHOW_INACTIVE_AUDIO_PLAYER) && value instanceof Boolean && value.equals(true)) {
            RingLogger.debug("Executing show inactive audio player action");
            showAudioDisabled();
        }
    }

    /**
     * Writes the URL, null included, into every payment block of the current article. The log line
     * counts the blocks in a separate pass over the same list.
     */
    private void setPaymentUrlToPaymentBlockModel(@Nullable String paymentUrl) {
        RingLogger.debug("Setting payment URL to payment block models: " + paymentUrl);

        if (article != null) {
            RingLogger.debug("Found " + com.annimon.stream.Stream.of(article.getBlocksModels())
                    .filter(ArticleFragmentPresenter::isPaymentBlock)
                    .count() + " payment blocks to update");

            com.annimon.stream.Stream.of(article.getBlocksModels())
                    .filter(ArticleFragmentPresenter::isPaymentBlockModel)
                    .map(it -> (PaymentBlockModel) it)
                    .forEach(paymentBlockModel -> setPaymentUrl(paymentUrl, paymentBlockModel));
        } else {
            RingLogger.warning("Cannot set payment URL - article is null");
        }
    }

    /**
     * Tells the toolbar the load succeeded and hides retry and progress. Content is not shown
     * here, only the overlays are cleared.
     */
    private void setStateContent() {
        RingLogger.debug("Setting state to CONTENT");
        state = STATE_CONTENT;
        UiView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.notifyToolbarThatArticleLoadedSuccess();
            articleView.hideRetry();
            articleView.hideProgress();
        } else {
            RingLogger.warning("Cannot set content state - articleView is null");
        }
    }

    /**
     * Hides content and retry and shows the spinner. execute calls this before starting the
     * pipeline.
     */
    private void setStateProgress() {
        RingLogger.debug("Setting state to PROGRESS");
        state = STATE_PROGRESS;
        UiView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.hideContent();
            articleView.hideRetry();
            articleView.showProgress();
        } else {
            RingLogger.warning("Cannot set progress state - articleView is null");
        }
    }

    /**
     * Notifies the toolbar of the error before the state changes. With no view both steps do
     * nothing, but state still becomes retry for resume.
     */
    private void setStateShowRetry() {
        RingLogger.debug("Setting state to RETRY");
        notifyToolbarThatArticleLoadedError();
        state = STATE_RETRY;
        UiView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.hideContent();
            articleView.hideProgress();
            articleView.showRetry();
        } else {
            RingLogger.warning("Cannot set retry state - articleView is null");
        }
    }

    /**
     * Only a template whose category matches the configured success page reaches the view. Every
     * other fullscreen template is logged and dropped.
     */
    private void showFullscreenPage(ComposerResult.ShowTemplate result) {
        RingLogger.debug("Showing fullscreen page - category: " + result.getCategory() +
                ", url: " + result.getUrl() +
                ", articleView: " + (articleView != null ? "available" : "null") +
                ", article: " + (article != null ? "available" : "null"));

        if (articleView != null && article != null) {
            if (isSuccessPageTemplate(result.getCategory())) {
                RingLogger.debug("Category matches success page template - showing success page");
                articleView.showSuccessPage(result.getUrl(), article);
            } else {
                RingLogger.debug("Category does not match success page template - skipping");
            }
        } else {
            RingLogger.warning("Cannot show fullscreen page - missing dependencies");
        }
    }

    /**
     * After the first render, the URL and headers load straight into the paid view, and payable
     * content is flagged for a partial-reload event. Before it, the URL goes into the payment
     * blocks and free content is rendered with them. Headers are not used on that path.
     */
    private void showPaywall(@NonNull String url, @Nullable Map<String, String> headers) {
        RingLogger.debug("Showing paywall with url: " + url +
                ", headers: " + (headers != null ? headers.size() + " headers" : "no headers") +
                ", article: " + (article != null ? "available" : "null") +
                ", articleView: " + (articleView != null ? "available" : "null") +
                ", isArticleRendered: " + isArticleRendered);

        if (article != null && articleView != null) {
            if (isArticleRendered) {
                RingLogger.debug("Article already rendered - loading URL to paid view");
                articleView.loadUrlToPaidView(url, headers);
                if (isContentPayable) {
                    isPartiallyReloaded = true;
                    RingLogger.debug("Content is payable - marked as partially reloaded");
                }
            } else {
                RingLogger.debug("Article not yet rendered - setting payment URL to model and rendering free content");
                setPaymentUrlToPaymentBlockModel(url);
                renderFreeContent();
            }
        } else {
            RingLogger.warning("Cannot show paywall - article or articleView is null");
        }
    }

    /**
     * Without a view nothing happens, and the dialog manager is left untouched. Otherwise the
     * manager is told to show this template, either immediately or after scrolling. An
     * already-visible dialog is refreshed immediately even in scroll mode.
     */
    private void showPaywallModal(ComposerResult.ShowTemplate showTemplate, boolean isWantToPreload) {
        if (articleView == null) {
            return;
        }

        paywallDialogManager.setWantShowDialog(true);
        paywallDialogManager.setTemplateModel(showTemplate);
        if (ComposerResultKt.shouldShowImmediately(showTemplate)) {
            RingLogger.info("Modal Paywall dialog want show immediately");
            // Immediate display turns both preload flags off, whatever isWantToPreload says.
            paywallDialogManager.setWantPreloadDialog(false);
            paywallDialogManager.setPreloadMode(false);
            articleView.showPaywallDialogImmediately();
        } else {
            RingLogger.info("Modal Paywall dialog wait to show after scroll");
            paywallDialogManager.setWantPreloadDialog(isWantToPreload);
            paywallDialogManager.setPreloadMode(isWantToPreload);
            if (paywallDialogManager.isDialogVisible()) {
                articleView.showPaywallDialogImmediately();
            } else {
                articleView.showPaywallDialogAfterScroll();
            }
        }
    }

    /**
     * Tracks only when the fragment is visible, the article has been rendered and both article and
     * view exist. The push-open event is sent only for the free-content call, before the
     * detail-loaded event. It can fire each time one of the callers passes the gate.
     */
    private void trackEventDetailLoaded(boolean isPaidContent) {
        RingLogger.debug("Tracking event detail loaded - partiallyReloaded: " + isPaidContent +
                ", isVisibleToUser: " + isVisibleToUser +
                ", isArticleRendered: " + isArticleRendered +
                ", article: " + (article != null ? "available" : "null") +
                ", articleView: " + (articleView != null ? "available" : "null"));

        if (isVisibleToUser && isArticleRendered && article != null && articleView != null) {
            if (isFromPush && !isPaidContent) {
                RingLogger.debug("Tracking push notification open event");
                Event event = Event.builder()
                        .name("PUSH_NOTIFICATION_OPEN")
                        .parameter("TITLE", provideArticleTitle(article))
                        .parameter("DETAIL_UUID", getArticleId())
                        .parameter("URL", article.getArticleUrl())
                        .build();
                tracker.trackEvent(event);
            }

            // The actual event name comes from prepareDetailLoadedEvent. This local name is used
            // only in the log.
            String eventName = isPaidContent ? "DETAIL_PARTIALLY_RELOADED" : "DETAIL_LOADED";
            RingLogger.debug("Tracking detail loaded event: " + eventName);
            tracker.trackEvent(prepareDetailLoadedEvent(article, isPaidContent));
        } else {
            RingLogger.debug("Skipping event tracking - conditions not met");
        }
    }

    /**
     * Drops the view so later callbacks find it null, and tells the capping manager this article
     * is no longer the last one shown. Only then does the base teardown run.
     */
    @Override
    public void destroy() {
        RingLogger.debug("ArticleFragmentPresenter destroy - article: " + (article != null ? article.getId() : "null"));
        textSizeBroadcast.unregister();
        articleView = null;
        if (article != null && article.getId() != null) {
            cappingManager.resetLastShownArticleId(article.getId());
        }
        super.destroy();
    }

    @Override
    public void pause() {
        RingLogger.debug("ArticleFragmentPresenter pause");
    }

    /**
     * Reapplies the view state saved in state, since the view may have been recreated while the
     * presenter lived on.
     */
    @Override
    public void resume() {
        RingLogger.debug("ArticleFragmentPresenter resume - restoring state: " + state);
        restoreState();
    }

    /**
     * Rendering comes first because trackEventDetailLoaded requires isArticleRendered. Non-payable
     * content is marked partially reloaded so a later showPaidContent tracks the paid-content
     * event.
     */
    public void initContent() {
        RingLogger.debug("Initializing content - isContentPayable: " + isContentPayable);
        renderFreeContent();
        trackEventDetailLoaded(false);
        if (isContentPayable) {
            RingLogger.debug("Content is payable - initializing payable content");
            initializePayableContent(false);
        } else {
            RingLogger.debug("Content is not payable - marking as partially reloaded");
            isPartiallyReloaded = true;
        }
    }

    /**
     * Public entry point for loading. Repeated calls are ignored until a load error resets
     * isUseCaseExecuted.
     */
    public void load(@Nullable String articleId, @Nullable String articleUrl) {
        RingLogger.debug("Loading article with id: " + articleId + ", url: " + articleUrl);
        execute(articleId, articleUrl);
    }

    /**
     * Hides the paywall spinner and runs every action. Wall templates are handled first, told
     * whether any sticky banner exists, then sticky banners and then fullscreen pages. A wall with
     * no templates shows paid content before any banner is considered.
     */
    @Override
    public void onComposerResults(ComposerResults composerResults) {
        RingLogger.debug("Received composer results - actions count: " + composerResults.getListActions().size() +
                ", results count: " + composerResults.getListResults().size());

        UiView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.hidePaywallProgress();
        }

        composerResults.getListActions().forEach(this::runAction);
        List<ComposerResult.ShowTemplate> stickyBannerTemplates = composerResults
                .getListResults()
                .stream()
                .filter(ComposerResult.ShowTemplate.class::isInstance)
                .filter(ComposerResultKt::isTemplateModeTypeStickyDetailBanner)
                .map(it -> (ComposerResult.ShowTemplate) it)
                .collect(Collectors.toList());

        RingLogger.debug("Processing composer results - stickyBannerTemplates: " + stickyBannerTemplates.size());

        handleWallTemplates(composerResults, stickyBannerTemplates.isEmpty());
        handleStickyBannerTemplates(stickyBannerTemplates);
        handleFullscreenPageTemplates(composerResults);
    }

    /**
     * A composer failure uses the same path as a load failure. It shows retry and allows load to
     * run again.
     */
    @Override
    public void onError(Throwable throwable) {
        RingLogger.error("Composer error occurred: " + throwable.getMessage() +
                ", stackTrace: " + Log.getStackTraceString(throwable));
        showError();
    }

    /**
     * The annotation bounds the factor to -3 through 3. It is forwarded unchanged to the view.
     */
    @Override
    public void onTextSizeFactorChanged(@IntRange(from = -3, to = 3) int textSizeFactor) {
        RingLogger.debug("Text size factor changed to: " + textSizeFactor);
        TextSizeFactor localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.setTextSizeFactor(textSizeFactor);
        } else {
            RingLogger.warning("Cannot set text size factor - articleView is null");
        }
    }

    /**
     * Saves the visibility first, since both tracking and payable setup read it. Nothing else runs
     * while the adult screen is shown. For non-payable content the partial-reload flag is cleared
     * here, after tracking has used the visibility.
     */
    public void onUserVisibleHintChanged(boolean isVisibleToUser) {
        RingLogger.debug("User visible hint changed - isVisibleToUser: " + isVisibleToUser +
                ", current state: " + state);

        this.isVisibleToUser = isVisibleToUser;

        if (state != STATE_ADULT) {
            RingLogger.debug("Tracking detail loaded and initializing payable content");
            trackEventDetailLoaded(false);
            initializePayableContent(false);
            if (!isContentPayable) {
                isPartiallyReloaded = false;
            }
        } else {
            RingLogger.debug("Skipping actions because current state is STATE_ADULT");
        }
    }

    /**
     * Only records visibility. Unlike onUserVisibleHintChanged, it neither tracks nor initializes
     * payable content.
     */
    public void onViewCreated(boolean isVisibleToUser) {
        RingLogger.debug("View created - isVisibleToUser: " + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void scrollArticleToTop() {
        RingLogger.debug("Scrolling article to top");
        ArticleView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.scrollArticleToTop();
        } else {
            RingLogger.warning("Cannot scroll to top - articleView is null");
        }
    }

    /**
     * Read when a Story is mapped and sent as ARTICLE_AREA in the detail-loaded event.
     */
    public void setArea(@Nullable String area) {
        RingLogger.debug("Setting area: " + area);
        this.area = area;
    }

    /**
     * Read only when a Story is mapped, so it should be set before load.
     */
    public void setIsLogged(boolean isLogged) {
        RingLogger.debug("Setting isLogged: " + isLogged);
        this.isLogged = isLogged;
    }

    /**
     * Passed to the Story mapping together with area and isLogged.
     */
    public void setLastSlotName(@Nullable String lastSlotName) {
        RingLogger.debug("Setting lastSlotName: " + lastSlotName);
        this.lastSlotName = lastSlotName;
    }

    /**
     * Feeds getContentPageViewSource and the push-open event in trackEventDetailLoaded.
     */
    public void setSource(boolean isFromDeepLink, boolean isFromPush) {
        RingLogger.debug("Setting article source - fromDeepLink: " + isFromDeepLink + ", fromPush: " + isFromPush);
        this.isFromDeepLink = isFromDeepLink;
        this.isFromPush = isFromPush;
    }

    /**
     * Hides content, progress and retry before showing the adult screen. While this state holds,
     * onUserVisibleHintChanged does nothing.
     */
    public void setStateShowAdult() {
        RingLogger.debug("Setting state to ADULT");
        state = STATE_ADULT;
        UiView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.hideContent();
            articleView.hideProgress();
            articleView.hideRetry();
            articleView.showAdult();
            RingLogger.debug("Adult view shown successfully");
        } else {
            RingLogger.warning("Cannot show adult view - articleView is null");
        }
    }

    /**
     * Called by runAction for the inactive audio player action.
     */
    public void showAudioDisabled() {
        RingLogger.debug("Showing audio disabled");
        ArticleView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.showAudioDisabled();
        } else {
            RingLogger.warning("Cannot show audio disabled - articleView is null");
        }
    }

    public void showAudioEnabled() {
        RingLogger.debug("Showing audio enabled");
        ArticleView localArticleView = articleView;
        if (localArticleView != null) {
            localArticleView.showAudioEnabled();
        } else {
            RingLogger.warning("Cannot show audio enabled - articleView is null");
        }
    }

    /**
     * Resets the load guard so load can run again. It also flags the error so the next
     * free-content render refreshes visibility.
     */
    public void showError() {
        RingLogger.debug("Showing error - resetting use case execution flag and setting retry state");
        isUseCaseExecuted = false;
        errorOccurred = true;
        setStateShowRetry();
    }

    /**
     * Injections are refreshed before rendering. renderFreeContent ensures the article is rendered
     * and in content state before the paid part is rendered on top. The paid-content detail event
     * is tracked only if a partial reload was flagged.
     */
    public void showPaidContent() {
        RingLogger.debug("Showing paid content - isPartiallyReloaded: " + isPartiallyReloaded);
        Optional.ofNullable(articleView).ifPresent(ArticleFragmentPresenter::updateInjections);
        renderFreeContent();
        Optional.ofNullable(articleView).ifPresent(ArticleFragmentPresenter::renderPaidContent);
        if (isPartiallyReloaded) {
            RingLogger.debug("Tracking detail loaded event for partially reloaded content");
            trackEventDetailLoaded(true);
        }
    }

    /**
     * Dismisses any paywall dialog before the view builds the success page for the current
     * article.
     */
    public void refreshSuccessPage() {
        RingLogger.debug("Refreshing success page - article: " + (article != null ? "available" : "null") +
                ", articleView: " + (articleView != null ? "available" : "null"));

        if (article != null && articleView != null) {
            paywallDialogManager.dismissDialogOnInit();
            articleView.initializeSuccessPage(article);
        } else {
            RingLogger.warning("Cannot refresh success page - article or articleView is null");
        }
    }

    /**
     * Passes true so payable setup reruns without counting another detail view or resetting the
     * dialog-shown flag.
     */
    public void refreshPaidContent() {
        RingLogger.debug("Refreshing paid content");
        initializePayableContent(true);
    }

    /**
     * Re-sends the free-content detail event, subject to the same visibility and render gate as
     * the first one.
     */
    public void onBackToArticleFromRelated() {
        RingLogger.debug("Back to article from related - tracking event");
        trackEventDetailLoaded(false);
    }

    /**
     * Content space, URL and paid flag come from the passed article, while DETAIL_UUID and
     * PUBLICATION_ID come from the presenter's stored article.
     */
    public void trackEffectivePageViewEvent(ArticleModel article, String eventValueModule, String eventValueGestureType) {
        Event.EventBuilder eventBuilder = Event.builder();
        eventBuilder.name("EFFECTIVE_PAGE_VIEW");
        eventBuilder.parameter("DETAIL_UUID", getArticleId());
        eventBuilder.parameter("CONTENT_SPACE_ID", article.getContentSpaceId());
        eventBuilder.parameter("PUBLICATION_ID", getPublicationId());
        eventBuilder.parameter("URL", article.getArticleUrl());
        eventBuilder.parameter("IS_PAID", article.isPaid());
        eventBuilder.parameter("EffectivePageViewComponentSource", eventValueModule);
        eventBuilder.parameter("effectivePageViewTriggerSource", eventValueGestureType);
        Event event = eventBuilder.build();
        tracker.trackEvent(event);
    }

    /**
     * Chooses RECOMENDED_ENTER or RELATED_ENTER from the related item. URL and title come from the
     * stored article, which must already be loaded.
     */
    public void trackRelatedClicked(@NonNull RelatedModel relatedModel) {
        Event.EventBuilder builder = Event.builder();
        String eventName = relatedModel.isRecommended() ? "RECOMENDED_ENTER" : "RELATED_ENTER";
        builder.name(eventName);
        builder.parameter("DETAIL_UUID", getArticleId());
        builder.parameter("URL", article.getArticleUrl());
        builder.parameter("TITLE", provideArticleTitle(article));
        Event event = builder.build();
        tracker.trackEvent(event);
    }

    /**
     * Receives the mapped article on the post-execution scheduler and chooses between the forced
     * web view, the adult screen and normal content.
     */
    public class ArticleSubscriber extends DefaultSubscriber<ArticleModel> {

        /**
         * Registers itself to be released when the presenter is destroyed.
         */
        public ArticleSubscriber() {
            ArticleFragmentPresenter.this.releaseOnDestroy(this);
            RingLogger.debug("ArticleSubscriber created and released on destroy");
        }

        /**
         * Skips work once unsubscribed and treats a null article as an error. The article is
         * stored before branching, because every branch reads it. Forced web view wins over the
         * adult check, and the adult check wins over normal content.
         */
        @Override
        public void onNext(ArticleModel article) {
            RingLogger.debug("ArticleSubscriber onNext - article: " + (article != null ? article.getId() : "null") +
                    ", isUnsubscribed: " + isUnsubscribed());

            if (isUnsubscribed()) {
                RingLogger.debug("ArticleSubscriber is unsubscribed, skipping processing");
                return;
            }

            if (article == null) {
                RingLogger.error("ArticleSubscriber received null article");
                L.w("Article is null");
                ArticleFragmentPresenter.this.showError();
                return;
            }

            RingLogger.debug("ArticleSubscriber processing article: " + article.getId() +
                    ", shouldForceWebview: " + article.shouldForceStoryIntoWebview() +
                    ", isWebViewForcedType: " + isWebViewForcedArticleType() +
                    ", isAdult: " + article.isAdult() +
                    ", isAdultViewEnable: " + isAdultViewEnable);

            ArticleFragmentPresenter.this.article = article;

            if (article.shouldForceStoryIntoWebview() || isWebViewForcedArticleType()) {
                RingLogger.debug("Article will be forced into WebView");
                openForcedWebView(article, prepareDetailLoadedEvent(article, false));
            } else if (isAdultViewEnable && article.isAdult()) {
                RingLogger.debug("Article is adult content - showing adult view");
                setStateShowAdult();
            } else {
                RingLogger.debug("Article is ready for normal content initialization");
                ArticleFragmentPresenter.this.initContent();
            }
        }

        /**
         * Any pipeline failure, including an unknown content type thrown by mapArticle, ends in
         * the retry state.
         */
        @Override
        public void onError(Throwable error) {
            RingLogger.error("ArticleSubscriber error: " + error.getMessage() +
                    ", cause: " + (error.getCause() != null ? error.getCause().getMessage() : "none"));
            ArticleFragmentPresenter.this.showError();
        }
    }

    /**
     * Returns the story's canonical URL as a string.
     */
    public static class ArticleUrl {

        @Nullable
        public static String getArticleUrl(@NonNull Story item) {
            return item.getCanonicalUrl().toString();
        }
    }

}
