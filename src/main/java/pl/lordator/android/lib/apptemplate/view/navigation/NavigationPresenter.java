/*
 * Builds the navigation drawer's grouped menu from a cached AppConfig and handles clicks on its
 * items. fetchData reads the config on the post-execution scheduler, and NavigationViewSubscriber
 * hands it to fillViewWithData. That method builds the sections, renders them, and then replays
 * any pending deep-link target through clickMenuItem. clickMenuItem routes each click by its
 * section group id: 128 categories, 228 promoted apps, 328 other, 528 account, 628 custom. The
 * built list is kept in navigationItems so that logout and resume can rebuild the account section
 * in place and re-render it.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.tracking.EvroLioTracking;
import com.evrolio.tracking.EvroLioTracking_CurrentStateKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.burgermenu.BurgerMenuItem;
import app.burgermenu.BurgerMenuLink;
import app.category.CategoryDefinition;
import app.config.AppConfig;
import app.config.HorizontalMenu;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.model.DrawerSubGroup;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

import com.annimon.stream.Stream;

public class NavigationPresenter extends AppTemplateNavigationPresenter {

    @NonNull
    private final Context context;

    @NonNull
    private final FetchController fetchController;

    @NonNull
    private final OnetAnalytics onetAnalytics;

    @NonNull
    private final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;

    @NonNull
    private final RemoteConfiguration remoteConfiguration;

    @NonNull
    private final Account account;

    @NonNull
    private final PostExecutionThread postExecutionThread;

    /**
     * Extra sections supplied from outside. Each one is inserted by addCustom at its own
     * sectionIndex after the standard sections are built.
     */
    @Nullable
    private List<CustomNavigationModel> customNavigationModels;

    @NonNull
    private Paywall paywall;

    @Inject
    @NonNull
    PrivacyWrapper privacyWrapper;

    @Inject
    @NonNull
    PaywallManager paywallManager;

    /**
     * Source of a pending deep-link target: a view codename, a promotion campaign code, a UTM
     * campaign and a paywall variant.
     */
    @Inject
    DeepLinkNavigator deepLinkNavigator;

    /**
     * Read once in the constructor. When it is null, the More apps entry is left out of the
     * promoted section, and a MORE_APPS click does nothing.
     */
    @Nullable
    private String playStoreMoreApplicationLink;

    /**
     * Null until the first config is rendered. resume checks for this before refreshing the
     * account section.
     */
    private List<NavigationViewModel> navigationItems;

    @Inject
    public NavigationPresenter(
            @NonNull final Context context,
            @NonNull final FetchController fetchController,
            @NonNull final OnetAnalytics onetAnalytics,
            @NonNull final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
            @NonNull final RemoteConfiguration remoteConfiguration,
            @NonNull final Account account,
            @NonNull final PostExecutionThread postExecutionThread,
            @Nullable final List<CustomNavigationModel> customNavigationModels,
            @NonNull final Paywall paywall
    ) {
        super();
        this.context = context;
        this.fetchController = fetchController;
        this.onetAnalytics = onetAnalytics;
        this.appConfiguration = appConfiguration;
        this.remoteConfiguration = remoteConfiguration;
        this.account = account;
        this.postExecutionThread = postExecutionThread;
        this.customNavigationModels = customNavigationModels;
        this.paywall = paywall;

        playStoreMoreApplicationLink = appConfiguration.getPlayStoreMoreApplicationLink();
    }

    /**
     * Must run first on an empty list. updateLoginNavigationItem later finds the account section
     * by its group id.
     */
    private void addAccountInformationCategory(ArrayList<NavigationViewModel> list) {
        if (appConfiguration.isUserAuthorizationEnabled()) {
            List<NavigationViewModel> itemsForAccountSection = getItemForAccountSection();
            list.add(NavigationViewModel.builder()
                    .title(context.getString(R.string.apptemplate_navigation_view_account))
                    .groupId(528)
                    .isCheckable(true)
                    .subItems(itemsForAccountSection).build());
        }
    }

    /**
     * Appends the account entries after any user-info row. When logged in these are logout (59)
     * and my account (62); when logged out, login (58). My subscription (63) is added whenever
     * user authorization is enabled.
     */
    private void addAccountSubItem(List<NavigationViewModel> list, boolean isUserLoggedIn) {
        list.add(buildLoginNavigationItem(isUserLoggedIn));
        if (isUserLoggedIn) {
            list.add(buildMyAccountNavigationItem());
        }
                if (appConfiguration.isUserAuthorizationEnabled()) {
                    list.add(buildMySubscriptionNavigationItem());
                }
    }

    /**
     * Clears the list first, so calling it again on the same section's sub-items replaces the
     * entries instead of duplicating them. For a logged-in user the result is: email row (60),
     * logout, my account and, if enabled, my subscription.
     */
    private void addAccountSubItems(List<NavigationViewModel> subItems) {
        subItems.clear();
        if (isUserLoggedIn()) {
            subItems.add(buildLoginUserItem());
            addAccountSubItem(subItems, true);
        } else {
            addAccountSubItem(subItems, false);
        }
    }
    /**
     * The section is inserted only when the list is non-empty, the section name is not empty, and
     * the index is at most the current size. Example: with [account, categories, promoted, other]
     * (size 4), index 1 lands between account and categories, index 4 appends at the end, and
     * index 5 is skipped. Custom models are processed in order, so an earlier insert shifts the
     * positions that later ones see.
     */
    private void addCustom(ArrayList<NavigationViewModel> groupedNavigationViewModels, CustomNavigationModel customModel) {
        int sectionIndex = customModel.sectionIndex;
        if (!groupedNavigationViewModels.isEmpty() && !TextUtils.isEmpty(customModel.sectionName) && customModel.sectionIndex <= groupedNavigationViewModels.size()) {
            NavigationViewModel nav = NavigationViewModel.builder()
                    .title(customModel.sectionName)
                    .groupId(628)
                    .isCheckable(true)
                    .subItems(customModel.customItems).build();
            groupedNavigationViewModels.add(sectionIndex, nav);
        }
    }
    /**
     * Each promoted link becomes a group-228 item carrying its URL, icon and codename. Clicks on
     * these open the URL through clickApplicationsMenuItem.
     */
    private void addSubMenuItems(@NonNull AppConfig appConfig, @NonNull final List<NavigationViewModel> itemsForPromotedSection) {
        Stream.of(appConfig.getBurgerMenu().getPromotedLinks().getBurgerMenuPromotedLinks()).forEach(burgerMenuLink ->

                itemsForPromotedSection.add(NavigationViewModel.builder()
                        .title(burgerMenuLink.getText())
                        .groupId(228).iconUrl(burgerMenuLink.getIcon()).url(burgerMenuLink.getUrl().toString()).codename(burgerMenuLink.getCodename())
                        .build()));
    }

    /**
     * Item id 59 (logout) or 58 (login) is what clickMenuItem's account branch switches on. The
     * codename lets a deep link target it.
     */
    private NavigationViewModel buildLoginNavigationItem(boolean isLogged) {
        int stringId = isLogged ? R.string.apptemplate_navigation_view_logout : R.string.apptemplate_navigation_view_login;
        return NavigationViewModel.builder()
                .title(context.getResources().getString(stringId)).groupId(528).codename(isLogged ? "logout" : "login").itemId(isLogged ? 59 : 58).build();
    }

    /**
     * Shows the account email as a user-info row (item 60). clickMenuItem has no dedicated branch
     * for it, so a click falls through to the category handling.
     */
    private NavigationViewModel buildLoginUserItem() {
        return NavigationViewModel.builder()
                .title(account.getEmail()).groupId(528).itemId(60).logInUserInfo(true).build();
    }

    private NavigationViewModel buildMyAccountNavigationItem() {
        return NavigationViewModel.builder()
                .title(context.getResources().getString(R.string.apptemplate_navigation_view_my_account)).groupId(528).codename("my_account").itemId(62).build();

    }

    private NavigationViewModel buildMySubscriptionNavigationItem() {
        return NavigationViewModel.builder()
                .title(context.getResources().getString(R.string.apptemplate_navigation_view_my_subscription)).groupId(528).codename("my_subscription").itemId(63).build();

    }

    private boolean canAddMoreAppsButton() {
        return playStoreMoreApplicationLink != null;
    }

    /**
     * Hides the drawer first. An item URL takes precedence; otherwise only the MORE_APPS item
     * acts, opening the stored store link. Nothing happens if no view is attached.
     */
    private void clickApplicationsMenuItem(NavigationViewModel model) {
        if (mView != null) {
            mView.hideNavigationView();
            if (model.getUrl() != null) {
                Uri uri = Uri.parse(model.getUrl());
                mView.gotoNavigationApplication(uri);
            } else if (model.getItemId() == DrawerSubGroup.MORE_APPS) {
                if (playStoreMoreApplicationLink != null) {
                    Uri uri = Uri.parse(playStoreMoreApplicationLink);
                    mView.goToMoreApps(uri);
                }
            }
        }
    }

    private void clickCategoriesMenuItem(NavigationViewModel model) {
        if (mView != null) {
            mView.gotoNavigationCategory(model);
            mView.hideNavigationView();
        }
    }

    /**
     * Category items use group 128. The itemId is the category's position in the horizontal menu,
     * or -1 when it has none.
     */
    private NavigationViewModel createNavigationViewModel(String title, String codename, String contentWidgetCodename, String adsArea, int itemId) {
        return NavigationViewModel.builder()
                .title(title)
                .groupId(128).itemId(itemId).codename(codename).contentWidgetCodeName(contentWidgetCodename).adsArea(adsArea)
                .build();
    }

    /**
     * Stores the built list before rendering, because logout and resume later rebuild its account
     * section.
     */
    private void fillViewWithData(@NonNull final AppConfig appConfig) {
        navigationItems = getNavigationItems(appConfig);

        updateAccountRegulationsConfiguration(appConfig);
        if (mView != null) {
            mView.render(navigationItems);
        }
        // Both values are read before cleanExtraViewCodename runs, so the target is handled once
        // per delivered config.
        String name = deepLinkNavigator.getExtraViewCodename();
        String campaignCode = deepLinkNavigator.getTargetPromotionCampaignCode();
        if (name != null ) {
            deepLinkNavigator.cleanExtraViewCodename();
            // Searches the sub-items of every section, in section order, for the first matching
            // codename and clicks it with the campaign code. If nothing matches, the name goes to
            // showOtherView instead.
            Stream.ofNullable(navigationItems)
                    .flatMap((navigationItem) -> Stream.ofNullable(navigationItem.getSubItems()))
                    .filter((subItem) -> name.equals(subItem.getCodeName()))
                    .findFirst()
                    .ifPresentOrElse(
                            (subItem) -> clickMenuItem(subItem, campaignCode),
                            () -> showOtherView(name)
                    );
        }

    }

    /**
     * Returns an empty list when the horizontal menu has no items. The categories section is still
     * added, just with no entries.
     */
    private List<NavigationViewModel> getCategoriesSectionItemsFromConfig(@NonNull AppConfig appConfig) {
        ArrayList<NavigationViewModel> groupedNavigationViewModels = new ArrayList<>();

        if (appConfig.getHorizontalMenu().getItems() != null) {
            // In separated mode the burger menu items define the entries, each keeping its
            // horizontal-menu index as itemId. Example: horizontal [news, sport] gives codename
            // "sport" → 1 and "weather" → -1. Otherwise the horizontal menu items are used
            // directly, with their position as itemId.
            if (appConfig.getBurgerMenu().getShowSeparatedMenuCategories()) {
                for (BurgerMenuItem menuItem : appConfig.getBurgerMenu().getBurgerMenuItems()) {
                    int i = getIndexOfHorizontalCategory(menuItem.getCodename(), appConfig.getHorizontalMenu());
                    groupedNavigationViewModels.add(createNavigationViewModel(menuItem.getText(), menuItem.getCodename(), menuItem.getContentWidgetCodename(), menuItem.getAdsArea(), i));
                }
            } else {
                for (int i = 0; i < appConfig.getHorizontalMenu().getItems().size(); i++) {
                    CategoryDefinition definition = appConfig.getHorizontalMenu().getItems().get(i);
                    groupedNavigationViewModels.add(createNavigationViewModel(definition.getText(), definition.getCodename(), null, null, i));
                }
            }
        }

        return groupedNavigationViewModels;
    }

    /**
     * Linear search by codename; the first match wins. Returns -1 when the menu has no items or no
     * item matches.
     */
    private int getIndexOfHorizontalCategory(String burgerMenuItemId, HorizontalMenu horizontalMenuCategories) {
        if (horizontalMenuCategories.getItems() == null) {
            return -1;
        }

        for (int i = 0; i < horizontalMenuCategories.getItems().size(); i++) {
            if (horizontalMenuCategories.getItems().get(i).getCodename().equals(burgerMenuItemId)) {
                return i;
            }
        }

        return -1;
    }

    @NonNull
    private List<NavigationViewModel> getItemForAccountSection() {
        List<NavigationViewModel> navigationViewModels = new ArrayList<>();
        addAccountSubItems(navigationViewModels);
        return navigationViewModels;
    }

    /**
     * Items appear in this order: push settings, privacy settings, configured additional links,
     * then About. Because About is always appended, this section is never empty.
     */
    @NonNull
    private List<NavigationViewModel> getItemForOtherSection(@NonNull AppConfig appConfig) {
        List<NavigationViewModel> otherItems = new ArrayList<>();

        // Push settings (item 54) appear only when push is enabled and also set to show in the
        // drawer.
        if (appConfiguration.isPushEnabled() && appConfiguration.isPushSettingsVisibleAtDrawer()) {
            otherItems.add(NavigationViewModel.builder()
                    .title(context.getResources().getString(R.string.apptemplate_navigation_view_push))
                    .groupId(328).itemId(54).codename("PUSH_SETTINGS")
                    .build());
        }
        // consent module
        if (privacyWrapper.shouldShowSettingsPrivacyInMenu(context)) {
            otherItems.add(NavigationViewModel.builder()
                    .title(context.getString(R.string.apptemplate_privacy_settings))
                    .groupId(328).itemId(57).codename("USER_CONSENTS")
                    .build());
        }
        // Additional links get no item id and are recognized on click by their non-null URL.
        Stream.of(appConfig.getBurgerMenu().getAdditionalLinks().getBurgerMenuAdditionalLinks()).forEach(burgerMenuLink ->
                otherItems.add(NavigationViewModel.builder()
                        .title(burgerMenuLink.getText()).groupId(328).iconUrl(burgerMenuLink.getIcon()).url(burgerMenuLink.getUrl().toString()).codename(burgerMenuLink.getCodename()).build()));
        otherItems.add(NavigationViewModel.builder()
                .title(context.getString(R.string.apptemplate_about))
                .groupId(328).itemId(44).codename("ABOUT")
                .build());

        return otherItems;
    }

    /**
     * The configured promoted links come first; More apps is appended last only when a store link
     * exists. Both branches add the same configured links.
     */
    @NonNull
    private List<NavigationViewModel> getItemsForApplicationSection(@NonNull AppConfig appConfig) {
        List<NavigationViewModel> itemsForPromotedSection = new ArrayList<>();
        if (canAddMoreAppsButton()) {
            addSubMenuItems(appConfig, itemsForPromotedSection);
            itemsForPromotedSection.add(NavigationViewModel.builder()
                    .title(context.getString(R.string.apptemplate_navigation_view_more_apps))
                    .groupId(228)
                    .itemId(DrawerSubGroup.MORE_APPS)
                    .codename("more_apps")
                    .build());
        } else {
            addSubMenuItems(appConfig, itemsForPromotedSection);
        }
        return itemsForPromotedSection;
    }

    /**
     * Sections are built in this order: account (only with user authorization), categories
     * (always), promoted (if non-empty), other, then the custom sections. The custom sections are
     * inserted by index into the list built so far.
     */
    @NonNull
    private List<NavigationViewModel> getNavigationItems(@NonNull AppConfig appConfig) {
        ArrayList<NavigationViewModel> groupedNavigationViewModels = new ArrayList<>();

        addAccountInformationCategory(groupedNavigationViewModels);

        List<NavigationViewModel> itemsForCategories = getCategoriesSectionItemsFromConfig(appConfig);
        groupedNavigationViewModels.add(NavigationViewModel.builder()
                .title(context.getString(R.string.apptemplate_navigation_view_categories))
                .groupId(128)
                .isCheckable(true)
                .subItems(itemsForCategories)
                .build());

        List<NavigationViewModel> itemsForPromotedSection = getItemsForApplicationSection(appConfig);
        if (!itemsForPromotedSection.isEmpty()) {
            groupedNavigationViewModels.add(NavigationViewModel.builder()
                    .title(appConfig.getBurgerMenu().getPromotedLinks().getDisplayTitle())
                    .groupId(228).isCheckable(false)
                    .subItems(itemsForPromotedSection).build());
        }

        List<NavigationViewModel> otherItems = getItemForOtherSection(appConfig);
        if (!otherItems.isEmpty()) {
            groupedNavigationViewModels.add(NavigationViewModel.builder()
                    .title(context.getString(R.string.apptemplate_navigation_view_other))
                    .groupId(328).isCheckable(false).subItems(otherItems)
                    .build());
        }
        if (customNavigationModels != null) {
            Stream.of(customNavigationModels).forEach(m -> addCustom(groupedNavigationViewModels, m));
        }
        return groupedNavigationViewModels;
    }

    private boolean isUserLoggedIn() {
        return account.isLogged();
    }

    /**
     * Only the "offerLandingPage" target does anything. The campaign code prefers the target
     * promotion code and otherwise uses the UTM campaign. The variant is set before the paywall is
     * shown, which uses the application context.
     */
    private void showOtherView(String otherView) {
        if ("offerLandingPage".equals(otherView)) {
            String campaignCode =  deepLinkNavigator.getTargetPromotionCampaignCode() != null ?
                    deepLinkNavigator.getTargetPromotionCampaignCode() : deepLinkNavigator.getUtmCampaign();
            paywallManager.setVariantName(deepLinkNavigator.getVariant());
            paywallManager.showPaywall(context.getApplicationContext(), campaignCode);
        }
    }

    /**
     * Reports the section group id as ITEM_ID. trackBurgerMenuEvents reports the codename as
     * CATEGORY_ID instead.
     */
    private void trackBurgerCustomEvents(NavigationViewModel model, String action) {
        onetAnalytics.trackEvent(Event.builder()
                .name(action)
                .parameter("ITEM_NAME", model.getTitle())
                .parameter("ITEM_ID", model.getGroupId())
                .build());
    }

    private void trackBurgerMenuEvents(NavigationViewModel model, String action) {
        onetAnalytics.trackEvent(Event.builder()
                .name(action)
                .parameter("ITEM_NAME", model.getTitle())
                .parameter("CATEGORY_ID", model.getCodeName())
                .build());
    }

    private void updateAccountRegulationsConfiguration(AppConfig appConfig) {
        for (BurgerMenuLink link: appConfig.getBurgerMenu().getPromotedLinks().getBurgerMenuPromotedLinks()) {
            if ("rulesLink".equals(link.getCodename())) {
                List<String> regulationsText = new ArrayList<>();

                String regulationsLink = link.getUrl().toString();
                if (!TextUtils.isEmpty(regulationsLink)) {
                    regulationsText.add(context.getString(R.string.text_agreements_after_login, regulationsLink));
                }
            }
        }
    }

    /**
     * Assumes navigationItems is built and contains the account section. Both hold when
     * user authorization is enabled and a config has been rendered.
     */
    private void updateLoginNavigationItem() {
        // Refreshes the account section in place by group id 528, so the section keeps its
        // position in the list. This depends on that section's sub-item list being modifiable.
        Stream.of(this.navigationItems)
                .filter(section -> section.getGroupId() == 528)
                .findFirst()
                .ifPresent(section -> addAccountSubItems(section.getSubItems()));
        if (mView != null) {
            mView.render(navigationItems);
        }
    }

    @Override
    public boolean clickMenuItem(final NavigationViewModel model, String targetPromotionCampaignCode) {
        // The campaign code is stored on the model before dispatch. For deep-link replays it is
        // the code read in fillViewWithData.
        model.setTargetPromotionCampaignCode(targetPromotionCampaignCode);
        // Returns true for every handled group id, even when no action follows. It returns false
        // only for an unknown group.
        switch (model.getGroupId()) {
            case 228:
                trackBurgerMenuEvents(model, "BURGER_OPEN_APP");
                clickApplicationsMenuItem(model);
                return true;
            case 328:
                if (mView != null) {
                    mView.hideNavigationView();

                    // Push settings is checked before the URL test. The privacy (57) and About
                    // (44) items have no URL, so they reach their own checks.
                    if (model.getItemId() == 54) {
                        trackBurgerMenuEvents(model, "BURGER_OPEN_OTHER");
                        mView.gotoNavigationPushSetting();
                    } else if (model.getUrl() != null) {
                        trackBurgerMenuEvents(model, "BURGER_OPEN_OTHER");
                        Uri uri = Uri.parse(model.getUrl());
                        String title = (model.getTitle() == null ? "" : model.getTitle());
                        mView.gotoNavigationOther(uri, title);
                        // privacy module
                    } else if (model.getItemId() == 57) {
                        trackBurgerMenuEvents(model, "BURGER_OPEN_OTHER");
                        goToPrivacy(mView);
                    } else if (model.getItemId() == 44) {
                        trackBurgerMenuEvents(model, "BURGER_OPEN_OTHER");
                        mView.gotoAboutApplication();
                    }
                }
                return true;
            case 128:
                trackBurgerMenuEvents(model, "BURGER_OPEN_CATEGORY");
                clickCategoriesMenuItem(model);
                return true;
            // Only item 61 in a custom section triggers navigation. Its event is tracked even when
            // no view is attached.
            case 628:
                if (model.getItemId() == 61) {
                    if (mView != null) {
                        mView.hideNavigationView();
                        customItemClick(mView, model);
                    }
                    trackBurgerCustomEvents(model, "BURGER_OPEN_CUSTOM_ITEM");
                }
                return true;
            case 528:
                if (model.getItemId() == 58) {
                    if (mView != null) {
                        mView.login();
                    }
                    return true;
                } else if (model.getItemId() == 59) {
                    account.logout();
                    updateLoginNavigationItem();
                    paywall.onLogout();
                    onetAnalytics.trackEvent(Event.builder().name("LOGOUT_SUCCESSFUL").build());

                    EvroLioTracking_CurrentStateKt.logout(EvroLioTracking.INSTANCE);
                    return true;
                } else if (model.getItemId() == 62) {
                    if (mView != null) {
                        mView.dashboard();
                        mView.hideNavigationView();
                    }
                    return true;
                } else if (model.getItemId() == 63) {
                    if (mView != null) {
                        mView.mySubscription();
                        mView.hideNavigationView();
                    }
                    return true;
                }
                // Other account items are handled like a category
                trackBurgerMenuEvents(model, "BURGER_OPEN_CATEGORY");
                clickCategoriesMenuItem(model);
                return true;
        }
        return false;
    }

    public void customItemClick(@NonNull NavigationView view, NavigationViewModel model) {
        view.customItemClick(view,model);
    }

    /**
     * Each call subscribes a new NavigationViewSubscriber, and every config it delivers rebuilds
     * and re-renders the whole menu.
     */
    @Override
    public void fetchData() {
        fetchController.getConfigFromCache()
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(new NavigationViewSubscriber());
    }

    public void goToPrivacy(@NonNull NavigationView view) {
        view.gotoPrivacySettings();
    }

    @Override
    public void resume() {
        super.resume();

        // Re-reads the login state when the screen resumes, since a login elsewhere changes the
        // account entries. This is skipped before the first render, when navigationItems is still
        // null.
        if (appConfiguration.isUserAuthorizationEnabled() && navigationItems != null) {
            updateLoginNavigationItem();
        }
    }

    public class NavigationViewSubscriber extends DefaultSubscriber<AppConfig> {


        @Override
        public void onNext(AppConfig appConfig) {
            // A null config is ignored, leaving the previous render in place.
            if (appConfig != null) {
                fillViewWithData(appConfig);
            }
        }
    }
}
