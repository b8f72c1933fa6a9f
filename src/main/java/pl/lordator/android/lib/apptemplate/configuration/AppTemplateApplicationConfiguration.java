/*
 * Collects everything an app hands to the shared template: factory methods each return one
 * configuration object or collaborator, and two setters register view types. The nested classes
 * AppConfiguration, CommentsConfiguration, ApiConfiguration, OcdnConfiguration,
 * BookmarksConfiguration and PianoConfiguration each pair a constructor that stores every argument
 * with a builder. Each builder collects values through chained calls and passes them all to that
 * constructor in build(). A few builder values carry a separate "was set" flag, so build() can
 * substitute a default when that setter was never called. Fields marked @NonNull are rejected when
 * null both at their builder setter and in the constructor, so build() throws NullPointerException
 * if such a setter was skipped.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.lordator.android.comments.facebook.FacebookConfiguration;
import pl.lordator.android.lib.apptemplate.LifecycleDelegate;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.ColorConfig;
import pl.lordator.android.lib.apptemplate.network.WebPagesUrlOpenMode;
import pl.lordator.android.lib.apptemplate.paywall.Functionality;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionsRendererProvider;
import pl.lordator.android.lib.apptemplate.view.navigation.CustomNavigationModel;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.mapper.CustomBlockModelMapper;
import pl.lordator.android.lib.article.presentation.presenter.RelatedListDecorator;
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekItemView;

import app.webview.WebViewAdditions;

/**
 * Interface responsible for app configuration.
 */
public interface AppTemplateApplicationConfiguration {

    /**
     * Method should return app config. All setups should be stored in {@link AppConfiguration}.
     *
     * @return app configuration object
     */
    @NonNull
    AppConfiguration createAppConfiguration();

    default CustomOnboardingActivity createCustomOnBoarding() {
        return null;
    }

    /**
     * Method should return comments configuration.
     *
     * @return comments configuration object
     */
    @NonNull
    CommentsConfiguration createCommentsConfiguration();

    /**
     * Method should return app specific api configuration.
     *
     * @return app specific api configuration object
     */
    @NonNull
    ApiConfiguration createApiConfiguration(final Context context);

    /**
     * Method should return facebook configuration.
     *
     * @return facebook configuration object
     */
    @NonNull
    FacebookConfiguration createFacebookConfiguration();

    /**
     * Method should return piano configuration.
     *
     * @return piano configuration object
     */
    @NonNull
    PianoConfiguration createPianoConfiguration();

    /**
     * Method should return ocdn configuration.
     *
     * @return ocdn configuration object
     */
    @NonNull
    OcdnConfiguration createOcdnConfiguration();

    /**
     * Method should return Bookmarks configuration.
     *
     * @return Bookmarks configuration object
     */
    @NonNull
    BookmarksConfiguration createBookmarksConfiguration();

    /**
     * Method should return {@link Account} object which represents how your app handles account.
     * @return {@link Account} object for this app
     */
    @NonNull
    Account createAppAccount();

    /**
     * The default returns null rather than an empty list, so callers tell "no custom navigation"
     * apart with a null check, not with isEmpty(). The Context argument is not read by this
     * default and is only there for overriding implementations.
     */
    @Nullable
    default List<CustomNavigationModel> createCustomNavigation(final Context context) {
        return null;
    }

    /**
     * Method should return {@link ListElementsInjectionConfiguration} object which contains information about
     * added features which should be injected into lists.
     * @return {@link ListElementsInjectionConfiguration} object
     */
    @NonNull
    ListElementsInjectionConfiguration createListElementsInjectionConfiguration();

    /**
     * This method should return
     * an object which handles providing javaScript functions used in web views.
     * @return object providing javaScript functions for web views
     */
    WebViewAdditions createWebViewJavaScriptFunctionsProvider();

    /**
     * Method should return custom intent handler for custom intent schemes handling.
     * @return {@link CustomIntentHandler} object representing your app
     */
    @NonNull
    CustomIntentHandler createCustomIntentHandler();

    /**
     * Method should return custom block model mapper
     * to make able having app specific custom blocks.
     *
     * @return {@link CustomBlockModelMapper} object
     */
    CustomBlockModelMapper createCustomBlockModelMapper();

    /**
     * Sets list of {@link BaseArticleViewDelegate} extended view types
     * which will be used as article blocks view types.
     *
     * @param articleViewTypes list of views types
     */
    void setArticleViewTypes(List<Class<? extends BaseArticleViewDelegate<?>>> articleViewTypes);

    /**
     * Set sneak peek view types in the same way as {@link #setArticleViewTypes(List)}
     *
     * @param sneakPeekViewTypes views to add to core
     */
    void setSneakPeekViewTypes(List<Class<? extends SneakPeekItemView<?>>> sneakPeekViewTypes);

    /**
     * Each call to this default builds a new LifecycleDelegate and keeps no reference to it. Two
     * calls therefore give two distinct instances unless an implementation overrides the method
     * and caches one itself.
     */
    default LifecycleDelegate createLifecycleDelegate() {
        return new LifecycleDelegate();
    }

    /**
     * As name suggests --> should create the sneak peek list {@link SneakPeekListDecorator}
     *
     * @return {@link SneakPeekListDecorator}
     */
    @NonNull
    SneakPeekListDecorator createSneakPeekListDecorator();

    /**
     * As name suggests --> should create the related sneak peek list {@link RelatedListDecorator}
     *
     * @return {@link RelatedListDecorator}
     */
    @NonNull
    RelatedListDecorator createRelatedSneakPeekListDecorator();

    /**
     * As name suggests --> should create the search sneak peek list {@link SneakPeekListDecorator}
     *
     * @return {@link SneakPeekListDecorator}
     */
    @NonNull
    SneakPeekListDecorator createSearchSneakPeekListDecorator();

    /**
     * @return build type the app configuration starts with
     */
    @NonNull
    String getBuildType();

    /**
     * Like createLifecycleDelegate(), each call to this default returns a new Bookmarks instance
     * and nothing here caches it. A caller that needs one shared instance must keep the first
     * result rather than call this again.
     */
    default Bookmarks createBookmarks() {
        return new Bookmarks();
    }

    /**
     * Holds the app-wide switches, limits, identifiers and delegates that the rest of the template
     * reads through getters. Most fields are private and set once by the constructor.
     * headingMultipliers and relatedListDecorator have setters, and several fields are public and
     * non-final, so those can change after construction. The constructor applies no defaults.
     * Values built through builder() get the five defaults described at
     * AppConfigurationBuilder.build().
     */
    class AppConfiguration {
        /**
         * Public and final, so the reference cannot be reassigned but may be null. Because of the
         * ? extends String wildcard, code holding only this field's type can read values as String
         * but can put nothing other than null through it. The map itself is the caller's instance,
         * stored without copying.
         */
        @Nullable
        public final Map<String, ? extends String> clientSpecificData;
        private String authorsPrefix;
        private String logoAppName;
        private String playStoreMoreApplicationLink;
        private String appCodeDynamicLink;
        /**
         * Stored by reference exactly as passed to the builder. A null list stays null, and later
         * changes the caller makes to the same list object are seen through getFilterAuthors().
         */
        private List<String> filterAuthors;
        /**
         * This flag and the next one are independent booleans with no link enforced between them.
         * Each is false unless its builder setter is called with true.
         */
        private boolean navigationLinksInInternalWebViewForApplications;
        private boolean navigationLinksInInternalWebViewForOthers;
        /**
         * Read by consumers through isMagazineListEnabled(). Nothing in this class ties it to
         * magazineLifestyleMappingPosition or isLifestyleOnFirstMagazineCategoryItem; those values
         * are stored whatever this flag holds.
         */
        private boolean magazineListEnabled;
        private boolean contentSourcesEnabled;
        private boolean imageAuthorEnabled;
        private boolean copyrightNoteVertical;
        /**
         * A plain flag handed through unchanged. It is false when the builder's
         * removeSchemeId(...) is never called.
         */
        private boolean removeSchemeId;
        /**
         * pushEnabled, pushSettingsVisibleAtDrawer, pushOpenInOutsideBrowser and pushVersion are
         * stored separately. No combination is rejected, so pushVersion keeps its value even when
         * this flag is false.
         */
        private boolean pushEnabled;
        private boolean pushSettingsVisibleAtDrawer;
        private boolean adultsViewEnabled;
        /**
         * relatedLifestyleLimit and relatedNormalLimit are unvalidated ints. A builder that never
         * sets them yields 0, and negative values are accepted as given.
         */
        private int relatedLifestyleLimit;
        /**
         * Accepted as any int with no range check. The builder leaves it at 0 when
         * numberOfTopItemsToShowForLockedArticle(...) is not called.
         */
        private int numberOfTopItemsToShowForLockedArticle;
        /**
         * Stored independently of magazineLifestyleMappingPosition. Both are plain ints defaulting
         * to 0 in the builder, and no bounds check against any list size happens here.
         */
        private int lifestyleMappingPosition;
        /**
         * Injection position of lifestyle when magazine list is enabled.
         */
        private int magazineLifestyleMappingPosition;
        /**
         * Whether to inject Lifestyle on begin of Magazine categories list.
         */
        private boolean isLifestyleOnFirstMagazineCategoryItem;
        /**
         * Counterpart of relatedLifestyleLimit with the same rules: any int is kept, and 0 results
         * when the builder setter is skipped.
         */
        private int relatedNormalLimit;
        private boolean userAuthorizationEnabled;
        /**
         * Filled by the builder from pushVersionValue or from defaultPushVersion() depending on
         * pushVersionSet. Both routes give 0 when nothing is set, since the default is also 0.
         */
        private int pushVersion;
        private boolean pushOpenInOutsideBrowser;
        private boolean subcategoriesEnabled;
        private boolean autoplayEnabled;
        private boolean customTabsEnabled;
        private boolean nativeDetailWebViewEnabled;
        private boolean commentsEnabled;
        private boolean socialBarWithComments;
        /**
         * An unvalidated int stored as given. The builder yields 0 when commentsHoursToHide(...)
         * is skipped.
         */
        private int commentsHoursToHide;
        /**
         * This and the next two flags are public and non-final. Code can overwrite them after
         * construction, and their is...() getters then return the new value because they read the
         * field directly.
         */
        public boolean audioPlayerEnabled;
        public boolean is11LabsLogoVisible;
        public boolean isAudioEventTrackingEnabled;
        private boolean darkThemeEnabled;
        private boolean paidIndicatorEnabled;
        private boolean buySubscriptionButtonOnToolbar;
        /**
         * buySubscriptionFromLinkPattern and externalLinkPatterns are stored as the caller's list
         * objects. Each may be null if its builder setter is never called.
         */
        private List<String> buySubscriptionFromLinkPattern;
        private List<String> externalLinkPatterns;
        /**
         * Guaranteed non-null after construction because the constructor throws otherwise. It has
         * no setter, so the reference never changes, though the Set passed in remains the caller's
         * object.
         */
        @NonNull
        private Set<Functionality> nonUpdateableFunctionalitiesConfig;
        private boolean searchEnabled;
        private boolean analyticsEnabled;
        private boolean searchTwoTabsEnabled;
        private boolean showLogoOnToolbar;
        private boolean copyrightCaptionEnabled;
        private String recommendedListId;
        /**
         * Not final and replaceable through setHeadingMultipliers(...). Every holder of this
         * AppConfiguration sees the new map on its next getHeadingMultipliers() call.
         */
        private Map<Integer, Float> headingMultipliers;
        /**
         * Public and non-final. It is unrelated in code to PianoConfiguration's lockedArticleFlag,
         * and nothing here keeps the two values equal.
         */
        public String lockedArticleFlag;
        /**
         * Jsonized params that are sent as tune for related articles.
         */
        public String relatedTuneParamsJson;
        /**
         * relatedResultsLimit and relatedMaxDays are public ints that can be rewritten after
         * construction. Their builder values default to 0.
         */
        public int relatedResultsLimit;
        public int relatedMaxDays;
        /**
         * Built from commentsProviderValue or from defaultCommentsProvider(), which returns 1,
         * equal to CommentsProvider.FACEBOOK_COMMENT. No check limits it to the two declared
         * constants, so any int passes through.
         */
        private int commentsProvider;
        private String applicationName;
        private String applicationVersion;
        private String websiteSpaceId;
        /**
         * May legitimately be null. getDetailClientSpecificDataKey() returns it without
         * annotation, so callers must still handle null.
         */
        @Nullable
        private String detailClientSpecificDataKey;
        /**
         * Stored as given. The builder yields 0 when applicationVersionCode(...) is never called.
         */
        private int applicationVersionCode;
        private String applicationPackage;
        /**
         * In seconds. The builder falls back to defaultDetailCacheMaxTimeInSeconds(), 3600 seconds
         * or one hour, only when detailCacheMaxTimeInSeconds(...) was never called.
         */
        private long detailCacheMaxTimeInSeconds;
        /**
         * Resolved by build() from the value and flag pair. When the setter is not called,
         * defaultOpenUrlRelatedArticlesInWeb() supplies false.
         */
        private boolean openUrlRelatedArticlesInWeb;
        /**
         * The builder can fill this from two setters sharing one field. Whichever of
         * listItemsBackgroundHighlightColor(...) and setListItemsBackgroundHighlightColor(...)
         * runs last decides the stored list.
         */
        private List<ColorConfig> listItemsBackgroundHighlightColor;
        private CustomSectionsRendererProvider customSectionsRendererProvider;
        /**
         * Final and checked for null in the constructor, so every built instance carries one.
         * getHeaderImageConfiguration() can therefore never return null.
         */
        @NonNull
        private final ArticleConfiguration.ImageConfiguration headerImageConfiguration;
        /**
         * Stored by reference; may be null when the builder setter is skipped. Keys and values are
         * taken as the caller supplied them.
         */
        private Map<String, String> disclaimerDescriptionsWithCodenames;
        /**
         * webViewForcedArticleKinds is private, while blockPaywallOverlayArticleKinds on the next
         * line is public and can be reassigned directly. Both are otherwise plain string lists,
         * possibly null.
         */
        private List<String> webViewForcedArticleKinds;
        public List<String> blockPaywallOverlayArticleKinds;
        private String tenantId;
        /**
         * Set by build() to defaultAreaName() ("pozostale") only when defaultArea(...) was never
         * called. An explicit defaultArea(null) leaves null here.
         */
        private String defaultArea;
        /**
         * Defines if publicationId should be created based on url structure (value = true)
         * or based on websiteSpaceId structure (value = false)
         */
        private boolean shouldUseUrlBasedPublicationId;
        /**
         * Not final; setRelatedListDecorator(...) can swap it after construction. It is separate
         * from whatever createRelatedSneakPeekListDecorator() returns, and no shown code links the
         * two.
         */
        private RelatedListDecorator relatedListDecorator;
        private ArticleConfiguration.TagSpanDelegate tagSpanDelegate;
        /**
         * Null when the builder setter is never called, since build() passes the field through
         * without a default.
         */
        private WebPagesUrlOpenMode webPagesUrlOpenMode;
        /**
         * This int and the two paywall dialog sizes below are stored unvalidated and default to 0
         * in the builder. Nothing here checks that paywallDialogMaxHeightPercent lies between 0
         * and 100.
         */
        private int splashTimeoutInSeconds;
        private int paywallDialogMinHeight;
        private int paywallDialogMaxHeightPercent;

        /**
         * Fallback used by AppConfigurationBuilder.build() when commentsProvider(...) was not
         * called. The 1 it returns matches CommentsProvider.FACEBOOK_COMMENT.
         */
        private static int defaultCommentsProvider() {
            return 1;
        }

        /**
         * Fallback used by build() when defaultArea(...) was never called. It is returned as a
         * literal and not otherwise interpreted here.
         */
        private static String defaultAreaName() {
            return "pozostale";
        }

        /**
         * 3600 seconds, that is 60 minutes × 60 seconds. build() uses it only when
         * detailCacheMaxTimeInSecondsSet is false.
         */
        private static long defaultDetailCacheMaxTimeInSeconds() {
            return 3600L;
        }

        /**
         * Returns false, which is also the Java default for the boolean field. An unset builder
         * and an explicit openUrlRelatedArticlesInWeb(false) therefore produce the same result.
         */
        private static boolean defaultOpenUrlRelatedArticlesInWeb() {
            return false;
        }

        /**
         * Returns 0, which equals the default of the int field. So pushVersion comes out as 0
         * either when unset or when explicitly set to 0.
         */
        private static int defaultPushVersion() {
            return 0;
        }

        /**
         * Takes every field positionally. Arguments must follow this exact order, and many
         * neighbours share a type, so a swapped boolean or int still compiles but lands in the
         * wrong field. AppConfigurationBuilder.build() is the caller shown here and passes them in
         * this same order. Only two null checks run, both before any assignment.
         */
        public AppConfiguration(@Nullable Map<String, ? extends String> clientSpecificData, String authorsPrefix,
                String logoAppName, String playStoreMoreApplicationLink, String appCodeDynamicLink,
                List<String> filterAuthors, boolean navigationLinksInInternalWebViewForApplications,
                boolean navigationLinksInInternalWebViewForOthers, boolean magazineListEnabled,
                boolean contentSourcesEnabled, boolean imageAuthorEnabled, boolean copyrightNoteVertical,
                boolean removeSchemeId, boolean pushEnabled, boolean pushSettingsVisibleAtDrawer,
                boolean adultsViewEnabled, int relatedLifestyleLimit, int numberOfTopItemsToShowForLockedArticle,
                int lifestyleMappingPosition, int magazineLifestyleMappingPosition,
                boolean isLifestyleOnFirstMagazineCategoryItem, int relatedNormalLimit,
                boolean userAuthorizationEnabled, int pushVersion, boolean pushOpenInOutsideBrowser,
                boolean subcategoriesEnabled, boolean autoplayEnabled, boolean customTabsEnabled,
                boolean nativeDetailWebViewEnabled, boolean commentsEnabled, boolean socialBarWithComments,
                int commentsHoursToHide, boolean audioPlayerEnabled, boolean is11LabsLogoVisible,
                boolean isAudioEventTrackingEnabled, boolean darkThemeEnabled, boolean paidIndicatorEnabled,
                boolean buySubscriptionButtonOnToolbar, List<String> buySubscriptionFromLinkPattern,
                List<String> externalLinkPatterns, @NonNull Set<Functionality> nonUpdateableFunctionalitiesConfig,
                boolean searchEnabled, boolean analyticsEnabled, boolean searchTwoTabsEnabled,
                boolean showLogoOnToolbar, boolean copyrightCaptionEnabled, String recommendedListId,
                Map<Integer, Float> headingMultipliers, String lockedArticleFlag, String relatedTuneParamsJson,
                int relatedResultsLimit, int relatedMaxDays, int commentsProvider, String applicationName,
                String applicationVersion, String websiteSpaceId, @Nullable String detailClientSpecificDataKey,
                int applicationVersionCode, String applicationPackage, long detailCacheMaxTimeInSeconds,
                boolean openUrlRelatedArticlesInWeb, List<ColorConfig> listItemsBackgroundHighlightColor,
                CustomSectionsRendererProvider customSectionsRendererProvider,
                @NonNull ArticleConfiguration.ImageConfiguration headerImageConfiguration,
                Map<String, String> disclaimerDescriptionsWithCodenames, List<String> webViewForcedArticleKinds,
                List<String> blockPaywallOverlayArticleKinds, String tenantId, String defaultArea,
                boolean shouldUseUrlBasedPublicationId, RelatedListDecorator relatedListDecorator,
                ArticleConfiguration.TagSpanDelegate tagSpanDelegate, WebPagesUrlOpenMode webPagesUrlOpenMode,
                int splashTimeoutInSeconds, int paywallDialogMinHeight, int paywallDialogMaxHeightPercent) {
            // Runs before any field is assigned, so a failure leaves no half-filled object. This
            // guard also catches the case where the builder setter was never called, which that
            // setter's own null check cannot see.
            if (nonUpdateableFunctionalitiesConfig == null) {
                throw new NullPointerException("nonUpdateableFunctionalitiesConfig is marked non-null but is null");
            }
            // Same guard for the final header image configuration. Because it throws before
            // assignment, a builder lacking headerImageConfiguration(...) fails at build() rather
            // than later at a getter.
            if (headerImageConfiguration == null) {
                throw new NullPointerException("headerImageConfiguration is marked non-null but is null");
            }
            // From here on every argument is stored as is, with no copying and no validation. A
            // list or map the caller keeps and later mutates is the same object this configuration
            // reads.
            this.clientSpecificData = clientSpecificData;
            this.authorsPrefix = authorsPrefix;
            this.logoAppName = logoAppName;
            this.playStoreMoreApplicationLink = playStoreMoreApplicationLink;
            this.appCodeDynamicLink = appCodeDynamicLink;
            this.filterAuthors = filterAuthors;
            this.navigationLinksInInternalWebViewForApplications = navigationLinksInInternalWebViewForApplications;
            this.navigationLinksInInternalWebViewForOthers = navigationLinksInInternalWebViewForOthers;
            this.magazineListEnabled = magazineListEnabled;
            this.contentSourcesEnabled = contentSourcesEnabled;
            this.imageAuthorEnabled = imageAuthorEnabled;
            this.copyrightNoteVertical = copyrightNoteVertical;
            this.removeSchemeId = removeSchemeId;
            this.pushEnabled = pushEnabled;
            this.pushSettingsVisibleAtDrawer = pushSettingsVisibleAtDrawer;
            this.adultsViewEnabled = adultsViewEnabled;
            this.relatedLifestyleLimit = relatedLifestyleLimit;
            this.numberOfTopItemsToShowForLockedArticle = numberOfTopItemsToShowForLockedArticle;
            this.lifestyleMappingPosition = lifestyleMappingPosition;
            this.magazineLifestyleMappingPosition = magazineLifestyleMappingPosition;
            this.isLifestyleOnFirstMagazineCategoryItem = isLifestyleOnFirstMagazineCategoryItem;
            this.relatedNormalLimit = relatedNormalLimit;
            this.userAuthorizationEnabled = userAuthorizationEnabled;
            this.pushVersion = pushVersion;
            this.pushOpenInOutsideBrowser = pushOpenInOutsideBrowser;
            this.subcategoriesEnabled = subcategoriesEnabled;
            this.autoplayEnabled = autoplayEnabled;
            this.customTabsEnabled = customTabsEnabled;
            this.nativeDetailWebViewEnabled = nativeDetailWebViewEnabled;
            this.commentsEnabled = commentsEnabled;
            this.socialBarWithComments = socialBarWithComments;
            this.commentsHoursToHide = commentsHoursToHide;
            this.audioPlayerEnabled = audioPlayerEnabled;
            this.is11LabsLogoVisible = is11LabsLogoVisible;
            this.isAudioEventTrackingEnabled = isAudioEventTrackingEnabled;
            this.darkThemeEnabled = darkThemeEnabled;
            this.paidIndicatorEnabled = paidIndicatorEnabled;
            this.buySubscriptionButtonOnToolbar = buySubscriptionButtonOnToolbar;
            this.buySubscriptionFromLinkPattern = buySubscriptionFromLinkPattern;
            this.externalLinkPatterns = externalLinkPatterns;
            this.nonUpdateableFunctionalitiesConfig = nonUpdateableFunctionalitiesConfig;
            this.searchEnabled = searchEnabled;
            this.analyticsEnabled = analyticsEnabled;
            this.searchTwoTabsEnabled = searchTwoTabsEnabled;
            this.showLogoOnToolbar = showLogoOnToolbar;
            this.copyrightCaptionEnabled = copyrightCaptionEnabled;
            this.recommendedListId = recommendedListId;
            this.headingMultipliers = headingMultipliers;
            this.lockedArticleFlag = lockedArticleFlag;
            this.relatedTuneParamsJson = relatedTuneParamsJson;
            this.relatedResultsLimit = relatedResultsLimit;
            this.relatedMaxDays = relatedMaxDays;
            this.commentsProvider = commentsProvider;
            this.applicationName = applicationName;
            this.applicationVersion = applicationVersion;
            this.websiteSpaceId = websiteSpaceId;
            this.detailClientSpecificDataKey = detailClientSpecificDataKey;
            this.applicationVersionCode = applicationVersionCode;
            this.applicationPackage = applicationPackage;
            this.detailCacheMaxTimeInSeconds = detailCacheMaxTimeInSeconds;
            this.openUrlRelatedArticlesInWeb = openUrlRelatedArticlesInWeb;
            this.listItemsBackgroundHighlightColor = listItemsBackgroundHighlightColor;
            this.customSectionsRendererProvider = customSectionsRendererProvider;
            this.headerImageConfiguration = headerImageConfiguration;
            this.disclaimerDescriptionsWithCodenames = disclaimerDescriptionsWithCodenames;
            this.webViewForcedArticleKinds = webViewForcedArticleKinds;
            this.blockPaywallOverlayArticleKinds = blockPaywallOverlayArticleKinds;
            this.tenantId = tenantId;
            this.defaultArea = defaultArea;
            this.shouldUseUrlBasedPublicationId = shouldUseUrlBasedPublicationId;
            this.relatedListDecorator = relatedListDecorator;
            this.tagSpanDelegate = tagSpanDelegate;
            this.webPagesUrlOpenMode = webPagesUrlOpenMode;
            this.splashTimeoutInSeconds = splashTimeoutInSeconds;
            this.paywallDialogMinHeight = paywallDialogMinHeight;
            this.paywallDialogMaxHeightPercent = paywallDialogMaxHeightPercent;
        }

        /**
         * Each call returns a fresh builder whose fields start at Java defaults (false, 0, null).
         * Nothing is shared between builders, so two configurations can be assembled
         * independently.
         */
        public static AppConfigurationBuilder builder() {
            return new AppConfigurationBuilder();
        }

        /**
         * Named get... rather than is... unlike the other boolean accessors. toString() calls it
         * under the label analyticsEnabled.
         */
        public boolean getAnalyticsEnabled() {
            return analyticsEnabled;
        }

        public String getAppCodeDynamicLink() {
            return appCodeDynamicLink;
        }

        public String getApplicationName() {
            return applicationName;
        }

        public String getApplicationPackage() {
            return applicationPackage;
        }

        public String getApplicationVersion() {
            return applicationVersion;
        }

        public int getApplicationVersionCode() {
            return applicationVersionCode;
        }

        public String getAuthorsPrefix() {
            return authorsPrefix;
        }

        /**
         * Reads the public field, so a direct assignment to blockPaywallOverlayArticleKinds after
         * construction is what this returns.
         */
        public List<String> getBlockPaywallOverlayArticleKinds() {
            return blockPaywallOverlayArticleKinds;
        }

        public List<String> getBuySubscriptionFromLinkPattern() {
            return buySubscriptionFromLinkPattern;
        }

        /**
         * Returns the same reference as the public clientSpecificData field, null included. It
         * does not wrap or copy the map.
         */
        @Nullable
        public Map<String, ? extends String> getClientSpecificData() {
            return clientSpecificData;
        }

        public int getCommentsHoursToHide() {
            return commentsHoursToHide;
        }

        public int getCommentsProvider() {
            return commentsProvider;
        }

        public CustomSectionsRendererProvider getCustomSectionsRendererProvider() {
            return customSectionsRendererProvider;
        }

        /**
         * Returns the defaulted value from build(): "pozostale" when the builder never received
         * defaultArea(...), otherwise whatever was passed, null included.
         */
        public String getDefaultArea() {
            return defaultArea;
        }

        /**
         * Returns seconds. With the builder default this is 3600; an explicit 0 stays 0 because
         * the flag, not the value, decides.
         */
        public long getDetailCacheMaxTimeInSeconds() {
            return detailCacheMaxTimeInSeconds;
        }

        public String getDetailClientSpecificDataKey() {
            return detailClientSpecificDataKey;
        }

        public Map<String, String> getDisclaimerDescriptionsWithCodenames() {
            return disclaimerDescriptionsWithCodenames;
        }

        public List<String> getExternalLinkPatterns() {
            return externalLinkPatterns;
        }

        public List<String> getFilterAuthors() {
            return filterAuthors;
        }

        /**
         * Cannot return null. The field is final and the constructor rejects null before assigning
         * it.
         */
        @NonNull
        public ArticleConfiguration.ImageConfiguration getHeaderImageConfiguration() {
            return headerImageConfiguration;
        }

        /**
         * Reflects the latest setHeadingMultipliers(...) call, not necessarily the map given at
         * construction.
         */
        public Map<Integer, Float> getHeadingMultipliers() {
            return headingMultipliers;
        }

        public int getLifestyleMappingPosition() {
            return lifestyleMappingPosition;
        }

        public List<ColorConfig> getListItemsBackgroundHighlightColor() {
            return listItemsBackgroundHighlightColor;
        }

        /**
         * Reads the public field, so direct writes to lockedArticleFlag after construction show up
         * here.
         */
        public String getLockedArticleFlag() {
            return lockedArticleFlag;
        }

        public String getLogoAppName() {
            return logoAppName;
        }

        public int getMagazineLifestyleMappingPosition() {
            return magazineLifestyleMappingPosition;
        }

        /**
         * Never null, because the constructor rejects null and no setter exists. The returned Set
         * is the caller's original object, not a copy.
         */
        @NonNull
        public Set<Functionality> getNonUpdateableFunctionalitiesConfig() {
            return nonUpdateableFunctionalitiesConfig;
        }

        public int getNumberOfTopItemsToShowForLockedArticle() {
            return numberOfTopItemsToShowForLockedArticle;
        }

        public int getPaywallDialogMaxHeightPercent() {
            return paywallDialogMaxHeightPercent;
        }

        public int getPaywallDialogMinHeight() {
            return paywallDialogMinHeight;
        }

        public String getPlayStoreMoreApplicationLink() {
            return playStoreMoreApplicationLink;
        }

        public int getPushVersion() {
            return pushVersion;
        }

        public String getRecommendedListId() {
            return recommendedListId;
        }

        public int getRelatedLifestyleLimit() {
            return relatedLifestyleLimit;
        }

        /**
         * Reflects the latest setRelatedListDecorator(...) call, if any, and may be null when the
         * builder never set it.
         */
        public RelatedListDecorator getRelatedListDecorator() {
            return relatedListDecorator;
        }

        public int getRelatedMaxDays() {
            return relatedMaxDays;
        }

        public int getRelatedNormalLimit() {
            return relatedNormalLimit;
        }

        /**
         * relatedResultsLimit, relatedMaxDays and relatedTuneParamsJson are public fields, so
         * these getters return whatever was last assigned to them directly.
         */
        public int getRelatedResultsLimit() {
            return relatedResultsLimit;
        }

        public String getRelatedTuneParamsJson() {
            return relatedTuneParamsJson;
        }

        public int getSplashTimeoutInSeconds() {
            return splashTimeoutInSeconds;
        }

        public ArticleConfiguration.TagSpanDelegate getTagSpanDelegate() {
            return tagSpanDelegate;
        }

        public String getTenantId() {
            return tenantId;
        }

        /**
         * Null when the builder never received webPagesUrlOpenMode(...). Callers must handle that
         * case.
         */
        public WebPagesUrlOpenMode getWebPagesUrlOpenMode() {
            return webPagesUrlOpenMode;
        }

        public List<String> getWebViewForcedArticleKinds() {
            return webViewForcedArticleKinds;
        }

        public String getWebsiteSpaceId() {
            return websiteSpaceId;
        }

        /**
         * Reads a public, mutable field. The method name matches the field name, which is legal in
         * Java since fields and methods live in separate namespaces.
         */
        public boolean is11LabsLogoVisible() {
            return is11LabsLogoVisible;
        }

        public boolean isAdultsViewEnabled() {
            return adultsViewEnabled;
        }

        /**
         * Same pattern as is11LabsLogoVisible(): the getter and the public field share the name
         * isAudioEventTrackingEnabled.
         */
        public boolean isAudioEventTrackingEnabled() {
            return isAudioEventTrackingEnabled;
        }

        /**
         * Backed by the public audioPlayerEnabled field, so a direct write to that field changes
         * what this returns.
         */
        public boolean isAudioPlayerEnabled() {
            return audioPlayerEnabled;
        }

        public boolean isAutoplayEnabled() {
            return autoplayEnabled;
        }

        public boolean isBuySubscriptionButtonOnToolbar() {
            return buySubscriptionButtonOnToolbar;
        }

        public boolean isCommentsEnabled() {
            return commentsEnabled;
        }

        public boolean isContentSourcesEnabled() {
            return contentSourcesEnabled;
        }

        public boolean isCopyrightCaptionEnabled() {
            return copyrightCaptionEnabled;
        }

        public boolean isCopyrightNoteVertical() {
            return copyrightNoteVertical;
        }

        public boolean isCustomTabsEnabled() {
            return customTabsEnabled;
        }

        public boolean isDarkThemeEnabled() {
            return darkThemeEnabled;
        }

        public boolean isImageAuthorEnabled() {
            return imageAuthorEnabled;
        }

        public boolean isLifestyleOnFirstMagazineCategoryItem() {
            return isLifestyleOnFirstMagazineCategoryItem;
        }

        public boolean isMagazineListEnabled() {
            return magazineListEnabled;
        }

        public boolean isNativeDetailWebViewEnabled() {
            return nativeDetailWebViewEnabled;
        }

        public boolean isNavigationLinksInInternalWebViewForApplications() {
            return navigationLinksInInternalWebViewForApplications;
        }

        public boolean isNavigationLinksInInternalWebViewForOthers() {
            return navigationLinksInInternalWebViewForOthers;
        }

        public boolean isOpenUrlRelatedArticlesInWeb() {
            return openUrlRelatedArticlesInWeb;
        }

        public boolean isPaidIndicatorEnabled() {
            return paidIndicatorEnabled;
        }

        public boolean isPushEnabled() {
            return pushEnabled;
        }

        public boolean isPushOpenInOutsideBrowser() {
            return pushOpenInOutsideBrowser;
        }

        public boolean isPushSettingsVisibleAtDrawer() {
            return pushSettingsVisibleAtDrawer;
        }

        public boolean isRemoveSchemeId() {
            return removeSchemeId;
        }

        public boolean isSearchEnabled() {
            return searchEnabled;
        }

        public boolean isSearchTwoTabsEnabled() {
            return searchTwoTabsEnabled;
        }

        /**
         * Returns the same field as shouldUseUrlBasedPublicationId() further down. Both accessors
         * always agree.
         */
        public boolean isShouldUseUrlBasedPublicationId() {
            return shouldUseUrlBasedPublicationId;
        }

        public boolean isShowLogoOnToolbar() {
            return showLogoOnToolbar;
        }

        public boolean isSocialBarWithComments() {
            return socialBarWithComments;
        }

        public boolean isSubcategoriesEnabled() {
            return subcategoriesEnabled;
        }

        public boolean isUserAuthorizationEnabled() {
            return userAuthorizationEnabled;
        }

        /**
         * Replaces the map reference with no null check. Every holder of this instance sees the
         * change, and toString() prints the new map.
         */
        public void setHeadingMultipliers(Map<Integer, Float> headingMultipliers) {
            this.headingMultipliers = headingMultipliers;
        }

        /**
         * Overwrites the decorator chosen at build time. A null argument is stored as given.
         */
        public void setRelatedListDecorator(RelatedListDecorator relatedListDecorator) {
            this.relatedListDecorator = relatedListDecorator;
        }

        /**
         * Second accessor for shouldUseUrlBasedPublicationId, returning exactly what
         * isShouldUseUrlBasedPublicationId() returns.
         */
        public boolean shouldUseUrlBasedPublicationId() {
            return shouldUseUrlBasedPublicationId;
        }

        /**
         * Builds the text through the getters, so it shows current values including changes made
         * through setters or public fields. Collections and delegates appear through their own
         * toString(), and null references print as "null" by string concatenation.
         */
        @Override
        public String toString() {
            return "AppTemplateApplicationConfiguration.AppConfiguration(clientSpecificData=" + getClientSpecificData()
                    + ", authorsPrefix=" + getAuthorsPrefix() + ", logoAppName=" + getLogoAppName()
                    + ", playStoreMoreApplicationLink=" + getPlayStoreMoreApplicationLink() + ", appCodeDynamicLink="
                    + getAppCodeDynamicLink() + ", filterAuthors=" + getFilterAuthors()
                    + ", navigationLinksInInternalWebViewForApplications="
                    + isNavigationLinksInInternalWebViewForApplications()
                    + ", navigationLinksInInternalWebViewForOthers=" + isNavigationLinksInInternalWebViewForOthers()
                    + ", magazineListEnabled=" + isMagazineListEnabled() + ", contentSourcesEnabled="
                    + isContentSourcesEnabled() + ", imageAuthorEnabled=" + isImageAuthorEnabled()
                    + ", copyrightNoteVertical=" + isCopyrightNoteVertical() + ", removeSchemeId=" + isRemoveSchemeId()
                    + ", pushEnabled=" + isPushEnabled() + ", pushSettingsVisibleAtDrawer="
                    + isPushSettingsVisibleAtDrawer() + ", adultsViewEnabled=" + isAdultsViewEnabled()
                    + ", relatedLifestyleLimit=" + getRelatedLifestyleLimit()
                    + ", numberOfTopItemsToShowForLockedArticle=" + getNumberOfTopItemsToShowForLockedArticle()
                    + ", lifestyleMappingPosition=" + getLifestyleMappingPosition()
                    + ", magazineLifestyleMappingPosition=" + getMagazineLifestyleMappingPosition()
                    + ", isLifestyleOnFirstMagazineCategoryItem=" + isLifestyleOnFirstMagazineCategoryItem()
                    + ", relatedNormalLimit=" + getRelatedNormalLimit() + ", userAuthorizationEnabled="
                    + isUserAuthorizationEnabled() + ", pushVersion=" + getPushVersion() + ", pushOpenInOutsideBrowser="
                    + isPushOpenInOutsideBrowser() + ", subcategoriesEnabled=" + isSubcategoriesEnabled()
                    + ", autoplayEnabled=" + isAutoplayEnabled() + ", customTabsEnabled=" + isCustomTabsEnabled()
                    + ", nativeDetailWebViewEnabled=" + isNativeDetailWebViewEnabled() + ", commentsEnabled="
                    + isCommentsEnabled() + ", socialBarWithComments=" + isSocialBarWithComments()
                    + ", commentsHoursToHide=" + getCommentsHoursToHide() + ", audioPlayerEnabled="
                    + isAudioPlayerEnabled() + ", is11LabsLogoVisible=" + is11LabsLogoVisible()
                    + ", isAudioEventTrackingEnabled=" + isAudioEventTrackingEnabled() + ", darkThemeEnabled="
                    + isDarkThemeEnabled() + ", paidIndicatorEnabled=" + isPaidIndicatorEnabled()
                    + ", buySubscriptionButtonOnToolbar=" + isBuySubscriptionButtonOnToolbar()
                    + ", buySubscriptionFromLinkPattern=" + getBuySubscriptionFromLinkPattern()
                    + ", externalLinkPatterns=" + getExternalLinkPatterns() + ", nonUpdateableFunctionalitiesConfig="
                    + getNonUpdateableFunctionalitiesConfig() + ", searchEnabled=" + isSearchEnabled()
                    + ", analyticsEnabled=" + getAnalyticsEnabled() + ", searchTwoTabsEnabled="
                    + isSearchTwoTabsEnabled() + ", showLogoOnToolbar=" + isShowLogoOnToolbar()
                    + ", copyrightCaptionEnabled=" + isCopyrightCaptionEnabled() + ", recommendedListId="
                    + getRecommendedListId() + ", headingMultipliers=" + getHeadingMultipliers()
                    + ", lockedArticleFlag=" + getLockedArticleFlag() + ", relatedTuneParamsJson="
                    + getRelatedTuneParamsJson() + ", relatedResultsLimit=" + getRelatedResultsLimit()
                    + ", relatedMaxDays=" + getRelatedMaxDays() + ", commentsProvider=" + getCommentsProvider()
                    + ", applicationName=" + getApplicationName() + ", applicationVersion=" + getApplicationVersion()
                    + ", websiteSpaceId=" + getWebsiteSpaceId() + ", detailClientSpecificDataKey="
                    + getDetailClientSpecificDataKey() + ", applicationVersionCode=" + getApplicationVersionCode()
                    + ", applicationPackage=" + getApplicationPackage() + ", detailCacheMaxTimeInSeconds="
                    + getDetailCacheMaxTimeInSeconds() + ", openUrlRelatedArticlesInWeb="
                    + isOpenUrlRelatedArticlesInWeb() + ", listItemsBackgroundHighlightColor="
                    + getListItemsBackgroundHighlightColor() + ", customSectionsRendererProvider="
                    + getCustomSectionsRendererProvider() + ", headerImageConfiguration="
                    + getHeaderImageConfiguration() + ", disclaimerDescriptionsWithCodenames="
                    + getDisclaimerDescriptionsWithCodenames() + ", webViewForcedArticleKinds="
                    + getWebViewForcedArticleKinds() + ", blockPaywallOverlayArticleKinds="
                    + getBlockPaywallOverlayArticleKinds() + ", tenantId=" + getTenantId() + ", defaultArea="
                    + getDefaultArea() + ", shouldUseUrlBasedPublicationId=" + isShouldUseUrlBasedPublicationId()
                    + ", relatedListDecorator=" + getRelatedListDecorator() + ", tagSpanDelegate="
                    + getTagSpanDelegate() + ", webPagesUrlOpenMode=" + getWebPagesUrlOpenMode()
                    + ", splashTimeoutInSeconds=" + getSplashTimeoutInSeconds() + ", paywallDialogMinHeight="
                    + getPaywallDialogMinHeight() + ", paywallDialogMaxHeightPercent="
                    + getPaywallDialogMaxHeightPercent() + ")";
        }

        /**
         * Available comments providers.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface CommentsProvider {
            /**
             * Interface fields are implicitly public static final, so these are compile-time int
             * constants. With RetentionPolicy.SOURCE the annotation itself is dropped after
             * compilation, and only the constant values remain usable at runtime.
             */
            int FACEBOOK_COMMENT = 1;
            int WEBVIEW_COMMENT = 2;
        }

        /**
         * Mutable collector whose setters each overwrite one field and return this, so the last
         * call for a name wins. Five values (pushVersion, commentsProvider,
         * detailCacheMaxTimeInSeconds, openUrlRelatedArticlesInWeb, defaultArea) are kept as a
         * value plus a flag. build() can run repeatedly, and each call creates a new
         * AppConfiguration sharing the same list and map references.
         */
        public static class AppConfigurationBuilder {
            private boolean adultsViewEnabled;
            private boolean analyticsEnabled;
            private String appCodeDynamicLink;
            private String applicationName;
            private String applicationPackage;
            private String applicationVersion;
            private int applicationVersionCode;
            private boolean audioPlayerEnabled;
            private String authorsPrefix;
            private boolean autoplayEnabled;
            private List<String> blockPaywallOverlayArticleKinds;
            private boolean buySubscriptionButtonOnToolbar;
            private List<String> buySubscriptionFromLinkPattern;
            private Map<String, ? extends String> clientSpecificData;
            private boolean commentsEnabled;
            private int commentsHoursToHide;
            // The *Set flags tell an explicitly given value apart from the default one.
            private boolean commentsProviderSet;
            /**
             * Holds 0 until commentsProvider(...) is called. build() reads it only when
             * commentsProviderSet is true; otherwise it uses defaultCommentsProvider().
             */
            private int commentsProviderValue;
            private boolean contentSourcesEnabled;
            private boolean copyrightCaptionEnabled;
            private boolean copyrightNoteVertical;
            private CustomSectionsRendererProvider customSectionsRendererProvider;
            private boolean customTabsEnabled;
            private boolean darkThemeEnabled;
            /**
             * Becomes true on any defaultArea(...) call, even defaultArea(null). That call
             * therefore produces a null defaultArea instead of the fallback name.
             */
            private boolean isDefaultAreaSet;
            /**
             * default is "pozostale"
             */
            private String defaultAreaValue;
            /**
             * Paired with the value on the next line. Only when this is true does build() use that
             * value instead of the 3600-second default.
             */
            private boolean detailCacheMaxTimeInSecondsSet;
            private long detailCacheMaxTimeInSecondsValue;
            private String detailClientSpecificDataKey;
            private Map<String, String> disclaimerDescriptionsWithCodenames;
            private List<String> externalLinkPatterns;
            private List<String> filterAuthors;
            /**
             * Null until headerImageConfiguration(...) is called. If it is still null, build()
             * reaches the constructor's null check and throws NullPointerException.
             */
            private ArticleConfiguration.ImageConfiguration headerImageConfiguration;
            private Map<Integer, Float> headingMultipliers;
            private boolean imageAuthorEnabled;
            private boolean is11LabsLogoVisible;
            private boolean isAudioEventTrackingEnabled;
            private boolean isLifestyleOnFirstMagazineCategoryItem;
            private int lifestyleMappingPosition;
            private List<ColorConfig> listItemsBackgroundHighlightColor;
            private String lockedArticleFlag;
            private String logoAppName;
            private int magazineLifestyleMappingPosition;
            private boolean magazineListEnabled;
            private boolean nativeDetailWebViewEnabled;
            private boolean navigationLinksInInternalWebViewForApplications;
            private boolean navigationLinksInInternalWebViewForOthers;
            /**
             * Same rule as headerImageConfiguration: left unset, it makes build() throw from the
             * constructor's null check.
             */
            private Set<Functionality> nonUpdateableFunctionalitiesConfig;
            private int numberOfTopItemsToShowForLockedArticle;
            /**
             * Paired with openUrlRelatedArticlesInWebValue. Since the default is false, the flag
             * changes the built value only when the stored value is true.
             */
            private boolean openUrlRelatedArticlesInWebSet;
            private boolean openUrlRelatedArticlesInWebValue;
            private boolean paidIndicatorEnabled;
            private int paywallDialogMaxHeightPercent;
            private int paywallDialogMinHeight;
            private String playStoreMoreApplicationLink;
            private boolean pushEnabled;
            private boolean pushOpenInOutsideBrowser;
            private boolean pushSettingsVisibleAtDrawer;
            /**
             * Paired with pushVersionValue. Because defaultPushVersion() is 0, an unset builder
             * and pushVersion(0) yield the same pushVersion.
             */
            private boolean pushVersionSet;
            private int pushVersionValue;
            private String recommendedListId;
            private int relatedLifestyleLimit;
            private RelatedListDecorator relatedListDecorator;
            private int relatedMaxDays;
            private int relatedNormalLimit;
            private int relatedResultsLimit;
            private String relatedTuneParamsJson;
            private boolean removeSchemeId;
            private boolean searchEnabled;
            private boolean searchTwoTabsEnabled;
            private boolean shouldUseUrlBasedPublicationId;
            private boolean showLogoOnToolbar;
            private boolean socialBarWithComments;
            private int splashTimeoutInSeconds;
            private boolean subcategoriesEnabled;
            private ArticleConfiguration.TagSpanDelegate tagSpanDelegate;
            private String tenantId;
            private boolean userAuthorizationEnabled;
            private WebPagesUrlOpenMode webPagesUrlOpenMode;
            private List<String> webViewForcedArticleKinds;
            private String websiteSpaceId;

            public AppConfigurationBuilder() {}

            public AppConfigurationBuilder adultsViewEnabled(boolean adultsViewEnabled) {
                this.adultsViewEnabled = adultsViewEnabled;
                return this;
            }

            public AppConfigurationBuilder analyticsEnabled(boolean analyticsEnabled) {
                this.analyticsEnabled = analyticsEnabled;
                return this;
            }

            public AppConfigurationBuilder appCodeDynamicLink(String appCodeDynamicLink) {
                this.appCodeDynamicLink = appCodeDynamicLink;
                return this;
            }

            public AppConfigurationBuilder applicationName(String applicationName) {
                this.applicationName = applicationName;
                return this;
            }

            public AppConfigurationBuilder applicationPackage(String applicationPackage) {
                this.applicationPackage = applicationPackage;
                return this;
            }

            public AppConfigurationBuilder applicationVersion(String applicationVersion) {
                this.applicationVersion = applicationVersion;
                return this;
            }

            public AppConfigurationBuilder applicationVersionCode(int applicationVersionCode) {
                this.applicationVersionCode = applicationVersionCode;
                return this;
            }

            public AppConfigurationBuilder audioPlayerEnabled(boolean audioPlayerEnabled) {
                this.audioPlayerEnabled = audioPlayerEnabled;
                return this;
            }

            public AppConfigurationBuilder authorsPrefix(String authorsPrefix) {
                this.authorsPrefix = authorsPrefix;
                return this;
            }

            public AppConfigurationBuilder autoplayEnabled(boolean autoplayEnabled) {
                this.autoplayEnabled = autoplayEnabled;
                return this;
            }

            public AppConfigurationBuilder blockPaywallOverlayArticleKinds(List<String> blockPaywallOverlayArticleKinds) {
                this.blockPaywallOverlayArticleKinds = blockPaywallOverlayArticleKinds;
                return this;
            }

            /**
             * Resolves the five flagged values, then calls the constructor. Example:
             * builder().headerImageConfiguration(h).nonUpdateableFunctionalitiesConfig(set).commentsProvider(2).build()
             * yields commentsProvider 2, pushVersion 0, detailCacheMaxTimeInSeconds 3600,
             * openUrlRelatedArticlesInWeb false and defaultArea "pozostale". Without
             * headerImageConfiguration or nonUpdateableFunctionalitiesConfig the constructor
             * throws NullPointerException. The builder is not reset, so a second build() produces
             * an equal but separate instance.
             */
            public AppConfiguration build() {
                // Chooses by the flag, not by the value. pushVersion(5) gives 5; no call gives
                // defaultPushVersion(), which is 0.
                int pushVersion = !pushVersionSet ? defaultPushVersion() : pushVersionValue;
                // With no commentsProvider(...) call the result is 1, matching FACEBOOK_COMMENT;
                // commentsProvider(2) gives 2. Any other int passes through unchanged.
                int commentsProvider = !commentsProviderSet ? defaultCommentsProvider() : commentsProviderValue;
                // detailCacheMaxTimeInSeconds(0) yields 0, not 3600, because only the flag decides
                // whether the default applies.
                long detailCacheMaxTimeInSeconds = !detailCacheMaxTimeInSecondsSet
                        ? defaultDetailCacheMaxTimeInSeconds() : detailCacheMaxTimeInSecondsValue;
                // Unset gives false from the default method; openUrlRelatedArticlesInWeb(true)
                // gives true.
                boolean openUrlRelatedArticlesInWeb = !openUrlRelatedArticlesInWebSet
                        ? defaultOpenUrlRelatedArticlesInWeb() : openUrlRelatedArticlesInWebValue;
                // defaultArea(null) sets the flag, so the result is null rather than "pozostale".
                // Only a builder that never called defaultArea(...) gets the fallback.
                String defaultArea = !isDefaultAreaSet ? defaultAreaName() : defaultAreaValue;
                // Arguments follow the constructor's parameter order exactly. For the five flagged
                // values, the resolved locals above are passed instead of the raw *Value fields,
                // which is how the defaults reach the new instance.
                return new AppConfiguration(clientSpecificData, authorsPrefix, logoAppName,
                        playStoreMoreApplicationLink, appCodeDynamicLink, filterAuthors,
                        navigationLinksInInternalWebViewForApplications, navigationLinksInInternalWebViewForOthers,
                        magazineListEnabled, contentSourcesEnabled, imageAuthorEnabled, copyrightNoteVertical,
                        removeSchemeId, pushEnabled, pushSettingsVisibleAtDrawer, adultsViewEnabled,
                        relatedLifestyleLimit, numberOfTopItemsToShowForLockedArticle, lifestyleMappingPosition,
                        magazineLifestyleMappingPosition, isLifestyleOnFirstMagazineCategoryItem, relatedNormalLimit,
                        userAuthorizationEnabled, pushVersion, pushOpenInOutsideBrowser, subcategoriesEnabled,
                        autoplayEnabled, customTabsEnabled, nativeDetailWebViewEnabled, commentsEnabled,
                        socialBarWithComments, commentsHoursToHide, audioPlayerEnabled, is11LabsLogoVisible,
                        isAudioEventTrackingEnabled, darkThemeEnabled, paidIndicatorEnabled,
                        buySubscriptionButtonOnToolbar, buySubscriptionFromLinkPattern, externalLinkPatterns,
                        nonUpdateableFunctionalitiesConfig, searchEnabled, analyticsEnabled, searchTwoTabsEnabled,
                        showLogoOnToolbar, copyrightCaptionEnabled, recommendedListId, headingMultipliers,
                        lockedArticleFlag, relatedTuneParamsJson, relatedResultsLimit, relatedMaxDays,
                        commentsProvider, applicationName, applicationVersion, websiteSpaceId,
                        detailClientSpecificDataKey, applicationVersionCode, applicationPackage,
                        detailCacheMaxTimeInSeconds, openUrlRelatedArticlesInWeb, listItemsBackgroundHighlightColor,
                        customSectionsRendererProvider, headerImageConfiguration, disclaimerDescriptionsWithCodenames,
                        webViewForcedArticleKinds, blockPaywallOverlayArticleKinds, tenantId, defaultArea,
                        shouldUseUrlBasedPublicationId, relatedListDecorator, tagSpanDelegate, webPagesUrlOpenMode,
                        splashTimeoutInSeconds, paywallDialogMinHeight, paywallDialogMaxHeightPercent);
            }

            public AppConfigurationBuilder buySubscriptionButtonOnToolbar(boolean buySubscriptionButtonOnToolbar) {
                this.buySubscriptionButtonOnToolbar = buySubscriptionButtonOnToolbar;
                return this;
            }

            public AppConfigurationBuilder buySubscriptionFromLinkPattern(List<String> buySubscriptionFromLinkPattern) {
                this.buySubscriptionFromLinkPattern = buySubscriptionFromLinkPattern;
                return this;
            }

            /**
             * Accepts null, which ends up in the public final clientSpecificData field of the
             * built configuration.
             */
            public AppConfigurationBuilder clientSpecificData(@Nullable Map<String, ? extends String> clientSpecificData) {
                this.clientSpecificData = clientSpecificData;
                return this;
            }

            public AppConfigurationBuilder commentsEnabled(boolean commentsEnabled) {
                this.commentsEnabled = commentsEnabled;
                return this;
            }

            public AppConfigurationBuilder commentsHoursToHide(int commentsHoursToHide) {
                this.commentsHoursToHide = commentsHoursToHide;
                return this;
            }

            /**
             * Stores the value and marks it as set, so build() will not fall back to 1. No check
             * limits the argument to FACEBOOK_COMMENT or WEBVIEW_COMMENT.
             */
            public AppConfigurationBuilder commentsProvider(final int commentsProvider) {
                this.commentsProviderValue = commentsProvider;
                this.commentsProviderSet = true;
                return this;
            }

            public AppConfigurationBuilder contentSourcesEnabled(boolean contentSourcesEnabled) {
                this.contentSourcesEnabled = contentSourcesEnabled;
                return this;
            }

            public AppConfigurationBuilder copyrightCaptionEnabled(boolean copyrightCaptionEnabled) {
                this.copyrightCaptionEnabled = copyrightCaptionEnabled;
                return this;
            }

            public AppConfigurationBuilder copyrightNoteVertical(boolean copyrightNoteVertical) {
                this.copyrightNoteVertical = copyrightNoteVertical;
                return this;
            }

            public AppConfigurationBuilder customSectionsRendererProvider(CustomSectionsRendererProvider customSectionsRendererProvider) {
                this.customSectionsRendererProvider = customSectionsRendererProvider;
                return this;
            }

            public AppConfigurationBuilder customTabsEnabled(boolean customTabsEnabled) {
                this.customTabsEnabled = customTabsEnabled;
                return this;
            }

            public AppConfigurationBuilder darkThemeEnabled(boolean darkThemeEnabled) {
                this.darkThemeEnabled = darkThemeEnabled;
                return this;
            }

            /**
             * Always raises the flag, even for null, so the fallback area name is used only when
             * this method is never called.
             */
            public AppConfigurationBuilder defaultArea(final String defaultArea) {
                this.defaultAreaValue = defaultArea;
                this.isDefaultAreaSet = true;
                return this;
            }

            /**
             * Records the value and the flag together. Any long, including 0 or a negative number,
             * replaces the 3600-second default.
             */
            public AppConfigurationBuilder detailCacheMaxTimeInSeconds(final long detailCacheMaxTimeInSeconds) {
                this.detailCacheMaxTimeInSecondsValue = detailCacheMaxTimeInSeconds;
                this.detailCacheMaxTimeInSecondsSet = true;
                return this;
            }

            /**
             * Nullable and passed through to the built configuration unchanged.
             */
            public AppConfigurationBuilder detailClientSpecificDataKey(@Nullable String detailClientSpecificDataKey) {
                this.detailClientSpecificDataKey = detailClientSpecificDataKey;
                return this;
            }

            public AppConfigurationBuilder disclaimerDescriptionsWithCodenames(Map<String, String> disclaimerDescriptionsWithCodenames) {
                this.disclaimerDescriptionsWithCodenames = disclaimerDescriptionsWithCodenames;
                return this;
            }

            public AppConfigurationBuilder externalLinkPatterns(List<String> externalLinkPatterns) {
                this.externalLinkPatterns = externalLinkPatterns;
                return this;
            }

            public AppConfigurationBuilder filterAuthors(List<String> filterAuthors) {
                this.filterAuthors = filterAuthors;
                return this;
            }

            /**
             * @param headerImageConfiguration is for header configuration provided to build in core
             */
            public AppConfigurationBuilder headerImageConfiguration(@NonNull ArticleConfiguration.ImageConfiguration headerImageConfiguration) {
                // Fails at the call site for an explicit null. It does not help when the method is
                // never called; that case is caught by the constructor during build().
                if (headerImageConfiguration == null) {
                    throw new NullPointerException("headerImageConfiguration is marked non-null but is null");
                }
                this.headerImageConfiguration = headerImageConfiguration;
                return this;
            }

            public AppConfigurationBuilder headingMultipliers(Map<Integer, Float> headingMultipliers) {
                this.headingMultipliers = headingMultipliers;
                return this;
            }

            public AppConfigurationBuilder imageAuthorEnabled(boolean imageAuthorEnabled) {
                this.imageAuthorEnabled = imageAuthorEnabled;
                return this;
            }

            public AppConfigurationBuilder is11LabsLogoVisible(boolean is11LabsLogoVisible) {
                this.is11LabsLogoVisible = is11LabsLogoVisible;
                return this;
            }

            public AppConfigurationBuilder isAudioEventTrackingEnabled(boolean isAudioEventTrackingEnabled) {
                this.isAudioEventTrackingEnabled = isAudioEventTrackingEnabled;
                return this;
            }

            public AppConfigurationBuilder isLifestyleOnFirstMagazineCategoryItem(boolean isLifestyleOnFirstMagazineCategoryItem) {
                this.isLifestyleOnFirstMagazineCategoryItem = isLifestyleOnFirstMagazineCategoryItem;
                return this;
            }

            public AppConfigurationBuilder lifestyleMappingPosition(int lifestyleMappingPosition) {
                this.lifestyleMappingPosition = lifestyleMappingPosition;
                return this;
            }

            /**
             * Writes the same field as setListItemsBackgroundHighlightColor(...). Whichever of the
             * two is called last decides the list the configuration receives.
             */
            public AppConfigurationBuilder listItemsBackgroundHighlightColor(List<ColorConfig> listItemsBackgroundHighlightColor) {
                this.listItemsBackgroundHighlightColor = listItemsBackgroundHighlightColor;
                return this;
            }

            public AppConfigurationBuilder lockedArticleFlag(String lockedArticleFlag) {
                this.lockedArticleFlag = lockedArticleFlag;
                return this;
            }

            public AppConfigurationBuilder logoAppName(String logoAppName) {
                this.logoAppName = logoAppName;
                return this;
            }

            public AppConfigurationBuilder magazineLifestyleMappingPosition(int magazineLifestyleMappingPosition) {
                this.magazineLifestyleMappingPosition = magazineLifestyleMappingPosition;
                return this;
            }

            public AppConfigurationBuilder magazineListEnabled(boolean magazineListEnabled) {
                this.magazineListEnabled = magazineListEnabled;
                return this;
            }

            public AppConfigurationBuilder nativeDetailWebViewEnabled(boolean nativeDetailWebViewEnabled) {
                this.nativeDetailWebViewEnabled = nativeDetailWebViewEnabled;
                return this;
            }

            public AppConfigurationBuilder navigationLinksInInternalWebViewForApplications(boolean navigationLinksInInternalWebViewForApplications) {
                this.navigationLinksInInternalWebViewForApplications = navigationLinksInInternalWebViewForApplications;
                return this;
            }

            public AppConfigurationBuilder navigationLinksInInternalWebViewForOthers(boolean navigationLinksInInternalWebViewForOthers) {
                this.navigationLinksInInternalWebViewForOthers = navigationLinksInInternalWebViewForOthers;
                return this;
            }

            public AppConfigurationBuilder nonUpdateableFunctionalitiesConfig(@NonNull Set<Functionality> nonUpdateableFunctionalitiesConfig) {
                // Rejects an explicit null at once. Skipping the call entirely is caught later by
                // the constructor's check during build().
                if (nonUpdateableFunctionalitiesConfig == null) {
                    throw new NullPointerException("nonUpdateableFunctionalitiesConfig is marked non-null but is null");
                }
                this.nonUpdateableFunctionalitiesConfig = nonUpdateableFunctionalitiesConfig;
                return this;
            }

            public AppConfigurationBuilder numberOfTopItemsToShowForLockedArticle(int numberOfTopItemsToShowForLockedArticle) {
                this.numberOfTopItemsToShowForLockedArticle = numberOfTopItemsToShowForLockedArticle;
                return this;
            }

            /**
             * Sets the value and the flag. Only a true argument produces a result different from
             * the default.
             */
            public AppConfigurationBuilder openUrlRelatedArticlesInWeb(final boolean openUrlRelatedArticlesInWeb) {
                this.openUrlRelatedArticlesInWebValue = openUrlRelatedArticlesInWeb;
                this.openUrlRelatedArticlesInWebSet = true;
                return this;
            }

            public AppConfigurationBuilder paidIndicatorEnabled(boolean paidIndicatorEnabled) {
                this.paidIndicatorEnabled = paidIndicatorEnabled;
                return this;
            }

            public AppConfigurationBuilder paywallDialogMaxHeightPercent(int paywallDialogMaxHeightPercent) {
                this.paywallDialogMaxHeightPercent = paywallDialogMaxHeightPercent;
                return this;
            }

            public AppConfigurationBuilder paywallDialogMinHeight(int paywallDialogMinHeight) {
                this.paywallDialogMinHeight = paywallDialogMinHeight;
                return this;
            }

            public AppConfigurationBuilder playStoreMoreApplicationLink(String playStoreMoreApplicationLink) {
                this.playStoreMoreApplicationLink = playStoreMoreApplicationLink;
                return this;
            }

            public AppConfigurationBuilder pushEnabled(boolean pushEnabled) {
                this.pushEnabled = pushEnabled;
                return this;
            }

            public AppConfigurationBuilder pushOpenInOutsideBrowser(boolean pushOpenInOutsideBrowser) {
                this.pushOpenInOutsideBrowser = pushOpenInOutsideBrowser;
                return this;
            }

            public AppConfigurationBuilder pushSettingsVisibleAtDrawer(boolean pushSettingsVisibleAtDrawer) {
                this.pushSettingsVisibleAtDrawer = pushSettingsVisibleAtDrawer;
                return this;
            }

            /**
             * Sets value and flag together. Calling it with 0 gives the same built value as not
             * calling it at all.
             */
            public AppConfigurationBuilder pushVersion(final int pushVersion) {
                this.pushVersionValue = pushVersion;
                this.pushVersionSet = true;
                return this;
            }

            public AppConfigurationBuilder recommendedListId(String recommendedListId) {
                this.recommendedListId = recommendedListId;
                return this;
            }

            public AppConfigurationBuilder relatedLifestyleLimit(int relatedLifestyleLimit) {
                this.relatedLifestyleLimit = relatedLifestyleLimit;
                return this;
            }

            public AppConfigurationBuilder relatedListDecorator(RelatedListDecorator relatedListDecorator) {
                this.relatedListDecorator = relatedListDecorator;
                return this;
            }

            public AppConfigurationBuilder relatedMaxDays(int relatedMaxDays) {
                this.relatedMaxDays = relatedMaxDays;
                return this;
            }

            public AppConfigurationBuilder relatedNormalLimit(int relatedNormalLimit) {
                this.relatedNormalLimit = relatedNormalLimit;
                return this;
            }

            public AppConfigurationBuilder relatedResultsLimit(int relatedResultsLimit) {
                this.relatedResultsLimit = relatedResultsLimit;
                return this;
            }

            public AppConfigurationBuilder relatedTuneParamsJson(String relatedTuneParamsJson) {
                this.relatedTuneParamsJson = relatedTuneParamsJson;
                return this;
            }

            public AppConfigurationBuilder removeSchemeId(boolean removeSchemeId) {
                this.removeSchemeId = removeSchemeId;
                return this;
            }

            public AppConfigurationBuilder searchEnabled(boolean searchEnabled) {
                this.searchEnabled = searchEnabled;
                return this;
            }

            public AppConfigurationBuilder searchTwoTabsEnabled(boolean searchTwoTabsEnabled) {
                this.searchTwoTabsEnabled = searchTwoTabsEnabled;
                return this;
            }

            /**
             * Converts raw colour strings, a list of string lists, into ColorConfig entries
             * instead of taking ready-made ones.
             */
            public AppConfigurationBuilder setListItemsBackgroundHighlightColor(@Nullable final List<List<String>> hexColors) {
                // Conversion happens at once in ColorConfig.Companion, not at build(). What it
                // yields for a null or malformed list is decided there. The result replaces any
                // list set earlier through listItemsBackgroundHighlightColor(...).
                this.listItemsBackgroundHighlightColor = ColorConfig.Companion.parseListToColorConfigList(hexColors);
                return this;
            }

            public AppConfigurationBuilder shouldUseUrlBasedPublicationId(boolean shouldUseUrlBasedPublicationId) {
                this.shouldUseUrlBasedPublicationId = shouldUseUrlBasedPublicationId;
                return this;
            }

            public AppConfigurationBuilder showLogoOnToolbar(boolean showLogoOnToolbar) {
                this.showLogoOnToolbar = showLogoOnToolbar;
                return this;
            }

            public AppConfigurationBuilder socialBarWithComments(boolean socialBarWithComments) {
                this.socialBarWithComments = socialBarWithComments;
                return this;
            }

            public AppConfigurationBuilder splashTimeoutInSeconds(int splashTimeoutInSeconds) {
                this.splashTimeoutInSeconds = splashTimeoutInSeconds;
                return this;
            }

            public AppConfigurationBuilder subcategoriesEnabled(boolean subcategoriesEnabled) {
                this.subcategoriesEnabled = subcategoriesEnabled;
                return this;
            }

            public AppConfigurationBuilder tagSpanDelegate(ArticleConfiguration.TagSpanDelegate tagSpanDelegate) {
                this.tagSpanDelegate = tagSpanDelegate;
                return this;
            }

            public AppConfigurationBuilder tenantId(String tenantId) {
                this.tenantId = tenantId;
                return this;
            }

            /**
             * Meant for debugging the builder's raw state, not the resolved configuration.
             */
            @Override
            public String toString() {
                // Prints the raw *Value fields under "$value" labels and omits the *Set flags. A
                // fresh builder therefore shows commentsProvider$value=0,
                // detailCacheMaxTimeInSeconds$value=0 and defaultArea$value=null, while build()
                // would produce 1, 3600 and "pozostale".
                return new StringBuilder("AppTemplateApplicationConfiguration.AppConfiguration.AppConfigurationBuilder(clientSpecificData=")
                        .append(clientSpecificData).append(", authorsPrefix=").append(authorsPrefix)
                        .append(", logoAppName=").append(logoAppName).append(", playStoreMoreApplicationLink=")
                        .append(playStoreMoreApplicationLink).append(", appCodeDynamicLink=").append(appCodeDynamicLink)
                        .append(", filterAuthors=").append(filterAuthors)
                        .append(", navigationLinksInInternalWebViewForApplications=")
                        .append(navigationLinksInInternalWebViewForApplications)
                        .append(", navigationLinksInInternalWebViewForOthers=")
                        .append(navigationLinksInInternalWebViewForOthers).append(", magazineListEnabled=")
                        .append(magazineListEnabled).append(", contentSourcesEnabled=").append(contentSourcesEnabled)
                        .append(", imageAuthorEnabled=").append(imageAuthorEnabled).append(", copyrightNoteVertical=")
                        .append(copyrightNoteVertical).append(", removeSchemeId=").append(removeSchemeId)
                        .append(", pushEnabled=").append(pushEnabled).append(", pushSettingsVisibleAtDrawer=")
                        .append(pushSettingsVisibleAtDrawer).append(", adultsViewEnabled=").append(adultsViewEnabled)
                        .append(", relatedLifestyleLimit=").append(relatedLifestyleLimit)
                        .append(", numberOfTopItemsToShowForLockedArticle=")
                        .append(numberOfTopItemsToShowForLockedArticle).append(", lifestyleMappingPosition=")
                        .append(lifestyleMappingPosition).append(", magazineLifestyleMappingPosition=")
                        .append(magazineLifestyleMappingPosition).append(", isLifestyleOnFirstMagazineCategoryItem=")
                        .append(isLifestyleOnFirstMagazineCategoryItem).append(", relatedNormalLimit=")
                        .append(relatedNormalLimit).append(", userAuthorizationEnabled=")
                        .append(userAuthorizationEnabled).append(", pushVersion$value=").append(pushVersionValue)
                        .append(", pushOpenInOutsideBrowser=").append(pushOpenInOutsideBrowser)
                        .append(", subcategoriesEnabled=").append(subcategoriesEnabled).append(", autoplayEnabled=")
                        .append(autoplayEnabled).append(", customTabsEnabled=").append(customTabsEnabled)
                        .append(", nativeDetailWebViewEnabled=").append(nativeDetailWebViewEnabled)
                        .append(", commentsEnabled=").append(commentsEnabled).append(", socialBarWithComments=")
                        .append(socialBarWithComments).append(", commentsHoursToHide=").append(commentsHoursToHide)
                        .append(", audioPlayerEnabled=").append(audioPlayerEnabled).append(", is11LabsLogoVisible=")
                        .append(is11LabsLogoVisible).append(", isAudioEventTrackingEnabled=")
                        .append(isAudioEventTrackingEnabled).append(", darkThemeEnabled=").append(darkThemeEnabled)
                        .append(", paidIndicatorEnabled=").append(paidIndicatorEnabled)
                        .append(", buySubscriptionButtonOnToolbar=").append(buySubscriptionButtonOnToolbar)
                        .append(", buySubscriptionFromLinkPattern=").append(buySubscriptionFromLinkPattern)
                        .append(", externalLinkPatterns=").append(externalLinkPatterns)
                        .append(", nonUpdateableFunctionalitiesConfig=").append(nonUpdateableFunctionalitiesConfig)
                        .append(", searchEnabled=").append(searchEnabled).append(", analyticsEnabled=")
                        .append(analyticsEnabled).append(", searchTwoTabsEnabled=").append(searchTwoTabsEnabled)
                        .append(", showLogoOnToolbar=").append(showLogoOnToolbar).append(", copyrightCaptionEnabled=")
                        .append(copyrightCaptionEnabled).append(", recommendedListId=").append(recommendedListId)
                        .append(", headingMultipliers=").append(headingMultipliers).append(", lockedArticleFlag=")
                        .append(lockedArticleFlag).append(", relatedTuneParamsJson=").append(relatedTuneParamsJson)
                        .append(", relatedResultsLimit=").append(relatedResultsLimit).append(", relatedMaxDays=")
                        .append(relatedMaxDays).append(", commentsProvider$value=").append(commentsProviderValue)
                        .append(", applicationName=").append(applicationName).append(", applicationVersion=")
                        .append(applicationVersion).append(", websiteSpaceId=").append(websiteSpaceId)
                        .append(", detailClientSpecificDataKey=").append(detailClientSpecificDataKey)
                        .append(", applicationVersionCode=").append(applicationVersionCode)
                        .append(", applicationPackage=").append(applicationPackage)
                        .append(", detailCacheMaxTimeInSeconds$value=").append(detailCacheMaxTimeInSecondsValue)
                        .append(", openUrlRelatedArticlesInWeb$value=").append(openUrlRelatedArticlesInWebValue)
                        .append(", listItemsBackgroundHighlightColor=").append(listItemsBackgroundHighlightColor)
                        .append(", customSectionsRendererProvider=").append(customSectionsRendererProvider)
                        .append(", headerImageConfiguration=").append(headerImageConfiguration)
                        .append(", disclaimerDescriptionsWithCodenames=").append(disclaimerDescriptionsWithCodenames)
                        .append(", webViewForcedArticleKinds=").append(webViewForcedArticleKinds)
                        .append(", blockPaywallOverlayArticleKinds=").append(blockPaywallOverlayArticleKinds)
                        .append(", tenantId=").append(tenantId).append(", defaultArea$value=").append(defaultAreaValue)
                        .append(", shouldUseUrlBasedPublicationId=").append(shouldUseUrlBasedPublicationId)
                        .append(", relatedListDecorator=").append(relatedListDecorator).append(", tagSpanDelegate=")
                        .append(tagSpanDelegate).append(", webPagesUrlOpenMode=").append(webPagesUrlOpenMode)
                        .append(", splashTimeoutInSeconds=").append(splashTimeoutInSeconds)
                        .append(", paywallDialogMinHeight=").append(paywallDialogMinHeight)
                        .append(", paywallDialogMaxHeightPercent=").append(paywallDialogMaxHeightPercent)
                        .append(")").toString();
            }

            public AppConfigurationBuilder userAuthorizationEnabled(boolean userAuthorizationEnabled) {
                this.userAuthorizationEnabled = userAuthorizationEnabled;
                return this;
            }

            /**
             * Left unset, this stays null and build() passes null through, since no default is
             * applied for this value.
             */
            public AppConfigurationBuilder webPagesUrlOpenMode(WebPagesUrlOpenMode webPagesUrlOpenMode) {
                this.webPagesUrlOpenMode = webPagesUrlOpenMode;
                return this;
            }

            public AppConfigurationBuilder webViewForcedArticleKinds(List<String> webViewForcedArticleKinds) {
                this.webViewForcedArticleKinds = webViewForcedArticleKinds;
                return this;
            }

            /**
             * Separate from ApiConfiguration's websiteSpaceId. The two builders do not share
             * state, so an app must set each one itself.
             */
            public AppConfigurationBuilder websiteSpaceId(String websiteSpaceId) {
                this.websiteSpaceId = websiteSpaceId;
                return this;
            }
        }
    }

    /**
     * Groups three optional identifiers for comments. None is validated, and all may be null.
     * Instances come from the constructor or from CommentsConfigurationBuilder, which applies no
     * defaults.
     */
    class CommentsConfiguration {

        @Nullable
        private String discussionPrefix;

        @Nullable
        private String categoryCode;

        @Nullable
        private String portalCode;

        /**
         * Stores the three nullable strings as given. Argument order is discussionPrefix,
         * categoryCode, portalCode, and since all are Strings a swap would compile silently.
         */
        public CommentsConfiguration(@Nullable String discussionPrefix, @Nullable String categoryCode,
                @Nullable String portalCode) {
            this.discussionPrefix = discussionPrefix;
            this.categoryCode = categoryCode;
            this.portalCode = portalCode;
        }

        /**
         * Returns a new builder with all three values null until set.
         */
        public static CommentsConfigurationBuilder builder() {
            return new CommentsConfigurationBuilder();
        }

        @Nullable
        public String getCategoryCode() {
            return categoryCode;
        }

        @Nullable
        public String getDiscussionPrefix() {
            return discussionPrefix;
        }

        @Nullable
        public String getPortalCode() {
            return portalCode;
        }

        /**
         * Uses the getters, so null values print as "null".
         */
        @Override
        public String toString() {
            return "AppTemplateApplicationConfiguration.CommentsConfiguration(discussionPrefix=" + getDiscussionPrefix()
                    + ", categoryCode=" + getCategoryCode() + ", portalCode=" + getPortalCode() + ")";
        }

        /**
         * Collects the three strings. Field declaration order differs from the constructor's
         * parameter order, which does not matter because build() passes them by name in the right
         * order.
         */
        public static class CommentsConfigurationBuilder {

            private String categoryCode;
            private String discussionPrefix;
            private String portalCode;

            public CommentsConfigurationBuilder() {}

            /**
             * Passes discussionPrefix first, then categoryCode, then portalCode. With nothing set
             * this yields an instance whose three values are all null, without throwing.
             */
            public CommentsConfiguration build() {
                return new CommentsConfiguration(discussionPrefix, categoryCode, portalCode);
            }

            public CommentsConfigurationBuilder categoryCode(@Nullable String categoryCode) {
                this.categoryCode = categoryCode;
                return this;
            }

            public CommentsConfigurationBuilder discussionPrefix(@Nullable String discussionPrefix) {
                this.discussionPrefix = discussionPrefix;
                return this;
            }

            public CommentsConfigurationBuilder portalCode(@Nullable String portalCode) {
                this.portalCode = portalCode;
                return this;
            }

            @Override
            public String toString() {
                return new StringBuilder("AppTemplateApplicationConfiguration.CommentsConfiguration.CommentsConfigurationBuilder(discussionPrefix=")
                        .append(discussionPrefix).append(", categoryCode=").append(categoryCode).append(", portalCode=")
                        .append(portalCode).append(")").toString();
            }
        }
    }

    /**
     * Holds endpoints, identifiers and lists used for API access. Only appName and xOnetApp are
     * enforced non-null, both at the builder setter and in the constructor. url is the one value
     * with a builder default.
     */
    class ApiConfiguration {

        /**
         * Filled by the builder from urlValue when url(...) was called, otherwise from
         * defaultUrl().
         */
        private String url;

        @NonNull
        private String appName;

        @NonNull
        private String xOnetApp;

        @IntRange(from = 1)
        private long configCacheTimeMillis;

        private String accessKey;
        private String secretKey;

        private String websiteSpaceId;

        private String selritiaBaseUrl;

        private String websiteSpaceConfigurationNodeId;

        /**
         * This and the following list fields are stored independently. Nothing in this class
         * relates their sizes or entries to one another.
         */
        private List<String> serviceNamespaceIds;

        private List<String> serviceDomains;

        private List<String> serviceWebsiteSpaceIds;

        private List<String> publicationIdMapNamespaceIds;

        private List<String> publicationIdMapPublicationIds;

        private String alternativeConfigLabel;

        /**
         * Consulted by build() only when url(...) was never called. An explicit url(null) keeps
         * null instead of this fallback.
         */
        private static String defaultUrl() {
            return "https://mobile-api.example/";
        }

        /**
         * Positional constructor whose arguments must match the parameter order exactly. Several
         * neighbouring parameters are Strings or List<String>, so a misordered call compiles. Both
         * null checks run before any assignment.
         */
        public ApiConfiguration(String url, @NonNull String appName, @NonNull String xOnetApp,
                long configCacheTimeMillis, String accessKey, String secretKey, String websiteSpaceId,
                String selritiaBaseUrl, String websiteSpaceConfigurationNodeId, List<String> serviceNamespaceIds,
                List<String> serviceDomains, List<String> serviceWebsiteSpaceIds,
                List<String> publicationIdMapNamespaceIds, List<String> publicationIdMapPublicationIds,
                String alternativeConfigLabel) {
            // Catches both an explicit null and a builder whose appName(...) was never called.
            if (appName == null) {
                throw new NullPointerException("appName is marked non-null but is null");
            }
            // Same guard for xOnetApp. Skipping the builder setter makes build() throw here.
            if (xOnetApp == null) {
                throw new NullPointerException("xOnetApp is marked non-null but is null");
            }
            this.url = url;
            this.appName = appName;
            this.xOnetApp = xOnetApp;
            this.configCacheTimeMillis = configCacheTimeMillis;
            this.accessKey = accessKey;
            this.secretKey = secretKey;
            this.websiteSpaceId = websiteSpaceId;
            this.selritiaBaseUrl = selritiaBaseUrl;
            this.websiteSpaceConfigurationNodeId = websiteSpaceConfigurationNodeId;
            this.serviceNamespaceIds = serviceNamespaceIds;
            this.serviceDomains = serviceDomains;
            this.serviceWebsiteSpaceIds = serviceWebsiteSpaceIds;
            this.publicationIdMapNamespaceIds = publicationIdMapNamespaceIds;
            this.publicationIdMapPublicationIds = publicationIdMapPublicationIds;
            this.alternativeConfigLabel = alternativeConfigLabel;
        }

        /**
         * Returns a fresh builder. Until url(...) is called, build() supplies the default URL.
         */
        public static ApiConfigurationBuilder builder() {
            return new ApiConfigurationBuilder();
        }

        public String getAccessKey() {
            return accessKey;
        }

        public String getAlternativeConfigLabel() {
            return alternativeConfigLabel;
        }

        @NonNull
        public String getAppName() {
            return appName;
        }

        public long getConfigCacheTimeMillis() {
            return configCacheTimeMillis;
        }

        public String getSelritiaBaseUrl() {
            return selritiaBaseUrl;
        }

        public List<String> getPublicationIdMapNamespaceIds() {
            return publicationIdMapNamespaceIds;
        }

        public List<String> getPublicationIdMapPublicationIds() {
            return publicationIdMapPublicationIds;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public List<String> getServiceDomains() {
            return serviceDomains;
        }

        public List<String> getServiceNamespaceIds() {
            return serviceNamespaceIds;
        }

        public List<String> getServiceWebsiteSpaceIds() {
            return serviceWebsiteSpaceIds;
        }

        public String getUrl() {
            return url;
        }

        public String getWebsiteSpaceConfigurationNodeId() {
            return websiteSpaceConfigurationNodeId;
        }

        public String getWebsiteSpaceId() {
            return websiteSpaceId;
        }

        /**
         * The lowercase x after get mirrors the field name xOnetApp. It cannot return null because
         * the constructor rejects null.
         */
        @NonNull
        public String getxOnetApp() {
            return xOnetApp;
        }

        /**
         * Built from the getters, so every field, null or not, appears in the text.
         */
        @Override
        public String toString() {
            return "AppTemplateApplicationConfiguration.ApiConfiguration(url=" + getUrl() + ", appName=" + getAppName()
                    + ", xOnetApp=" + getxOnetApp() + ", configCacheTimeMillis=" + getConfigCacheTimeMillis()
                    + ", accessKey=" + getAccessKey() + ", secretKey=" + getSecretKey() + ", websiteSpaceId="
                    + getWebsiteSpaceId() + ", selritiaBaseUrl=" + getSelritiaBaseUrl()
                    + ", websiteSpaceConfigurationNodeId=" + getWebsiteSpaceConfigurationNodeId()
                    + ", serviceNamespaceIds=" + getServiceNamespaceIds() + ", serviceDomains=" + getServiceDomains()
                    + ", serviceWebsiteSpaceIds=" + getServiceWebsiteSpaceIds() + ", publicationIdMapNamespaceIds="
                    + getPublicationIdMapNamespaceIds() + ", publicationIdMapPublicationIds="
                    + getPublicationIdMapPublicationIds() + ", alternativeConfigLabel=" + getAlternativeConfigLabel()
                    + ")";
        }

        /**
         * Collects API settings through chained setters. appName and xOnetApp must be set before
         * build(), or the constructor throws. url is resolved through urlSet and urlValue.
         */
        public static class ApiConfigurationBuilder {

            private String accessKey;
            private String alternativeConfigLabel;
            private String appName;
            private long configCacheTimeMillis;
            private String selritiaBaseUrl;
            private List<String> publicationIdMapNamespaceIds;
            private List<String> publicationIdMapPublicationIds;
            private String secretKey;
            private List<String> serviceDomains;
            private List<String> serviceNamespaceIds;
            private List<String> serviceWebsiteSpaceIds;
            // Tells an explicitly given url apart from the default one.
            private boolean urlSet;
            /**
             * Raw url as given to url(...). It is only read by build() when urlSet is true.
             */
            private String urlValue;
            private String websiteSpaceConfigurationNodeId;
            private String websiteSpaceId;
            private String xOnetApp;

            public ApiConfigurationBuilder() {}

            public ApiConfigurationBuilder accessKey(String accessKey) {
                this.accessKey = accessKey;
                return this;
            }

            public ApiConfigurationBuilder alternativeConfigLabel(String alternativeConfigLabel) {
                this.alternativeConfigLabel = alternativeConfigLabel;
                return this;
            }

            /**
             * Rejects an explicit null immediately. A builder that never calls this still fails
             * later inside build().
             */
            public ApiConfigurationBuilder appName(@NonNull String appName) {
                if (appName == null) {
                    throw new NullPointerException("appName is marked non-null but is null");
                }
                this.appName = appName;
                return this;
            }

            /**
             * Example: builder().appName("a").xOnetApp("b").build() gets the default url and
             * configCacheTimeMillis 0. Adding url(null) makes url null because the flag is now
             * set. Omitting appName or xOnetApp throws NullPointerException from the constructor.
             */
            public ApiConfiguration build() {
                // The flag, not whether urlValue is null, decides between the explicit value and
                // defaultUrl().
                String url = !urlSet ? defaultUrl() : urlValue;
                // Passes the resolved local url, not urlValue, so the default reaches the new
                // instance. The rest follows the constructor's parameter order.
                return new ApiConfiguration(url, appName, xOnetApp, configCacheTimeMillis, accessKey, secretKey,
                        websiteSpaceId, selritiaBaseUrl, websiteSpaceConfigurationNodeId, serviceNamespaceIds,
                        serviceDomains, serviceWebsiteSpaceIds, publicationIdMapNamespaceIds,
                        publicationIdMapPublicationIds, alternativeConfigLabel);
            }

            public ApiConfigurationBuilder configCacheTimeMillis(long configCacheTimeMillis) {
                this.configCacheTimeMillis = configCacheTimeMillis;
                return this;
            }

            public ApiConfigurationBuilder selritiaBaseUrl(String selritiaBaseUrl) {
                this.selritiaBaseUrl = selritiaBaseUrl;
                return this;
            }

            public ApiConfigurationBuilder publicationIdMapNamespaceIds(List<String> publicationIdMapNamespaceIds) {
                this.publicationIdMapNamespaceIds = publicationIdMapNamespaceIds;
                return this;
            }

            public ApiConfigurationBuilder publicationIdMapPublicationIds(List<String> publicationIdMapPublicationIds) {
                this.publicationIdMapPublicationIds = publicationIdMapPublicationIds;
                return this;
            }

            public ApiConfigurationBuilder secretKey(String secretKey) {
                this.secretKey = secretKey;
                return this;
            }

            public ApiConfigurationBuilder serviceDomains(List<String> serviceDomains) {
                this.serviceDomains = serviceDomains;
                return this;
            }

            public ApiConfigurationBuilder serviceNamespaceIds(List<String> serviceNamespaceIds) {
                this.serviceNamespaceIds = serviceNamespaceIds;
                return this;
            }

            public ApiConfigurationBuilder serviceWebsiteSpaceIds(List<String> serviceWebsiteSpaceIds) {
                this.serviceWebsiteSpaceIds = serviceWebsiteSpaceIds;
                return this;
            }

            @Override
            public String toString() {
                // Prints urlValue under the label "url$value". A builder that never called
                // url(...) shows null here, although build() would use the default URL.
                return new StringBuilder("AppTemplateApplicationConfiguration.ApiConfiguration.ApiConfigurationBuilder(url$value=")
                        .append(urlValue).append(", appName=").append(appName).append(", xOnetApp=").append(xOnetApp)
                        .append(", configCacheTimeMillis=").append(configCacheTimeMillis).append(", accessKey=")
                        .append(accessKey).append(", secretKey=").append(secretKey).append(", websiteSpaceId=")
                        .append(websiteSpaceId).append(", selritiaBaseUrl=").append(selritiaBaseUrl)
                        .append(", websiteSpaceConfigurationNodeId=").append(websiteSpaceConfigurationNodeId)
                        .append(", serviceNamespaceIds=").append(serviceNamespaceIds).append(", serviceDomains=")
                        .append(serviceDomains).append(", serviceWebsiteSpaceIds=").append(serviceWebsiteSpaceIds)
                        .append(", publicationIdMapNamespaceIds=").append(publicationIdMapNamespaceIds)
                        .append(", publicationIdMapPublicationIds=").append(publicationIdMapPublicationIds)
                        .append(", alternativeConfigLabel=").append(alternativeConfigLabel).append(")").toString();
            }

            /**
             * Marks the url as explicitly set even when the argument is null, which turns off the
             * fallback in build().
             */
            public ApiConfigurationBuilder url(final String url) {
                urlValue = url;
                urlSet = true;
                return this;
            }

            public ApiConfigurationBuilder websiteSpaceConfigurationNodeId(String websiteSpaceConfigurationNodeId) {
                this.websiteSpaceConfigurationNodeId = websiteSpaceConfigurationNodeId;
                return this;
            }

            public ApiConfigurationBuilder websiteSpaceId(String websiteSpaceId) {
                this.websiteSpaceId = websiteSpaceId;
                return this;
            }

            /**
             * Fails fast on an explicit null. A missing call is caught by the constructor during
             * build().
             */
            public ApiConfigurationBuilder xOnetApp(@NonNull String xOnetApp) {
                if (xOnetApp == null) {
                    throw new NullPointerException("xOnetApp is marked non-null but is null");
                }
                this.xOnetApp = xOnetApp;
                return this;
            }
        }
    }

    /**
     * Holds a bucket and a key as two plain Strings with no checks or defaults. Either may be
     * null.
     */
    class OcdnConfiguration {
        private String bucket;
        private String key;

        public OcdnConfiguration(String bucket, String key) {
            this.bucket = bucket;
            this.key = key;
        }

        /**
         * Returns a new builder whose bucket and key start as null.
         */
        public static OcdnConfiguration.OcdnConfigurationBuilder builder() {
            return new OcdnConfigurationBuilder();
        }

        public String getBucket() {
            return bucket;
        }

        public String getKey() {
            return key;
        }

        @Override
        public String toString() {
            return "AppTemplateApplicationConfiguration.OcdnConfiguration(bucket=" + getBucket() + ", key=" + getKey()
                    + ")";
        }

        /**
         * Two-field builder. build() passes bucket first, then key, matching the constructor's
         * order.
         */
        public static class OcdnConfigurationBuilder {

            private String bucket;
            private String key;

            public OcdnConfigurationBuilder() {}

            public OcdnConfigurationBuilder bucket(String bucket) {
                this.bucket = bucket;
                return this;
            }

            /**
             * Never throws here: with nothing set it yields an instance holding two nulls.
             */
            public OcdnConfiguration build() {
                return new OcdnConfiguration(bucket, key);
            }

            public OcdnConfigurationBuilder key(String key) {
                this.key = key;
                return this;
            }

            @Override
            public String toString() {
                return new StringBuilder("AppTemplateApplicationConfiguration.OcdnConfiguration.OcdnConfigurationBuilder(bucket=")
                        .append(bucket).append(", key=").append(key).append(")").toString();
            }
        }
    }

    /**
     * Holds bookmark switches and four int limits or intervals. None is validated, and all fall
     * back to false or 0 when the builder setter is skipped. Units of the two intervals are not
     * stated here and are decided by the code that reads them.
     */
    class BookmarksConfiguration {
        private boolean enabled;
        private boolean loginRequired;
        private int detailsCacheRefreshMinInterval;
        private int detailsCacheRefreshNoOlderThanInterval;
        private int bookmarksElementsLimit;
        private int bookmarksElementsPaginationLimit;

        /**
         * All six parameters are primitives, four of them adjacent ints. A misordered positional
         * call compiles and silently puts a limit into an interval field.
         */
        public BookmarksConfiguration(boolean enabled, boolean loginRequired, int detailsCacheRefreshMinInterval,
                int detailsCacheRefreshNoOlderThanInterval, int bookmarksElementsLimit,
                int bookmarksElementsPaginationLimit) {
            this.enabled = enabled;
            this.loginRequired = loginRequired;
            this.detailsCacheRefreshMinInterval = detailsCacheRefreshMinInterval;
            this.detailsCacheRefreshNoOlderThanInterval = detailsCacheRefreshNoOlderThanInterval;
            this.bookmarksElementsLimit = bookmarksElementsLimit;
            this.bookmarksElementsPaginationLimit = bookmarksElementsPaginationLimit;
        }

        /**
         * Returns a new builder with enabled and loginRequired false and every int 0.
         */
        public static BookmarksConfiguration.BookmarksConfigurationBuilder builder() {
            return new BookmarksConfigurationBuilder();
        }

        public int getBookmarksElementsLimit() {
            return bookmarksElementsLimit;
        }

        public int getBookmarksElementsPaginationLimit() {
            return bookmarksElementsPaginationLimit;
        }

        public int getDetailsCacheRefreshMinInterval() {
            return detailsCacheRefreshMinInterval;
        }

        public int getDetailsCacheRefreshNoOlderThanInterval() {
            return detailsCacheRefreshNoOlderThanInterval;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isLoginRequired() {
            return loginRequired;
        }

        @Override
        public String toString() {
            return "AppTemplateApplicationConfiguration.BookmarksConfiguration(enabled=" + isEnabled()
                    + ", loginRequired=" + isLoginRequired() + ", detailsCacheRefreshMinInterval="
                    + getDetailsCacheRefreshMinInterval() + ", detailsCacheRefreshNoOlderThanInterval="
                    + getDetailsCacheRefreshNoOlderThanInterval() + ", bookmarksElementsLimit="
                    + getBookmarksElementsLimit() + ", bookmarksElementsPaginationLimit="
                    + getBookmarksElementsPaginationLimit() + ")";
        }

        /**
         * Declares its fields in a different order from the constructor. build() maps them by
         * name, so reordering these declarations has no effect.
         */
        public static class BookmarksConfigurationBuilder {

            private int bookmarksElementsLimit;
            private int bookmarksElementsPaginationLimit;
            private int detailsCacheRefreshMinInterval;
            private int detailsCacheRefreshNoOlderThanInterval;
            private boolean enabled;
            private boolean loginRequired;

            public BookmarksConfigurationBuilder() {}

            public BookmarksConfigurationBuilder bookmarksElementsLimit(int bookmarksElementsLimit) {
                this.bookmarksElementsLimit = bookmarksElementsLimit;
                return this;
            }

            public BookmarksConfigurationBuilder bookmarksElementsPaginationLimit(int bookmarksElementsPaginationLimit) {
                this.bookmarksElementsPaginationLimit = bookmarksElementsPaginationLimit;
                return this;
            }

            /**
             * Passes enabled, loginRequired, detailsCacheRefreshMinInterval,
             * detailsCacheRefreshNoOlderThanInterval, bookmarksElementsLimit,
             * bookmarksElementsPaginationLimit in that order. Example: a builder with only
             * enabled(true) yields enabled true and all four ints 0.
             */
            public BookmarksConfiguration build() {
                return new BookmarksConfiguration(enabled, loginRequired, detailsCacheRefreshMinInterval,
                        detailsCacheRefreshNoOlderThanInterval, bookmarksElementsLimit,
                        bookmarksElementsPaginationLimit);
            }

            public BookmarksConfigurationBuilder detailsCacheRefreshMinInterval(int detailsCacheRefreshMinInterval) {
                this.detailsCacheRefreshMinInterval = detailsCacheRefreshMinInterval;
                return this;
            }

            public BookmarksConfigurationBuilder detailsCacheRefreshNoOlderThanInterval(int detailsCacheRefreshNoOlderThanInterval) {
                this.detailsCacheRefreshNoOlderThanInterval = detailsCacheRefreshNoOlderThanInterval;
                return this;
            }

            public BookmarksConfigurationBuilder enabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public BookmarksConfigurationBuilder loginRequired(boolean loginRequired) {
                this.loginRequired = loginRequired;
                return this;
            }

            @Override
            public String toString() {
                return new StringBuilder("AppTemplateApplicationConfiguration.BookmarksConfiguration.BookmarksConfigurationBuilder(enabled=")
                        .append(enabled).append(", loginRequired=").append(loginRequired)
                        .append(", detailsCacheRefreshMinInterval=").append(detailsCacheRefreshMinInterval)
                        .append(", detailsCacheRefreshNoOlderThanInterval=")
                        .append(detailsCacheRefreshNoOlderThanInterval).append(", bookmarksElementsLimit=")
                        .append(bookmarksElementsLimit).append(", bookmarksElementsPaginationLimit=")
                        .append(bookmarksElementsPaginationLimit).append(")").toString();
            }
        }
    }

    /**
     * Collects paywall, tracking and account-limit settings used by PianoConfiguration consumers.
     * applicationVersionName and functionalityResourcesIdMap must be non-null, enforced in both
     * builder and constructor. isPayable() derives one answer from three of the fields, and six
     * fields are public and can change after construction.
     */
    class PianoConfiguration {

        @Nullable
        private String applicationId;

        @NonNull
        private String applicationVersionName;

        @Nullable
        private String privateKey;

        /**
         * A plain flag that is false unless the builder sets it.
         */
        private boolean sendUserData;

        /**
         * Null when the builder's endpoint(...) is never called, since no default is applied.
         */
        private PaywallConfiguration.Endpoint endpoint;

        /**
         * lockedArticleFlag and unlockedArticleFlag are independent Strings. Nothing here stops
         * both from being null or equal.
         */
        private String lockedArticleFlag;

        private String unlockedArticleFlag;

        private Map<String, String> customVariables;

        /**
         * Guaranteed non-null by the constructor, and with no setter it stays that way. That is
         * what lets isPayable() call isEmpty() without a null check.
         */
        @NonNull
        private Map<String, List<String>> functionalityResourcesIdMap;

        /**
         * One of the three inputs to isPayable(); a null value makes that method return false.
         */
        @Nullable
        private String apiHostPath;

        @Nullable
        private String authValue;

        /**
         * How many seconds subscriptions granted offline stay valid.
         */
        private long subscriptionOfflineValiditySeconds;

        /**
         * Whether to use functionalities resources check for cross application access.
         */
        private boolean useCrossAppResourcesCheck;

        private boolean reportPurchaseAsThirdPartyConversion;
        private boolean handleFakeUsers;

        /**
         * Public and mutable, like successPageCategoryName below and the three tracking flags at
         * the end. Their getters read the fields directly, so direct writes are visible there.
         */
        public boolean paywallSuccessPageEnabled;

        @Nullable
        public String successPageCategoryName;

        @Nullable
        private String fakeUsersMigrationUrl;

        private boolean shouldCheckDeviceLimit;

        @Nullable
        private String deviceLimitHost;

        /**
         * Nullable list stored by reference. A null and an empty list are kept distinct here.
         */
        @Nullable
        private List<String> hardPaywallFlags;

        @Nullable
        private String paywallTagName;

        @Nullable
        private String hardPaywallTagName;

        @Nullable
        private String c1xSiteId;

        private String appName;

        /**
         * This flag and the next two are public and independent. Enabling one does not affect the
         * others.
         */
        public boolean firebaseTrackingEnabled;

        public boolean evroLioTrackingEnabled;

        public boolean pianoTrackingEnabled;

        public PianoConfiguration(@Nullable String applicationId, @NonNull String applicationVersionName,
                @Nullable String privateKey, boolean sendUserData, PaywallConfiguration.Endpoint endpoint,
                String lockedArticleFlag, String unlockedArticleFlag, Map<String, String> customVariables,
                @NonNull Map<String, List<String>> functionalityResourcesIdMap, @Nullable String apiHostPath,
                @Nullable String authValue, long subscriptionOfflineValiditySeconds, boolean useCrossAppResourcesCheck,
                boolean reportPurchaseAsThirdPartyConversion, boolean handleFakeUsers,
                boolean paywallSuccessPageEnabled, @Nullable String successPageCategoryName,
                @Nullable String fakeUsersMigrationUrl, boolean shouldCheckDeviceLimit,
                @Nullable String deviceLimitHost, @Nullable List<String> hardPaywallFlags,
                @Nullable String paywallTagName, @Nullable String hardPaywallTagName, @Nullable String c1xSiteId,
                String appName, boolean firebaseTrackingEnabled, boolean evroLioTrackingEnabled,
                boolean pianoTrackingEnabled) {
            // Also catches a builder that never called applicationVersionName(...), since that
            // builder field stays null.
            if (applicationVersionName == null) {
                throw new NullPointerException("applicationVersionName is marked non-null but is null");
            }
            // A missing or null map fails here, which in turn makes the isEmpty() call in
            // isPayable() safe.
            if (functionalityResourcesIdMap == null) {
                throw new NullPointerException("functionalityResourcesIdMap is marked non-null but is null");
            }
            this.applicationId = applicationId;
            this.applicationVersionName = applicationVersionName;
            this.privateKey = privateKey;
            this.sendUserData = sendUserData;
            this.endpoint = endpoint;
            this.lockedArticleFlag = lockedArticleFlag;
            this.unlockedArticleFlag = unlockedArticleFlag;
            this.customVariables = customVariables;
            this.functionalityResourcesIdMap = functionalityResourcesIdMap;
            this.apiHostPath = apiHostPath;
            this.authValue = authValue;
            this.subscriptionOfflineValiditySeconds = subscriptionOfflineValiditySeconds;
            this.useCrossAppResourcesCheck = useCrossAppResourcesCheck;
            this.reportPurchaseAsThirdPartyConversion = reportPurchaseAsThirdPartyConversion;
            this.handleFakeUsers = handleFakeUsers;
            this.paywallSuccessPageEnabled = paywallSuccessPageEnabled;
            this.successPageCategoryName = successPageCategoryName;
            this.fakeUsersMigrationUrl = fakeUsersMigrationUrl;
            this.shouldCheckDeviceLimit = shouldCheckDeviceLimit;
            this.deviceLimitHost = deviceLimitHost;
            this.hardPaywallFlags = hardPaywallFlags;
            this.paywallTagName = paywallTagName;
            this.hardPaywallTagName = hardPaywallTagName;
            this.c1xSiteId = c1xSiteId;
            this.appName = appName;
            this.firebaseTrackingEnabled = firebaseTrackingEnabled;
            this.evroLioTrackingEnabled = evroLioTrackingEnabled;
            this.pianoTrackingEnabled = pianoTrackingEnabled;
        }

        /**
         * Returns a new builder. Its applicationVersionName and functionalityResourcesIdMap must
         * be set before build().
         */
        public static PianoConfiguration.PianoConfigurationBuilder builder() {
            return new PianoConfigurationBuilder();
        }

        @Nullable
        public String getApiHostPath() {
            return apiHostPath;
        }

        public String getAppName() {
            return appName;
        }

        @Nullable
        public String getApplicationId() {
            return applicationId;
        }

        @NonNull
        public String getApplicationVersionName() {
            return applicationVersionName;
        }

        @Nullable
        public String getAuthValue() {
            return authValue;
        }

        @Nullable
        public String getC1xSiteId() {
            return c1xSiteId;
        }

        public Map<String, String> getCustomVariables() {
            return customVariables;
        }

        @Nullable
        public String getDeviceLimitHost() {
            return deviceLimitHost;
        }

        public PaywallConfiguration.Endpoint getEndpoint() {
            return endpoint;
        }

        @Nullable
        public String getFakeUsersMigrationUrl() {
            return fakeUsersMigrationUrl;
        }

        /**
         * Never null. The returned map is the caller's original object, so changes to it also
         * change what isPayable() reports.
         */
        @NonNull
        public Map<String, List<String>> getFunctionalityResourcesIdMap() {
            return functionalityResourcesIdMap;
        }

        @Nullable
        public List<String> getHardPaywallFlags() {
            return hardPaywallFlags;
        }

        @Nullable
        public String getHardPaywallTagName() {
            return hardPaywallTagName;
        }

        public String getLockedArticleFlag() {
            return lockedArticleFlag;
        }

        @Nullable
        public String getPaywallTagName() {
            return paywallTagName;
        }

        @Nullable
        public String getPrivateKey() {
            return privateKey;
        }

        public long getSubscriptionOfflineValiditySeconds() {
            return subscriptionOfflineValiditySeconds;
        }

        @Nullable
        public String getSuccessPageCategoryName() {
            return successPageCategoryName;
        }

        public String getUnlockedArticleFlag() {
            return unlockedArticleFlag;
        }

        /**
         * Reads the public firebaseTrackingEnabled field, so direct assignments after construction
         * are reflected.
         */
        public boolean isFirebaseTrackingEnabled() {
            return firebaseTrackingEnabled;
        }

        public boolean isHandleFakeUsers() {
            return handleFakeUsers;
        }

        // Payable only with an api host, an application id and at least one functionality resource.
        public boolean isPayable() {
            // Example: apiHostPath and applicationId set with a map of zero entries gives false.
            // The same map holding one key mapped to an empty list gives true, because only the
            // map's own emptiness is checked. Either string being null gives false first, via
            // short-circuit evaluation.
            return apiHostPath != null && applicationId != null && !functionalityResourcesIdMap.isEmpty();
        }

        /**
         * Returns the public field, which may have been changed after construction.
         */
        public boolean isPaywallSuccessPageEnabled() {
            return paywallSuccessPageEnabled;
        }

        /**
         * Like the other tracking getters, this reads a public field directly.
         */
        public boolean isPianoTrackingEnabled() {
            return pianoTrackingEnabled;
        }

        public boolean isReportPurchaseAsThirdPartyConversion() {
            return reportPurchaseAsThirdPartyConversion;
        }

        /**
         * Independent of the Firebase and piano tracking flags; no shown code combines them.
         */
        public boolean isEvroLioTrackingEnabled() {
            return evroLioTrackingEnabled;
        }

        public boolean isSendUserData() {
            return sendUserData;
        }

        public boolean isShouldCheckDeviceLimit() {
            return shouldCheckDeviceLimit;
        }

        public boolean isUseCrossAppResourcesCheck() {
            return useCrossAppResourcesCheck;
        }

        @Override
        public String toString() {
            return "AppTemplateApplicationConfiguration.PianoConfiguration(applicationId=" + getApplicationId()
                    + ", applicationVersionName=" + getApplicationVersionName() + ", privateKey=" + getPrivateKey()
                    + ", sendUserData=" + isSendUserData() + ", endpoint=" + getEndpoint() + ", lockedArticleFlag="
                    + getLockedArticleFlag() + ", unlockedArticleFlag=" + getUnlockedArticleFlag()
                    + ", customVariables=" + getCustomVariables() + ", functionalityResourcesIdMap="
                    + getFunctionalityResourcesIdMap() + ", apiHostPath=" + getApiHostPath() + ", authValue="
                    + getAuthValue() + ", subscriptionOfflineValiditySeconds=" + getSubscriptionOfflineValiditySeconds()
                    + ", useCrossAppResourcesCheck=" + isUseCrossAppResourcesCheck()
                    + ", reportPurchaseAsThirdPartyConversion=" + isReportPurchaseAsThirdPartyConversion()
                    + ", handleFakeUsers=" + isHandleFakeUsers() + ", paywallSuccessPageEnabled="
                    + isPaywallSuccessPageEnabled() + ", successPageCategoryName=" + getSuccessPageCategoryName()
                    + ", fakeUsersMigrationUrl=" + getFakeUsersMigrationUrl() + ", shouldCheckDeviceLimit="
                    + isShouldCheckDeviceLimit() + ", deviceLimitHost=" + getDeviceLimitHost() + ", hardPaywallFlags="
                    + getHardPaywallFlags() + ", paywallTagName=" + getPaywallTagName() + ", hardPaywallTagName="
                    + getHardPaywallTagName() + ", c1xSiteId=" + getC1xSiteId() + ", appName=" + getAppName()
                    + ", firebaseTrackingEnabled=" + isFirebaseTrackingEnabled() + ", evroLioTrackingEnabled="
                    + isEvroLioTrackingEnabled() + ", pianoTrackingEnabled=" + isPianoTrackingEnabled() + ")";
        }

        /**
         * Collects settings through chained setters. Only applicationVersionName(...) and
         * functionalityResourcesIdMap(...) check for null. Leaving either unset makes build()
         * throw from the constructor.
         */
        public static class PianoConfigurationBuilder {

            private String apiHostPath;
            private String appName;
            private String applicationId;
            private String applicationVersionName;
            private String authValue;
            private String c1xSiteId;
            private Map<String, String> customVariables;
            private String deviceLimitHost;
            private PaywallConfiguration.Endpoint endpoint;
            private String fakeUsersMigrationUrl;
            private boolean firebaseTrackingEnabled;
            private Map<String, List<String>> functionalityResourcesIdMap;
            private boolean handleFakeUsers;
            private List<String> hardPaywallFlags;
            private String hardPaywallTagName;
            private String lockedArticleFlag;
            private boolean paywallSuccessPageEnabled;
            private String paywallTagName;
            private boolean pianoTrackingEnabled;
            private String privateKey;
            private boolean reportPurchaseAsThirdPartyConversion;
            private boolean evroLioTrackingEnabled;
            private boolean sendUserData;
            private boolean shouldCheckDeviceLimit;
            private long subscriptionOfflineValiditySeconds;
            private String successPageCategoryName;
            private String unlockedArticleFlag;
            private boolean useCrossAppResourcesCheck;

            public PianoConfigurationBuilder() {}

            public PianoConfigurationBuilder apiHostPath(@Nullable String apiHostPath) {
                this.apiHostPath = apiHostPath;
                return this;
            }

            public PianoConfigurationBuilder appName(String appName) {
                this.appName = appName;
                return this;
            }

            public PianoConfigurationBuilder applicationId(@Nullable String applicationId) {
                this.applicationId = applicationId;
                return this;
            }

            /**
             * Rejects an explicit null. A builder that never calls this still fails during
             * build().
             */
            public PianoConfigurationBuilder applicationVersionName(@NonNull String applicationVersionName) {
                if (applicationVersionName == null) {
                    throw new NullPointerException("applicationVersionName is marked non-null but is null");
                }
                this.applicationVersionName = applicationVersionName;
                return this;
            }

            public PianoConfigurationBuilder authValue(@Nullable String authValue) {
                this.authValue = authValue;
                return this;
            }

            /**
             * Example: a builder given only applicationVersionName("1") throws
             * NullPointerException because functionalityResourcesIdMap is still null. With both
             * set, every other value falls back to null, false or 0, so isPayable() on the result
             * is false.
             */
            public PianoConfiguration build() {
                return new PianoConfiguration(applicationId, applicationVersionName, privateKey, sendUserData,
                        endpoint, lockedArticleFlag, unlockedArticleFlag, customVariables, functionalityResourcesIdMap,
                        apiHostPath, authValue, subscriptionOfflineValiditySeconds, useCrossAppResourcesCheck,
                        reportPurchaseAsThirdPartyConversion, handleFakeUsers, paywallSuccessPageEnabled,
                        successPageCategoryName, fakeUsersMigrationUrl, shouldCheckDeviceLimit, deviceLimitHost,
                        hardPaywallFlags, paywallTagName, hardPaywallTagName, c1xSiteId, appName,
                        firebaseTrackingEnabled, evroLioTrackingEnabled, pianoTrackingEnabled);
            }

            public PianoConfigurationBuilder c1xSiteId(@Nullable String c1xSiteId) {
                this.c1xSiteId = c1xSiteId;
                return this;
            }

            public PianoConfigurationBuilder customVariables(Map<String, String> customVariables) {
                this.customVariables = customVariables;
                return this;
            }

            public PianoConfigurationBuilder deviceLimitHost(@Nullable String deviceLimitHost) {
                this.deviceLimitHost = deviceLimitHost;
                return this;
            }

            public PianoConfigurationBuilder endpoint(PaywallConfiguration.Endpoint endpoint) {
                this.endpoint = endpoint;
                return this;
            }

            public PianoConfigurationBuilder fakeUsersMigrationUrl(@Nullable String fakeUsersMigrationUrl) {
                this.fakeUsersMigrationUrl = fakeUsersMigrationUrl;
                return this;
            }

            public PianoConfigurationBuilder firebaseTrackingEnabled(boolean firebaseTrackingEnabled) {
                this.firebaseTrackingEnabled = firebaseTrackingEnabled;
                return this;
            }

            /**
             * Rejects an explicit null. An empty map passes this check, and the built
             * configuration then reports isPayable() as false.
             */
            public PianoConfigurationBuilder functionalityResourcesIdMap(@NonNull Map<String, List<String>> functionalityResourcesIdMap) {
                if (functionalityResourcesIdMap == null) {
                    throw new NullPointerException("functionalityResourcesIdMap is marked non-null but is null");
                }
                this.functionalityResourcesIdMap = functionalityResourcesIdMap;
                return this;
            }

            public PianoConfigurationBuilder handleFakeUsers(boolean handleFakeUsers) {
                this.handleFakeUsers = handleFakeUsers;
                return this;
            }

            public PianoConfigurationBuilder hardPaywallFlags(@Nullable List<String> hardPaywallFlags) {
                this.hardPaywallFlags = hardPaywallFlags;
                return this;
            }

            public PianoConfigurationBuilder hardPaywallTagName(@Nullable String hardPaywallTagName) {
                this.hardPaywallTagName = hardPaywallTagName;
                return this;
            }

            public PianoConfigurationBuilder lockedArticleFlag(String lockedArticleFlag) {
                this.lockedArticleFlag = lockedArticleFlag;
                return this;
            }

            public PianoConfigurationBuilder paywallSuccessPageEnabled(boolean paywallSuccessPageEnabled) {
                this.paywallSuccessPageEnabled = paywallSuccessPageEnabled;
                return this;
            }

            public PianoConfigurationBuilder paywallTagName(@Nullable String paywallTagName) {
                this.paywallTagName = paywallTagName;
                return this;
            }

            public PianoConfigurationBuilder pianoTrackingEnabled(boolean pianoTrackingEnabled) {
                this.pianoTrackingEnabled = pianoTrackingEnabled;
                return this;
            }

            public PianoConfigurationBuilder privateKey(@Nullable String privateKey) {
                this.privateKey = privateKey;
                return this;
            }

            public PianoConfigurationBuilder reportPurchaseAsThirdPartyConversion(boolean reportPurchaseAsThirdPartyConversion) {
                this.reportPurchaseAsThirdPartyConversion = reportPurchaseAsThirdPartyConversion;
                return this;
            }

            public PianoConfigurationBuilder evroLioTrackingEnabled(boolean evroLioTrackingEnabled) {
                this.evroLioTrackingEnabled = evroLioTrackingEnabled;
                return this;
            }

            public PianoConfigurationBuilder sendUserData(boolean sendUserData) {
                this.sendUserData = sendUserData;
                return this;
            }

            public PianoConfigurationBuilder shouldCheckDeviceLimit(boolean shouldCheckDeviceLimit) {
                this.shouldCheckDeviceLimit = shouldCheckDeviceLimit;
                return this;
            }

            public PianoConfigurationBuilder subscriptionOfflineValiditySeconds(long subscriptionOfflineValiditySeconds) {
                this.subscriptionOfflineValiditySeconds = subscriptionOfflineValiditySeconds;
                return this;
            }

            public PianoConfigurationBuilder successPageCategoryName(@Nullable String successPageCategoryName) {
                this.successPageCategoryName = successPageCategoryName;
                return this;
            }

            /**
             * Debug text of the raw builder state. Unlike the flagged builders above, no value
             * here has a separate default, so it matches what build() would receive.
             */
            @Override
            public String toString() {
                // Appends every field in the constructor's order, and null references appear as
                // "null".
                return new StringBuilder("AppTemplateApplicationConfiguration.PianoConfiguration.PianoConfigurationBuilder(applicationId=")
                        .append(applicationId).append(", applicationVersionName=").append(applicationVersionName)
                        .append(", privateKey=").append(privateKey).append(", sendUserData=").append(sendUserData)
                        .append(", endpoint=").append(endpoint).append(", lockedArticleFlag=").append(lockedArticleFlag)
                        .append(", unlockedArticleFlag=").append(unlockedArticleFlag).append(", customVariables=")
                        .append(customVariables).append(", functionalityResourcesIdMap=")
                        .append(functionalityResourcesIdMap).append(", apiHostPath=").append(apiHostPath)
                        .append(", authValue=").append(authValue).append(", subscriptionOfflineValiditySeconds=")
                        .append(subscriptionOfflineValiditySeconds).append(", useCrossAppResourcesCheck=")
                        .append(useCrossAppResourcesCheck).append(", reportPurchaseAsThirdPartyConversion=")
                        .append(reportPurchaseAsThirdPartyConversion).append(", handleFakeUsers=")
                        .append(handleFakeUsers).append(", paywallSuccessPageEnabled=")
                        .append(paywallSuccessPageEnabled).append(", successPageCategoryName=")
                        .append(successPageCategoryName).append(", fakeUsersMigrationUrl=")
                        .append(fakeUsersMigrationUrl).append(", shouldCheckDeviceLimit=")
                        .append(shouldCheckDeviceLimit).append(", deviceLimitHost=").append(deviceLimitHost)
                        .append(", hardPaywallFlags=").append(hardPaywallFlags).append(", paywallTagName=")
                        .append(paywallTagName).append(", hardPaywallTagName=").append(hardPaywallTagName)
                        .append(", c1xSiteId=").append(c1xSiteId).append(", appName=").append(appName)
                        .append(", firebaseTrackingEnabled=").append(firebaseTrackingEnabled)
                        .append(", evroLioTrackingEnabled=").append(evroLioTrackingEnabled)
                        .append(", pianoTrackingEnabled=").append(pianoTrackingEnabled).append(")").toString();
            }

            /**
             * Stored without validation. It may equal lockedArticleFlag or be null.
             */
            public PianoConfigurationBuilder unlockedArticleFlag(String unlockedArticleFlag) {
                this.unlockedArticleFlag = unlockedArticleFlag;
                return this;
            }

            /**
             * Last builder setter: a plain boolean copied into the configuration unchanged by
             * build().
             */
            public PianoConfigurationBuilder useCrossAppResourcesCheck(boolean useCrossAppResourcesCheck) {
                this.useCrossAppResourcesCheck = useCrossAppResourcesCheck;
                return this;
            }
        }
    }
}
