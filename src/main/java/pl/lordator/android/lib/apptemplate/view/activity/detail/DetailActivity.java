/*
 * Runs a swipeable pager of article details, each page a native article fragment or a web view,
 * and handles the fragments' callbacks for sharing, bookmarks, paywall login and purchase,
 * comments, tags, links and text-to-speech audio. onCreate injects dependencies and builds the
 * toolbar, FAB and pager. It then passes the details model, URL or app-link data from the
 * launching intent to the detail presenter, which fills the pager through addDetail, addDetails
 * and selectDetail. Most helpers read the pager's current item, so title, id and URL come from the
 * page now selected: first its DetailModel, then the live ArticleFragment. Bookmark state lives in
 * isAddedToBookmark and the menu icon, and a pending article id carries a bookmark request across
 * a login round trip. successPageFlow records what to do after authorization and is consumed once
 * when a login event arrives.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.evrolio.logger.RingLogger;
import com.evrolio.tracking.EvroLioTracking;
import com.evrolio.tracking.EvroLioTracking_ContentPerformanceMonitorKt;

import dagger.Lazy;

import app.article.Topic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import content.ContentSite;
import core.ComposableHolder;

import pl.lordator.android.comments.facebook.FacebookComments;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerContextMenuHandler;
import pl.lordator.android.lib.apptemplate.configuration.component.FrescoConfigurationController;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.GooglePlaySubscriptions;
import pl.lordator.android.lib.apptemplate.internal.LinkShare;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.PDFOpener;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.account.OneTimeEvent;
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedIn;
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioPlayerStub;
import pl.lordator.android.lib.apptemplate.internal.audio.DetailAudioController;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.internal.util.BackPressedDispatcherKt;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.apptemplate.model.DetailsModel;
import pl.lordator.android.lib.apptemplate.model.PushInfoModel;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;
import pl.lordator.android.lib.apptemplate.paywall.subscription.SubscriptionPresenter;
import pl.lordator.android.lib.apptemplate.paywall.subscription.SubscriptionView;
import pl.lordator.android.lib.apptemplate.tag.NewsListFromTagIntent;
import pl.lordator.android.lib.apptemplate.view.DetailPagerView;
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity;
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.apptemplate.view.adapter.DetailFragmentStatePagerAdapter;
import pl.lordator.android.lib.apptemplate.view.fragment.SuccessPageFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.SuccessPageListener;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailActivityPresenter;
import pl.lordator.android.lib.article.ArticleFragment;
import pl.lordator.android.lib.article.internal.DeepLinkAction;
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.TextToSpeechModel;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechButton;
import pl.lordator.android.lib.article.util.InsetUtilsKt;
import pl.lordator.android.lib.baseui.presenter.PresenterLifecycleBinder;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus;
import pl.lordator.android.lib.paywall.subscription.status.PaywallSubscriptionDialog;
import pl.lordator.android.lib.paywall.subscription.status.PaywallSubscriptionStatusDialogListener;
import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

import com.annimon.stream.Optional;

/**
 * The activity is the presenter's pager view and the listener for the pager, the web view and
 * article fragments, the subscription views, the success page and the paywall dialog. Many
 * interface callbacks are empty because this screen does not react to those events.
 */
public class DetailActivity extends AppCompatActivity implements DetailPagerView,
        ViewPager.OnPageChangeListener, WebViewFragment.OnWebViewFragmentListener,
        ArticleFragment.OnArticleListener,
        SubscriptionView, SuccessPageListener, PaywallWebViewRouter, PaywallSubscriptionStatusDialogListener {

    /**
     * Intent extra keys that callers may read or set. EXTRA_DETAILS_MODEL holds a serializable
     * DetailsModel, and EXTRA_ADS_AREA holds the ads area passed on to the pager adapter and to
     * articles opened from this screen.
     */
    public static final String EXTRA_ADS_AREA = "ads_area";
    public static final String EXTRA_DETAILS_MODEL = "details_model";
    /**
     * Private extra keys. They are set only by the createIntent factories below and read by
     * isFromPush and getUrl.
     */
    private static final String KEY_FROM_PUSH = "from_push";
    private static final String KEY_URL = "url";
    /**
     * The pager keeps this many pages alive on each side of the current one, so up to seven
     * fragments can exist at once.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 3;

    @Inject
    Account account;
    @Inject
    OnetAnalytics onetAnalytics;
    @Inject
    DetailActivityPresenter detailPresenter;
    @Inject
    DetailsModelMapper detailsModelMapper;
    @Inject
    AdsManager adsManager;
    @Inject
    Bookmarks bookmarks;
    @Inject
    AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration;
    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @Inject
    AppTemplateApplicationConfiguration.BookmarksConfiguration bookmarksConfiguration;
    @Inject
    RemoteConfiguration remoteConfiguration;
    @Inject
    FrescoConfigurationController frescoConfigurationController;
    @Inject
    DetailActivityDecorator detailActivityDecorator;
    @Inject
    FabController fabController;
    @Inject
    FlingGestureDetector flingGestureDetector;
    @Inject
    FetchController fetchController;
    @Inject
    AudioPlayerContextMenuHandler audioPlayerContextMenuHandler;
    /**
     * Lazy, so the audio controller is built only on the first get(). getAudioPlayer calls get()
     * only when the audio player is enabled in configuration.
     */
    @Inject
    Lazy<DetailAudioController> audioController;
    @Inject
    AppTemplateViewConfiguration.ArticleFilterFactory articleFilterFactory;
    /**
     * On click this is wrapped in Optional.ofNullable, so a null value makes the extra button do
     * nothing.
     */
    @Inject
    AppTemplateViewConfiguration.ExtraButtonMethod extraButtonMethod;
    @Inject
    ArticleBridge articleBridge;
    @Inject
    MainUrlHandler mainUrlHandler;
    @Inject
    BookmarkRepository bookmarkRepository;
    @Inject
    FacebookComments facebookComments;
    @Inject
    SubscriptionPresenter subscriptionPresenter;

    // Paywall
    @Inject
    PaywallAnalytics paywallAnalytics;
    @Inject
    Paywall paywall;
    @Inject
    PaywallAccount paywallAccount;
    @Inject
    PaywallManager paywallManager;
    @Inject
    public GenericComposerManager genericComposerManager;
    @Inject
    public DeepLinkNavigator deepLinkNavigator;

    /**
     * Setting a new subscription here unsubscribes the previous one. Only the latest bookmark
     * lookup can change the icon, and onDestroy cancels whichever one is pending.
     */
    private final SerialSubscription bookmarkUpdateSubscription = new SerialSubscription();
    /**
     * Created in initializePager during onCreate, before the presenter is initialized. The
     * presenter's addDetail and selectDetail callbacks rely on it already existing.
     */
    private DetailFragmentStatePagerAdapter detailPagerAdapter;
    private ViewPager viewPager;
    /**
     * Null until onCreateOptionsMenu runs. Every bookmark-icon method checks it, so calls made
     * before the menu is inflated are skipped.
     */
    private MenuItem bookmarkItem;
    /**
     * Set to true in onPageSelected and reset to false in onArticleVisible. The decorator can
     * therefore tell whether the article just shown became visible after a page selection.
     */
    private boolean pageChangedByUser;
    /**
     * Local view of whether the current article is bookmarked. updateBookmarkIcon resets it to
     * false and sets it again from the repository result, and toggleBookmark flips it before the
     * repository call finishes.
     */
    private boolean isAddedToBookmark;
    /**
     * Built at the end of onCreate from the current subscription status. The account-event
     * observer and the deep-link navigator both use it.
     */
    private PaywallSubscriptionDialog subscriptionDialog;
    AppTemplateViewConfiguration.ArticleFilterFactory.ArticleFilter articleFilter;

    /**
     * Assigned in onCreate from the injected factory. It must be set before any related-article
     * click reaches onRelatedClicked.
     */
    @NonNull
    private AppTemplateViewConfiguration.RelatedArticleOpenerFactory.RelatedArticleOpener relatedArticleOpener;

    @Inject
    AppTemplateViewConfiguration.RelatedArticleOpenerFactory relatedArticleOpenerFactory;

    @Inject
    AudioPlayer audioPlayer;

    /**
     * Last vertical offset reported by the app bar. It is 0 when the bar is fully expanded and
     * grows more negative as the bar collapses.
     */
    private int appBarVerticalOffset = 0;
    /**
     * Registered in onCreate. AndroidX requires registerForActivityResult before the activity is
     * started, and calling it later would throw.
     */
    private ActivityResultLauncher<Intent> authorizationActivityResult;

    /**
     * Starts as NONE. Login and register clicks replace it with SHOW_PAYABLE_CONTENT, and the
     * UserLoggedIn handler consumes it, so each armed flow runs at most once.
     */
    @NonNull
    private OneTimeEvent<PaidActivity.SuccessPageFlow> successPageFlow = new OneTimeEvent<>(PaidActivity.SuccessPageFlow.NONE);

    /**
     * Wraps one DetailModel in a DetailsModel where it is both the only entry and the current one,
     * so the pager opens with a single page.
     */
    public static Intent createIntent(@NonNull Context context,
                                      @NonNull DetailModel detailModel,
                                      @NonNull String adsArea,
                                      boolean isFromPush) {
        RingLogger.info("createIntent DetailModel:" + detailModel + " adsArea:" + adsArea + " isFromPush:" + isFromPush);
        Intent intent = new Intent(context, DetailActivity.class);
        // The same instance goes into allDetails and currentDetail, so the current detail is also
        // the first entry of the list.
        DetailsModel detailsModel = new DetailsModel.Builder()
                .allDetails(Collections.singletonList(detailModel))
                .currentDetail(detailModel)
                .build();
        intent.putExtra(EXTRA_DETAILS_MODEL, detailsModel);
        intent.putExtra(EXTRA_ADS_AREA, adsArea);
        intent.putExtra(KEY_FROM_PUSH, isFromPush);
        return intent;
    }

    /**
     * Passes an existing multi-page DetailsModel unchanged, so the presenter can open the pager at
     * its current detail among all its details.
     */
    public static Intent createIntentFromDetailsModel(@NonNull Context context,
                                                      @NonNull DetailsModel detailsModel,
                                                      @NonNull String adsArea,
                                                      boolean isFromPush) {
        RingLogger.info("createIntentFromDetailsModel details:" + detailsModel + " adsArea:" + adsArea + " isFromPush:" + isFromPush);
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(EXTRA_DETAILS_MODEL, detailsModel);
        intent.putExtra(EXTRA_ADS_AREA, adsArea);
        intent.putExtra(KEY_FROM_PUSH, isFromPush);
        return intent;
    }

    /**
     * Puts in no details model, only a URL. initializeDetailPresenter therefore takes its URL
     * branch and the presenter resolves the article from that URL.
     */
    public static Intent createIntentFromUrl(
            @NonNull Context context,
            @NonNull String url,
            @NonNull String adsArea,
            boolean isFromPush) {
        RingLogger.info("createIntentFromUrl url:" + url + " adsArea:" + adsArea + " isFromPush:" + isFromPush);
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(EXTRA_ADS_AREA, adsArea);
        intent.putExtra(KEY_FROM_PUSH, isFromPush);
        return intent;
    }

    private void initializeDetailPresenter() {
        initializeDetailPresenter(getDetailsModel(), getUrl());
    }

    /**
     * A non-null details model takes priority over the URL. The presenter's lifecycle is bound and
     * its view is set before initialize is called.
     */
    private void initializeDetailPresenter(DetailsModel detailsModel,
                                           String url) {
        new PresenterLifecycleBinder(this).attach(detailPresenter);
        detailPresenter.setView(this);
        if (detailsModel != null) {
            RingLogger.info("Initialize detail presenter with details" + detailsModel);
            detailPresenter.initialize(detailsModel);
        } else if (url != null) {
            RingLogger.info("Initialize detail presenter with url: " + url + " isFromPush: " + isFromPush());
            detailPresenter.initialize(url, isFromPush());
        } else {
            // With neither a details model nor a URL there is nothing to load, so the activity
            // closes.
            finish();
        }
    }

    /**
     * On a native article page the fragment is paused while the user drags the pager and resumed
     * when the pager becomes idle. The settling state changes nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (isNativeArticle()) {
            updateFragmentState(getArticleFragment(), state);
        }
    }

    /**
     * Called with the newly selected index. It refreshes per-article variables, tells the
     * presenter the position and total page count, and updates the FAB and the bookmark icon.
     */
    @Override
    public void onPageSelected(int position) {
        // The swipe event is recorded only when the detector saw a user fling. Programmatic page
        // changes and slow drags produce no event.
        if (flingGestureDetector.isUserFling()) {
            onetAnalytics.trackEvent(Event.builder().name("DETAIL_SWIPE").build());
        }
        refreshCustomVariablesForArticle(position);
        detailPresenter.onDetailSelected(position, detailPagerAdapter.getCount());
        fabController.onPageSelected();
        updateBookmarkIcon();
        // Consumed by onArticleVisible, which passes it to the decorator and then clears it.
        pageChangedByUser = true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void addDetails(@NonNull List<DetailModel> details) {
        detailPagerAdapter.addDetails(details);
        detailPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Deep-link additions are tracked with the detail's URL before the page is added.
     * notifyDataSetChanged makes the pager pick up the new count.
     */
    @Override
    public void addDetail(@NonNull DetailModel detail, boolean isDeeplinkFlow) {
        if (isDeeplinkFlow)
            onetAnalytics.trackEvent(Event.builder().name("DETAIL_FROM_URL").parameter("URL", detail.getUrl()).build());
        detailPagerAdapter.addDetail(detail);
        detailPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Jumps to the page without animation. ViewPager calls onPageSelected only when the position
     * actually changes, for example not when selecting position 0 in a pager already at 0, so the
     * presenter is also told directly here.
     */
    @Override
    public void selectDetail(int position) {
        viewPager.setCurrentItem(position, false);
        detailPagerAdapter.notifyDataSetChanged();
        detailPresenter.onDetailSelected(position, detailPagerAdapter.getCount());
    }

    @Override
    public void openForcedWebView(ArticleModel articleModel, Event analyticsEvent) {
        detailPagerAdapter.replaceArticleFragmentWithWebView(articleModel, analyticsEvent);
    }

    /**
     * Opens the URL outside this screen and closes the detail activity, so the back stack returns
     * to the caller instead of an empty pager.
     */
    public void redirectUrl(@NonNull String url) {
        articleBridge.openUrlInWeb(this, url);
        finish();
    }

    @Override
    public void showError(@NonNull Object error) {

    }

    /**
     * Setup order matters: injection first, since every later step uses injected fields; then the
     * content view, toolbar, FAB and pager; and only then presenter initialization, whose
     * callbacks fill the pager adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RingLogger.info("onCreate Detail Activity");
        initializeComponent();
        // Runs before setContentView, so the layout is inflated after the image configuration is
        // in place.
        frescoConfigurationController.initialize();
        setContentView(R.layout.activity_detail);
        initializeToolbar();
        initializeFab();
        initializePager();
        // Runs after setContentView because it looks up views by id in the inflated layout.
        applyInsets();
        articleFilter = articleFilterFactory.createArticleFilter();
        // An intent whose data URI uses the app-link scheme is parsed by processDetailFromAppLink.
        // Any other intent goes through the extras-based initialization.
        if (isDetailFromAppLink()) {
            RingLogger.info("onCreate DetailActivity with detail from app link");
            processDetailFromAppLink();
        } else {
            initializeDetailPresenter();
        }
        subscriptionPresenter.setView(this);
        sendAnalytics();
        detailActivityDecorator.onCreate(this);
        relatedArticleOpener = relatedArticleOpenerFactory.createRelatedArticleOpener();
        setupAccount();
        // The audio stub is replaced only when the feature is enabled and the injector is ready.
        // Otherwise the stub stays in place.
        if (appConfiguration.isAudioPlayerEnabled() && Injector.isInitialized()) {
            AudioPlayerStub.replaceByAudioPlayer(this);
        }
        registerAuthorizeResultLauncher();
        ((AppBarLayout) findViewById(R.Ids.appbar)).addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            boolean headerScrollsUp = verticalOffset < appBarVerticalOffset;
            appBarVerticalOffset = verticalOffset;

            if (headerScrollsUp && verticalOffset != 0 && DetailActivity.this.isNativeArticle()) {
                appBarVerticalOffset = verticalOffset;
                DetailActivity.this.getArticleFragment().onAppBarOffsetChanged();
            }
        });
        // When a waiting bookmark is completed here, its callback already runs a sync followed by
        // an icon update, so the separate sync is skipped.
        if (!toogleWaitingBookmark()) {
            syncBookmarks();
        }
        // Built last, after setupAccount has registered the account observer that updates this
        // dialog's email.
        subscriptionDialog = new PaywallSubscriptionDialog(paywallManager.getSubscriptionStatus(), this, this, paywallAccount);
    }

    @Override
    public void onStart() {
        super.onStart();
        // From now on a back press goes through onBackButtonClicked, which records analytics and
        // finishes the activity.
        BackPressedDispatcherKt.registerBackPressedListener(this, this::onBackButtonClicked);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The content keep-alive tracking is stopped only when the activity is actually finishing.
        // Backgrounding the screen leaves it running.
        if (isFinishing()) {
            EvroLioTracking_ContentPerformanceMonitorKt.stopContentKeepAliveTracking(EvroLioTracking.INSTANCE);
        }
    }

    /**
     * Every touch goes to the fling detector before normal dispatch, so the user-fling flag is up
     * to date when onPageSelected runs. The return value is the default dispatch result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        flingGestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Clears the fling flag and pauses, rather than stops, the keep-alive tracking. The full stop
     * happens in onStop once isFinishing is true.
     */
    public void onBackButtonClicked() {
        EvroLioTracking_ContentPerformanceMonitorKt.pauseContentKeepAliveTracking(EvroLioTracking.INSTANCE);
        flingGestureDetector.setUserFling(false);
        onetAnalytics.trackEvent(Event.builder().name("DETAIL_BACK_HARDWARE").build());
        finish();
    }

    //region onCreateOptionsMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Caches the bookmark item so later icon updates can change it. The immediate update
        // covers state loaded before the menu existed.
        getMenuInflater().inflate(R.menu.menu_article, menu);
        bookmarkItem = menu.findItem(R.Ids.action_bookmark);
        updateBookmarkIcon();
        return true;
    }
    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Mirrors onBackButtonClicked but records a toolbar-specific back event.
        if (id == android.R.id.home) {
            EvroLioTracking_ContentPerformanceMonitorKt.pauseContentKeepAliveTracking(EvroLioTracking.INSTANCE);
            flingGestureDetector.setUserFling(false);
            onetAnalytics.trackEvent(Event.builder().name("DETAIL_BACK_TOOLBAR").build());
            finish();
        } else if (id == R.Ids.action_share) {
            onetAnalytics.trackEvent(Event.builder().name("SHARE_FROM_DETAIL_TOP")
                    .parameter("TITLE", getArticleTitle())
                    .parameter("DETAIL_UUID", getArticleId())
                    .parameter("URL", getArticleUrl(true)).build());
            // The share title and URL use the original URL. For article-type pages, share ignores
            // them and lets the fragment share.
            share(getArticleTitle(), getArticleUrl(true));
        } else if (id == R.Ids.action_bookmark) {
            toggleBookmarkWithLoginCheck();
        }
        return true;
    }

    //region BookmarkFeatureFlag
    private void syncBookmarks() {
        // Only a logged-in account syncs, and the icon is refreshed once the sync finishes.
        final boolean loggedIn = account.isLogged();
        if (loggedIn) {
            bookmarks.syncBookmarkedArticles(() -> updateBookmarkIcon());
        }
    }

    /**
     * Switches icon and title together, so the menu label always matches the state the icon shows.
     */
    private void setBookmarkIconActive(boolean isActive) {
        if (bookmarkItem == null)
            return;
        if (isActive) {
            bookmarkItem.setIcon(R.drawable.ic_bookmark_active);
            bookmarkItem.setTitle(R.string.apptemplate_action_remove_from_fav);
        } else {
            bookmarkItem.setIcon(R.drawable.ic_bookmark_inactive);
            bookmarkItem.setTitle(R.string.apptemplate_action_add_to_fav);
        }
    }

    /**
     * Flips the local state and icon at once, then asks the bookmarks store to add or remove the
     * current article. afterBookmarkProcess runs after that and may be null. hasAutomaticUpdate is
     * true for a menu click and false for a completed waiting bookmark.
     */
    private void toggleBookmark(Action0 afterBookmarkProcess, Boolean hasAutomaticUpdate) {
        isAddedToBookmark = !isAddedToBookmark;
        detailActivityDecorator.onBookmarkUpdate(isAddedToBookmark, DetailActivity.this, hasAutomaticUpdate);
        setBookmarkIconActive(isAddedToBookmark);
        if (isAddedToBookmark) {
            bookmarks.addBookmarkedArticles(getArticlesList(), afterBookmarkProcess);
            trackBookmarkEvent("DETAIL_ADDED_TO_BOOKMARKS");
        } else {
            bookmarks.removeBookmarkedArticles(getArticlesList(), afterBookmarkProcess);
            trackBookmarkEvent("DETAIL_REMOVED_FROM_BOOKMARKS");
        }
    }

    /**
     * When login is required, the current article id is stored as waiting and the login screen is
     * launched through the result launcher. Nothing is toggled until the user comes back logged
     * in.
     */
    private void toggleBookmarkWithLoginCheck() {
        if (shouldAskUserForLogin()) {
            final String articleId = getArticleId();
            bookmarks.setArticleIdWaitingForBookmark(articleId);
            detailActivityDecorator.onLoginRequiredForBookmark(this, authorizationActivityResult);

            trackLoginRequiredPopupAppeared();
        } else {
            toggleBookmark(null, true);
        }
    }

    /**
     * Completes a bookmark started before login, but only if the stored id matches the current
     * article and the account is now logged in. The id is then cleared so the toggle cannot run
     * twice. Returns true when it toggled.
     */
    private boolean toogleWaitingBookmark() {
        final String currentArticleId = getArticleId();
        if (bookmarks.getArticleIdWaitingForBookmark() != null && bookmarks.getArticleIdWaitingForBookmark().equals(currentArticleId) && account.isLogged()) {
            // Passes false for the automatic-update flag. After the store finishes, a sync runs
            // and then the icon is refreshed.
            toggleBookmark(() -> bookmarks.syncBookmarkedArticles(() -> updateBookmarkIcon()), false);
            bookmarks.setArticleIdWaitingForBookmark(null);
            return true;
        }

        return false;
    }

    /**
     * Login is asked for only when configuration requires it for bookmarks and the account is not
     * logged in.
     */
    private boolean shouldAskUserForLogin() {
        return bookmarksConfiguration.isLoginRequired() && !account.isLogged();
    }

    /**
     * getArticleId returns an empty string when neither the model nor the fragment has an id, so
     * empty means there is nothing to bookmark.
     */
    private boolean articleHaveUuids() {
        return !getArticleId().isEmpty();
    }

    /**
     * Cancels any earlier lookup, hides the item when bookmarks are disabled, and otherwise
     * resolves the bookmarked state on a background thread before showing the item.
     */
    public void updateBookmarkIcon() {
        bookmarkUpdateSubscription.set(Subscriptions.empty());

        if (!bookmarksConfiguration.isEnabled() || bookmarkItem == null) {
            if (bookmarkItem != null) {
                bookmarkItem.setVisible(false);
            }
            return;
        }
        // Reset before the async result arrives, so a toggle made in between starts from
        // not-bookmarked.
        isAddedToBookmark = false;

        // Only native article pages with an id get a visible bookmark item. Web-view pages and
        // pages without an id hide it.
        if (articleHaveUuids() && isNativeArticle()) {
            final String currentArticleId = getArticleId();

            // Repository reads run on the io scheduler, and the icon is updated on the main
            // thread.
            final Subscription subscription = bookmarkRepository.getAllBookmark()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(bookmarkStories -> bookmarkStories.stream()
                        .anyMatch(bookmarkStory -> bookmarkStory.getStoryId().equals(currentArticleId)))
                    // pending (not yet synchronized) bookmarks also count as added
                    .map(isStoryAddedToBookmark -> isStoryAddedToBookmark
                            || bookmarks.getAllAndPendingBookmarkIds().contains(currentArticleId))
                    .subscribe(isBookmarked -> {
                        // The assignment inside the call stores the result in isAddedToBookmark
                        // and sets the icon in one step.
                        setBookmarkIconActive(isAddedToBookmark = isBookmarked);
                        if (bookmarkItem != null) {
                            bookmarkItem.setVisible(true);
                        }
                    });

            bookmarkUpdateSubscription.set(subscription);
        } else {
            // bookmarkItem cannot be null here, because the early return above covers that case.
            bookmarkItem.setVisible(false);
        }
    }

    //endregion

    @Override
    public void onDestroy() {
        // Stops listeners and subscriptions and clears the audio player's current detail before
        // super.onDestroy. The bookmark subscription is cancelled so a late repository result
        // cannot touch the menu of a destroyed activity.
        detailActivityDecorator.onDestroy();
        viewPager.removeOnPageChangeListener(this);
        viewPager.removeAllViews();
        subscriptionPresenter.destroy();
        detailPresenter.destroy();
        paywallAnalytics.clean();
        paywall.getRequestManager().dispose();
        audioPlayer.setCurrentDetailId("");
        // The audio controller is stopped only when audio is enabled, because getAudioPlayer
        // returns empty otherwise.
        getAudioPlayer().ifPresent(audioPlayerOptional -> audioPlayerOptional.stop());
        bookmarkUpdateSubscription.unsubscribe();
        account.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        detailActivityDecorator.onPause();
        adsManager.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the dependency graph is not initialized, the splash screen is started and this
        // activity finishes. The return prevents any use of injected state afterwards.
        if (!Injector.isInitialized()) {
            RingLogger.warning("MainActivity onResume() Injector is not initialized. Start splash activity");
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        detailActivityDecorator.onResume();
        // The callback given to the ads manager marks the current native article fragment as
        // visible to the user.
        adsManager.onResume(() -> {
            if (isNativeArticle()) {
                getArticleFragment().setUserVisibleHint(true);
            }
        });
    }

    private void registerAuthorizeResultLauncher() {
        // Handles the result of the login screen launched for bookmarks or paywall login. The
        // checks run in order: refresh paid content if logged in, or clear the waiting bookmark on
        // cancel; notify the decorator after a registration; pass the result on; then sync
        // bookmarks.
        authorizationActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                activityResult -> {
                    if (account.isLogged()) {
                        refreshPayableContent();
                    } else if (activityResult.getResultCode() == Activity.RESULT_CANCELED) {
                        // A cancelled login while logged out drops the waiting bookmark, so a
                        // later login will not bookmark it unexpectedly.
                        bookmarks.setArticleIdWaitingForBookmark(null);
                    }

                    // An OK result that carries data while the account is still logged out is
                    // treated as a finished registration that has not logged in yet.
                    if (isRegistrationResultSuccess(activityResult) && !account.isLogged()) {
                        detailActivityDecorator.onSuccessfulRegistrationFlow();
                    }

                    detailActivityDecorator.onAuthorizationActivityResult(activityResult);

                    if (bookmarksConfiguration.isLoginRequired() && bookmarksConfiguration.isEnabled()) {
                        syncBookmarks();
                    }
                });
    }

    /**
     * Counts as success only when the result code is RESULT_OK and the result carries data.
     * RESULT_OK without data returns false.
     */
    private static boolean isRegistrationResultSuccess(ActivityResult activityResult) {
        return activityResult.getData() != null && activityResult.getResultCode() == Activity.RESULT_OK;
    }

    /**
     * Shifts the toolbar below the top system inset and lifts the sticky ad container, audio
     * player container and FAB above the bottom inset.
     */
    private void applyInsets() {
        Toolbar toolbar = findViewById(R.Ids.toolbar);
        InsetUtilsKt.applyTopInsetMargin(toolbar, (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams());
        InsetUtilsKt.applyBottomInsetMargin(findViewById(R.Ids.sticky_ad_container));
        InsetUtilsKt.applyBottomInsetMargin(findViewById(R.Ids.audioPlayerContainer));
        InsetUtilsKt.applyBottomInsetMargin(findViewById(R.Ids.fab));
    }

    /**
     * Reads the app-link URI. For the URL host or the article-id host, the path without its
     * leading slash is the URL or article id; for example a path of "/123" yields "123". Any other
     * host uses the whole data string as a URL. Returning early leaves the presenter
     * uninitialized.
     */
    private void processDetailFromAppLink() {
        if (getIntent().getData() == null) return;
        String path = getIntent().getData().getPath();
        if (path == null) {
            RingLogger.info("Process detail from app link, but path is null");
            return;
        }
        boolean isHosURL = getString(R.string.apptemplate_applink_host_url).equals(getIntent().getData().getHost());
        boolean isHosArticleId = getString(R.string.apptemplate_applink_host_articleid).equals(getIntent().getData().getHost());

        // An empty path under a known host carries no URL or article id, so nothing is loaded.
        if ((isHosURL || isHosArticleId) && path.isEmpty()) return;
        if (isHosURL) {
            RingLogger.info("Process detail from app link from uri host");
            initializeDetailPresenter(null, path.substring(1));
        } else {
            if (isHosArticleId) {
                // Builds a single-detail model from the article id alone, in the same shape
                // createIntent produces.
                DetailModel detailModel = new DetailModel.Builder().articleId(path.substring(1)).build();
                RingLogger.info("Process detail from app link from article detail:" + detailModel);
                List<DetailModel> detailModels = new ArrayList<>();
                detailModels.add(detailModel);
                DetailsModel detailsModel = new DetailsModel.Builder().currentDetail(detailModel).allDetails(detailModels).build();
                initializeDetailPresenter(detailsModel, null);
            } else {
                RingLogger.info("Process detail from app link from other:" + getIntent().getDataString());
                initializeDetailPresenter(null, getIntent().getDataString());
            }
        }
    }

    /**
     * The logo is shown only if configuration asks for it. Clicking it finishes this screen and
     * opens the main screen scrolled to the top.
     */
    private void initializeToolbar() {
        Toolbar toolbar = findViewById(R.Ids.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.drawable.ic_action_back);
            View appLogo = toolbar.findViewById(R.Ids.app_logo);
            appLogo.setVisibility(appConfiguration.isShowLogoOnToolbar() ? View.VISIBLE : View.GONE);
            appLogo.setOnClickListener(v -> {
                finish();
                startActivity(MainActivity.createIntentWithScrollToTop(this));
            });
        }
    }

    private void initializePager() {
        // The adapter receives the login state only once, here at creation time.
        detailPagerAdapter = new DetailFragmentStatePagerAdapter(getSupportFragmentManager(), account.isLogged());
        detailPagerAdapter.setAdsArea(getAdsArea());
        viewPager = findViewById(R.Ids.detail_pager);
        viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        viewPager.setAdapter(detailPagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * The FAB shares the current page and records a share event marked with the FAB as its social
     * type.
     */
    private void initializeFab() {
        FloatingActionButton floatingActionButton = findViewById(R.Ids.fab);
        floatingActionButton.setOnClickListener(v -> {
            onetAnalytics.trackEvent(Event.builder().name("FAB_SHARE")
                    .parameter("TITLE", getArticleTitle())
                    .parameter("DETAIL_UUID", getArticleId())
                    .parameter("URL", getArticleUrl(true))
                    .parameter("SOCIAL_TYPE", "Fab").build());
            share(getArticleTitle(), getArticleUrl(true));
        });
        fabController.setFab(floatingActionButton);
    }

    private void initializeComponent() {
        RingLogger.info("Initalize component");
        Injector.obtain().component().inject(this);
    }

    /**
     * With URL-based ids turned off, the article id is returned. Otherwise the text after the last
     * slash of the article URL is used: a URL ending in "/news/123" gives "123". A null URL or one
     * with no slash returns null.
     */
    private String getPublicationIdFromArticle(ArticleModel articleModel) {
        if (!appConfiguration.isShouldUseUrlBasedPublicationId()) {
            return articleModel.getId();
        }

        String articleUrl = articleModel.getArticleUrl();

        if (articleUrl != null && articleUrl.contains("/")) {
            return articleUrl.trim().substring(articleUrl.lastIndexOf('/') + 1);
        } else {
            return null;
        }
    }

    /**
     * Both conditions must hold: the page's model is a non-forced article type, and the live
     * fragment really is an ArticleFragment. getArticleFragment's cast relies on this check.
     */
    private boolean isNativeArticle() {
        return isArticleFragment(viewPager.getCurrentItem()) && getActiveFragment() instanceof ArticleFragment;
    }

    /**
     * Model type 1 marks a web-view page.
     */
    public boolean isWebViewFragment(int position) {
        return detailPagerAdapter.getCount() > 0 && getDetailModel(position).getType() == 1;
    }

    /**
     * Model type 0 marks an article page. A model with the web view forced still counts as
     * non-article even though its type is 0.
     */
    public boolean isArticleFragment(int position) {
        DetailModel detailModel = getDetailModel(position);
        return detailPagerAdapter.getCount() > 0 && detailModel.getType() == 0 && !detailModel.isWebViewForced();
    }

    /**
     * One bookmark for the current article, stamped with the current time in milliseconds. Its
     * second field is left null.
     */
    private List<Bookmark> getArticlesList() {
        return Collections.singletonList(new Bookmark(getArticleId(), null, System.currentTimeMillis()));
    }

    /**
     * Asks the adapter for the fragment at the current pager position.
     */
    private Fragment getActiveFragment() {
        return (Fragment) detailPagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
    }

    /**
     * Prefers the id in the page's DetailModel. If that is empty, a native fragment's id is used,
     * and otherwise an empty string is returned.
     */
    private String getArticleId() {
        DetailModel detailModel = getDetailModel(viewPager.getCurrentItem());
        if (!TextUtils.isEmpty(detailModel.getArticleId())) {
            return detailModel.getArticleId();
        } else if (isNativeArticle()) {
            return getArticleFragment().getArticleId();
        } else {
            return "";
        }
    }

    /**
     * Same fallback order as getArticleId: model title, then native fragment title, then an empty
     * string.
     */
    private String getArticleTitle() {
        DetailModel detailModel = getDetailModel(viewPager.getCurrentItem());
        if (!TextUtils.isEmpty(detailModel.getTitle())) {
            return detailModel.getTitle();
        } else if (isNativeArticle()) {
            return getArticleFragment().getArticleTitle();
        } else {
            return "";
        }
    }

    /**
     * The model's URL only decides whether the model is used. With useOriginalUrl set, the model's
     * original URL is returned instead of its URL. Sharing and analytics pass true, while paywall
     * calls and the login-popup event pass false.
     */
    private String getArticleUrl(boolean useOriginalUrl) {
        DetailModel detailModel = getDetailModel(viewPager.getCurrentItem());
        if (!TextUtils.isEmpty(detailModel.getUrl())) {
            if (useOriginalUrl) {
                return detailModel.getOriginalUrl();
            } else {
                return detailModel.getUrl();
            }
        } else if (isNativeArticle()) {
            return getArticleFragment().getArticleUrl();
        } else {
            return "";
        }
    }

    /**
     * Unchecked cast. Callers are expected to check isNativeArticle first so the active fragment
     * is an ArticleFragment.
     */
    @NonNull
    private ArticleFragment getArticleFragment() {
        return (ArticleFragment) getActiveFragment();
    }

    /**
     * An empty string is returned when the intent has no ads-area extra, so callers never get
     * null.
     */
    @NonNull
    private String getAdsArea() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_ADS_AREA)) {
            return intent.getStringExtra(EXTRA_ADS_AREA);
        }
        return "";
    }

    /**
     * Reads and deserializes the extra on each call. It is null for intents built from a URL or an
     * app link.
     */
    @Nullable
    private DetailsModel getDetailsModel() {
        if (getIntent() == null) return null;
        return (DetailsModel) getIntent().getSerializableExtra(EXTRA_DETAILS_MODEL);
    }

    @NonNull
    private DetailModel getDetailModel(int position) {
        return detailPagerAdapter.getDetailModel(position);
    }

    /**
     * Uses the push flag inside DetailsModel, not the KEY_FROM_PUSH extra that the URL path reads.
     */
    private boolean isEnterFromNotification() {
        return getDetailsModel() != null && getDetailsModel().isFromPush();
    }

    /**
     * An intent is an app link only when its data URI scheme equals the configured app-link
     * scheme.
     */
    private boolean isDetailFromAppLink() {
        Uri data = getIntent().getData();
        String appLinkScheme = getString(R.string.apptemplate_applink_scheme);
        return data != null && data.getScheme().equals(appLinkScheme);
    }

    private void sendAnalytics() {
        if (isEnterFromNotification()) {
            sendAnalyticsOnNotificationEnter();
        }
    }

    /**
     * The push-open event is sent only when the details model carries push info. Its title, id and
     * URL come from that info, not from the loaded article.
     */
    private void sendAnalyticsOnNotificationEnter() {
        PushInfoModel pushInfoModel = getDetailsModel().getPushInfoModel();
        if (pushInfoModel != null) {
            onetAnalytics.trackEvent(Event.builder().name("PUSH_NOTIFICATION_OPEN")
                    .parameter("TITLE", pushInfoModel.getTitle())
                    .parameter("DETAIL_UUID", pushInfoModel.getDetailUuid())
                    .parameter("URL", pushInfoModel.getUrl()).build());
        }
    }

    /**
     * Called with pager scroll states. DRAGGING pauses the fragment, IDLE resumes it, and SETTLING
     * is ignored.
     */
    private void updateFragmentState(ArticleFragment fragment, int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            fragment.onPause();
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            fragment.onResume();
        }
    }

    /**
     * For article pages, hands the current article id and client-specific data to the decorator,
     * then pushes the decorator's composer variables back into the fragment.
     */
    private void refreshCustomVariablesForArticle(int position) {
        if (isArticleFragment(position)) {
            ArticleFragment articleFragment = getArticleFragment();
            detailActivityDecorator.onArticleDataUpdated(getArticleId(), articleFragment.getClientSpecificData());
            articleFragment.updateCustomVariables(detailActivityDecorator.getComposerCustomVariables());
        }
    }

    private void setupAccount() {
        // Each account event updates the dialog's email. A UserLoggedIn event also runs the armed
        // success-page flow and any waiting bookmark.
        account.setup(this);
        account.getAccountEvent().observe(this, accountEvent -> {
            subscriptionDialog.updateAccountMail(account.getEmail());
            if (accountEvent instanceof UserLoggedIn) {
                // SHOW_PAYABLE_CONTENT first checks the device limit off the main thread, then
                // refreshes paid content on the main thread whatever the result is; a check that fails
                // (no network, say) refreshes nothing.
                successPageFlow.consume(flow -> {
                    if (flow == PaidActivity.SuccessPageFlow.SHOW_PAYABLE_CONTENT) {
                        Observable.fromCallable(() -> paywall.checkDeviceInLimit())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(deviceLimitData -> refreshPayableContent(), throwable -> { });
                    } else if (flow == PaidActivity.SuccessPageFlow.SHOW_SUCCESS_PAGE) {
                        refreshSuccessPage();
                    }
                    // consume takes a Kotlin lambda, so the Java callback returns Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
                // Completes a bookmark requested before login, if it belongs to the article on
                // screen.
                toogleWaitingBookmark();
            }
        });
    }

    /**
     * Delegates sharing to the native fragment. On other pages nothing happens here.
     */
    private void shareArticle() {
        if (isNativeArticle()) {
            ArticleFragment articleFragment = getArticleFragment();
            articleFragment.onShareAction();
        }
    }

    @Nullable
    private String getUrl() {
        if (getIntent() == null) return null;
        return getIntent().getStringExtra(KEY_URL);
    }

    private boolean isFromPush() {
        return getIntent() != null && getIntent().getBooleanExtra(KEY_FROM_PUSH, false);
    }

    //region Analytics
    private void trackBookmarkEvent(String analyticsEvent) {
        // Bookmark events carry the current title, id and original URL.
        onetAnalytics.trackEvent(Event.builder().name(analyticsEvent)
                .parameter("TITLE", getArticleTitle())
                .parameter("DETAIL_UUID", getArticleId())
                .parameter("URL", getArticleUrl(true)).build());
    }

    /**
     * Records that the login popup appeared for the bookmark feature. This event uses the
     * non-original URL.
     */
    private void trackLoginRequiredPopupAppeared() {
        onetAnalytics.trackEvent(Event.builder().name("LOGIN_REQUIRED_POPUP_APPEARED")
                .parameter("FEATURE", "Bookmarks")
                .parameter("TITLE", getArticleTitle())
                .parameter("DETAIL_UUID", getArticleId())
                .parameter("URL", getArticleUrl(false))
                .build());
    }
    //endregion

    //region DeviceManagement
    @Override
    @Nullable
    public Object getPaywallViewData() {
        if (isArticleFragment(viewPager.getCurrentItem())) {
            final Fragment activeFragment = getActiveFragment();
            if (activeFragment instanceof PaywallWebViewRouter) {
                return ((PaywallWebViewRouter) activeFragment).getPaywallViewData();
            }
        }
        return null;
    }


    /**
     * After device management is closed, the device limit is checked again off the main thread and
     * the paid content is rendered on success. Errors are swallowed, so nothing is rendered then.
     */
    @Override
    public void onDeviceManagementCloseButtonClicked() {
        if (isNativeArticle()) {
            Observable.fromCallable(() -> paywall.checkDeviceInLimit())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deviceLimitData -> getArticleFragment().renderPaidContent(), throwable -> { });
        }
    }
    //endregion

    @Override
    public void onDialogDismiss() {
        RingLogger.info("Subscription dialog dismissed");
    }

    /**
     * Called once an article has rendered. A fragment may only know its article id by then, so the
     * icon is recomputed.
     */
    @Override
    public void onContentRendered(@NonNull ArticleFragment articleFragment) {
        updateBookmarkIcon();
    }

    /**
     * The comments provider code chooses the screen: 1 opens the template-based comments view, 2
     * opens the web comments view, and any other value or a null model does nothing.
     */
    @Override
    public void onShowAllCommentsClicked(ArticleModel articleModel) {
        if (articleModel != null) {
            switch (appConfiguration.getCommentsProvider()) {
                case 1:
                    startActivity(createFacebookCommentIntent(articleModel));
                    break;
                case 2:
                    startActivity(createWebCommentsIntent(articleModel));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resolves the theme's action bar size attribute to pixels. It returns 0 if the theme does not
     * define it.
     */
    private int getActionBarHeight() {
        TypedValue typedValue = new TypedValue();
        if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
            return TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        return 0;
    }

    /**
     * Passes this activity and the fetch controller's current config to the configured
     * extra-button action.
     */
    @Override
    public void onExtraButtonClicked() {
        Optional.ofNullable(extraButtonMethod).ifPresent(extraButton -> {
            extraButton.invoke(this, this.fetchController.getConfig());
        });
    }

    /**
     * Expands the app bar with animation. If the layout has no app bar, nothing happens.
     */
    @Override
    public void onExpandAppBar() {
        AppBarLayout appBarLayout = findViewById(R.Ids.appbar);
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, true);
        }
    }

    /**
     * Records the click and starts registration. The flow is then armed so that the next login
     * event refreshes paid content.
     */
    @Override
    public void onRegisterButtonClicked(@NonNull String url, @NotNull List<? extends DeepLinkAction> actions) {
        paywallAnalytics.onPianoRegisterClicked("article");
        account.authorize(true, this);
        successPageFlow = new OneTimeEvent<>(PaidActivity.SuccessPageFlow.SHOW_PAYABLE_CONTENT);
    }

    /**
     * Like register, but also lets the decorator show its login UI through the result launcher,
     * passing whether the login came from a register screen.
     */
    @Override
    public void onLoginButtonClicked(boolean fromRegister, @NonNull String url, @NotNull List<? extends DeepLinkAction> actions) {
        paywallAnalytics.onPianoLoginClicked("article");
        account.authorize(false, this);
        successPageFlow = new OneTimeEvent<>(PaidActivity.SuccessPageFlow.SHOW_PAYABLE_CONTENT);
        detailActivityDecorator.onLoginRequired(this, authorizationActivityResult, fromRegister);
    }

    @Override
    public void onRefreshPaidContent(boolean scrollToTop) {
        // Checks only that the page is an article type. refreshPayableContent also requires the
        // live fragment to be native.
        if (isArticleFragment(viewPager.getCurrentItem())) {
            refreshPayableContent();
        }
    }

    /**
     * The native fragment reloads paid content using the decorator's current composer variables.
     */
    @Override
    public void refreshPayableContent() {
        if (isNativeArticle()) {
            getArticleFragment().refreshPaidContent(detailActivityDecorator.getComposerCustomVariables());
        }
    }

    @Override
    public void onSubscriptionUrlClicked(@NonNull String url, @Nullable String source, @Nullable String sourceArticleUrl) {
        // The variant is the URL's "variant" query parameter. For a URL ending in "?variant=b" it
        // is "b", and without the parameter it is null.
        paywallManager.setVariantName(getVariantName(url));
        paywallManager.showPaywall(getApplicationContext(), source, sourceArticleUrl, null,
                // refresh shortly after the paywall closes
                () -> new Handler(Looper.getMainLooper()).postDelayed(this::refreshPayableContent, 400L));
    }

    private String getVariantName(String url) {
        // Uri.getQueryParameter returns the first value of that parameter, or null when the URL
        // does not contain it.
        return Uri.parse(url).getQueryParameter("variant");
    }

    @Override
    public void onPageLinkClicked(@NonNull String url, boolean isLinkWebOnly, ArticleModel articleModel) {
        // Subscription URLs open the paywall, web-only links open outside the app, and other links
        // are resolved by the current fragment as content. The last branch assumes the current
        // fragment is an ArticleFragment.
        if (paywallManager.isSubscriptionUrl(url)) {
            onSubscriptionUrlClicked(url, null, getArticleUrl(false));
        } else if (isLinkWebOnly) {
            articleBridge.openUrlInWeb(this, url);
        } else {
            getArticleFragment().handleContentSiteFromUrl(url);
        }
    }

    /**
     * Closing the success page restores the main layout and reloads paid content.
     */
    @Override
    public void onPageCloseButtonClicked() {
        hideSuccessPage();
        refreshPayableContent();
    }

    @Override
    public void onRelatedClicked(@Nullable ArticleModel articleModel, @NonNull RelatedModel relatedModel, int x) {
        // The opener decides how to open the related article, using the screen's ads area and
        // whether configuration wants related URLs opened on the web.
        relatedArticleOpener.open(
                articleBridge,
                this,
                AppTemplateViewConfiguration.RelatedArticleOpenerFactory.RelatedArticleOpenerData.builder()
                        .relatedModel(relatedModel)
                        .adsArea(getAdsArea())
                        .openUrlRelatedArticlesInWeb(appConfiguration.isOpenUrlRelatedArticlesInWeb()).build()
        );
    }

    @Override
    public void onRetryButtonClicked() {
    }

    @Override
    public void onShareRelatedClicked(@NonNull ArticleFragment.ShareModel shareModel) {
        // Related shares use the same system share sheet as article shares.
        onShareClicked(shareModel);
    }

    @Override
    public void onShareClicked(@NonNull ArticleFragment.ShareModel shareModel) {
        LinkShare.startIntent(this, shareModel.getTitle(), shareModel.getUrl());
    }

    @Override
    public void onWebLinkClicked(@NonNull String webUrl) {
        // A recognized deep-link action goes to the navigator with the subscription dialog. Null,
        // EMPTY and OTHER fall back to opening the URL as an article.
        DeepLinkNavigator.Action action = deepLinkNavigator.getActionForPartialUri(webUrl);
        if (action != null && action != DeepLinkNavigator.Action.EMPTY && action != DeepLinkNavigator.Action.OTHER) {
            deepLinkNavigator.onActionClick(this, action, webUrl, subscriptionDialog);
        } else {
            articleBridge.openArticleFromUrl(this, webUrl, getAdsArea());
        }
    }

    @Override
    public void onCustomSectionClicked(@Nullable ArticleModel articleModel, @Nullable String customUrl) {
        // A custom section opens only when both a non-empty URL and the article model are present.
        if (customUrl != null && !TextUtils.isEmpty(customUrl) && articleModel != null) {
            articleBridge.openUrlInWeb(this, customUrl);
        }
    }

    @Override
    public void onVerticalScrollChanged(int scrollY, int deltaY) {
        fabController.onVerticalScrolled(scrollY, deltaY);
    }

    @Override
    public void onFragmentViewCreated() {
        // The new fragment view may belong to the current page, so the bookmark icon is
        // recomputed.
        updateBookmarkIcon();
    }

    @Override
    public boolean canCreateNativeArticle(ArticleFragment fragment, ContentSite site) {
        // Returns true for every fragment and site, so every article page is allowed to render
        // natively.
        return true;
    }

    @Override
    public void onImageClickedTargetUrl(@NonNull String webUrl) {
        // Same routing as onWebLinkClicked, with an extra check in between. A URL with no
        // deep-link action that is a subscription URL opens the paywall before falling back to
        // article loading.
        DeepLinkNavigator.Action action = deepLinkNavigator.getActionForPartialUri(webUrl);
        if (action != null && action != DeepLinkNavigator.Action.EMPTY && action != DeepLinkNavigator.Action.OTHER) {
            deepLinkNavigator.onActionClick(this, action, webUrl, subscriptionDialog);
        } else if (paywallManager.isSubscriptionUrl(webUrl)) {
            onSubscriptionUrlClicked(webUrl, null, getArticleUrl(false));
        } else {
            articleBridge.openArticleFromUrl(this, webUrl, getAdsArea());
        }
    }

    /**
     * The text-to-speech callbacks below are forwarded to the audio controller only when the audio
     * player is enabled. Otherwise they are dropped.
     */
    @Override
    public void onTextToSpeechButtonCreated(@NonNull String articleId, @NonNull TextToSpeechButton playerView) {
        getAudioPlayer().ifPresent(audioPlayerOptional -> audioPlayerOptional.addAudioButton(
                articleId,
                playerView
        ));
    }

    @Override
    public void onTextToSpeechButtonDestroyed(@NonNull String articleId) {
        getAudioPlayer().ifPresent(audioPlayerOptional -> audioPlayerOptional.removeAudioButton(articleId));
    }

    @Override
    public void onTextToSpeechAvailable(boolean active) {
        getAudioPlayer().ifPresent(audioPlayerOptional -> audioPlayerOptional.onTextToSpeechAvailable(active));
    }

    @Override
    public void onTextToSpeechVisibilityChanged(boolean show) {
        getAudioPlayer().ifPresent(audioPlayerOptional -> audioPlayerOptional.updateAudioButtonIcon(show));
    }

    @Override
    public void onTextToSpeechButtonClicked(@NonNull TextToSpeechModel model, boolean isSubscriptionActive) {
        // When remote config locks audio to subscribers and there is no active subscription, a
        // snackbar is shown and an inactive-play event is recorded instead of playing.
        if (remoteConfiguration.isAudioPlayerPremiumLock() && !isSubscriptionActive) {
            Snackbar.make(findViewById(android.R.id.content), R.string.audio_player_disabled,
                    Snackbar.LENGTH_SHORT).show();
            onetAnalytics.trackEvent(Event.builder().name("AUDIO_ARTICLE_PLAY_INACTIVE")
                    .parameter("TITLE", model.getTitle())
                    .parameter("DETAIL_UUID", model.getArticleId())
                    .parameter("URL", getArticleUrl(true)).build());
        } else {
            getAudioPlayer().ifPresent(audioPlayerOptional -> audioPlayerOptional.audioButtonClicked(model));
        }
    }

    @Override
    public void showSuccessPage(String url) {
        // Hides the main layout and shows the success-page container, then adds the fragment into
        // it, tagged with the configured category name.
        findViewById(R.Ids.coordinator_layout).setVisibility(View.GONE);
        findViewById(R.Ids.success_page_wrapper).setVisibility(View.VISIBLE);

        String TAG = pianoConfiguration.successPageCategoryName;
        Fragment fragment = SuccessPageFragment.Companion.create(url, this);
        addFragment(fragment, TAG);
    }

    private void addFragment(@Nullable Fragment fragment, String tag) {
        if (fragment == null) return;

        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, where commit would throw.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.Ids.success_page_wrapper, fragment, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void hideSuccessPage() {
        // Only swaps visibility back. The container keeps its added fragment.
        findViewById(R.Ids.coordinator_layout).setVisibility(View.VISIBLE);
        findViewById(R.Ids.success_page_wrapper).setVisibility(View.GONE);
    }

    @Override
    public void onBuySubscriptionClicked() {
        // Only logs a warning: from this screen the subscription is expected to be active already.
        RingLogger.warning("onBuySubscriptionClicked() but subscription already should be active");
    }

    @Override
    public void onLoginClicked() {
        onetAnalytics.trackEvent(Event.builder().name("MY_SUBSCRIPTION_MENU_LOGIN").build());
        account.authorize(false, this);
    }

    @Override
    public void onManageSubscriptionClicked() {
        onetAnalytics.trackEvent(Event.builder().name("MY_SUBSCRIPTION_MENU_MANAGE_PURCHASE").build());
        // Reads the SKU from the current subscription status value, cast to SubscriptionStatus,
        // and opens the store's subscription page for this package.
        GooglePlaySubscriptions.open(this, getPackageName(), ((SubscriptionStatus) paywallManager.getSubscriptionStatus().getValue()).getSku());
    }

    @Override
    public void onNotifyToolbarThatArticleLoadedSuccess(String url) {
    }

    @Override
    public void onNotifyToolbarThatArticleLoadedError(String url) {
    }

    @Override
    public void onArticleVisible(@NonNull ArticleModel articleModel) {
        // Computes the publication id with the configured strategy before notifying the decorator
        // and paywall analytics.
        String publicationId = getPublicationIdFromArticle(articleModel);

        detailActivityDecorator.onArticleChanged(articleModel, pageChangedByUser);
        paywallAnalytics.onArticleChanged(articleModel, publicationId);

        // Resets the page-change flag after use, so a later visibility change without a page
        // selection is reported as not user-driven.
        pageChangedByUser = false;
        // Refreshes the composer variables after the decorator has seen the new article. The audio
        // details and bookmark icon then follow the visible article.
        getArticleFragment().updateCustomVariables(detailActivityDecorator.getComposerCustomVariables());
        updateAudioPlayerWithArticleDetails(articleModel);
        updateBookmarkIcon();
        L.i("Article visible %s", articleModel.getTitle());
    }

    @Override
    public void onArticleNotVisible(@NonNull ArticleModel articleModel) {
        L.i("Article not visible %s", articleModel.getTitle());
    }

    /**
     * The controller gets the full article only when audio is enabled. The shared audio player
     * always receives the id and title, and the title is an empty string when the article has
     * none.
     */
    private void updateAudioPlayerWithArticleDetails(@NonNull ArticleModel articleModel) {
        getAudioPlayer().ifPresent(audioPlayerOptional -> audioPlayerOptional.articleChanged(articleModel));
        audioPlayer.setCurrentDetailId(articleModel.getId());
        audioPlayer.setCurrentDetailTitle(articleModel.getTitle() != null ? articleModel.getTitle().getTitle() : "");
    }

    @Override
    public void onWebViewRequestNewWindow(@NonNull String url) {
        // Hands the URL to the PDF opener together with a callback that opens a given URL in a new
        // system window. The callback returns Unit for Kotlin.
        PDFOpener.openPDF(this, url, newWindowUrl -> {
            mainUrlHandler.openUrlInNewSystemWindow(this, newWindowUrl);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onWebViewFinishLoading() {
    }

    @Override
    public void onWebViewStartLoading(@NonNull String url) {
    }

    @Override
    public void onWebViewLoadedSuccess(@NonNull String url) {
    }

    @Override
    public void onWebViewLoadedError(@NonNull String url) {
    }

    @Override
    public void onLoadContentError() {
    }

    @Override
    public void onCustomWebViewEvent(@NonNull Map<String, ?> parameters) {
        // Custom web view events go straight to the decorator, keys and values unchanged.
        detailActivityDecorator.onCustomWebViewEvent(parameters);
    }

    @Override
    public void onTagClicked(@NonNull Topic topic, ArticleModel articleModel) {
        // A topic without a URL passes an empty string. The tag list also gets the topic's id,
        // code, name and this screen's ads area.
        String url = topic.getUrl() != null ? topic.getUrl().toString() : "";
        startActivity(new NewsListFromTagIntent().create(
                this,
                url,
                topic.getId(),
                topic.getCode(),
                topic.getName(),
                getAdsArea()));
    }

    @Override
    public void onTopicFromUrlLoaded(@NonNull Topic topic, ArticleModel articleModel) {
        // A topic resolved from a URL opens exactly as if its tag had been clicked.
        onTagClicked(topic, articleModel);
    }

    @Override
    public void onTopicFromUrlFailed(@NonNull String url) {
        // When a URL does not resolve to a topic, it is opened as an article.
        articleBridge.openArticleFromUrl(this, url, getAdsArea());
    }

    @Override
    public void onPlayerStarted() {
        // Whenever this callback reports a player start, the audio player is paused.
        getAudioPlayer().ifPresent(audioPlayerOptional -> ComposableHolder.getShared().pause());
    }

    @Override
    public void onPlayerStopped() {
    }

    /**
     * Builds comments HTML from a template string resource and the article URL, then opens it in
     * the web view activity titled with the comments title and the article title.
     */
    private Intent createFacebookCommentIntent(@NonNull ArticleModel articleModel) {
        String facebookCommentTitle = getString(pl.lordator.android.comments.R.string.facebook_comments_title);
        String facebookCommentHtml = getString(pl.lordator.android.comments.R.string.facebook_comments_html);
        String facebookCommentsHtmlFromUrl = facebookComments.createFacebookCommentHtmlFromUrl(getAssets(), articleModel.getArticleUrl(), facebookCommentHtml);
        return WebViewActivity.createIntentFacebookComment(this,
                articleModel.getArticleUrl(),
                false,
                facebookCommentsHtmlFromUrl,
                facebookCommentTitle,
                articleModel.getTitle().getTitle()
        );
    }

    /**
     * Opens the web comments view for the article URL, with the string resource passed as its
     * title argument.
     */
    private Intent createWebCommentsIntent(@NonNull ArticleModel articleModel) {
        final String title = getString(pl.lordator.android.comments.R.string.facebook_comments_html);
        return WebViewActivity.createWebViewComment(this, articleModel.getArticleUrl(), title, articleModel.getTitle().getTitle());
    }

    @Override
    public void onPaywallVisibleToUser(@NonNull String ttplName, int ttplType) {
        // Any positive template type is reported as "Modal", and zero or negative as "Inline". A
        // type of 2 gives "Modal", 0 gives "Inline".
        String ttplTypeName = ttplType > 0 ? "Modal" : "Inline";
        String screenName = "article";

        paywallAnalytics.onPianoTemplateShown(ttplName, ttplTypeName, screenName);
    }

    @Override
    public void onPurchaseButtonClicked(@NonNull String sku) {
        String screenName = "article";

        // Records the purchase click for the article screen and starts the purchase flow for that
        // SKU.
        paywallAnalytics.onPurchaseButtonClicked(sku, screenName);
        subscriptionPresenter.buy(this, sku, screenName);
    }

    @Override
    public void refreshSuccessPage() {
        // Only a native article fragment can refresh its success page. On other pages nothing
        // happens.
        if (isNativeArticle()) {
            getArticleFragment().refreshSuccessPage();
        }
    }

    /**
     * Same as the article login and register clicks, but without the decorator's login UI. The
     * flow is armed so the next login refreshes paid content.
     */
    @Override
    public void onSuccessPageLoginButtonClicked() {
        paywallAnalytics.onPianoLoginClicked("article");
        account.authorize(false, this);
        successPageFlow = new OneTimeEvent<>(PaidActivity.SuccessPageFlow.SHOW_PAYABLE_CONTENT);
    }

    @Override
    public void onSuccessPageRegisterButtonClicked() {
        paywallAnalytics.onPianoRegisterClicked("article");
        account.authorize(true, this);
        successPageFlow = new OneTimeEvent<>(PaidActivity.SuccessPageFlow.SHOW_PAYABLE_CONTENT);
    }

    private void share(String linkTitle, String linkUrl) {
        // Article-type pages share through the native fragment and ignore the arguments. Other
        // pages open the system share sheet with the given title and URL.
        if (isArticleFragment(viewPager.getCurrentItem())) {
            shareArticle();
        } else {
            LinkShare.startIntent(this, linkTitle, linkUrl);
        }
    }

    @NonNull
    private Optional<DetailAudioController> getAudioPlayer() {
        if (appConfiguration.isAudioPlayerEnabled()) {
            return Optional.ofNullable(audioController.get());
        } else {
            return Optional.empty();
        }
    }

}
