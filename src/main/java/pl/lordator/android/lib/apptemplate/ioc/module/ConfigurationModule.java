/*
 * Dagger module that asks the AppTemplateApplication and the configuration objects it creates for
 * every app-wide setting, once, in its constructor. Settings that may come back null are replaced
 * with builder-built or constant defaults, and the results are stored in fields. Most @Provides
 * methods return those fields under @Singleton scope. A few are unscoped and call the view
 * configuration again or build ad providers on each injection. The API configuration and data
 * manager are the only mutable state: recreateEvroLioDataManager replaces both, and the account
 * and intent-handler bindings depend on whether Injector is initialized when they are first
 * requested.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.webview.WebViewAdditions;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import pl.lordator.android.comments.facebook.FacebookConfiguration;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.LifecycleDelegate;
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProviderKt;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentHandler;
import pl.lordator.android.lib.apptemplate.configuration.CustomOnboardingActivity;
import pl.lordator.android.lib.apptemplate.configuration.EmptyIntentHandler;
import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.apptemplate.internal.AppTemplateConfig;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.ads.DfpAdProvider;
import pl.lordator.android.lib.apptemplate.internal.ads.XandrAdProvider;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;
import pl.lordator.android.lib.apptemplate.internal.datamanager.DataManagerCreator;
import pl.lordator.android.lib.apptemplate.internal.push.AppTemplatePushSettingsProviderFactory;
import pl.lordator.android.lib.apptemplate.internal.push.PushLibrary;
import pl.lordator.android.lib.apptemplate.internal.push.PushServiceProvider;
import pl.lordator.android.lib.apptemplate.internal.push.PushSettingsProvider;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.mapper.DateMapper;
import pl.lordator.android.lib.apptemplate.mapper.DefaultDateMapper;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivityDecorator;
import pl.lordator.android.lib.apptemplate.view.activity.detail.EmptyDetailActivityDecorator;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionRendererFactory;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory;
import pl.lordator.android.lib.apptemplate.view.navigation.CustomNavigationModel;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;
import pl.lordator.android.lib.article.configuration.ListStyle;
import pl.lordator.android.lib.article.configuration.RelatedDataRendererFactory;
import pl.lordator.android.lib.article.configuration.ViewOrderProvider;
import pl.lordator.android.lib.article.mapper.CustomBlockModelMapper;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

@dagger.Module
public class ConfigurationModule {

    public static final String BUILD_TYPE = "buildType";
    public static final String DECORATION_ITEM_LIST = "itemDecorationList";
    public static final String DECORATION_ITEM_NAVIGATION = "itemDecorationNavigation";
    public static final String SEARCH_DECORATOR = "SEARCH_DECORATOR";
    public static final String ADVERTISEMENT_LIST_PROVIDER = "advertisementListProvider";
    public static final String NATIVE_ADVERTISEMENT_LIST_PROVIDER = "nativeAdvertisementListProvider";
    public static final String ADVERTISEMENT_MAGAZINE_PROVIDER = "advertisementMagazineProvider";
    @NonNull
    private final AppTemplateApplicationConfiguration applicationConfiguration;
    @NonNull
    private final AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner;
    @NonNull
    private final AppTemplateAdvertisementConfiguration.SplashBanner splashBanner;
    @NonNull
    private final AppTemplatePlayerConfiguration.Player player;
    @NonNull
    private final AppTemplateApplicationConfiguration.BookmarksConfiguration bookmarksConfiguration;
    /**
     * May stay null. providesCustomNavigationModels substitutes an empty list at injection time
     * rather than the constructor doing it.
     */
    @Nullable
    private final List<CustomNavigationModel> customNavigationModels;
    @NonNull
    private final SneakPeekListDecorator sneakPeekListDecorator;
    @NonNull
    private final SneakPeekListDecorator searchSneakPeekListDecorator;
    @NonNull
    private final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @NonNull
    private final AppTemplateConfig appTemplateConfig;
    @NonNull
    private final AppTemplateViewConfiguration viewConfiguration;
    @NonNull
    private final AppTemplateAdvertisementConfiguration.Advertisement advertisement;
    @NonNull
    private final AppTemplateAnalyticsConfiguration analyticsConfiguration;
    @NonNull
    private final AppTemplatePlayerConfiguration playerConfiguration;
    @NonNull
    private final ListElementsInjectionConfiguration dailyneedsConfiguration;
    @NonNull
    private final AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration;
    @NonNull
    private final AppTemplateApplicationConfiguration.OcdnConfiguration ocdnConfiguration;
    @Nullable
    private final CustomOnboardingActivity customOnBoarding;
    @NonNull
    private final DataRendererFactory dataRendererFactory;
    @NonNull
    private final CustomSectionRendererFactory customSectionRendererFactory;
    @NonNull
    private final MetaRendererFactory metaRendererFactory;
    @NonNull
    private final AppTemplateViewConfiguration.ListConfiguration listConfiguration;
    @NonNull
    private final AppTemplateViewConfiguration.AboutConfiguration aboutConfiguration;
    @NonNull
    private final AppTemplateViewConfiguration.ExtraButtonMethod extraButtonMethod;
    @NonNull
    private final AppTemplateViewConfiguration.Social social;
    /**
     * Not final: recreateEvroLioDataManager replaces it along with
     * evroLioDataManager.
     */
    @NonNull
    private AppTemplateApplicationConfiguration.ApiConfiguration apiConfiguration;
    @NonNull
    private final AppTemplateViewConfiguration.ListArticleOpenerFactory listArticleOpenerFactory;
    @NonNull
    private final AppTemplateViewConfiguration.RelatedArticleOpenerFactory relatedArticleOpenerFactory;
    @Nullable
    private final RecyclerView.ItemDecoration listDecoration;
    @Nullable
    private final RecyclerView.ItemDecoration navigationListDecoration;
    @NonNull
    private final ListStyle listStyle;
    @NonNull
    private final ViewOrderProvider viewOrderProvider;
    @NonNull
    private final FacebookConfiguration facebook;
    @Nullable
    private final GdprConfiguration gdprConfiguration;
    @NonNull
    private final AppTemplateViewConfiguration.DateMappers dateMappers;
    @NonNull
    private final AppTemplateViewConfiguration.ToolbarConfiguration toolbarConfiguration;
    @NonNull
    private final AppTemplateViewConfiguration.ArticleFilterFactory articleFilterFactory;
    @NonNull
    private final PushLibrary pushLibrary;
    @NonNull
    private final PushServiceProvider pushServiceProvider;
    @NonNull
    private final CustomBlockModelMapper customBlockModelMapper;
    /**
     * Filled by getPushSettingsProvider, which builds a provider from
     * AppTemplatePushSettingsProviderFactory when the view configuration supplies none.
     */
    @Nullable
    private final PushSettingsProvider pushSettingsProvider;
    @NonNull
    private final ArticleConfiguration.ArticleMapper articleMapper;
    /**
     * Read from applicationConfiguration after the view types are set on it. Exposed under the
     * BUILD_TYPE qualifier and passed into RemoteConfiguration.
     */
    @NonNull
    private final String buildType;
    /**
     * No provider method in this module returns this object, so it is reachable only through this
     * public field on the module instance.
     */
    @NonNull
    public final WebViewAdditions webViewJavaScriptFunctionsProvider;
    /**
     * Not final: recreateEvroLioDataManager reassigns it. The unscoped provider reads this
     * field on every injection, so later injections get the replacement.
     */
    @NonNull
    public EvroLioDataManager evroLioDataManager;

    /**
     * Every field is assigned here and never null-checked again by the provider methods. The steps
     * run in dependency order: application configuration first, then values derived from it, and
     * the data manager last.
     */
    public ConfigurationModule(@NonNull AppTemplateApplication application) {

        // Nearly every later step derives from this object, so it is created first. It is also
        // bound itself through providesApplicationConfiguration.
        this.applicationConfiguration = application.createApplicationConfiguration();
        // Local only. The module keeps just the Advertisement, SponsoringBanner and SplashBanner
        // it creates, not the advertisement configuration itself.
        AppTemplateAdvertisementConfiguration advertisementConfiguration = application.createAdvertisementConfiguration();
        analyticsConfiguration = application.createAnalyticsConfiguration();
        playerConfiguration = application.createAppTemplatePlayerConfiguration();
        appTemplateConfig = application.createAppTemplateConfig();
        viewConfiguration = application.createViewConfiguration();

        // The view types are pushed into applicationConfiguration before getBuildType and every
        // create* call on it below. Any of those that read the view types therefore see the
        // application's values.
        applicationConfiguration.setSneakPeekViewTypes(application.getSneakPeekViewTypes());
        applicationConfiguration.setArticleViewTypes(application.getArticleViewTypes());
        buildType = applicationConfiguration.getBuildType();

        // Must be set before the view order provider and the list configuration, which take
        // appConfiguration as an argument further down.
        appConfiguration = applicationConfiguration.createAppConfiguration();
        // apiConfiguration has to exist before createEvroLioDataManager at the end of the
        // constructor.
        apiConfiguration = applicationConfiguration.createApiConfiguration(application.getBaseContext());
        ocdnConfiguration = applicationConfiguration.createOcdnConfiguration();
        pianoConfiguration = applicationConfiguration.createPianoConfiguration();
        bookmarksConfiguration = applicationConfiguration.createBookmarksConfiguration();
        // Uses the base context, as the API configuration does. The push settings provider and the
        // data manager below get the application context instead.
        customNavigationModels = applicationConfiguration.createCustomNavigation(application.getBaseContext());
        facebook = applicationConfiguration.createFacebookConfiguration();
        dailyneedsConfiguration = applicationConfiguration.createListElementsInjectionConfiguration();

        // The same Advertisement instance is later injected into the advertisement list providers
        // and into the Dfp and Xandr ad providers.
        this.advertisement = advertisementConfiguration.createAdvertisement();
        gdprConfiguration = application.createGdprConfiguration();
        player = playerConfiguration.createPlayer();

        this.sponsoringBanner = advertisementConfiguration.createSponsoringBanner();
        this.splashBanner = advertisementConfiguration.createSplashBanner();

        // Each view setting goes through a get* helper that replaces null with a default. The
        // @NonNull fields fed this way therefore hold non-null values.
        viewOrderProvider = getViewOrderProvider(viewConfiguration.createViewOrderProvider(appConfiguration));
        listStyle = getListStyle(viewConfiguration.createListStyle());
        social = getSocial(viewConfiguration.createSocial());
        extraButtonMethod = getExtraButtonMethod(viewConfiguration.createExtraButtonMethod());
        listArticleOpenerFactory = getArticleOpenerFactory(viewConfiguration.createListArticleOpenerFactory());
        relatedArticleOpenerFactory = getRelatedArticleOpenerFactory(viewConfiguration.createRelatedArticleOpenerFactory());
        articleFilterFactory = getArticleFilterFactory(viewConfiguration.createArticleFilterFactory());
        listConfiguration = getListConfiguration(viewConfiguration.createListConfiguration(appConfiguration));
        dataRendererFactory = getDataRendererFactory(viewConfiguration.createDataRendererFactory());
        customSectionRendererFactory = getCustomSectionRendererFactory(viewConfiguration.createCustomSectionRendererFactory());
        metaRendererFactory = getMetaRendererFactory(viewConfiguration.createMetaRendererFactory());
        articleMapper = getArticleMapper(viewConfiguration.createArticleMapper());
        toolbarConfiguration = getToolbarConfiguration(viewConfiguration.createToolbarConfiguration());
        aboutConfiguration = getAboutConfiguration(viewConfiguration.createAboutConfiguration());
        dateMappers = getDateMappers(viewConfiguration.createDateMappers());
        // Not defaulted: a null decoration from the view configuration is stored and provided as
        // null.
        listDecoration = viewConfiguration.createListItemDecorator();
        navigationListDecoration = viewConfiguration.createNavigationListItemDecorator();
        // Uses the application context, so a default provider built here is not tied to the base
        // context used for the API configuration.
        pushSettingsProvider = getPushSettingsProvider(application.getApplicationContext(), viewConfiguration.createPushSettingsProvider());
        pushLibrary = application.createPushConfiguration();
        pushServiceProvider = application.createPushServiceProvider();
        customOnBoarding = applicationConfiguration.createCustomOnBoarding();
        sneakPeekListDecorator = applicationConfiguration.createSneakPeekListDecorator();
        searchSneakPeekListDecorator = applicationConfiguration.createSearchSneakPeekListDecorator();
        customBlockModelMapper = applicationConfiguration.createCustomBlockModelMapper();
        webViewJavaScriptFunctionsProvider = applicationConfiguration.createWebViewJavaScriptFunctionsProvider();
        // Runs last, reusing the apiConfiguration field assigned earlier.
        // recreateEvroLioDataManager repeats the same pair of steps with a new context.
        evroLioDataManager = createEvroLioDataManager(application.getApplicationContext(), apiConfiguration);
    }

    /**
     * Identity function, public and static so that a method reference to it can serve as the
     * default ArticleConfiguration.ArticleMapper. It returns the same instance it receives, and
     * null stays null.
     */
    public static ArticleModel passThroughArticleModel(ArticleModel articleModel) {
        return articleModel;
    }

    /**
     * Shared by the constructor and recreateEvroLioDataManager. It takes the ApiConfiguration as a
     * parameter instead of reading the field, so each caller decides which configuration the
     * manager is built from.
     */
    @NonNull
    private EvroLioDataManager createEvroLioDataManager(
            @NonNull Context applicationContext,
            @NonNull AppTemplateApplicationConfiguration.ApiConfiguration apiConfiguration
    ) {
        return DataManagerCreator.createEvroLioDataManager(applicationContext, apiConfiguration);
    }

    /**
     * Null is replaced by an AboutConfiguration built with the builder's defaults. A non-null
     * value is returned unchanged.
     */
    @NonNull
    private AppTemplateViewConfiguration.AboutConfiguration getAboutConfiguration(
            @Nullable AppTemplateViewConfiguration.AboutConfiguration aboutConfiguration
    ) {
        if (aboutConfiguration == null) {
            return AppTemplateViewConfiguration.AboutConfiguration.builder().build();
        }
        return aboutConfiguration;
    }

    /**
     * Null falls back to the shared ArticleFilterFactory.DEFAULT constant, not a new object.
     */
    @NonNull
    private AppTemplateViewConfiguration.ArticleFilterFactory getArticleFilterFactory(
            @Nullable AppTemplateViewConfiguration.ArticleFilterFactory articleFilterFactory
    ) {
        if (articleFilterFactory == null) {
            return AppTemplateViewConfiguration.ArticleFilterFactory.DEFAULT;
        }
        return articleFilterFactory;
    }

    @NonNull
    private ArticleConfiguration.ArticleMapper getArticleMapper(@Nullable ArticleConfiguration.ArticleMapper articleMapper) {
        if (articleMapper == null) {
            // default mapper leaves the model unchanged
            return ConfigurationModule::passThroughArticleModel;
        }
        return articleMapper;
    }

    /**
     * Null falls back to the shared ListArticleOpenerFactory.EMPTY constant.
     */
    @NonNull
    private AppTemplateViewConfiguration.ListArticleOpenerFactory getArticleOpenerFactory(
            @Nullable AppTemplateViewConfiguration.ListArticleOpenerFactory articleOpenerFactory
    ) {
        if (articleOpenerFactory == null) {
            return AppTemplateViewConfiguration.ListArticleOpenerFactory.EMPTY;
        }
        return articleOpenerFactory;
    }

    /**
     * Null gets a fresh EmptyCustomSectionRendererFactory. This runs once, from the constructor,
     * so the singleton binding holds that one instance.
     */
    @NonNull
    private CustomSectionRendererFactory getCustomSectionRendererFactory(
            @Nullable CustomSectionRendererFactory customSectionRendererFactory
    ) {
        if (customSectionRendererFactory == null) {
            return new EmptyCustomSectionRendererFactory();
        }
        return customSectionRendererFactory;
    }

    /**
     * Null falls back to DataRendererFactory.EMPTY. providesRelatedDataRendererFactory does not go
     * through this helper.
     */
    @NonNull
    private DataRendererFactory getDataRendererFactory(@Nullable DataRendererFactory dataRendererFactory) {
        if (dataRendererFactory == null) {
            return DataRendererFactory.EMPTY;
        }
        return dataRendererFactory;
    }

    /**
     * Null is replaced by DateMappers built with the builder's defaults. providesDateMapper then
     * sees a null inner mapper and builds its DefaultDateMapper.
     */
    @NonNull
    private AppTemplateViewConfiguration.DateMappers getDateMappers(
            @Nullable AppTemplateViewConfiguration.DateMappers dateMappers
    ) {
        if (dateMappers == null) {
            return AppTemplateViewConfiguration.DateMappers.builder().build();
        }
        return dateMappers;
    }

    /**
     * Called from the unscoped providesDetailActivityDecorator. A null input therefore yields a
     * new EmptyDetailActivityDecorator on every injection.
     */
    @NonNull
    private DetailActivityDecorator getDetailActivityDecorator(@Nullable DetailActivityDecorator detailActivityDecorator) {
        if (detailActivityDecorator == null) {
            return new EmptyDetailActivityDecorator();
        }
        return detailActivityDecorator;
    }

    /**
     * Null falls back to the shared ExtraButtonMethod.EMPTY constant.
     */
    @NonNull
    private AppTemplateViewConfiguration.ExtraButtonMethod getExtraButtonMethod(
            @Nullable AppTemplateViewConfiguration.ExtraButtonMethod extraButtonMethod
    ) {
        if (extraButtonMethod == null) {
            return AppTemplateViewConfiguration.ExtraButtonMethod.EMPTY;
        }
        return extraButtonMethod;
    }

    /**
     * Null is replaced by a ListConfiguration built with the builder's defaults. The input itself
     * was created from appConfiguration.
     */
    @NonNull
    private AppTemplateViewConfiguration.ListConfiguration getListConfiguration(
            @Nullable AppTemplateViewConfiguration.ListConfiguration listConfiguration
    ) {
        if (listConfiguration == null) {
            return AppTemplateViewConfiguration.ListConfiguration.builder().build();
        }
        return listConfiguration;
    }

    /**
     * A null style is replaced by an anonymous ListStyle whose two factory getters return null. It
     * is created once and held in the listStyle field.
     */
    @NonNull
    private ListStyle getListStyle(@Nullable ListStyle listStyle) {
        if (listStyle == null) {
            // Both factories null: each list uses its own default marker.
            return new ListStyle() {
                @Nullable
                @Override
                public ListSpanFactory getOrderedListSpanFactory() {
                    return null;
                }

                @Nullable
                @Override
                public ListSpanFactory getUnorderedListSpanFactory() {
                    return null;
                }
            };
        }
        return listStyle;
    }

    /**
     * Null falls back to the shared MetaRendererFactory.EMPTY constant.
     */
    @NonNull
    private MetaRendererFactory getMetaRendererFactory(@Nullable MetaRendererFactory metaRendererFactory) {
        if (metaRendererFactory == null) {
            return MetaRendererFactory.EMPTY;
        }
        return metaRendererFactory;
    }

    /**
     * The context is only used when a default has to be built. A supplied provider is returned as
     * is.
     */
    @NonNull
    private PushSettingsProvider getPushSettingsProvider(
            @NonNull Context context,
            @Nullable PushSettingsProvider pushSettingsProvider
    ) {
        if (pushSettingsProvider == null) {
            return AppTemplatePushSettingsProviderFactory.INSTANCE.create(context);
        }
        return pushSettingsProvider;
    }

    /**
     * Null falls back to the shared RelatedArticleOpenerFactory.EMPTY constant.
     */
    @NonNull
    private AppTemplateViewConfiguration.RelatedArticleOpenerFactory getRelatedArticleOpenerFactory(
            @Nullable AppTemplateViewConfiguration.RelatedArticleOpenerFactory relatedArticleOpenerFactory
    ) {
        if (relatedArticleOpenerFactory == null) {
            return AppTemplateViewConfiguration.RelatedArticleOpenerFactory.EMPTY;
        }
        return relatedArticleOpenerFactory;
    }

    /**
     * Null is replaced by a Social object built with the builder's defaults.
     */
    @NonNull
    private AppTemplateViewConfiguration.Social getSocial(@Nullable AppTemplateViewConfiguration.Social social) {
        if (social == null) {
            return AppTemplateViewConfiguration.Social.builder().build();
        }
        return social;
    }

    /**
     * Called from the unscoped providesSubcategoryActivityDecorator. Null maps to the shared
     * SubcategoryActivityDecorator.EMPTY constant.
     */
    @NonNull
    private SubcategoryActivity.SubcategoryActivityDecorator getSubcategoryActivityDecorator(
            @Nullable SubcategoryActivity.SubcategoryActivityDecorator subcategoryActivityDecorator
    ) {
        if (subcategoryActivityDecorator == null) {
            return SubcategoryActivity.SubcategoryActivityDecorator.EMPTY;
        }
        return subcategoryActivityDecorator;
    }

    /**
     * Null is replaced by a ToolbarConfiguration built with the builder's defaults.
     */
    @NonNull
    private AppTemplateViewConfiguration.ToolbarConfiguration getToolbarConfiguration(
            @Nullable AppTemplateViewConfiguration.ToolbarConfiguration toolbarConfiguration
    ) {
        if (toolbarConfiguration == null) {
            return AppTemplateViewConfiguration.ToolbarConfiguration.builder().build();
        }
        return toolbarConfiguration;
    }

    /**
     * Null falls back to ViewOrderProvider.DEFAULT, the same constant on every call.
     */
    @NonNull
    private ViewOrderProvider getViewOrderProvider(@Nullable ViewOrderProvider viewOrderProvider) {
        if (viewOrderProvider == null) {
            return ViewOrderProvider.DEFAULT;
        }
        return viewOrderProvider;
    }

    /**
     * Not a Dagger binding. It gives holders of the module instance the dark-theme flag straight
     * from appConfiguration, usable without an injector.
     */
    public boolean isDarkThemeEnabled() {
        return appConfiguration.isDarkThemeEnabled();
    }

    @dagger.Provides
    @Singleton
    public Bookmarks provideBookmarks(@NonNull AppTemplateApplicationConfiguration applicationConfiguration) {
        return applicationConfiguration.createBookmarks();
    }

    /**
     * As with bookmarks, the singleton scope means createLifecycleDelegate is called at most once
     * per component, on first request.
     */
    @dagger.Provides
    @Singleton
    public LifecycleDelegate provideLifecycleDelegate(@NonNull AppTemplateApplicationConfiguration applicationConfiguration) {
        return applicationConfiguration.createLifecycleDelegate();
    }

    @dagger.Provides
    @Named(DECORATION_ITEM_LIST)
    @Nullable
    public RecyclerView.ItemDecoration provideListDecoration() {
        return listDecoration;
    }

    @dagger.Provides
    @Named(DECORATION_ITEM_NAVIGATION)
    @Nullable
    public RecyclerView.ItemDecoration provideNavigationListDecoration() {
        return navigationListDecoration;
    }

    /**
     * Unscoped, but it returns the same field on every call, so each injection receives the same
     * provider instance.
     */
    @Provides
    public PushSettingsProvider providePushSettingsProvider() {
        return pushSettingsProvider;
    }

    /**
     * Unscoped on purpose. Each injection reads the current field, so after
     * recreateEvroLioDataManager new consumers get the new manager. Objects injected
     * earlier keep the old one.
     */
    @dagger.Provides
    public EvroLioDataManager provideEvroLioDataManager() {
        return evroLioDataManager;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration.AboutConfiguration providesAboutConfiguration() {
        return aboutConfiguration;
    }

    @dagger.Provides
    @Singleton
    public Account providesAccount(@NonNull AppTemplateApplicationConfiguration applicationConfiguration) {
        if (Injector.isInitialized()) {
            return applicationConfiguration.createAppAccount();
        }
        // Anonymous Account with no user: never logged in, no email or access token; otherwise
        // Account's default behaviour applies.
        return new Account() {
            @Override
            public boolean isLogged() {
                return false;
            }

            @Nullable
            @Override
            public String getEmail() {
                return null;
            }

            @Nullable
            @Override
            public String getAccessToken() {
                return null;
            }
        };
    }

    @dagger.Provides
    @Singleton
    public AppTemplateAdvertisementConfiguration.Advertisement providesAdvertisement() {
        return advertisement;
    }

    /**
     * The provider comes from the Advertisement and is mutated here: it receives the privacy
     * wrapper and the Advertisement before being returned. Being singleton-scoped, this setup runs
     * once per component.
     */
    @dagger.Provides
    @Named(ADVERTISEMENT_LIST_PROVIDER)
    @Singleton
    public AdvertisementListProvider providesAdvertisementListDecorator(
            @NonNull AppTemplateAdvertisementConfiguration.Advertisement advertisement,
            PrivacyWrapper privacyWrapper
    ) {
        AdvertisementListProvider advertisementListProvider = advertisement.getAdvertisementListProvider();
        advertisementListProvider.setPrivacyWrapper(privacyWrapper);
        advertisementListProvider.setAdvertisement(advertisement);
        return advertisementListProvider;
    }

    /**
     * Same setup as the list provider, applied to the magazine provider obtained from the
     * Advertisement.
     */
    @dagger.Provides
    @Named(ADVERTISEMENT_MAGAZINE_PROVIDER)
    @Singleton
    public AdvertisementListProvider providesAdvertisementMagazineDecorator(
            @NonNull AppTemplateAdvertisementConfiguration.Advertisement advertisement,
            PrivacyWrapper privacyWrapper
    ) {
        AdvertisementListProvider advertisementListProvider = advertisement.getAdvertisementMagazineProvider();
        advertisementListProvider.setPrivacyWrapper(privacyWrapper);
        advertisementListProvider.setAdvertisement(advertisement);
        return advertisementListProvider;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateAnalyticsConfiguration providesAnalyticsConfiguration() {
        return analyticsConfiguration;
    }

    /**
     * Singleton-scoped, so the component keeps the first ApiConfiguration it obtained, even after
     * recreateEvroLioDataManager replaces the field.
     */
    @dagger.Provides
    @Singleton
    public AppTemplateApplicationConfiguration.ApiConfiguration providesApiConfiguration() {
        return apiConfiguration;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateApplicationConfiguration.AppConfiguration providesAppConfiguration() {
        return appConfiguration;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateConfig providesAppTemplateConfig() {
        return appTemplateConfig;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateApplicationConfiguration providesApplicationConfiguration() {
        return applicationConfiguration;
    }

    /**
     * The DateMapper bound by providesDateMapper must also implement ArticleDateMapper. Otherwise
     * this cast throws ClassCastException on first injection. Both bindings then refer to the same
     * object.
     */
    @Provides
    @Singleton
    public ArticleDateMapper providesArticleDateMapper(@NonNull DateMapper dateMapper) {
        return (ArticleDateMapper) dateMapper;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration.ArticleFilterFactory providesArticleFilterFactory() {
        return articleFilterFactory;
    }

    @dagger.Provides
    @Singleton
    public ArticleConfiguration.ArticleMapper providesArticleMapper() {
        return articleMapper;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration.ListArticleOpenerFactory providesArticleOpenerFactory() {
        return listArticleOpenerFactory;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateApplicationConfiguration.BookmarksConfiguration providesBookmarksConfiguration() {
        return bookmarksConfiguration;
    }

    @dagger.Provides
    @Named(BUILD_TYPE)
    @Singleton
    public String providesBuildType() {
        return buildType;
    }

    @dagger.Provides
    @Singleton
    public CustomBlockModelMapper providesCustomBlockModelMapper() {
        return customBlockModelMapper;
    }

    @dagger.Provides
    @Singleton
    public CustomIntentHandler providesCustomIntentHandler(AppTemplateApplicationConfiguration applicationConfiguration) {
        if (Injector.isInitialized()) {
            return applicationConfiguration.createCustomIntentHandler();
        }
        return new EmptyIntentHandler();
    }

    /**
     * Null and empty both yield a new empty ArrayList. A non-empty list is returned as the stored
     * instance itself, so a consumer that changes it changes the field.
     */
    @dagger.Provides
    @Singleton
    public List<CustomNavigationModel> providesCustomNavigationModels() {
        if (customNavigationModels == null || customNavigationModels.isEmpty()) {
            return new ArrayList<>();
        }
        return this.customNavigationModels;
    }

    @dagger.Provides
    @Singleton
    public CustomSectionRendererFactory providesCustomSectionRendererFactory() {
        return customSectionRendererFactory;
    }

    /**
     * Unscoped and without a default: every injection calls createCustomSectionViewProvider again
     * and may receive null.
     */
    @dagger.Provides
    @Nullable
    public CustomSectionViewProvider providesCustomSectionViewProvider() {
        return viewConfiguration.createCustomSectionViewProvider();
    }

    @dagger.Provides
    @Singleton
    public ListElementsInjectionConfiguration providesDailyneedsConfiguration() {
        return dailyneedsConfiguration;
    }

    @dagger.Provides
    @Singleton
    public DataRendererFactory providesDataRendererFactory() {
        return dataRendererFactory;
    }

    /**
     * A custom mapper from DateMappers takes precedence. Otherwise a DefaultDateMapper is built
     * from the context and a fixed pattern. getDateMapper is called twice, once for the check and
     * once for the return value.
     */
    @dagger.Provides
    @Singleton
    public DateMapper providesDateMapper(
            @NonNull Context context,
            @NonNull AppTemplateViewConfiguration.DateMappers dateMappers
    ) {
        if (dateMappers.getDateMapper() != null) {
            return dateMappers.getDateMapper();
        }
        return new DefaultDateMapper(context, "yyyy-MM-dd HH:mm:ssZ");
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration.DateMappers providesDateMappers() {
        return dateMappers;
    }

    /**
     * Unscoped: each injection asks the view configuration for a new decorator and applies the
     * null default.
     */
    @dagger.Provides
    public DetailActivityDecorator providesDetailActivityDecorator() {
        return getDetailActivityDecorator(viewConfiguration.createDetailActivityDecorator());
    }

    /**
     * Unscoped, so every injection creates a new DfpAdProvider. The Account is the singleton from
     * providesAccount, whichever branch was taken there.
     */
    @dagger.Provides
    public DfpAdProvider providesDfpAdProvider(
            @NonNull Context context,
            @NonNull AppTemplateAdvertisementConfiguration.Advertisement advertisement,
            Account account
    ) {
        return new DfpAdProvider(context, advertisement, account);
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration.ExtraButtonMethod providesExtraButtonMethod() {
        return extraButtonMethod;
    }

    @dagger.Provides
    @Singleton
    public FacebookConfiguration providesFacebook() {
        return facebook;
    }

    @Provides
    @Singleton
    @Nullable
    public GdprConfiguration providesGdpr() {
        return gdprConfiguration;
    }

    /**
     * Unlike most settings, Gemius is not built in the constructor. It is created from the
     * analytics configuration on first request and then held by the singleton scope.
     */
    @dagger.Provides
    @Singleton
    public AppTemplateAnalyticsConfiguration.Gemius providesGemius() {
        return analyticsConfiguration.createGemius();
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration.ListConfiguration providesListConfiguration() {
        return listConfiguration;
    }

    @dagger.Provides
    @Singleton
    public ListStyle providesListStyle() {
        return listStyle;
    }

    @dagger.Provides
    @Singleton
    public MetaRendererFactory providesMetaRendererFactory() {
        return metaRendererFactory;
    }

    @dagger.Provides
    @Singleton
    public SneakPeekListDecorator providesModificationConfiguration() {
        return sneakPeekListDecorator;
    }

    /**
     * Disabled native ads select the shared AdvertisementListProviderKt.EMPTY_PROVIDER. In both
     * branches the chosen provider, including that shared object, receives the privacy wrapper and
     * the Advertisement.
     */
    @dagger.Provides
    @Named(NATIVE_ADVERTISEMENT_LIST_PROVIDER)
    @Singleton
    public AdvertisementListProvider providesNativeAdvertisementListDecorator(
            @NonNull AppTemplateAdvertisementConfiguration.Advertisement advertisement,
            PrivacyWrapper privacyWrapper
    ) {
        AdvertisementListProvider advertisementListProvider;
        if (!advertisement.isNativeAdsEnabled()) {
            advertisementListProvider = AdvertisementListProviderKt.EMPTY_PROVIDER;
        } else {

            advertisementListProvider = advertisement.getNativeAdvertisementListProvider();
        }
        advertisementListProvider.setPrivacyWrapper(privacyWrapper);
        advertisementListProvider.setAdvertisement(advertisement);
        return advertisementListProvider;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateApplicationConfiguration.OcdnConfiguration providesOcdnConfiguration() {
        return ocdnConfiguration;
    }

    /**
     * Unscoped and nullable: it returns the custom onboarding activity stored at construction, or
     * null when the application configuration returned none.
     */
    @dagger.Provides
    @Nullable
    public CustomOnboardingActivity providesOnBoardingAdditionalStep() {
        return customOnBoarding;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateApplicationConfiguration.PianoConfiguration providesPianoConfiguration() {
        return pianoConfiguration;
    }

    @dagger.Provides
    @Singleton
    public AppTemplatePlayerConfiguration.Player providesPlayer() {
        return player;
    }

    @dagger.Provides
    @Singleton
    public PushLibrary providesPushLibrary() {
        return pushLibrary;
    }

    @dagger.Provides
    @Singleton
    public PushServiceProvider providesPushServiceProvider() {
        return pushServiceProvider;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration.RelatedArticleOpenerFactory providesRelatedArticleOpenerFactory() {
        return relatedArticleOpenerFactory;
    }

    /**
     * Calls createDataRendererFactory again on each injection and returns its raw result. Unlike
     * the DataRendererFactory binding, no EMPTY default is applied, so null is possible.
     */
    @dagger.Provides
    @Nullable
    public RelatedDataRendererFactory providesRelatedDataRendererFactory() {
        return viewConfiguration.createDataRendererFactory();
    }

    /**
     * All three arguments come from this module's own bindings, so the RemoteConfiguration sees
     * the same objects as the fields, built once.
     */
    @dagger.Provides
    @Singleton
    public RemoteConfiguration providesRemoteConfiguration(
            AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
            AppTemplateConfig appTemplateConfig,
            @Named(BUILD_TYPE) String buildType
    ) {
        return new RemoteConfiguration(appConfiguration, appTemplateConfig, buildType);
    }

    /**
     * The search decorator is bound separately under SEARCH_DECORATOR, so injection sites get the
     * plain or the search decorator depending on the qualifier.
     */
    @dagger.Provides
    @Named(SEARCH_DECORATOR)
    @Singleton
    public SneakPeekListDecorator providesSearchModificationConfiguration() {
        return searchSneakPeekListDecorator;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration.Social providesSocial() {
        return social;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateAdvertisementConfiguration.SplashBanner providesSplashBanner() {
        return splashBanner;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateAdvertisementConfiguration.SponsoringBanner providesSponsoringBanner() {
        return sponsoringBanner;
    }

    @dagger.Provides
    public SubcategoryActivity.SubcategoryActivityDecorator providesSubcategoryActivityDecorator() {
        return getSubcategoryActivityDecorator(viewConfiguration.createSubcategoryActivityDecorator());
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration.ToolbarConfiguration providesToolbarConfiguration() {
        return toolbarConfiguration;
    }

    @dagger.Provides
    @Singleton
    public AppTemplateViewConfiguration providesViewConfiguration() {
        return viewConfiguration;
    }

    @dagger.Provides
    @Singleton
    public ViewOrderProvider providesViewOrderProvider() {
        return viewOrderProvider;
    }

    /**
     * Unscoped with an inline null default: each injection asks the view configuration again and
     * falls back to WebActivityDecorator.EMPTY.
     */
    @dagger.Provides
    public WebViewActivity.WebActivityDecorator providesWebActivityDecorator() {
        WebViewActivity.WebActivityDecorator webActivityDecorator = viewConfiguration.createWebActivityDecorator();
        return webActivityDecorator == null ? WebViewActivity.WebActivityDecorator.EMPTY : webActivityDecorator;
    }

    /**
     * Like the Dfp provider: unscoped, built on each injection from the context, the shared
     * Advertisement and the singleton Account.
     */
    @dagger.Provides
    public XandrAdProvider providesXandrAdProvider(
            @NonNull Context context,
            @NonNull AppTemplateAdvertisementConfiguration.Advertisement advertisement,
            Account account
    ) {
        return new XandrAdProvider(context, advertisement, account);
    }

    /**
     * The order matters: the API configuration is replaced first, and the data manager is then
     * built from that new value. Both calls use the passed-in context, whereas the constructor
     * used the base context for the configuration.
     */
    public void recreateEvroLioDataManager(@NonNull Context applicationContext) {
        apiConfiguration = applicationConfiguration.createApiConfiguration(applicationContext);
        // Only the field changes. Later calls to the unscoped provideEvroLioDataManager return
        // this manager, and objects holding a reference to the previous manager are not touched.
        evroLioDataManager = createEvroLioDataManager(applicationContext, apiConfiguration);
    }
}
