/*
 * Hosts one article screen. The arguments bundle from createArguments carries the id, URL, ad area
 * and keyword, the login flag and the source flags. onCreateView builds a Dagger component,
 * injects this fragment and the article container, and wires the retry and adult-confirmation
 * buttons. onViewCreated then asks the injected presenter to load, and the presenter calls back
 * through the ArticleView methods to render free or paid content, progress, retry and the adult
 * gate. Container events arrive through ArticleCallback and are mostly forwarded to the host,
 * which must implement both OnArticleListener and PaywallWebViewRouter. Visibility hints, scroll
 * position and the shared paused flag decide when players, keep-alive tracking and the paywall
 * dialog start or stop.
 */
package pl.lordator.android.lib.article;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrolio.logger.RingLogger;
import com.evrolio.tracking.EvroLioTracking;
import com.evrolio.tracking.EvroLioTracking_ContentPerformanceMonitorKt;
import com.evrolio.tracking.data.ContentMetadata;
import com.evrolio.tracking.data.KeepAliveContentStatus;
import com.evrolio.tracking.delegate.EvroLioTrackingKeepAliveDataSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposer;
import pl.lordator.android.lib.article.internal.DeepLinkAction;
import pl.lordator.android.lib.article.internal.analytics.ContentScroll;
import pl.lordator.android.lib.article.internal.di.component.ArticleComponent;
import pl.lordator.android.lib.article.internal.di.component.DaggerArticleComponent;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule;
import pl.lordator.android.lib.article.internal.di.module.ArticleUseCaseModule;
import pl.lordator.android.lib.article.paywall.ArticlePaywallDialogManager;
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.TextToSpeechModel;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;
import pl.lordator.android.lib.article.presentation.presenter.RecommendedProvider;
import pl.lordator.android.lib.article.presentation.view.ArticleView;
import pl.lordator.android.lib.article.presentation.view.component.AdultView;
import pl.lordator.android.lib.article.presentation.view.component.ArticleContainer;
import pl.lordator.android.lib.article.presentation.view.component.callback.ArticleCallback;
import pl.lordator.android.lib.article.presentation.view.component.gallery.GalleryActivity_IntentKt;
import pl.lordator.android.lib.article.presentation.view.component.gallery.GalleryAnalyticsData;
import pl.lordator.android.lib.article.presentation.view.component.social.ShareEvent;
import pl.lordator.android.lib.article.presentation.view.component.social.ShareIntentCreator;
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechButton;
import pl.lordator.android.lib.errorview.ErrorView;
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import app.article.ArticleType;
import app.article.Topic;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import content.ContentSite;

import com.annimon.stream.Optional;

/**
 * Plays three roles: the presenter's view, the container's callback, and its own keep-alive data
 * source for the tracking library.
 */
public class ArticleFragment extends Fragment implements ArticleView, ArticleCallback, EvroLioTrackingKeepAliveDataSource {

    /**
     * Bundle keys written by createArguments and read back by the private getters; a key changed
     * on one side only makes the getter fall back to its default or null.
     */
    private static final String KEY_ARTICLE_ID = "article_id";
    private static final String KEY_ARTICLE_URL = "article_url";
    private static final String KEY_DATE_LAST_MODIFIED = "date_last_modified";
    private static final String KEY_IS_FROM_DEEP_LINK = "IS_FROM_DEEP_LINK";
    private static final String KEY_IS_FROM_PUSH = "IS_FROM_PUSH";
    private static final String KEY_ADS_AREA = "area";
    private static final String KEY_ADS_KEYWORD = "keyword";
    private static final String KEY_IS_LOGGED = "KEY_IS_LOGGED";

    /**
     * Copied from the presenter in onCreateView, so it is null until the view exists; the paywall
     * methods below dereference it without a check.
     */
    private ArticlePaywallDialogManager paywallDialogManager;
    /**
     * This and the other injected fields stay null until onCreateView runs
     * articleComponent.inject(this), which is why several callbacks check the presenter for null.
     */
    @Inject
    ArticleFragmentPresenter articleFragmentPresenter;
    @Inject
    RecommendedProvider recommendedProvider;
    @Inject
    ArticleConfiguration articleConfiguration;
    @Inject
    ArticleComposer articleComposer;


    @Inject
    ThreadExecutor threadExecutor;
    /**
     * Passed to every composer request; it stays null until refreshPaidContent or
     * updateCustomVariables sets it.
     */
    private Map<String, String> composerDecoratorCustomVariables;
    /**
     * Set in onCreate and cleared after the first composer request, so only that first request
     * asks the composer to reset its experience step.
     */
    private boolean resetExperienceStep;
    /**
     * Mirrors the last setUserVisibleHint value and is false until the host sends one, so
     * fetching, resuming and the paywall checks stay idle until then.
     */
    private boolean isVisibleToUser;
    @Nullable
    private ArticleContainer articleContainer;
    @Nullable
    private ErrorView errorView;
    @Nullable
    private AdultView adultView;
    @Nullable
    private FrameLayout tagProgressLayout;
    @Nullable
    private ProgressBar progressBar;
    @Nullable
    private ViewGroup fragmentContainer;
    @Nullable
    private ShareIntentCreator shareIntentCreator;
    private ArticleComponent articleComponent;

    private String articleId;
    private ArticleType articleType;

    @Nullable
    private PaywallWebViewRouter paywallWebViewRouter;

    /**
     * Starts true so the first articleContainerResume really resumes. It makes pause and resume
     * idempotent when onResume, onPause and setUserVisibleHint all fire for the same transition.
     */
    private boolean paused = true;
    /**
     * Set by the retry button and consumed by runRetryButtonCallback once a later render succeeds,
     * so the host hears about a retry only after it worked.
     */
    private boolean retryButtonClicked = false;
    @Nullable
    private OnArticleListener onArticleListener;
    @Nullable
    private TextToSpeechModel textToSpeech;
    private ArticleModel articleModel;
    /**
     * Becomes true in renderPaidContent; showGallery refuses to open while the content is payable
     * and this is still false.
     */
    private boolean isPaidContentVisible = false;
    /**
     * Raised when a related article is opened and consumed on the next visible onResume, which
     * reports the return to the presenter once.
     */
    private boolean backFromRelatedArticle = false;

    /**
     * Snapshot of scroll position, content width and maximum Y. The tracking library reads its
     * status through evroLioTrackingDidAskForKeepAliveContentStatus.
     */
    private ContentScroll contentScroll = new ContentScroll();
    /**
     * Last vertical offset reported by the container; the paywall thresholds compare against it.
     */
    private int currentScrollY = 0;
    /**
     * When zero, updateContentScroll uses the container's content height as the maximum instead.
     */
    private int maximumScrollY = 0;
    /**
     * Read once in onCreate and subtracted in getContentHeight so positions are measured below the
     * status bar.
     */
    private int statusBarHeight = 0;

    /**
     * True from the moment the gallery is started until the next real resume; while true,
     * keep-alive tracking is neither paused nor resumed.
     */
    private boolean galleryStarted = false;
    /**
     * Runs the paywall check posted after downward scrolls. mainHandlerRunnable keeps the last
     * posted task so it can be removed before the next one is posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    Runnable mainHandlerRunnable;

    /**
     * Shorthand for the full builder with an empty keyword and isLogged false.
     */
    public static Bundle createArguments(@NonNull String articleId, @NonNull String articleUrl,
                                         @Nullable String dateLastModified, @NonNull String area,
                                         boolean isFromDeepLink, boolean isFromPush) {
        return createArguments(articleId, articleUrl, dateLastModified, area, "",
                false, isFromDeepLink, isFromPush);
    }

    /**
     * Packs every value into a new Bundle. dateLastModified may be null; the other strings are
     * expected non-null because the getters use them for ads and loading.
     */
    public static Bundle createArguments(String articleId, String articleUrl, @Nullable String dateLastModified,
                                         @NonNull String area, @NonNull String keyword, boolean isLogged, boolean isFromDeepLink, boolean isFromPush) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARTICLE_ID, articleId);
        bundle.putString(KEY_ARTICLE_URL, articleUrl);
        bundle.putString(KEY_DATE_LAST_MODIFIED, dateLastModified);
        bundle.putString(KEY_ADS_AREA, area);
        bundle.putString(KEY_ADS_KEYWORD, keyword);
        bundle.putBoolean(KEY_IS_LOGGED, isLogged);
        bundle.putBoolean(KEY_IS_FROM_DEEP_LINK, isFromDeepLink);
        bundle.putBoolean(KEY_IS_FROM_PUSH, isFromPush);
        return bundle;
    }

    @Override
    public boolean canCreateNativeArticle(ContentSite site) {
        // False whenever no host is attached, that is before onAttach or after onDetach.
        return onArticleListener != null && onArticleListener.canCreateNativeArticle(this, site);
    }

    /**
     * Stores the model and the values derived from it before touching any view, so getters and
     * onDestroy work even when the container is gone. It then shows and renders the container,
     * feeds the share creator, hands the text-to-speech button to the host, and reports that
     * content was rendered.
     */
    @Override
    public void renderFreeContent(@NonNull ArticleModel articleModel) {
        RingLogger.debug("ArticleFragment renderFreeContent - articleId: " + articleModel.getId() + 
                        ", articleType: " + (articleModel.getKind() != null ? articleModel.getKind().getCode() : "null") +
                        ", hasTextToSpeech: " + (articleModel.getTextToSpeech() != null));
        this.articleModel = articleModel;
        articleId = articleModel.getId();
        articleType = articleModel.getKind();
        textToSpeech = articleModel.getTextToSpeech();
        if (articleContainer != null) {
            // Consumes the retry flag before rendering, so the host learns about a retry only when
            // a render follows it.
            runRetryButtonCallback();
            articleContainer.setVisibility(View.VISIBLE);
            articleContainer.render(articleModel);
            RingLogger.debug("ArticleFragment article container rendered successfully");
        } else {
            RingLogger.warning("ArticleFragment renderFreeContent - articleContainer is null");
        }
        if (shareIntentCreator != null) {
            shareIntentCreator.onRender(articleModel);
        }
        if (onArticleListener != null && articleContainer != null) {
            onArticleListener.onTextToSpeechButtonCreated(articleId, articleContainer.getTextToSpeechButton());
        }
        if (onArticleListener != null) {
            onArticleListener.onContentRendered(this);
        }
        // Sent only when the page is visible now; otherwise articleContainerResume sends it when
        // the page later becomes visible.
        if (onArticleListener != null && isVisibleToUser) {
            onArticleListener.onArticleVisible(this.articleModel);
        }
        // Content size has just changed, so the scroll snapshot is refreshed for the next
        // keep-alive query.
        updateContentScroll();
        RingLogger.debug("ArticleFragment renderFreeContent completed");
    }

    @Override
    public EvroLioTrackingKeepAliveDataSource getEvroLioTrackingKeepAliveDataSource() {
        return this;
    }

    @Override
    @NonNull
    public KeepAliveContentStatus evroLioTrackingDidAskForKeepAliveContentStatus(@NonNull EvroLioTracking tracking,
                                                                                       @NonNull ContentMetadata metadata) {
        // Refreshes the snapshot first so the status returned reflects the scroll position at the
        // moment of the query.
        updateContentScroll();
        return contentScroll.getConsentStatus();
    }

    public String getArticleId() {
        // Read from the arguments, not the articleId field, so it is available before load.
        // getArguments() is null when the fragment was created without a bundle, and this call
        // then throws.
        return getArguments().getString(KEY_ARTICLE_ID);
    }

    public String getArticleTitle() {
        if (articleModel == null) {
            // Empty string until a model has been rendered.
            return "";
        }
        return articleModel.getTitle().getTitle();
    }

    public String getArticleUrl() {
        return getArguments().getString(KEY_ARTICLE_URL);
    }

    public Map<String, String> getClientSpecificData() {
        if (articleModel != null && articleModel.getClientSpecificData() != null) {
            return articleModel.getClientSpecificData();
        }
        // A fresh empty map when there is no model or no data, so callers get a non-null map
        // either way.
        return new HashMap<>();
    }

    @Override
    @Nullable
    public Object getPaywallViewData() {
        // The rendered model, or null before the first render.
        return articleModel;
    }

    @Nullable
    public TextToSpeechModel getTextToSpeech() {
        return textToSpeech;
    }

    public void handleContentSiteFromUrl(String url) {
        // The presenter resolves a topic from the URL on the io scheduler and delivers it on the
        // main thread. Tag progress shows on subscribe and hides on terminate, which covers both
        // success and error.
        articleFragmentPresenter.provideTag(null, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> showTagProgress(true))
                .doOnTerminate(() -> showTagProgress(false))
                .subscribe(topic -> {
                    // Checked at delivery time because the host may have detached while the
                    // request was running.
                    if (onArticleListener != null) {
                        onArticleListener.onTopicFromUrlLoaded(topic, articleModel);
                    }
                }, throwable -> {
                    if (onArticleListener != null) {
                        onArticleListener.onTopicFromUrlFailed(url);
                    }
                });
    }

    private void articleContainerPause() {
        // Acts only when currently running; paused is set before the container is paused so a
        // repeated call does nothing.
        if (articleContainer != null && !paused) {
            paused = true;
            articleContainer.pause();
            pauseContentKeepAliveTracking();
        }
    }

    private void articleContainerResume() {
        // The resume body runs only when paused, but onArticleVisible below is sent on every call
        // once a model exists. Coming back from the gallery, resumeContentKeepAliveTracking still
        // sees galleryStarted true and skips tracking, and only then is the flag cleared.
        if (articleContainer != null && paused) {
            paused = false;
            articleContainer.resume();
            resumeContentKeepAliveTracking();
            galleryStarted = false;
        }
        if (onArticleListener != null && articleModel != null) {
            onArticleListener.onArticleVisible(articleModel);
        }
    }

    private void destroyAllPlayers() {
        if (articleContainer != null) {
            articleContainer.destroyAllPlayers();
        }
    }

    private void executeComposerRequest(@NonNull ArticleModel articleModel, boolean isSuccessPage) {
        // Skipped when no composer was injected. The reset flag is passed, then cleared, so later
        // requests for the same fragment never reset.
        if (articleComposer != null) {
            articleComposer.executeRequest(articleFragmentPresenter, articleModel, isSuccessPage,
                    resetExperienceStep, composerDecoratorCustomVariables);
            resetExperienceStep = false;
        }
    }

    private void fetchRecommendedList() {
        RingLogger.debug("ArticleFragment fetchRecommendedList - isVisibleToUser: " + isVisibleToUser + 
                        ", recommendedProvider: " + (recommendedProvider != null ? "available" : "null") + 
                        ", threadExecutor: " + (threadExecutor != null ? "available" : "null"));
        // Returns early unless the page is visible and both dependencies are injected. Called from
        // onCreateView, it fetches only if a visible hint already arrived before the view was
        // built.
        if (!isVisibleToUser || recommendedProvider == null || threadExecutor == null) {
            return;
        }
        // Work is subscribed on the io scheduler and observed on a scheduler built from the
        // injected executor; DefaultSubscriber receives the result, and nothing in this class
        // reads it.
        final Scheduler scheduler = Schedulers.from(threadExecutor);
        recommendedProvider.provideRecommended()
                .observeOn(scheduler)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultSubscriber());
    }

    private String getArea() {
        // Ad area from the arguments, with an empty default when the key is absent.
        return getArguments().getString(KEY_ADS_AREA, "");
    }

    /**
     * Returns content container position based on window
     *
     * @return bottom of the content on screen, without the status bar height
     */
    private int getContentHeight() {
        // getLocationOnScreen fills x into index 0 and y into index 1. For example, with top 300,
        // content height 2000 and status bar 60 the method returns 2240. The container must be
        // non-null; every caller checks it first.
        int[] location = new int[2];
        articleContainer.getLocationOnScreen(location);
        // Visual top location of the content container
        int top = location[1];
        return top + articleContainer.getContentHeight() - statusBarHeight;
    }

    private Boolean getIsLogged() {
        // Defaults to false when the key is missing.
        return getArguments().getBoolean(KEY_IS_LOGGED, false);
    }

    private String getKeyword() {
        return getArguments().getString(KEY_ADS_KEYWORD, "");
    }

    private int getStatusBarHeight() {
        // Looks up the platform's status bar dimension by name; getIdentifier returns 0 when it
        // does not exist, and the height then stays 0.
        int statusBarResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (statusBarResourceId > 0) {
            height = getResources().getDimensionPixelSize(statusBarResourceId);
        }
        return height;
    }

    private Tracker getTracker() {
        // Tracker taken from the configured analytics.
        return articleConfiguration.getAnalytics().getTracker();
    }

    private void initializeAdultButton() {
        if (adultView != null) {
            // Confirming the adult warning runs onConfirmInappropriateContent.
            adultView.setConfirmAdultListener(this::onConfirmInappropriateContent);
        }
    }

    private void onConfirmInappropriateContent(View v) {
        // Hides the warning and asks the presenter to start the content. adultView is non-null
        // here because only its own listener calls this method.
        adultView.setVisibility(View.GONE);
        articleFragmentPresenter.initContent();
    }

    private void initializeRetryButton() {
        if (errorView != null) {
            // Marks the retry before reloading, so the flag is already set when the next
            // renderFreeContent consumes it.
            errorView.setRetryButtonCallback(() -> {
                retryButtonClicked = true;
                load();
            });
        }
    }

    public boolean isFromDeepLink() {
        // getBoolean returns false when the key is absent.
        return getArguments().getBoolean(KEY_IS_FROM_DEEP_LINK);
    }

    public boolean isFromPush() {
        return getArguments().getBoolean(KEY_IS_FROM_PUSH);
    }

    private void load() {
        RingLogger.debug("ArticleFragment load - articleId: " + getArticleId() + 
                        ", articleUrl: " + getArticleUrl() + 
                        ", isFromDeepLink: " + isFromDeepLink() + 
                        ", isFromPush: " + isFromPush());
        // The source flags must reach the presenter before load so the request is made with the
        // right origin.
        articleFragmentPresenter.setSource(isFromDeepLink(), isFromPush());
        articleFragmentPresenter.load(getArticleId(), getArticleUrl());
    }

    private void pauseAllPlayers() {
        // Used when text-to-speech becomes active.
        if (articleContainer != null) {
            articleContainer.pauseAllPlayers();
        }
    }

    private void pauseContentKeepAliveTracking() {
        // Skipped while the gallery is open. Exceptions from the tracking call are caught and
        // printed, so a tracking failure cannot break the lifecycle callback that triggered it.
        if (!galleryStarted) {
            try {
                EvroLioTracking_ContentPerformanceMonitorKt.pauseContentKeepAliveTracking(EvroLioTracking.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void resumeContentKeepAliveTracking() {
        // Mirrors the pause: skipped while galleryStarted is true, with exceptions caught and
        // printed.
        if (!galleryStarted) {
            try {
                EvroLioTracking_ContentPerformanceMonitorKt.resumeContentKeepAliveTracking(EvroLioTracking.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void runRetryButtonCallback() {
        // Fires at most once per retry, because the flag is cleared after notifying; without a
        // host the flag stays set for a later render.
        if (retryButtonClicked && onArticleListener != null) {
            onArticleListener.onRetryButtonClicked();
            retryButtonClicked = false;
        }
    }

    private void setOnArticleCallbackListener() {
        // Registered again each time the page becomes visible; onDestroy unregisters it with null.
        if (articleContainer != null) {
            articleContainer.setOnArticleCallbackListener(this);
        }
    }

    private void showTagProgress(boolean visible) {
        if (tagProgressLayout != null) {
            tagProgressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void trackRelatedEvent(@NonNull String action, @NonNull RelatedModel relatedModel, int position) {
        // Builds an event named after the action, with the related title and its position as text;
        // position 3 becomes "3".
        getTracker().trackEvent(
                Event.builder()
                        .name(action)
                        .parameter("TITLE", relatedModel.getTitle())
                        .parameter("RELATED_POSITION", Integer.toString(position))
                        .build()
        );
    }

    private void updateContentScroll() {
        // Skipped until the container has a positive content width, meaning it has been laid out.
        // Example: scrollY 500, width 1080, maximumScrollY 0 and content height 4000 give
        // update(500, 1080, 4000).
        if (contentScroll != null && articleContainer != null && articleContainer.getContentWidth() > 0) {
            int maxY = this.maximumScrollY > 0 ? maximumScrollY : articleContainer.getContentHeight();
            contentScroll.update(currentScrollY, articleContainer.getContentWidth(), maxY);
        }
    }

    ///////////////////////////////////////////////////////////
    //////////////////// FRAGMENT LIFECYCLE ///////////////////
    ///////////////////////////////////////////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        RingLogger.debug("ArticleFragment onAttach - context: " + context.getClass().getSimpleName());
        try {
            // The host context must implement both OnArticleListener and PaywallWebViewRouter. A
            // failure on either cast logs and rethrows a ClassCastException naming the activity
            // class.
            onArticleListener = (OnArticleListener) context;
            paywallWebViewRouter = (PaywallWebViewRouter) context;
            RingLogger.debug("ArticleFragment listeners attached successfully");
        } catch (ClassCastException e) {
            RingLogger.error("ArticleFragment onAttach error: context must implement required interfaces");
            throw new ClassCastException(getActivity().getClass().getSimpleName() + " must implement OnArticleFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RingLogger.debug("ArticleFragment onCreate - savedInstanceState: " + (savedInstanceState != null ? "available" : "null"));
        super.onCreate(savedInstanceState);
        // A retained instance keeps fields such as articleModel, articleId and paused across
        // configuration changes, while the views are rebuilt in onCreateView.
        setRetainInstance(true);
        // Makes the first composer request of this instance ask for a reset.
        resetExperienceStep = true;
        shareIntentCreator = new ShareIntentCreator();
        // Resources are already available in onCreate, and the value is reused by
        // getContentHeight.
        statusBarHeight = getStatusBarHeight();
        RingLogger.debug("ArticleFragment onCreate completed - statusBarHeight: " + statusBarHeight);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RingLogger.debug("ArticleFragment onCreateView - creating article component and initializing views");

        // A new component is built on every view creation from the context, lifecycle, this view,
        // area and keyword. Injected fields therefore stay null until this point.
        articleComponent = DaggerArticleComponent.builder()
                .articleModule(new ArticleModule(requireContext(), getLifecycle(), this, getArea(), getKeyword()))
                .articleUseCaseModule(new ArticleUseCaseModule())
                .build();

        articleComponent.inject(this);
        // Needs the injection above, because the manager comes from the injected presenter.
        paywallDialogManager = articleFragmentPresenter.paywallDialogManager;
        RingLogger.debug("ArticleFragment dependency injection completed");

        // articleContainer is used without a null check right after lookup, so the layout must
        // contain article_container.
        fragmentContainer = (ViewGroup) inflater.inflate(R.layout.fragment_article, container, false);
        progressBar = fragmentContainer.findViewById(R.id.article_progress);
        tagProgressLayout = fragmentContainer.findViewById(R.id.tag_progress_layout);
        errorView = fragmentContainer.findViewById(R.id.article_error);
        adultView = fragmentContainer.findViewById(R.id.article_adult);
        articleContainer = fragmentContainer.findViewById(R.id.article_container);

        // The container is injected from the same component as the fragment; updateInjections
        // later reuses articleComponent.
        articleComponent.inject(articleContainer);
        articleContainer.init(articleConfiguration.getViewOrderProvider());
        initializeRetryButton();
        initializeAdultButton();

        // Fetches only if the visible hint is already true; otherwise this call returns early and
        // nothing is fetched from here.
        fetchRecommendedList();

        RingLogger.debug("ArticleFragment onCreateView completed - all views initialized");
        return fragmentContainer;
    }

    @Override
    public void onCustomSectionClicked(@NonNull String componentCode) {
        // Ignored until a model exists, because the host receives the model with the component
        // code.
        if (onArticleListener != null && articleModel != null) {
            onArticleListener.onCustomSectionClicked(articleModel, componentCode);
        }
    }

    @Override
    public void onCustomWebViewEvent(@NonNull Map<String, ?> values) {
        // Forwarded as-is to the host router.
        if (paywallWebViewRouter != null) {
            paywallWebViewRouter.onCustomWebViewEvent(values);
        }
    }

    @Override
    public void onDestroy() {
        RingLogger.debug("ArticleFragment onDestroy - articleId: " + articleId);
        // Reports the text-to-speech button as gone only when a rendered article set articleId.
        if (onArticleListener != null && !TextUtils.isEmpty(articleId)) {
            onArticleListener.onTextToSpeechButtonDestroyed(articleId);
        }
        // The presenter is destroyed first. The container's callback is cleared before it is
        // destroyed, and the field is nulled so later callbacks see null and skip their work.
        articleFragmentPresenter.destroy();
        if (articleContainer != null) {
            articleContainer.setOnArticleCallbackListener(null);
            articleContainer.destroy();
            articleContainer = null;
        }
        super.onDestroy();
        RingLogger.debug("ArticleFragment onDestroy completed");
    }

    @Override
    public void onDestroyView() {
        RingLogger.debug("ArticleFragment onDestroyView - cleaning up views and players");
        if (fragmentContainer != null) {
            // Removing the children and destroying the players happens here, while the container
            // field itself survives until onDestroy, matching the retained instance.
            fragmentContainer.removeAllViews();
        }
        destroyAllPlayers();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        RingLogger.debug("ArticleFragment onDetach - clearing listeners");
        // Both host references are cleared together; every forwarding method checks them, so host
        // calls stop after detach.
        onArticleListener = null;
        paywallWebViewRouter = null;
        super.onDetach();
    }

    @Override
    public void onDeviceManagementCloseButtonClicked() {
        // Both host references are assigned in onAttach and cleared in onDetach together, so this
        // listener check also covers the router call.
        if (onArticleListener != null) {
            paywallWebViewRouter.onDeviceManagementCloseButtonClicked();
        }
    }

    @Override
    public void onLoadContentError() {
    }

    @Override
    public void onLoginButtonClicked(boolean isPaidContent, @NonNull String proxyTargetUrl,
                                     @NotNull List<? extends DeepLinkAction> successDeeplinkActions) {
        // Passes the paid-content flag, target URL and follow-up deep link actions straight to the
        // router.
        if (paywallWebViewRouter != null) {
            paywallWebViewRouter.onLoginButtonClicked(isPaidContent, proxyTargetUrl, successDeeplinkActions);
        }
    }

    @Override
    public void onPageCloseButtonClicked() {
        // Same pairing of host references as onDeviceManagementCloseButtonClicked.
        if (onArticleListener != null) {
            paywallWebViewRouter.onPageCloseButtonClicked();
        }
    }

    @Override
    public void onPause() {
        RingLogger.debug("ArticleFragment onPause");
        // The presenter pauses before the container; the container pause is skipped if visibility
        // handling already paused it.
        articleFragmentPresenter.pause();
        articleContainerPause();
        super.onPause();
    }

    @Override
    public void onPaywallVisibleToUser(@NonNull String url, int resultCode) {
        if (paywallWebViewRouter != null) {
            // Forwards the URL and result code to the router.
            paywallWebViewRouter.onPaywallVisibleToUser(url, resultCode);
        }
    }

    @Override
    public void onPlayerStarted() {
        // Needs both the host and the container. It switches the text-to-speech button to its
        // stopped state, tells the host, and records an effective page view of type video and
        // action play.
        if (onArticleListener != null && articleContainer != null) {
            articleContainer.getTextToSpeechButton().showStopped();
            onArticleListener.onPlayerStarted();
            articleFragmentPresenter.trackEffectivePageViewEvent(articleModel, "video", "play");
        }
    }

    @Override
    public void onPlayerStopped() {
        if (onArticleListener != null) {
            onArticleListener.onPlayerStopped();
        }
    }

    @Override
    public void onPromotionGroupClicked(@NonNull String url) {
        // Opens the promotion URL through showPage as an internal page, because isExternal is
        // false.
        showPage(url, false);
    }

    @Override
    public void onPurchaseButtonClicked(@NonNull String packageId) {
        if (paywallWebViewRouter != null) {
            // Forwards the selected package id to the router.
            paywallWebViewRouter.onPurchaseButtonClicked(packageId);
        }
    }

    @Override
    public void onRefreshPaidContent(boolean userAction) {
        if (paywallWebViewRouter != null) {
            // The userAction flag travels unchanged to the router.
            paywallWebViewRouter.onRefreshPaidContent(userAction);
        }
    }

    @Override
    public void onRegisterButtonClicked(@NonNull String proxyTargetUrl,
                                        @NonNull List<? extends DeepLinkAction> successDeeplinkActions) {
        if (paywallWebViewRouter != null) {
            // Forwards the target URL and deep link actions to the router.
            paywallWebViewRouter.onRegisterButtonClicked(proxyTargetUrl, successDeeplinkActions);
        }
    }

    @Override
    public void onRelatedClicked(@NonNull RelatedModel relatedModel, int position) {
        // Without a host nothing happens, not even tracking. With one, the flag set here is
        // consumed by the next visible onResume.
        if (onArticleListener != null) {
            onArticleListener.onRelatedClicked(articleModel, relatedModel, position);
            backFromRelatedArticle = true;
            articleFragmentPresenter.trackRelatedClicked(relatedModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RingLogger.debug("ArticleFragment onResume - isVisibleToUser: " + isVisibleToUser);
        // Runs before the visibility check so the keep-alive snapshot is fresh even on pages that
        // stay paused.
        updateContentScroll();
        if (articleFragmentPresenter != null) {
            articleFragmentPresenter.resume();
        }
        // Only a visible page resumes its container and takes container callbacks; an invisible
        // page stays paused until setUserVisibleHint(true).
        if (isVisibleToUser) {
            articleContainerResume();
            setOnArticleCallbackListener();

            if (backFromRelatedArticle && articleFragmentPresenter != null) {
                RingLogger.debug("ArticleFragment onResume - back from related article, tracking event");
                // Reports the return from a related article once, then clears the flag.
                articleFragmentPresenter.onBackToArticleFromRelated();
                backFromRelatedArticle = false;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RingLogger.debug("ArticleFragment onSaveInstanceState");
        if (articleContainer != null) {
            // The container writes its own state; onViewCreated passes the same bundle back to
            // restoreState.
            articleContainer.saveState(outState);
        }
    }

    public void onShareAction() {
        // Shares only after a render, because the share model is filled by
        // shareIntentCreator.onRender.
        if (shareIntentCreator != null && shareIntentCreator.getShareModel() != null && onArticleListener != null) {
            onArticleListener.onShareClicked(shareIntentCreator.getShareModel());
        }
    }

    @Override
    public void onShareRelatedClicked(@NonNull RelatedModel relatedModel, int position) {
        if (onArticleListener != null) {
            // RelatedModel is passed where the host expects a ShareModel, so RelatedModel must
            // implement that interface.
            onArticleListener.onShareRelatedClicked(relatedModel);
        }
    }

    @Override
    public void onShowAllCommentsClicked(ArticleModel articleModel) {
        if (onArticleListener != null) {
            onArticleListener.onShowAllCommentsClicked(articleModel);
        }
    }

    @Override
    public void onSocialShareEvent(ShareEvent shareEvent) {
        // The share event presents itself with the current activity.
        shareEvent.show(getActivity());
    }

    @Override
    public void onTagClicked(Topic topic) {
        if (onArticleListener != null) {
            // The current model is sent along, and it may be null before a render.
            onArticleListener.onTagClicked(topic, articleModel);
        }
    }

    @Override
    public void onTextToSpeechAvailable(boolean isAvailable) {
        if (onArticleListener != null) {
            onArticleListener.onTextToSpeechAvailable(isAvailable);
        }
    }

    @Override
    public void onTextToSpeechClicked(@NonNull TextToSpeechModel textToSpeech, boolean isActive) {
        if (onArticleListener != null) {
            // When activated, all players pause and an effective page view of type audio, action
            // play is recorded before the host is told.
            if (isActive) {
                pauseAllPlayers();
                articleFragmentPresenter.trackEffectivePageViewEvent(articleModel, "audio", "play");
            }
            onArticleListener.onTextToSpeechButtonClicked(textToSpeech, isActive);
        }
    }

    @Override
    public void onTextToSpeechVisibilityChanged(boolean isVisible) {
        if (onArticleListener != null) {
            // Forwards the new visibility to the host.
            onArticleListener.onTextToSpeechVisibilityChanged(isVisible);
        }
    }

    @Override
    public void onVerticalScrollChanged(int t, int oldt) {
        // The previous offset is kept to detect direction. Example: 400 then 450 is a downward
        // scroll and posts a check, while 450 then 380 does not.
        final int verticalScrollPosition = currentScrollY;
        currentScrollY = t;
        if (onArticleListener != null) {
            onArticleListener.onVerticalScrollChanged(t, oldt);
        }
        updateContentScroll();
        if (verticalScrollPosition < currentScrollY) {
            // Removing the pending task before posting a new one leaves at most one paywall check
            // queued during a burst of scroll events.
            if (mainHandlerRunnable != null) {
                mainHandler.removeCallbacks(mainHandlerRunnable);
            }
            mainHandlerRunnable = this::tryShowPaywallDialogAfterScrollOnArticleBiggerThanScreen;
            mainHandler.post(mainHandlerRunnable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RingLogger.debug("ArticleFragment onViewCreated - setting up presenter and loading article");
        // The presenter gets its view, area, last ad slot name, visibility and login state before
        // load. Calling load earlier would leave those unset during the request.
        articleFragmentPresenter.setView(this);
        articleFragmentPresenter.setArea(getArea());
        articleFragmentPresenter.setLastSlotName(articleConfiguration.getAdvertisement().getLastSlotName());
        articleFragmentPresenter.onViewCreated(isVisibleToUser);
        articleFragmentPresenter.setIsLogged(getIsLogged());
        load();
        if (articleContainer != null) {
            // savedInstanceState may be null on a first creation; it is the bundle that
            // onSaveInstanceState filled through saveState.
            articleContainer.restoreState(savedInstanceState);
        }
        
        if (onArticleListener != null) {
            onArticleListener.onFragmentViewCreated();
        }
        RingLogger.debug("ArticleFragment onViewCreated completed");
    }

    @Override
    public void onWebLinkClicked(@NonNull String url) {
        if (onArticleListener != null) {
            // Link clicks inside the article always reach the host as external.
            onArticleListener.onPageLinkClicked(url, true, articleModel);
        }
    }

    @Override
    public void openForcedWebView(ArticleModel articleModel, Event event) {
        if (onArticleListener != null) {
            // Forwards the model and event to the host.
            onArticleListener.openForcedWebView(articleModel, event);
        }
    }

    @Override
    public void openUrlFromImage(@NonNull String url) {
        if (onArticleListener != null) {
            // Forwards the image's target URL to the host.
            onArticleListener.onImageClickedTargetUrl(url);
        }
    }

    @Override
    public void refreshContentVisibility() {
        if (articleContainer != null) {
            // Undoes hideContent.
            articleContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshPaidContent(Map<String, String> composerDecoratorCustomVariables) {
        if (articleFragmentPresenter != null) {
            // The variables are stored before the refresh, so a composer request triggered by it
            // already uses them. The resume call may only resend onArticleVisible if the container
            // is already running.
            this.composerDecoratorCustomVariables = composerDecoratorCustomVariables;
            articleFragmentPresenter.refreshPaidContent();
            articleContainerResume();
            updateContentScroll();
        }
    }

    @Override
    public void refreshSuccessPage() {
        if (articleFragmentPresenter != null) {
            // Skipped before injection.
            articleFragmentPresenter.refreshSuccessPage();
        }
    }

    public void reloadOnViewAdBlocks() {
        if (articleContainer != null) {
            // Called each time the page becomes visible.
            articleContainer.reloadOnViewAdBlocks();
        }
    }

    @Override
    public void renderPaidContent() {
        // The success page is hidden and paid blocks shown only with both host and container. The
        // flag below is set regardless, which unlocks the gallery for payable content.
        if (articleContainer != null && onArticleListener != null) {
            onArticleListener.hideSuccessPage();
            articleContainer.showPaidContent();
        }
        isPaidContentVisible = true;
        updateContentScroll();
    }

    @Override
    public void scrollArticleToTop() {
        scrollToTop();
        if (onArticleListener != null) {
            // Also asks the host to expand its app bar after the content scrolls up.
            onArticleListener.onExpandAppBar();
        }
    }

    public void scrollToTop() {
        if (articleContainer != null) {
            articleContainer.scrollToTop();
            // Unless the dialog is in sticky-banner mode, scrolling to the top re-arms the wish to
            // show the paywall dialog. The presenter must already be injected here.
            if (!articleFragmentPresenter.paywallDialogManager.isDialogStickyBanner()) {
                articleFragmentPresenter.paywallDialogManager.setWantShowDialog(true);
            }
        }
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int textSizeFactor) {
        if (articleContainer != null) {
            articleContainer.setTextSizeFactor(textSizeFactor);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can arrive before onCreateView, so the presenter and adult view are null-checked.
        super.setUserVisibleHint(isVisibleToUser);
        RingLogger.debug("ArticleFragment setUserVisibleHint - isVisibleToUser: " + isVisibleToUser + 
                        ", previous state: " + this.isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        
        if (articleFragmentPresenter != null) {
            articleFragmentPresenter.onUserVisibleHintChanged(isVisibleToUser);
        }
        
        if (adultView != null) {
            adultView.setUserVisibleHint(isVisibleToUser);
        }

        if (isVisibleToUser) {
            RingLogger.debug("ArticleFragment becoming visible - updating injections and resuming");
            // Becoming visible re-injects the container, reloads on-view ad blocks, resumes it and
            // registers callbacks, in that order.
            updateInjections();
            reloadOnViewAdBlocks();
            articleContainerResume();
            setOnArticleCallbackListener();
        } else {
            RingLogger.debug("ArticleFragment becoming invisible - pausing and notifying listeners");
            // Becoming hidden tells the host, signals the swipe to the container, then pauses, and
            // the paused flag prevents a second pause in onPause.
            if (onArticleListener != null && articleModel != null) {
                onArticleListener.onArticleNotVisible(articleModel);
            }
            if (articleContainer != null) {
                articleContainer.onDetailSwiped();
            }
            articleContainerPause();
        }
    }

    @Override
    public void showAdult() {
        if (adultView != null) {
            // The gate stays visible until its confirm button calls onConfirmInappropriateContent.
            adultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAudioDisabled() {
        // Differs from showAudioEnabled only in the button state; both make the button visible and
        // report text-to-speech as available.
        if (articleContainer != null) {
            articleContainer.getTextToSpeechButton().showDisabled();
            articleContainer.getTextToSpeechButton().setVisibility(true);
            onTextToSpeechVisibilityChanged(true);
            onTextToSpeechAvailable(true);
        }
    }

    @Override
    public void showAudioEnabled() {
        // Enabled state, otherwise the same steps as showAudioDisabled.
        if (articleContainer != null) {
            articleContainer.getTextToSpeechButton().showEnabled();
            articleContainer.getTextToSpeechButton().setVisibility(true);
            onTextToSpeechVisibilityChanged(true);
            onTextToSpeechAvailable(true);
        }
    }

    @Override
    public void showError(@NonNull Object error) {
    }

    @Override
    public void showGallery(@NonNull ImageView sourceImageView, @NonNull ImageBlockModel imageBlockModel) {
        if (getActivity() != null && articleContainer != null) {
            // Payable content opens no gallery until renderPaidContent has run. articleModel is
            // dereferenced below, so it must already be rendered.
            if (articleConfiguration.isContentPayable() && !isPaidContentVisible) return;
            List<BlockModel> allArticleImages = articleContainer.getAllArticleImages();
            GalleryAnalyticsData data = new GalleryAnalyticsData(articleModel.getArticleUrl(),
                    articleModel.getId(), allArticleImages.size(), articleModel.getTitle().getTitle());
            // Set before the gallery starts, so the onPause that follows skips the keep-alive
            // pause.
            galleryStarted = true;
            GalleryActivity_IntentKt.startGalleryActivity(getActivity(), sourceImageView,
                    articleContainer.getAllArticleImages(), imageBlockModel, data);
        }
    }

    @Override
    public void showLogin() {
        if (onArticleListener != null) {
            // Asks the router for a plain login: not paid content, empty target URL, no follow-up
            // actions. The listener check also covers the router, because both are set and cleared
            // together.
            paywallWebViewRouter.onLoginButtonClicked(false, "", Collections.emptyList());
        }
    }

    @Override
    public void showPage(String url, boolean isExternal) {
        if (onArticleListener != null) {
            // Forwards the URL, the external flag and the current model to the host.
            onArticleListener.onPageLinkClicked(url, isExternal, articleModel);
        }
    }

    @Override
    public void showPaywallDialogImmediately() {
        FragmentActivity activity = getActivity();
        if (activity != null && articleContainer != null) {
            // The inline payment block is hidden before the dialog appears.
            articleContainer.hidePaymentBlock();
            paywallDialogManager.showPaywallDialog(activity);
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            // Makes the progress bar visible.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRetry() {
        if (errorView != null) {
            // The error view's retry button reloads through initializeRetryButton.
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideContent() {
        if (articleContainer != null) {
            // Hides the whole container; refreshContentVisibility shows it again.
            articleContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExtraButtonClicked() {
        if (onArticleListener != null) {
            onArticleListener.onExtraButtonClicked();
        }
    }

    @Override
    public void hidePaywallProgress() {
        // Looks up a separate view with id progress_bar, hides it, and collapses the main article
        // progress bar to zero height without changing its visibility. fragmentContainer must
        // already exist.
        ProgressBar progressBar = fragmentContainer.findViewById(R.id.progress_bar);
        if (progressBar != null && this.progressBar != null) {
            progressBar.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = this.progressBar.getLayoutParams();
            params.height = 0;
            this.progressBar.setLayoutParams(params);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRetry() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initializeSuccessPage(@NonNull ArticleModel articleModel) {
        // Composer request for the success page, with isSuccessPage true.
        executeComposerRequest(articleModel, true);
    }

    @Override
    public void initializePayableContent(@NonNull ArticleModel articleModel) {
        // Composer request for payable content, with isSuccessPage false.
        executeComposerRequest(articleModel, false);
    }

    @Override
    public void showSuccessPage(String orderUrl, @NonNull ArticleModel articleModel) {
        if (onArticleListener != null) {
            // Only the order URL reaches the host; the model is not forwarded.
            onArticleListener.showSuccessPage(orderUrl);
        }
    }

    @Override
    public void loadUrlToPaidView(@NonNull String proxyTargetUrl,
                                  Map<String, String> customVariables) {
        if (articleContainer != null) {
            // Forwards the URL and custom variables to the container's payment block.
            articleContainer.loadUrlToPaymentBlockView(proxyTargetUrl, customVariables);
        }
    }

    @Override
    public void notifyToolbarThatArticleLoadedError() {
        if (onArticleListener != null) {
            // The id comes from the arguments, so it is known even when the load failed.
            onArticleListener.onNotifyToolbarThatArticleLoadedError(getArticleId());
        }
    }

    @Override
    public void notifyToolbarThatArticleLoadedSuccess() {
        if (onArticleListener != null) {
            // Also reports the id from the arguments.
            onArticleListener.onNotifyToolbarThatArticleLoadedSuccess(getArticleId());
        }
    }

    @Override
    public void showPaywallDialogAfterScroll() {
        FragmentActivity activity = getActivity();
        if (activity != null && articleContainer != null) {
            // Ignored unless the dialog is wanted and the fragment is added and visible.
            if (!paywallDialogManager.isWantShowPaywallDialog() || !isAdded() || !isVisibleToUser) {
                return;
            }
            int displayHeight = articleContainer.getRootView().getHeight();
            // Example: display 2000, status bar 60. Content 1900 is under 2060, so the dialog
            // shows if it has not been shown on this article. Content 2500 is not, but it is under
            // 3000, so in preload mode the dialog is preloaded once.
            int contentHeight = getContentHeight();
            boolean isScrollAfterHalDisplayToEnd = contentHeight < displayHeight + displayHeight / 2;
            boolean isContentSmallerThanDisplay = contentHeight < displayHeight + getStatusBarHeight();
            if (isContentSmallerThanDisplay && !paywallDialogManager.isDialogShownOnThisArticle()) {
                articleContainer.hidePaymentBlock();
                paywallDialogManager.showPaywallDialog(activity);
            } else if (paywallDialogManager.isPreloadMode() && isScrollAfterHalDisplayToEnd
                    && !paywallDialogManager.isPreloadingDialogCalled()) {
                articleContainer.hidePaymentBlock();
                paywallDialogManager.preloadPaywallDialog(activity);
            }
        }
    }

    /**
     * On article bigger than screen show modal for Dialog and Sticky banner mechanism if any scroll on container Y is detected
     * If paywallDialogManager.isPreloadMode is enabled will preload modal.
     * Otherwise will be show dialog.
     */
    public synchronized void tryShowPaywallDialogAfterScrollOnArticleBiggerThanScreen() {
        // The task posted from onVerticalScrollChanged runs on the main thread; synchronized also
        // serialises any direct callers on this instance.
        FragmentActivity activity = getActivity();
        if (activity != null && articleContainer != null) {
            if (!paywallDialogManager.isWantShowPaywallDialog() || !isAdded() || !isVisibleToUser) {
                return;
            }
            // The payment block is hidden in every case that passes the guard, even when neither
            // branch below shows or preloads anything.
            articleContainer.hidePaymentBlock();
            if (!paywallDialogManager.isPreloadMode()) {
                RingLogger.info("Show modal dialog for dialog or sticky banner after any scroll");
                paywallDialogManager.showPaywallDialog(activity);
            } else {
                // Example in preload mode: display 2000 and content 6000. The preload zone starts
                // at 6000 - 2000 - 1000 = 3000 and the end zone at 4000. A scrollY of 3500
                // preloads once, and 4000 or more shows the dialog. Content under 3000 counts as
                // always past the preload start.
                int displayHeight = articleContainer.getRootView().getHeight();
                int contentHeight = getContentHeight();
                boolean isContentShorterThanDisplayAndHalf = contentHeight < displayHeight + displayHeight / 2;
                boolean isScrollAfterHalDisplayToEnd =
                        currentScrollY >= contentHeight - displayHeight - displayHeight / 2
                                || isContentShorterThanDisplayAndHalf;
                boolean isScrollEndOfContent = currentScrollY >= (contentHeight - displayHeight);

                if (isScrollAfterHalDisplayToEnd &&
                        !isScrollEndOfContent &&
                        !paywallDialogManager.isPreloadingDialogCalled()) {
                    RingLogger.info("Start preload Paywall dialog. currentScrollY:" + currentScrollY
                            + " contentHeight:" + contentHeight + " displayHeight:" + displayHeight);
                    paywallDialogManager.preloadPaywallDialog(activity);
                } else if (isScrollEndOfContent) {
                    RingLogger.info("Start show Paywall dialog with preloadMode enabled."
                            + " isScrollAfterHalDisplayToEnd:" + isScrollAfterHalDisplayToEnd
                            + " currentScrollY:" + currentScrollY
                            + " contentHeight:" + contentHeight + " displayHeight:" + displayHeight);
                    paywallDialogManager.showPaywallDialog(activity);
                }
            }
        }
    }

    @Override
    public void tryShowPayWall() {
        // Falls back to the dialog when there is no payment block to scroll to
        if (articleContainer != null && !articleContainer.scrollToPaymentBlock()) {
            showPaywallDialogImmediately();
        }
    }

    public void updateCustomVariables(Map<String, String> customVariables) {
        // The next composer request uses these variables; refreshPaidContent sets the same field.
        composerDecoratorCustomVariables = customVariables;
    }

    /**
     * Called when the fragment becomes visible; re-injects the article container.
     */
    @Override
    public void updateInjections() {
        // Reuses the component from the latest onCreateView, and does nothing when there is no
        // container, before the view exists or after onDestroy.
        Optional.ofNullable(articleContainer).ifPresent(container -> container.updateInjections(articleComponent));
    }

    /**
     * Contract the host activity must implement; onAttach fails without it. Each call from the
     * fragment is guarded by a null check, so it only reaches an attached host.
     */
    public interface OnArticleListener {
        boolean canCreateNativeArticle(ArticleFragment articleFragment, ContentSite contentSite);

        void hideSuccessPage();

        void onArticleNotVisible(@NonNull ArticleModel articleModel);

        void onArticleVisible(@NonNull ArticleModel articleModel);

        void onContentRendered(@NonNull ArticleFragment articleFragment);

        void onCustomSectionClicked(@Nullable ArticleModel articleModel, @Nullable String componentCode);

        void onExpandAppBar();

        void onExtraButtonClicked();

        void onFragmentViewCreated();

        void onImageClickedTargetUrl(@NonNull String url);

        void onNotifyToolbarThatArticleLoadedError(String articleId);

        void onNotifyToolbarThatArticleLoadedSuccess(String articleId);

        void onPageLinkClicked(@NonNull String linkUrl, boolean isExternal, ArticleModel articleModel);

        void onPlayerStarted();

        void onPlayerStopped();

        void onRelatedClicked(@Nullable ArticleModel articleModel, @NonNull RelatedModel relatedModel, int position);

        void onRetryButtonClicked();

        /**
         * Receives the share model that the share creator built during renderFreeContent.
         */
        void onShareClicked(@NonNull ShareModel shareModel);

        void onShareRelatedClicked(@NonNull ShareModel shareModel);

        void onShowAllCommentsClicked(ArticleModel articleModel);

        void onSubscriptionUrlClicked(@NonNull String linkUrl,
                                      @Nullable String productIdentifier,
                                      @Nullable String productPrice);

        void onTagClicked(@NonNull Topic topic,
                          @Nullable ArticleModel articleModel);

        void onTextToSpeechAvailable(boolean isAvailable);

        void onTextToSpeechButtonClicked(@NonNull TextToSpeechModel textToSpeech, boolean isActive);

        /**
         * Paired with onTextToSpeechButtonDestroyed, which onDestroy sends with the same article
         * id.
         */
        void onTextToSpeechButtonCreated(@NonNull String articleId, @NonNull TextToSpeechButton button);

        void onTextToSpeechButtonDestroyed(@NonNull String articleId);

        void onTextToSpeechVisibilityChanged(boolean isVisible);

        void onTopicFromUrlFailed(@NonNull String url);

        void onTopicFromUrlLoaded(@NonNull Topic topic, ArticleModel articleModel);

        /**
         * Receives the raw container offsets before the fragment's own paywall check is posted.
         */
        void onVerticalScrollChanged(int scrollY, int oldScrollY);

        void openForcedWebView(ArticleModel articleModel, Event event);

        void showSuccessPage(@NonNull String orderUrl);
    }

    /**
     * Data the host needs to build a share: description, image, title and URL. RelatedModel
     * implements it, since onShareRelatedClicked passes one here.
     */
    public interface ShareModel {
        String getDescription();

        String getImage();

        String getTitle();

        String getUrl();
    }
    public void onAppBarOffsetChanged() {
        FragmentActivity activity = getActivity();
        // Acts only when the manager wants the dialog shown and both the activity and container
        // exist.
        if (activity != null && articleContainer != null && paywallDialogManager.getWantShowDialog()) {
            View toolbar = activity.findViewById(R.id.toolbar);
            int toolbarHeight = toolbar != null ? toolbar.getHeight() : 0;
            // The toolbar height, or 0 when it is missing, is taken off the root height. Example:
            // root 2000 and toolbar 150 give 1850, and a content bottom of 1800 shows the dialog
            // after hiding the payment block.
            int displayHeight = articleContainer.getRootView().getHeight() - toolbarHeight;
            int contentHeight = getContentHeight();
            if (contentHeight <= displayHeight) {
                RingLogger.info("Paywall dialog will be shown because article is smaller than screen and small scroll is detected.");
                articleContainer.hidePaymentBlock();
                paywallDialogManager.showPaywallDialog(activity);
            }
        }
    }
}
