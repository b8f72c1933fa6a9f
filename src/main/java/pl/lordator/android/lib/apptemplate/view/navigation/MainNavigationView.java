/*
 * Navigation drawer view that inflates a search or a plain layout depending on the app
 * configuration, shows a flattened menu list through NavigationAdapter, and turns the choices into
 * calls on the host's ActivityContract. Adapter clicks go to the AppTemplateNavigationPresenter,
 * which is registered with this view through setView. The NavigationView methods here either
 * forward to activityContract or close the drawer. Dependencies are injected at the very start of
 * the constructor. The presenter, drawer and host contract arrive later through setters, so every
 * forwarding method does nothing while its target is still null. Window insets pad the header at
 * the top and sides, and the list at the bottom and sides.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.util.AccessibilityFeatureDetector;
import pl.lordator.android.lib.apptemplate.internal.util.AccessibilitySettings;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.search.SearchActivity;

public class MainNavigationView extends com.google.android.material.navigation.NavigationView implements NavigationView, NavigationAdapter.OnNavigationListener {
    private static final String MARKET_SCHEMA = "market";

    /**
     * Created in the constructor. It receives render and selection calls and reports row clicks
     * back to this view as its OnNavigationListener.
     */
    @NonNull
    protected final NavigationAdapter adapter;

    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;

    /**
     * Optional list decoration. It is added only when non-null and when getActivity finds an
     * AppTemplateApplication in the context chain.
     */
    @Nullable
    @Inject
    @Named("itemDecorationNavigation")
    RecyclerView.ItemDecoration listDecoration;

    /**
     * Set by setNavigationPresenter. Row clicks are dropped while it is null.
     */
    @Nullable
    protected AppTemplateNavigationPresenter navigationPresenter;
    @Inject
    AccessibilityFeatureDetector accessibilityFeatureDetector;

    /**
     * Host callbacks set through setOnNavigationListener. Every navigation method below returns
     * without action while it is null.
     */
    @Nullable
    protected ActivityContract activityContract;

    /**
     * Set through setDrawerLayout. Until then hideNavigationView does nothing, so the
     * accessibility close button and the search button leave the drawer open.
     */
    @Nullable
    protected DrawerLayout drawerLayout;

    /**
     * Callbacks the hosting screen implements to carry out the navigation this view decides on.
     * The view itself starts no screen except SearchActivity.
     */
    public interface ActivityContract {
        void createEmailMessage(Uri uri, String subject);

        void customItemClick(@NonNull NavigationView view, NavigationViewModel navigationViewModel);

        void rateApplication(Uri uri, String market);

        void refresh();

        void startAboutApplication();

        void startLoginForm();

        void startMyAccountDashboard();

        void startMySubscription();

        void startNavigationApplications(int itemId);

        void startNavigationApplications(Uri uri, boolean open);

        void startNavigationMoreApps(Uri toUri);

        void startNavigationOthers(Uri toUri);

        void startNavigationPushSetting();

        void startPrivacySettings();

        void startSubcategory(SubcategoriesModel.SubcategoryModel contentCodeNameCreator);
    }

    public MainNavigationView(Context context) {
        this(context, null);
    }

    public MainNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run first, because appConfiguration is read on the next line and is null before
        // injection.
        injectLocalDependencies();
        int layout;

        if (appConfiguration.isSearchEnabled()) {
            layout = R.layout.view_navigation_search;
        } else {
            layout = R.layout.view_navigation;
        }
        // Inflates into this view itself, so the findViewById calls below find the layout's
        // children.
        View.inflate(context, layout, this);
        adapter = new NavigationAdapter(context, this);

        RecyclerView recyclerView = findViewById(R.Ids.navigation_recycler_view);
        // The list's own size may change with its content, so the fixed-size optimisation stays
        // off.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        final AppTemplateApplication activity = getActivity();
        if (listDecoration != null && activity != null) {
            recyclerView.addItemDecoration(listDecoration);
        }
        // Shows the close button only when the detector reports enabled accessibility features.
        // The same call runs again from onInitializeAccessibilityNodeInfo.
        initAccessibilityCloseButton();

        // The header takes the top and side insets and the list takes the bottom and side insets,
        // so together they clear the system bars without padding any edge twice.
        applyTopInsets();
        applyBottomInsets();
    }

    /**
     * Pads the view with the recycler view id by the system bars' left, right and bottom insets.
     * Its padding is read once here and captured, so each inset dispatch adds the insets to the
     * original values rather than to padding that has already grown. For example, a bottom padding
     * of 8 with a 48 px navigation bar gives 56 on every pass, not 104 on the second.
     */
    private void applyBottomInsets() {
        View button = findViewById(R.Ids.navigation_recycler_view);
        if (button != null) {
            final int paddingLeft = button.getPaddingLeft();
            final int paddingTop = button.getPaddingTop();
            final int paddingRight = button.getPaddingRight();
            final int paddingBottom = button.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(
                    button,
                    (v, insets) -> bottomInsetsPadding(paddingLeft, paddingRight, paddingBottom, paddingTop, v, insets)
            );
        }
    }

    /**
     * Same scheme as applyBottomInsets, but for the header container. The captured padding gains
     * the left, top and right system-bar insets on each dispatch, and the bottom padding stays as
     * laid out.
     */
    private void applyTopInsets() {
        View button = findViewById(R.Ids.header_container);
        if (button != null) {
            final int paddingLeft = button.getPaddingLeft();
            final int paddingTop = button.getPaddingTop();
            final int paddingRight = button.getPaddingRight();
            final int paddingBottom = button.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(
                    button,
                    (v, insets) -> topInsetsPadding(paddingLeft, paddingTop, paddingRight, paddingBottom, v, insets)
            );
        }
    }

    @Override
    public void checkNavigationItem(int itemId) {
        adapter.selectItem(itemId);
    }

    @Override
    public void customItemClick(@NonNull NavigationView view, NavigationViewModel model) {
        if (activityContract != null) {
            activityContract.customItemClick(view, model);
        }
    }

    @Override
    public void dashboard() {
        if (activityContract != null) {
            activityContract.startMyAccountDashboard();
        }
    }

    /**
     * Walks the ContextWrapper chain from the view's context and returns the first
     * AppTemplateApplication it meets. It returns null once it reaches a context that is not a
     * wrapper.
     */
    @Nullable
    public AppTemplateApplication getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof AppTemplateApplication) {
                return (AppTemplateApplication) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void goToMoreApps(Uri toUri) {
        if (activityContract != null) {
            activityContract.startNavigationMoreApps(toUri);
        }
    }

    @Override
    public void gotoAboutApplication() {
        if (activityContract != null) {
            activityContract.startAboutApplication();
        }
    }

    @Override
    public void gotoNavigationApplication(Uri toUri) {
        if (activityContract != null) {
            // The boolean tells the host whether the URI uses the market scheme. Any other scheme,
            // or a missing one, gives false.
            activityContract.startNavigationApplications(toUri, MARKET_SCHEMA.equalsIgnoreCase(toUri.getScheme()));
        }
    }

    @Override
    public void gotoNavigationCategory(NavigationViewModel model) {
        if (activityContract == null) {
            return;
        }
        // Non-negative ids are marked selected and opened by id. A negative id such as -1 leaves
        // the selection unchanged; instead, a subcategory is built from the item's title, ads area
        // and code names.
        if (model.getItemId() >= 0) {
            checkNavigationItem(model.getItemId());
            activityContract.startNavigationApplications(model.getItemId());
        } else {
            activityContract.startSubcategory(createSubcategoryFromNavigationViewModel(model));
        }
    }

    @Override
    public void gotoNavigationOther(Uri toUri, String subject) {
        if (activityContract != null) {
            // Order matters here. Mailto links become e-mail messages with the subject. Market
            // links become rating requests, with the subject passed as the market argument.
            // Everything else opens as a generic URI.
            if (MailTo.isMailTo(toUri.toString())) {
                activityContract.createEmailMessage(toUri, subject);
            } else if (MARKET_SCHEMA.equalsIgnoreCase(toUri.getScheme())) {
                activityContract.rateApplication(toUri, subject);
            } else {
                activityContract.startNavigationOthers(toUri);
            }
        }
    }

    @Override
    public void gotoNavigationPushSetting() {
        if (activityContract != null) {
            activityContract.startNavigationPushSetting();
        }
    }

    @Override
    public void gotoPrivacySettings() {
        if (activityContract != null) {
            activityContract.startPrivacySettings();
        }
    }

    @Override
    public void hideNavigationView() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void login() {
        if (activityContract != null) {
            activityContract.startLoginForm();
        }
    }

    @Override
    public void mySubscription() {
        if (activityContract != null) {
            activityContract.startMySubscription();
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Re-checked on each accessibility info request, so the close button appears once
        // accessibility features become enabled. Nothing here hides it again.
        initAccessibilityCloseButton();
    }

    @Override
    public void onItemClick(@NonNull NavigationViewModel item) {
        if (navigationPresenter != null) {
            navigationPresenter.clickMenuItem(item, null);
        }
    }

    @Override
    public void refresh() {
        if (activityContract != null) {
            activityContract.refresh();
        }
    }

    @Override
    public void render(@NonNull List<NavigationViewModel> content) {
        // The adapter flattens sections and their sub items. The search wiring runs after every
        // render and replaces the button's click listener each time.
        adapter.render(content);
        initSearch();
    }

    @Override
    public void showError(@NonNull Object error) {

    }

    public void setDrawerLayout(@NonNull DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setNavigationPresenter(@NonNull AppTemplateNavigationPresenter navigationPresenter) {
        this.navigationPresenter = navigationPresenter;
        // Registers this view with the presenter as well as storing it, so one call links both
        // directions.
        navigationPresenter.setView(this);
    }

    public void setOnNavigationListener(@NonNull ActivityContract listener) {
        activityContract = listener;
    }

    private void initAccessibilityCloseButton() {
        final View closeNavBarButton = findViewById(R.Ids.close_nav_bar_accessibility_button);
        if (closeNavBarButton != null) {
            final AccessibilitySettings accessibilityFeatures = accessibilityFeatureDetector.getAccessibilityFeatures();
            if (accessibilityFeatures != null && accessibilityFeatures.getEnabled()) {
                closeNavBarButton.setVisibility(VISIBLE);
                closeNavBarButton.setOnClickListener(v -> hideNavigationView());
            }
        }
    }

    private void initSearch() {
        // Matches the layout choice made in the constructor, which depends on the same flag.
        if (!appConfiguration.isSearchEnabled()) return;
        View searchButton = findViewById(R.Ids.search_button);
        searchButton.setOnClickListener(v -> {
            // The drawer closes first, then SearchActivity is started from the view's context.
            hideNavigationView();
            getContext().startActivity(new Intent(getContext(), SearchActivity.class));
        });
    }

    private void injectLocalDependencies() {
        // Fills the @Inject fields from the application-wide component. Only after this are
        // appConfiguration and accessibilityFeatureDetector non-null.
        Injector
                .obtain()
                .component()
                .inject(this);
    }

    /**
     * Adds the system-bar left, top and right insets to the given base padding and keeps the
     * bottom as given. It returns the insets unconsumed, so other views still receive them. For
     * example, base padding 16/8/16/0 with a 24 px status bar gives 16/32/16/0.
     */
    public static WindowInsetsCompat topInsetsPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, View v, WindowInsetsCompat insets) {
        final Insets sysBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(
                paddingLeft + sysBarInsets.left,
                paddingTop + sysBarInsets.top,
                paddingRight + sysBarInsets.right,
                paddingBottom
        );
        return insets;
    }

    /**
     * Mirror of topInsetsPadding for the bottom edge: left, right and bottom gain insets and top
     * keeps its base. The parameter order differs, with paddingTop last.
     */
    public static WindowInsetsCompat bottomInsetsPadding(int paddingLeft, int paddingRight, int paddingBottom, int paddingTop, View v, WindowInsetsCompat insets) {
        final Insets sysBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(
                paddingLeft + sysBarInsets.left,
                paddingTop,
                paddingRight + sysBarInsets.right,
                paddingBottom + sysBarInsets.bottom
        );
        return insets;
    }

    @NonNull
    private SubcategoriesModel.SubcategoryModel createSubcategoryFromNavigationViewModel(NavigationViewModel model) {
        return SubcategoriesModel.SubcategoryModel
                .builder()
                .title(model.getTitle())
                .area(model.getAdsArea())
                .codename(model.getCodeName())
                .contentWidgetCodename(model.getContentWidgetCodeName())
                .build();
    }
}
