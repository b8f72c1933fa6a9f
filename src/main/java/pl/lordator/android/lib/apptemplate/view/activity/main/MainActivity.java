/*
 * Runs the home screen: a tab per category over a view pager, a drawer menu, toolbar buttons and
 * kill-switch dialogs, with three presenters feeding it through the MainView, ToolbarView and
 * menu-contract callbacks. onCreate injects fields, binds views, attaches the presenters to the
 * lifecycle, reads the launching intent and starts the fetches; renderTabs later builds the pager
 * and shows any category stored in categoryToShow. A later intent arrives through onNewIntent,
 * which reads it the same way and switches tab at once. Each lifecycle step is forwarded to the
 * app's MainActivityDecorator, which also gets this screen as its TransferView and
 * TransferPresenter once tabs exist.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrolio.logger.RingLogger;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.category.CategoryDefinition;
import app.config.AppConfig;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerContextMenuHandler;
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentCompletionAction;
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentHandler;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioPlayerStub;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;
import pl.lordator.android.lib.apptemplate.internal.killswitchdialog.KillSwitchDialog;
import pl.lordator.android.lib.apptemplate.internal.util.AccessibilityFeatureDetector;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.model.DetailsModel;
import pl.lordator.android.lib.apptemplate.model.KillSwitchModel;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;
import pl.lordator.android.lib.apptemplate.view.MainView;
import pl.lordator.android.lib.apptemplate.view.ToolbarView;
import pl.lordator.android.lib.apptemplate.view.activity.AboutActivity;
import pl.lordator.android.lib.apptemplate.view.activity.BaseActivityDecorator;
import pl.lordator.android.lib.apptemplate.view.activity.BaseListActivity;
import pl.lordator.android.lib.apptemplate.view.activity.PushSettingsActivity;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;
import pl.lordator.android.lib.apptemplate.view.adapter.MainActivityAdapterBuilder;
import pl.lordator.android.lib.apptemplate.view.fragment.AppTemplateRecyclerViewPoolProvider;
import pl.lordator.android.lib.apptemplate.view.fragment.RecyclerViewPoolProvider;
import pl.lordator.android.lib.apptemplate.view.navigation.AppTemplateNavigationPresenter;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.apptemplate.view.navigation.MainNavigationView;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationView;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationViewModel;
import pl.lordator.android.lib.apptemplate.view.presenter.MainPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.ToolbarPresenter;
import pl.lordator.android.lib.baseui.presenter.PresenterLifecycleBinder;
import pl.lordator.android.lib.errorview.ErrorView;
import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

/**
 * The home screen: the sections of the config's horizontal menu as tabs over a pager, the burger
 * menu in a drawer, and the app's own additions through its decorator. It can also be opened for
 * one section's own tabs (a section deep link) or with a category to show.
 */
public class MainActivity extends BaseListActivity implements MainView, ToolbarView,
    MainNavigationView.ActivityContract, RecyclerViewPoolProvider, TransferView, TransferPresenter {

    /**
     * Extra keys shared by the create methods and the readers below: the deep link is read by
     * readIntent, the scroll flag by onNewIntent and the parent codename by renderTabs.
     */
    private static final String EXTRA_DEEPLINK = "EXTRA_DEEPLINK";
    private static final String EXTRA_SCROLL_TO_TOP = "EXTRA_SCROLL_TO_TOP";
    private static final String EXTRA_AREA = "EXTRA_AREA";
    private static final String EXTRA_PARENT_CATEGORY_CODENAME = "EXTRA_PARENT_CATEGORY_CODENAME";

    @Inject
    MainPresenter mainPresenter;
    @Inject
    AppTemplateNavigationPresenter navigationPresenter;
    @Inject
    ToolbarPresenter toolbarPresenter;
    @Inject
    OnetAnalytics onetAnalytics;
    @Inject
    PaywallAnalytics paywallAnalytics;
    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @Inject
    KillSwitchDialog killSwitchDialog;
    @Inject
    MainActivityDecorator mainActivityDecorator;
    @Inject
    MainActivityAdapterBuilder adapterBuilder;
    @Inject
    PaywallManager paywallManager;
    @Inject
    AdsManager adsManager;
    @Inject
    PrivacyWrapper privacyWrapper;
    @Inject
    PaywallAccount paywallAccount;
    @Inject
    Account account;
    @Inject
    DeepLinkNavigator deepLinkNavigator;
    @Inject
    PostExecutionThread postExecutionThread;
    @Inject
    ThreadExecutor threadExecutor;
    @Inject
    @Nullable
    CustomIntentHandler customIntentHandler;
    @Inject
    MainUrlHandler mainUrlHandler;
    @Inject
    Bookmarks bookmarks;
    @Inject
    AppTemplateApplicationConfiguration.BookmarksConfiguration bookmarksConfiguration;
    @Inject
    AudioPlayerContextMenuHandler audioPlayerContextMenuHandler;
    @Inject
    ArticleBridge articleBridge;
    @Inject
    DetailsModelMapper detailsModelMapper;
    @Inject
    AccessibilityFeatureDetector accessibilityFeatureDetector;

    /**
     * Every getRecyclerViewPool call goes to this one provider, created together with the screen.
     */
    private final RecyclerViewPoolProvider recyclerViewPoolProvider = new AppTemplateRecyclerViewPoolProvider();

    /**
     * Found in onCreate from activity_main; they are null until then.
     */
    private DrawerLayout drawerLayout;
    private MainNavigationView navigationView;
    private ErrorView errorView;
    private ViewPager viewPager;
    private AppTemplateTabLayout tabLayout;
    private ApplicationNameContainer toolbarButtonsContainer;

    /**
     * The codename of the category to show once the tabs exist; null shows the first.
     */
    @Nullable
    private String categoryToShow;

    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Brings the existing home screen to the front with its list back at the top.
     */
    @NonNull
    public static Intent createIntentWithScrollToTop(@NonNull Context context) {
        // CLEAR_TOP with SINGLE_TOP hands the intent to a running home screen's onNewIntent
        // instead of creating a new one, finishing any screens above it; onNewIntent then sees the
        // flag and scrolls.
        return createIntent(context)
            .putExtra(EXTRA_SCROLL_TO_TOP, true)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * Opens a section's own screen: its tabs under the parent codename, in its ad area.
     */
    @NonNull
    public static Intent createIntentWithDeeplink(@NonNull Context context, @Nullable String deepLink,
                                                  @Nullable String area, @Nullable String parentCategoryCodename) {
        // Null extras are stored as null: a null deep link leaves categoryToShow untouched in
        // readIntent, and a null parent codename reaches the adapter builder as null.
        return createIntent(context)
            .putExtra(EXTRA_DEEPLINK, deepLink)
            .putExtra(EXTRA_AREA, area)
            .putExtra(EXTRA_PARENT_CATEGORY_CODENAME, parentCategoryCodename);
    }

    /**
     * Hides the error view first, then asks the presenter to retry; a new failure shows it again
     * through showError.
     */
    public static void onRetryClicked(@NonNull MainActivity activity) {
        activity.errorView.setVisibility(View.GONE);
        activity.mainPresenter.retry();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which reads the injected list opener.
        Injector.obtain().component().inject(this);
        super.onCreate(savedInstanceState);
        drawerLayout = findViewById(R.Ids.drawer_layout);
        navigationView = findViewById(R.Ids.navigation_view);
        errorView = findViewById(R.Ids.error_view);
        viewPager = findViewById(R.Ids.view_pager);
        tabLayout = findViewById(R.Ids.tabs);
        toolbarButtonsContainer = findViewById(R.Ids.toolbar_buttons_container);
        final Toolbar toolbar = findViewById(R.Ids.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's own navigation button opens the drawer.
        findViewById(R.Ids.toolbar_navigation_button).setOnClickListener(view -> onNavigationButtonClicked());
        errorView.setRetryButtonCallback(() -> onRetryClicked(this));
        // Each toolbar action is run with this activity as its argument.
        toolbarButtonsContainer.setOnToolbarActionListener(action -> action.call(this));

        navigationView.setDrawerLayout(drawerLayout);
        navigationView.setOnNavigationListener(this);
        navigationView.setNavigationPresenter(navigationPresenter);
        // A page selection notifies the presenter twice in a fixed order: pageChanged first, then
        // pageFinishChanged with the new position.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mainPresenter.pageChanged();
                mainPresenter.pageFinishChanged(position);
            }
        });

        // The binder ties the three presenters to this activity's lifecycle; both views are set
        // before toolbarPresenter.initialize, so anything it renders has a view to reach.
        final PresenterLifecycleBinder binder = new PresenterLifecycleBinder(this);
        binder.attach(mainPresenter);
        binder.attach(navigationPresenter);
        binder.attach(toolbarPresenter);
        mainPresenter.setView(this);
        toolbarPresenter.setView(this);
        toolbarPresenter.initialize();

        // Paired with account.onDestroy(this) in onDestroy.
        account.setup(this);
        // The stub is swapped for the real player only when the config enables audio and the
        // injector is initialized.
        if (appConfiguration.isAudioPlayerEnabled() && Injector.isInitialized()) {
            AudioPlayerStub.replaceByAudioPlayer(this);
        }
        mainActivityDecorator.onCreate(this);
        // The intent is read before the fetches start, so a category it names is already stored
        // when renderTabs calls showCategory; the decorator's onCreate runs before both.
        readIntent(getIntent());
        navigationPresenter.fetchData();
        mainPresenter.initialize();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which renderTabs reads for the parent
        // codename; without it the first intent's extras would keep being used.
        setIntent(intent);
        readIntent(intent);
        // Only intents built by createIntentWithScrollToTop carry this flag; others leave the
        // list's scroll as it is.
        if (intent.getBooleanExtra(EXTRA_SCROLL_TO_TOP, false)) {
            ScrollSneakPeekViewPagerToTopKt.scrollToTop(viewPager, 0);
        }
        // Unlike in onCreate, the tabs may already exist here, so the stored category is applied
        // at once; if the pager has no adapter yet, it waits for renderTabs.
        showCategory();
        // The decorator is told only after the tab switch has been attempted.
        mainActivityDecorator.changeTab();
    }

    /**
     * A category deep link comes as "?show_category=codename". The custom intent handler's deep
     * link (a route such as "show_category=codename") goes through the navigator, whose tab the
     * decorator opens; an article's route opens that article, as the splash opens a deep link's.
     */
    private void readIntent(@NonNull Intent intent) {
        // Example: a deep link whose SHOW_CATEGORY query parameter is sport stores "sport"; one
        // without that parameter stores null, which leaves the pager where it is.
        final String deepLink = intent.getStringExtra(EXTRA_DEEPLINK);
        if (deepLink != null) {
            categoryToShow = Uri.parse(deepLink).getQueryParameter(DeepLinkNavigator.SHOW_CATEGORY);
        }
        // The handler's completion is run with this activity every time an intent is read, on
        // create and on each new intent.
        final CustomIntentCompletionAction action = customIntentHandler.getCompletion().invoke(this);
        if (action instanceof CustomIntentCompletionAction.DeepLink) {
            // Only an OPEN_DETAIL action starts the article screen, with the navigator's article
            // and the default area; the navigator's selected article is then cleared so a later
            // intent does not reopen it.
            if (deepLinkNavigator.getActionForPartialUri(((CustomIntentCompletionAction.DeepLink) action).getUri())
                    == DeepLinkNavigator.Action.OPEN_DETAIL) {
                startActivity(DetailActivity.createIntentFromDetailsModel(this, new DetailsModel.Builder()
                        .currentDetail(deepLinkNavigator.createDetailModel()).build(), appConfiguration.getDefaultArea(), false));
                deepLinkNavigator.cleanSelectedArticle();
            }
            // For any DeepLink action this replaces the codename taken from EXTRA_DEEPLINK, even
            // when the navigator returns null.
            categoryToShow = deepLinkNavigator.getExtraCategoryCodename();
        }
    }

    /**
     * The codename is dropped after one attempt, found or not. Example: "sport" at position 2
     * moves the pager to page 2 without animation; an unknown codename leaves the page as it is,
     * and later calls do nothing until a new intent stores another codename.
     */
    private void showCategory() {
        if (categoryToShow != null && viewPager.getAdapter() != null) {
            mainPresenter.getCategoryPosition(categoryToShow)
                .ifPresent(position -> viewPager.setCurrentItem((Integer) position, false));
            categoryToShow = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainActivityDecorator.onResume();
    }

    @Override
    protected void onPause() {
        // The decorator pauses before the activity, mirroring onResume, where it runs after super.
        mainActivityDecorator.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The decorator and the account are torn down before super.onDestroy.
        mainActivityDecorator.onDestroy();
        account.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onAuthorizationResult(int resultCode, Intent intent) {
        // After the decorator handles the login result, the menu presenter is resumed.
        mainActivityDecorator.onAuthorizationResult(resultCode, intent);
        navigationPresenter.resume();
    }

    @Override
    public void onBackButtonClicked() {
        // An open drawer takes the back press alone: the drawer closes and the screen stays.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // Otherwise the presenter is told first, then the screen finishes.
        mainPresenter.onBackPressed();
        finish();
    }

    private void onNavigationButtonClicked() {
        // The event is sent only for the toolbar button, not for a drawer opened by swiping.
        onetAnalytics.trackEvent(Event.builder().name("BURGER_OPEN").build());
        drawerLayout.openDrawer(GravityCompat.START);
    }

    //region MainView
    @Override
    public void renderTabs(@NonNull List<CategoryDefinition> dataSet, @NonNull AppConfig appConfig) {
        // A successful render hides any error shown earlier by showError.
        errorView.setVisibility(View.GONE);
        // The parent codename comes from the current intent, which onNewIntent replaces; it is
        // null on a plain launch.
        viewPager.setAdapter(adapterBuilder
            .fragmentManager(getSupportFragmentManager())
            .appConfig(appConfig)
            .categoryList(dataSet)
            .parentCategoryCodeName(getIntent().getStringExtra(EXTRA_PARENT_CATEGORY_CODENAME))
            .build());
        tabLayout.setCategory(dataSet);
        // The tab layout gets the categories before being linked to the pager.
        tabLayout.setupWithViewPager(viewPager);
        showCategory();
        // Setting an adapter fires no onPageSelected for the page it lands on, so the presenter is
        // told the current position directly.
        mainPresenter.pageFinishChanged(viewPager.getCurrentItem());
        // The decorator receives this screen as both view and presenter, each time tabs are
        // rendered.
        mainActivityDecorator.transferViewsAndPresenters(this, this);
    }

    @Override
    public void onCategoryChanged(@NonNull AppConfig appConfig, @NonNull CategoryDefinition categoryDefinition) {
        onetAnalytics.trackEvent(Event.builder().name("CATEGORY_CHANGED")
            .parameter("CATEGORY", categoryDefinition.getCodename())
            .build());
    }

    @Override
    public void showSoftKillSwitchDialog(@NonNull KillSwitchModel model) {
        killSwitchDialog.softDialog(this, model);
    }

    @Override
    public void showHardKillSwitchDialog(@NonNull KillSwitchModel model) {
        killSwitchDialog.hardDialog(this, model);
    }

    @Override
    public void showError(@NonNull Object error) {
        // The error object is only logged as text; the error view shows none of its detail.
        RingLogger.error("Main screen error: " + error);
        errorView.setVisibility(View.VISIBLE);
    }
    //endregion

    //region ToolbarView
    @Override
    public void renderToolbar(@NonNull List<AppTemplateViewConfiguration.ToolbarConfiguration.Button> buttons) {
        // Buttons are appended to whatever the container already holds; nothing here clears it, so
        // a second call adds the list again.
        for (AppTemplateViewConfiguration.ToolbarConfiguration.Button button : buttons) {
            toolbarButtonsContainer.addButton(button);
        }
    }

    @Nullable
    @Override
    public View getToolbarView() {
        // Looked up on each call; null if the layout has no view with the toolbar id.
        return findViewById(R.Ids.toolbar);
    }
    //endregion

    //region MainNavigationView.ActivityContract
    @Override
    public void createEmailMessage(Uri uri, String subject) {
        // Starts an ACTION_SENDTO intent with the given uri and the subject as EXTRA_SUBJECT.
        startActivity(new Intent(Intent.ACTION_SENDTO, uri).putExtra(Intent.EXTRA_SUBJECT, subject));
    }

    @Override
    public void customItemClick(@NonNull NavigationView view, NavigationViewModel navigationViewModel) {
        // Menu items without a URL do nothing.
        if (navigationViewModel.getUrl() != null) {
            mainUrlHandler.openUrl(this, navigationViewModel.getUrl());
        }
    }

    @Override
    public void rateApplication(Uri uri, String market) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void refresh() {
        // Refetches both the main content and the menu data.
        mainPresenter.fetchContent();
        navigationPresenter.fetchData();
    }

    @Override
    public void startAboutApplication() {
        startActivity(AboutActivity.createIntent(this));
    }

    @Override
    public void startLoginForm() {
        // Passes the launcher for the login result and the current tab's codename, which is ""
        // when there is none.
        mainActivityDecorator.onLoginRequired(this, authorizationActivityResult, currentCategoryCodename(), false);
    }

    @Override
    public void startMyAccountDashboard() {
        // The callback given to the account opens any URL it hands back through the URL handler.
        account.prepareAccountManagementPanelView(this, this::handleNewWindowUrl);
    }

    @Override
    public void startMySubscription() {
        paywallManager.showPaywall(this, null);
    }

    /**
     * A category item of the menu: its tab when the pager shows it.
     */
    @Override
    public void startNavigationApplications(int itemId) {
        // Out-of-range ids are ignored: with 5 tabs, ids 0 to 4 switch without animation, while -1
        // or 5 do nothing; so does any id before the adapter is set.
        if (viewPager.getAdapter() != null && itemId >= 0 && itemId < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(itemId, false);
        }
    }

    @Override
    public void startNavigationApplications(Uri uri, boolean open) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void startNavigationMoreApps(Uri toUri) {
        startActivity(new Intent(Intent.ACTION_VIEW, toUri));
    }

    @Override
    public void startNavigationOthers(Uri toUri) {
        // These links open inside the app's web view screen, while apps and more-apps links go to
        // the system through ACTION_VIEW.
        startActivity(WebViewActivity.createIntent(this, toUri.toString()));
    }

    @Override
    public void startNavigationPushSetting() {
        startActivity(PushSettingsActivity.createIntent(this));
    }

    @Override
    public void startPrivacySettings() {
        privacyWrapper.startSettings(this);
    }

    @Override
    public void startSubcategory(SubcategoriesModel.SubcategoryModel subcategoryModel) {
        startActivity(SubcategoryActivity.createIntent(this, subcategoryModel));
    }
    //endregion

    private void handleNewWindowUrl(@NonNull String url) {
        mainUrlHandler.openUrl(this, url);
    }

    @NonNull
    private String currentCategoryCodename() {
        // Example: page 1 whose tab has codename "news" gives "news"; a tab with no codename gives
        // "" rather than null, since the decorator's onLoginRequired takes a non-null codename.
        final String codename = tabLayout.getCategoryId(viewPager.getCurrentItem());
        return codename == null ? "" : codename;
    }

    @Override
    public RecyclerView.RecycledViewPool getRecyclerViewPool() {
        // Every call is passed to the provider created with this screen.
        return recyclerViewPoolProvider.getRecyclerViewPool();
    }

    /**
     * The app's changes to the home screen. Each hook does nothing unless the app overrides it.
     */
    public interface MainActivityDecorator extends BaseActivityDecorator {

        /**
         * Redeclares the base lifecycle defaults, which this screen calls from its own lifecycle
         * methods.
         */
        default void onCreate(@NonNull Activity activity) {
        }

        default void onResume() {
        }

        default void onPause() {
        }

        default void onDestroy() {
        }

        /**
         * The screen was opened again with another tab or link to show.
         */
        default void changeTab() {
        }

        /**
         * Receives the raw result code and data; data may be null.
         */
        default void onAuthorizationResult(int resultCode, @Nullable Intent data) {
        }

        /**
         * Takes the same map shape as the detail decorator's hook of the same name.
         */
        default void onCustomWebViewEvent(@NonNull Map<String, ? extends Object> data) {
        }

        /**
         * Called by startLoginForm with fromRegister false and the current tab's codename, "" when
         * there is none.
         */
        default void onLoginRequired(@NonNull Activity activity, @NonNull ActivityResultLauncher<Intent> resultLauncher,
                                     @NonNull String categoryCodename, boolean fromRegister) {
        }

        default void showRegister() {
        }

        /**
         * Called once the tabs are shown, with the screen's views and presenters.
         */
        default void transferViewsAndPresenters(@NonNull TransferView transferView, @NonNull TransferPresenter transferPresenter) {
        }
    }
}
