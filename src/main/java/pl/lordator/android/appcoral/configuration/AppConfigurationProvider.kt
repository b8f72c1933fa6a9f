/*
 * Builds the configuration objects the app template asks for, one create method per area, such as
 * app, bookmarks, comments, Piano paywall and API. Each method reads keys through AppConfig.read
 * and casts each value to the type its builder takes, so a key whose value is absent or of another
 * type makes that create call throw. The Context given at construction supplies the version name,
 * computed once, and is handed to each decorator and to the script provider. The Piano method also
 * derives a custom-variable map and an endpoint before building, and createAppConfiguration calls
 * the private parsers and createRelatedSneakPeekListDecorator for some of its values.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import android.text.TextUtils
import com.google.common.base.Splitter
import app.resources2.DefaultValues
import pl.lordator.android.appcoral.BuildConfigInterface.*
import pl.lordator.android.appcoral.configuration.AppConfig.read
import pl.lordator.android.comments.facebook.FacebookConfiguration
import pl.lordator.android.lib.apptemplate.AppVersion
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentHandler
import pl.lordator.android.lib.apptemplate.configuration.EmptyIntentHandler
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.network.WebPagesUrlOpenMode
import pl.lordator.android.lib.apptemplate.paywall.Functionality
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.presenter.RelatedListDecorator
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekItemView
import app.article.tags.TagSpanFactory

/**
 * The class is open, so a subclass can override any create method. Apart from the two setters,
 * nothing here changes state after construction, so each create method rebuilds a fresh object
 * from read on every call.
 */
open class AppConfigurationProvider(private val context : Context) :
    AppTemplateApplicationConfiguration {

    /**
     * The account of an app that supplies none of its own: never logged in, no email or token.
     * It exists so the application can supply its own Account type through createAppAccount.
     */
    class AppAccount : Account() {
        override fun isLogged() = false
        override fun getEmail(): String? = null
        override fun getAccessToken(): String? = null
    }

    /**
     * Computed once, when the object is constructed, so the Context must already be able to report
     * the version at that point. It is the applicationVersion in createAppConfiguration and the
     * input to getPaidContentVersion in createPianoConfiguration.
     */
    private val appVersionName : String = AppVersion.getVersionName(context)

    /**
     * Stores the reference as given, replacing any earlier value; null is accepted.
     */
    override fun setArticleViewTypes(viewTypes : List<Class<out BaseArticleViewDelegate<*>>>?) {
        this.articleViewTypes = viewTypes
    }

    /**
     * Starts as null and holds whatever the last setArticleViewTypes call passed.
     */
    private var articleViewTypes : List<Class<out BaseArticleViewDelegate<*>>>? = null

    override fun setSneakPeekViewTypes(
        viewTypes : List<Class<out SneakPeekItemView<*>>>?
    ) {
        // Same pattern as setArticleViewTypes: the last call wins and null is allowed.
        this.sneakPeekViewTypes = viewTypes
    }

    private var sneakPeekViewTypes : List<Class<out SneakPeekItemView<*>>>? = null

    /**
     * Returns a constant; nothing in this class derives it from the actual build.
     */
    override fun getBuildType() = "release"

    /**
     * Each call returns a new AppAccount, which always reports a logged-out user with no email or
     * token.
     */
    override fun createAppAccount(): Account = AppAccount()

    /**
     * A value cast with "as String?" may be absent and is passed on as null. A value cast with
     * "as Boolean", "as Number" or another non-null type must be present, or the whole build throws.
     * Number accepts any numeric type, because toInt and toLong convert it. An Int read with
     * toLong works, and a Long read with toInt truncates.
     */
    override fun createAppConfiguration(): AppTemplateApplicationConfiguration.AppConfiguration =
        AppTemplateApplicationConfiguration.AppConfiguration.builder()
            .commentsEnabled(read(COMMENTS_ENABLED) as Boolean)
            .commentsHoursToHide((read(COMMENTS_HOURS_TO_HIDE) as Number).toInt())
            .socialBarWithComments(read(SOCIAL_BAR_WITH_COMMENTS) as Boolean)
            .logoAppName(read(LOGO_APP_NAME) as String?)
            .authorsPrefix(read(LIST_AUTHORS_PREFIX) as String?)
            .filterAuthors(read(FILTER_AUTHORS) as List<String>?)
            .magazineListEnabled(read(MAGAZINE_LIST_ENABLED) as Boolean)
            .imageAuthorEnabled(read(IMAGE_AUTHOR_ENABLED) as Boolean)
            .copyrightNoteVertical(read (COPYRIGHT_NOTE_VERTICAL) as Boolean)
            .contentSourcesEnabled(read(CONTENT_SOURCES_ENABLED) as Boolean)
            .removeSchemeId(read(REMOVE_SCHEME_ID) as Boolean)
            .autoplayEnabled(read(AUTOPLAY_ENABLED) as Boolean)
            .subcategoriesEnabled(read(SUBCATEGORIES_ENABLED) as Boolean)
            .navigationLinksInInternalWebViewForApplications(
                read(NAVIGATION_LINKS_IN_INTERNAL_WEBVIEW_FOR_APPLICATIONS) as Boolean)
            .navigationLinksInInternalWebViewForOthers(
                read(NAVIGATION_LINKS_IN_INTERNAL_WEBVIEW_FOR_OTHERS) as Boolean)
            .pushEnabled(read(PUSH_ENABLED) as Boolean)
            .pushSettingsVisibleAtDrawer(read(PUSH_SETTINGS_VISIBLE_AT_DRAWER) as Boolean)
            .pushVersion((read(PUSH_VERSION) as Number).toInt())
            .pushOpenInOutsideBrowser(read(PUSH_OPEN_IN_OUTSIDE_BROWSER) as Boolean)
            .customTabsEnabled(read(CUSTOM_TABS_ENABLED) as Boolean)
            .nativeDetailWebViewEnabled(read(NATIVE_DETAIL_WEBVIEW_ENABLED) as Boolean)
            .openUrlRelatedArticlesInWeb(read(OPEN_URL_RELATED_ARTICLES_IN_WEB) as Boolean)
            .commentsProvider((read(COMMENTS_PROVIDER) as Number).toInt())
            .userAuthorizationEnabled(read(USER_AUTHORIZATION_ENABLED) as Boolean)
            .applicationName(read(APP_NAME) as String?)
            .applicationVersion(this.appVersionName)
            .websiteSpaceId(read(API_WEBSITE_SPACE_ID) as String?)
            .detailClientSpecificDataKey(read(DETAIL_CLIENT_SPECIFIC_DATA_KEY) as String?)
            .applicationVersionCode(102012094)
            .audioPlayerEnabled(read(AUDIO_PLAYER_ENABLED) as Boolean)
            .is11LabsLogoVisible(read(AUDIO_PLAYER_11LABS_LOGO_VISIBLE) as Boolean)
            .isAudioEventTrackingEnabled(read(AUDIO_PLAYER_EVENT_TRACKING_ENABLED) as Boolean)
            .detailCacheMaxTimeInSeconds((read(DETAIL_CACHE_MAX_IN_SECONDS) as Number).toLong())
            .darkThemeEnabled(read(DARK_THEME_ENABLED) as Boolean)
            .paidIndicatorEnabled(read(PAID_INDICATOR_ENABLED) as Boolean)
            .searchEnabled(read(SEARCH_ENABLED) as Boolean)
            .searchTwoTabsEnabled(read(SEARCH_TWO_TABS_ENABLED) as Boolean)
            .showLogoOnToolbar(read(SHOW_LOGO_ON_TOOLBAR) as Boolean)
            .recommendedListId(read(ADDITIONAL_DETAIL_LIST) as String?)
            .buySubscriptionButtonOnToolbar(read(BUY_SUBSCRIPTION_BUTTON_ON_TOOLBAR) as Boolean)
            .buySubscriptionFromLinkPattern(read(BUY_SUBSCRIPTION_LINK_PATTERNS) as List<String>?)
            .nonUpdateableFunctionalitiesConfig(DefaultValues.emptySet as Set<Functionality>)
            .adultsViewEnabled(read(ADULT_VIEW_ENABLED) as Boolean)
            .numberOfTopItemsToShowForLockedArticle(
                (read(NUMBER_OF_TOP_ITEMS_TO_SHOW_FOR_LOCKED_ARTICLE) as Number).toInt())
            .lifestyleMappingPosition((read(LIFESTYLE_MAPPING_POSITON) as Number).toInt())
            .magazineLifestyleMappingPosition((read(MAGAZINE_LIFESTYLE_MAPPING_POSITON) as Number).toInt())
            .isLifestyleOnFirstMagazineCategoryItem(
                read(IS_LIFESTYLE_ON_FIRST_MAGAZINE_CATEGORY_ITEM) as Boolean)
            .relatedLifestyleLimit((read(RELATED_LIFESTYLE_LIMIT) as Number).toInt())
            .relatedNormalLimit((read(RELATED_NORMAL_LIMIT) as Number).toInt())
            .copyrightCaptionEnabled(read(COPYRIGHT_VIEW_ENABLED) as Boolean)
            .setListItemsBackgroundHighlightColor(DefaultValues.emptyList as List<List<String>>)
            .defaultArea(read(DEFAULT_AREA) as String?)
            .analyticsEnabled(read(ANALYTICS_ENABLED) as Boolean)
            .headerImageConfiguration(
                ArticleConfiguration.ImageConfiguration(
                    read(HEADER_ORIGINAL_IMAGE_ENABLE) as Boolean,
                    read(HEADER_IMAGE_DYNAMIC_IMAGE_ASPECT_RATIO) as Boolean
                )
            )
            .tenantId(read (TRACKING_TENANT_ID) as String?)
            .shouldUseUrlBasedPublicationId(
                read(TRACKING_SHOULD_USE_URL_BASED_PUBLICATION_ID) as Boolean)
            .relatedListDecorator(createRelatedSneakPeekListDecorator())
            .headingMultipliers(parseHeadingMultipliers(read(HEADINGS_MULTIPLIERS) as String?))
            .tagSpanDelegate(TagSpanFactory())
            .webPagesUrlOpenMode(
                with(WebPagesUrlOpenMode) {
                    (read(WEB_PAGES_URL_OPEN_MODE) as String).toWebPagesUrlOpenMode })
            .splashTimeoutInSeconds((read(SPLASH_TIMEOUT_IN_SECONDS) as Number).toInt())
            .disclaimerDescriptionsWithCodenames(buildDisclaimerMap())
            .paywallDialogMinHeight((read(PAYWALL_DIALOG_MIN_HEIGHT) as Number).toInt())
            .paywallDialogMaxHeightPercent((read(PAYWALL_DIALOG_MAX_HEIGHT_PERCENT) as Number).toInt())
            .webViewForcedArticleKinds(read(WEB_VIEW_FORCED_ARTICLE_KINDS) as List<String>?)
            .blockPaywallOverlayArticleKinds(
                read(BLOCK_PAYWALL_OVERLAY_KINDS) as List<String>?)
            .lockedArticleFlag(read(PIANO_LOCKED_ARTICLE_FLAG) as String?)
            .relatedTuneParamsJson(read(API_RELATED_TUNE_PARAMS_JSON) as String?)
            .relatedResultsLimit((read(API_RELATED_RESULTS_LIMIT) as Number).toInt())
            .relatedMaxDays((read(API_RELATED_MAX_DAYS) as Number).toInt())
            .externalLinkPatterns(read(EXTERNAL_LINK_PATTERNS) as List<String>?)
            .build()

    /**
     * All six keys use non-null casts, so each must be present. The four numeric limits and
     * intervals may be stored as any Number and are narrowed with toInt.
     */
    override fun createBookmarksConfiguration(): AppTemplateApplicationConfiguration.BookmarksConfiguration =
        AppTemplateApplicationConfiguration.BookmarksConfiguration.builder()
            .enabled(read(BOOKMARKS_ENABLED) as Boolean)
            .loginRequired(read(BOOKMARKS_LOGIN_REQUIRED) as Boolean)
            .bookmarksElementsPaginationLimit((read(BOOKMARKS_ELEMENTS_PAGINATION_LIMIT) as Number).toInt())
            .bookmarksElementsLimit((read(BOOKMARKS_ELEMENTS_LIMIT) as Number).toInt())
            .detailsCacheRefreshMinInterval(
                (read(BOOKMARKS_DETAILS_CACHE_REFRESH_MIN_INTERVAL) as Number).toInt())
            .detailsCacheRefreshNoOlderThanInterval(
                (read(BOOKMARKS_DETAILS_CACHE_REFRESH_NO_OLDER_THAN_INTERVAL) as Number).toInt())
            .build()

    /**
     * All three values use nullable casts, so any of them may be absent without failing the build.
     */
    override fun createCommentsConfiguration(): AppTemplateApplicationConfiguration.CommentsConfiguration =
        AppTemplateApplicationConfiguration.CommentsConfiguration.builder()
            .discussionPrefix(read(COMMENTS_DISCUSSION_PREFIX) as String?)
            .categoryCode(read(COMMENTS_CATEGORY_CODE) as String?)
            .portalCode(read(COMMENTS_PORTAL_CODE) as String?)
            .build()

    /**
     * Each call creates a new ImageBlockMapper instance.
     */
    override fun createCustomBlockModelMapper() = ImageBlockMapper()

    /**
     * Each call returns a new EmptyIntentHandler.
     */
    override fun createCustomIntentHandler(): CustomIntentHandler = EmptyIntentHandler()

    /**
     * The app id is cast to a non-null String, so calling this with FACEBOOK_APP_ID absent throws.
     */
    override fun createFacebookConfiguration() =
        FacebookConfiguration(read(FACEBOOK_APP_ID) as String)

    override fun createListElementsInjectionConfiguration(): ListElementsInjectionConfiguration =
        AppCoralListElementsConfiguration()

    /**
     * Bucket and key are both nullable, so an OCDN configuration with neither set still builds.
     */
    override fun createOcdnConfiguration(): AppTemplateApplicationConfiguration.OcdnConfiguration =
        AppTemplateApplicationConfiguration.OcdnConfiguration.builder()
            .bucket(read(OCDN_BUCKET) as String?)
            .key(read(OCDN_KEY) as String?)
            .build()

    /**
     * Assembles the custom variables first, then resolves the endpoint, and uses that endpoint to
     * choose how the two resource ids are read. Reading the endpoint before the builder means an
     * unknown endpoint fails the method before any builder call runs.
     */
    override fun createPianoConfiguration():
        AppTemplateApplicationConfiguration.PianoConfiguration {

        // In a plain HashMap a later write to the same key replaces an earlier one. A list entry
        // named "ABTests" would therefore be overwritten below by the A/B test value, if one is
        // set.
        val customVariables = HashMap<String, String>()

        // A non-null cast, so the key must hold a list. An empty list just adds no variables.
        val customVariablesList = read(PIANO_CUSTOM_VARIABLES_LIST) as List<String>

        for (customVariable in customVariablesList) {
            // Every listed name maps to the string "true", and duplicate names collapse into a
            // single entry.
            customVariables[customVariable] = "true"
        }

        // TextUtils.isEmpty is true for both null and "", so the flag is skipped in either case.
        // Otherwise the flag's own text becomes a variable name set to "true", which is why the
        // key is read a second time with a non-null cast.
        if (!TextUtils.isEmpty(read(PIANO_UNLOCKED_ARTICLE_FLAG_SUPPORTED) as String?)) {
            customVariables[read(PIANO_UNLOCKED_ARTICLE_FLAG_SUPPORTED) as String] = "true"
        }

        // Stored under the fixed name "ABTests", with the configured text as its value rather than
        // "true".
        if (!TextUtils.isEmpty(read(PIANO_CUSTOM_VARIABLE_AB_TESTS) as String?)) {
            customVariables["ABTests"] = read(PIANO_CUSTOM_VARIABLE_AB_TESTS) as String
        }

        // Stored under the fixed name "DynamicConfig", skipped when null or empty.
        if (!TextUtils.isEmpty(read(PIANO_DYNAMIC_CONFIG) as String?)) {
            customVariables["DynamicConfig"] = read(PIANO_DYNAMIC_CONFIG) as String
        }

        // The match is exact and case-sensitive: "EU" selects EU, but "eu" or "Sandbox" reach the
        // else branch and throw IllegalArgumentException. A missing value fails earlier, at the
        // non-null String cast.
        val endpoint = when (val endpointString = read(PIANO_ENDPOINT) as String) {
            "SANDBOX" -> PaywallConfiguration.Endpoint.SANDBOX
            "EU" -> PaywallConfiguration.Endpoint.EU
            "US" -> PaywallConfiguration.Endpoint.US
            else -> throw IllegalArgumentException("Unknown endpoint: $endpointString")
        }

        // True only for SANDBOX. It is passed as read's second argument for the two resource-id
        // keys, so "EU" and "US" pass false.
        val shouldReadFallbackValue = endpoint == PaywallConfiguration.Endpoint.SANDBOX

        // The two functionality resource values go into the map exactly as read returns them,
        // without a cast. Every key read with a non-null cast in this chain must be present for
        // the build to succeed.
        return AppTemplateApplicationConfiguration.PianoConfiguration.builder()
            .endpoint(endpoint)
            .applicationId(read(PIANO_APPLICATION_ID) as String?)
            .applicationVersionName(
                with(VersionUtils) { this@AppConfigurationProvider.appVersionName.getPaidContentVersion() })
            .privateKey(read(PIANO_PRIVATE_KEY) as String?)
            .sendUserData(read(PIANO_SEND_USER_DATA) as Boolean)
            .lockedArticleFlag(read(PIANO_LOCKED_ARTICLE_FLAG) as String?)
            .unlockedArticleFlag(read(PIANO_UNLOCKED_ARTICLE_FLAG) as String?)
            .customVariables(customVariables)
            .apiHostPath(read(PIANO_API_HOST) as String?)
            .authValue(read(PIANO_AUTH_VALUE) as String?)
            .functionalityResourcesIdMap(
                hashMapOf(
                    "PREMIUM_CONTENT"
                            to read(PIANO_PREMIUM_CONTENT_RESOURCES, shouldReadFallbackValue),
                    "NO_ADS"
                            to read(PIANO_NO_ADS_RESOURCE, shouldReadFallbackValue)
                )
            )
            .reportPurchaseAsThirdPartyConversion(
                read(PIANO_REPORT_PURCHASE_AS_THIRD_PARTY_CONVERSION) as Boolean)
            .subscriptionOfflineValiditySeconds(
                (read(PIANO_SUBSCRIPTION_OFFLINE_VALIDITY_SECONDS) as Number).toLong())
            .useCrossAppResourcesCheck(read(PIANO_CROSS_APP_RESOURCE_CHECK) as Boolean)
            .handleFakeUsers(read(PIANO_ENABLE_FAKE_USERS) as Boolean)
            .fakeUsersMigrationUrl(read(PIANO_FAKE_USER_MIGRATION_HOST) as String?)
            .paywallSuccessPageEnabled(read(PAYWALL_SUCCESS_PAGE_ENABLED) as Boolean)
            .successPageCategoryName(read(PAYWALL_SUCCESS_PAGE_CATEGORY_NAME) as String?)
            .shouldCheckDeviceLimit(read(SHOULD_CHECK_DEVICE_LIMIT) as Boolean)
            .deviceLimitHost(read(DEVICE_LIMIT_HOST) as String?)
            .hardPaywallFlags(read(HARD_PAYWALL_FLAGS) as List<String>?)
            .paywallTagName(read(PAYWALL_TAG_NAME) as String?)
            .hardPaywallTagName(read(HARD_PAYWALL_TAG_NAME) as String?)
            .c1xSiteId(read(PIANO_C1X_SITE_ID) as String?)
            .appName(read(PIANO_APP_NAME) as String?)
            .firebaseTrackingEnabled(read(PAYWALL_SHOULD_REPORT_WITH_FIREBASE) as Boolean)
            .evroLioTrackingEnabled(
                read(PAYWALL_SHOULD_REPORT_WITH_RING_TRACKING) as Boolean)
            .pianoTrackingEnabled(read(PAYWALL_SHOULD_REPORT_WITH_PIANO) as Boolean)
            .build()
    }

    /**
     * createAppConfiguration also calls this, so the related-list decorator it sets is a separate
     * instance from one obtained by calling this method directly.
     */
    override fun createRelatedSneakPeekListDecorator(): RelatedListDecorator = RelatedListLabelDecorator(context)

    /**
     * Each call creates a new decorator bound to the constructor's Context.
     */
    override fun createSearchSneakPeekListDecorator(): SneakPeekListDecorator = SneakPeekLabelDecorator(context)

    /**
     * Each call returns a new SneakPeekLabelDecoratorCopy built with the constructor's Context.
     */
    override fun createSneakPeekListDecorator(): SneakPeekListDecorator = SneakPeekLabelDecoratorCopy(context)

    /**
     * Called from createAppConfiguration to pair disclaimer codenames with their descriptions.
     * Both keys use non-null List casts, so both must be present.
     */
    private fun buildDisclaimerMap(): Map<String, String> {
        val disclaimerKeys = read(DISCLAIMER_CODENAMES) as List<String>
        val disclaimerValues = read(DISCLAIMER_DESCRIPTIONS) as List<String>

        // Pairs the two lists by index, so codename i gets description i. If a codename repeats,
        // toMap keeps the last description for it.
        return if (disclaimerKeys.size == disclaimerValues.size) {
            (disclaimerKeys zip disclaimerValues).toMap()
        } else {
            // A length mismatch drops every pair, not just the unmatched ones. For example, 3
            // codenames and 2 descriptions produce an empty map.
            emptyMap()
        }
    }

    // Parses comma separated "level=multiplier" pairs, skipping entries that are not numbers
    private fun parseHeadingMultipliers(input: String?): Map<Int, Float> {
        // A LinkedHashMap keeps the levels in the order they appear in the input string.
        val headingMultipliersMap = LinkedHashMap<Int, Float>()

        // A null or empty input skips parsing and returns the empty map.
        if (!TextUtils.isEmpty(input)) {
            // "1=1.5, 2 = 1.2" yields {1=1.5, 2=1.2}, because both splitters trim. limit(2) splits
            // only at the first '=', so "3=a=b" gives the value "a=b", which then fails
            // toFloatOrNull. Guava's map splitter throws IllegalArgumentException for an entry
            // with no '=' (including the empty entry left by a trailing comma) and for a repeated
            // key.
            val map = Splitter
                .on(',')
                .trimResults()
                .withKeyValueSeparator(Splitter.on('=').limit(2).trimResults())
                .split(input)

            for ((key, value) in map) {
                // A non-integer level such as "h1" gives null here, so that entry is dropped.
                val intKey = key.toIntOrNull()
                // Accepts forms like "2" or "1.5"; anything Kotlin cannot parse as a Float gives
                // null and drops the entry.
                val floatValue = value.toFloatOrNull()
                if (intKey != null && floatValue != null) {
                    headingMultipliersMap[intKey] = floatValue
                }
            }
        }

        // Holds only the entries whose level and multiplier both parsed, which can leave it empty.
        return headingMultipliersMap
    }

    /**
     * appName and xOnetApp use non-null casts and must be present; every other value here may be
     * null. The access key, secret key and the three service lists are read with true as read's
     * second argument, while the other keys use the single-argument form.
     */
    override fun createApiConfiguration(baseContext : Context): AppTemplateApplicationConfiguration.ApiConfiguration =
        AppTemplateApplicationConfiguration.ApiConfiguration.builder()
            .appName(read(API_APP_NAME) as String)
            .xOnetApp(read(API_HEADER_X_ONET_APP) as String)
            .url(read(API_HOST) as String?)
            .configCacheTimeMillis((read(API_CONFIG_CACHE_TIME_MILLIS) as Number).toLong())
            .accessKey(read(API_ACCESS_KEY, true) as String?)
            .secretKey(read(API_SECRET_KEY, true) as String?)
            .websiteSpaceId(read(API_WEBSITE_SPACE_ID) as String?)
            .selritiaBaseUrl(read(API_SELRITIA_BASE_URL) as String?)
            .websiteSpaceConfigurationNodeId(
                read(API_WEBSITE_SPACE_CONFIGURATION_NODE_ID) as String?)
            .serviceNamespaceIds(read(API_SERVICE_NAMESPACE_IDS, true) as List<String>?)
            .serviceDomains(read(API_SERVICE_DOMAINS, true) as List<String>?)
            .serviceWebsiteSpaceIds(
                read(API_SERVICE_WEBSITE_SPACE_IDS, true) as List<String>?)
            .publicationIdMapNamespaceIds(
                read(API_PUBLICATION_ID_MAP_NAMESPACE_IDS) as List<String>?)
            .publicationIdMapPublicationIds(
                read(API_PUBLICATION_ID_MAP_PUBLICATION_IDS) as List<String>?)
            .alternativeConfigLabel(read(API_ALTERNATIVE_CONFIG_LABEL) as String?)
            .build()

    /**
     * Each call creates a new SourcePointScriptProvider with the Context given at construction.
     */
    override fun createWebViewJavaScriptFunctionsProvider() =
        SourcePointScriptProvider(context)
}
