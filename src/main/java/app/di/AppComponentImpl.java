/*
 * Builds the app's object graph and hands the objects to activities, fragments, services and
 * helper objects through its inject methods. The constructor stores the modules it keeps and
 * assigns every provider field in dependency order. It wraps most of them in DoubleCheck.provider,
 * so each of those yields one shared object for the life of this component. Each inject method
 * reads values from these providers, or builds new helpers such as presenters, and passes each
 * value to the target through a static members-injector call. bookmarkRepository,
 * provideConfigurableAdProvider, provideNewsListRenderBuilder and provideObservableUseCase build a
 * new object on every call, so their callers never share one. The accessors at the end return
 * cached objects or a new subcomponent to outside callers.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import android.app.Application;
import android.content.Context;

import java.util.List;

import app.favourite.FavouriteListActivityMembersInjector;
import app.favourite.FavouriteListFragment;
import app.favourite.FavouriteListFragmentMembersInjector;
import app.favourite.FavouriteListPresenter;

import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivityMembersInjector;
import app.login.LoginViewModel;

import okhttp3.OkHttpClient;

import pl.lordator.android.appcoral.ioc.component.PoliticoAppComponent;
import pl.lordator.android.appcoral.internal.OneTrustGdprSettingsActivity_MembersInjector;

import pl.lordator.android.appcoral.bookmark.BookmarkAPI;
import pl.lordator.android.appcoral.bookmark.BookmarkStorySynchronizer;
import pl.lordator.android.appcoral.bookmark.BookmarkStorySynchronizer_Factory;
import pl.lordator.android.appcoral.bookmark.BookmarkStorySynchronizer_MembersInjector;
import pl.lordator.android.appcoral.configuration.AccountLifecycleDelegate;
import pl.lordator.android.appcoral.configuration.AccountLifecycleDelegate_MembersInjector;
import pl.lordator.android.appcoral.configuration.BookmarkDecorator;
import pl.lordator.android.appcoral.configuration.DetailDecoratorMembersInjector;
import pl.lordator.android.appcoral.configuration.Notifications_MembersInjector;
import pl.lordator.android.appcoral.configuration.PoliticoAccount;
import pl.lordator.android.appcoral.configuration.PoliticoAccount_MembersInjector2;
import pl.lordator.android.appcoral.configuration.PoliticoBookmarks;
import pl.lordator.android.appcoral.configuration.PoliticoBookmarks_Factory;
import pl.lordator.android.appcoral.configuration.PoliticoBookmarks_MembersInjector;
import pl.lordator.android.appcoral.configuration.PoliticoNotificationsSynchronizer;
import pl.lordator.android.appcoral.configuration.PoliticoNotificationsSynchronizer_Factory;
import pl.lordator.android.appcoral.configuration.PoliticoNotificationsSynchronizer_MembersInjector;
import pl.lordator.android.appcoral.configuration.PushNotificationService;
import pl.lordator.android.appcoral.configuration.ioc.PushModule;
import pl.lordator.android.appcoral.internal.OneTrustGdprSettingsActivity;
import pl.lordator.android.appcoral.internal.gdpr.view.SourcePointGdprSettingsActivity;
import pl.lordator.android.appcoral.view.AppMainActivityDecorator;
import pl.lordator.android.appcoral.view.BaseSubcategoryMembersInjector;
import pl.lordator.android.appcoral.view.BottomNavSubcategoryDecorator;
import pl.lordator.android.appcoral.view.BottomTabController;
import pl.lordator.android.appcoral.view.TabControllerFactory;
import pl.lordator.android.appcoral.view.TabControllerMembersInjector;
import pl.lordator.android.appcoral.view.activity.favourite.FavouriteListActivity;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewActivity;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewActivityMembersInjector;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewFragment;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewFragmentMembersInjector;
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountActivity;
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountActivityMembersInjector;
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountFragment;
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountFragmentMembersInjector;
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountViewModel;
import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivity;
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkErrorActivity;
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkErrorActivityMembersInjector;
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkHandler;
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkHandlerMembersInjector;
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkSentActivity;
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkSentActivityMembersInjector;
import pl.lordator.android.appcoral.view.activity.my_account.reset_password.ResetPasswordActivity;
import pl.lordator.android.appcoral.view.activity.my_account.reset_password.ResetPasswordActivityDone;
import pl.lordator.android.comments.facebook.FacebookComments;
import pl.lordator.android.comments.facebook.FacebookConfiguration;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication_MembersInjector;
import pl.lordator.android.lib.apptemplate.ApplicationLifecycle;
import pl.lordator.android.lib.apptemplate.ApplicationLifecycle_Factory;
import pl.lordator.android.lib.apptemplate.ApplicationLifecycle_MembersInjector;
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkProvider;
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository;
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerContextMenuHandler;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerContextMenuHandler_Factory;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerInitializer;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerInitializer_Factory;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer_Factory;
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentHandler;
import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.apptemplate.configuration.component.AdvertisementConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.AnalyticsConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.ArticleConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.AudioPlayerConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.AudioPlayerConfigurationController_Factory;
import pl.lordator.android.lib.apptemplate.configuration.component.AudioPlayerConfigurationController_MembersInjector;
import pl.lordator.android.lib.apptemplate.configuration.component.FrescoConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.OcdnConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.EvroLioPlayerConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.SneakPeekConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.SneakPeekConfigurationController_Factory;
import pl.lordator.android.lib.apptemplate.configuration.component.SpringbokController;
import pl.lordator.android.lib.apptemplate.configuration.component.StrictModeConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.WebViewConfigurationController_Factory;
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge_Factory;
import pl.lordator.android.lib.apptemplate.internal.GemiusWebViewFragment;
import pl.lordator.android.lib.apptemplate.internal.GemiusWebViewFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.apptemplate.internal.ads.ConfigurableAdProvider;
import pl.lordator.android.lib.apptemplate.internal.ads.DfpAdProvider;
import pl.lordator.android.lib.apptemplate.internal.ads.NativeAdProvider;
import pl.lordator.android.lib.apptemplate.internal.ads.XandrAdProvider;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory_Factory;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics_Factory;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioButtons_Factory;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioPlayerAnalytics_Factory;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioVideoMediator;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioVideoMediator_Factory;
import pl.lordator.android.lib.apptemplate.internal.audio.DetailAudioController_Factory;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;
import pl.lordator.android.lib.apptemplate.internal.ocdn.OcdnUrlProvider_Factory;
import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController;
import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController_Factory;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchConfigController_Factory;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController_Factory;
import pl.lordator.android.lib.apptemplate.internal.push.AppTemplatePushReceiver;
import pl.lordator.android.lib.apptemplate.internal.push.AppTemplatePushReceiver_MembersInjector;
import pl.lordator.android.lib.apptemplate.internal.push.PushManager;
import pl.lordator.android.lib.apptemplate.internal.push.PushManager_Factory;
import pl.lordator.android.lib.apptemplate.internal.push.PushMessageParser;
import pl.lordator.android.lib.apptemplate.internal.push.PushNotification;
import pl.lordator.android.lib.apptemplate.internal.push.PushServiceProvider;
import pl.lordator.android.lib.apptemplate.internal.redirect.RedirectUrlPresenter;
import pl.lordator.android.lib.apptemplate.internal.redirect.RedirectWebViewFragment;
import pl.lordator.android.lib.apptemplate.internal.redirect.RedirectWebViewFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.internal.successpage.SuccessPageActivity;
import pl.lordator.android.lib.apptemplate.internal.successpage.SuccessPageActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.ioc.component.MagazineListSubcomponent;
import pl.lordator.android.lib.apptemplate.ioc.module.AnalyticsModule;
import pl.lordator.android.lib.apptemplate.ioc.module.AnalyticsModule_ProvidesAccessibilityFeatureDetectorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.AnalyticsModule_ProvidesOnetAnalyticsFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.AnalyticsModule_ProvidesTrackerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvideComposerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvideComposerManagerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvideComposerRequestBuilderFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvideDeepLinkNavigatorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvideGlobalAdsControllerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvideMainUrlHandlerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvidesApplicationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvidesContextFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvidesFlingGestureDetectorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvidesImageUrlProviderFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvidesPaywallAccountFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvidesPaywallExecutorFactoryFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvidesPianoLibConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvidesPostExecutionThreadFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule_ProvidesThreadExecutorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvideBookmarksFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvideLifecycleDelegateFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvideListDecorationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvideNavigationListDecorationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidePushSettingsProviderFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvideEvroLioDataManagerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesAboutConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesAccountFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesAdvertisementFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesAdvertisementListDecoratorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesAnalyticsConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesAppConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesAppTemplateConfigFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesApplicationConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesArticleDateMapperFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesArticleFilterFactoryFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesArticleMapperFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesArticleOpenerFactoryFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesBookmarksConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesBuildTypeFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesCustomBlockModelMapperFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesCustomIntentHandlerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesCustomNavigationModelsFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesCustomSectionRendererFactoryFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesCustomSectionViewProviderFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesDailyneedsConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesDataRendererFactoryFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesDateMapperFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesDateMappersFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesDetailActivityDecoratorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesDfpAdProviderFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesExtraButtonMethodFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesFacebookFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesGdprFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesGemiusFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesListConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesListStyleFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesMetaRendererFactoryFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesModificationConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesNativeAdvertisementListDecoratorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesOcdnConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesOnBoardingAdditionalStepFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesPianoConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesPlayerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesPushLibraryFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesPushServiceProviderFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesRelatedArticleOpenerFactoryFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesRelatedDataRendererFactoryFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesRemoteConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesSearchModificationConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesSocialFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesSplashBannerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesSponsoringBannerFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesSubcategoryActivityDecoratorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesToolbarConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesViewConfigurationFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesViewOrderProviderFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesWebActivityDecoratorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule_ProvidesXandrAdProviderFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.MainActivityModule_ProvidesKillSwitchDialogFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.MainActivityModule_ProvidesMainActivityAdapterBuilderFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.MainActivityModule_ProvidesMainActivityDecoratorFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.MainActivityModule_ProvidesMainPresenterFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.MainActivityModule_ProvidesPresenterFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.MainActivityModule_ProvidesTextViewPresenterFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.MainActivityModule_ProvidesToolbarPresenterFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.NetworkModule;
import pl.lordator.android.lib.apptemplate.ioc.module.NetworkModule_ProvidesOkHttpClientFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.PaidContentModule;
import pl.lordator.android.lib.apptemplate.ioc.module.PaidContentModule_ProvideArticlePaidContentDelegateFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.PaidContentModule_ProvidePaidContentVerifierFactory;
import pl.lordator.android.lib.apptemplate.ioc.module.PaidContentModule_ProvidePaywallDialogFactory;
import pl.lordator.android.lib.apptemplate.list.BaseArticleListActivity;
import pl.lordator.android.lib.apptemplate.list.BaseArticleListActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.mapper.DateMapper;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper_Factory;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper_MembersInjector;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager_Factory;
import pl.lordator.android.lib.apptemplate.paywall.composer.Composer;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator_Factory;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator_MembersInjector;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.apptemplate.paywall.delegate.ArticlePaidContentDelegate;
import pl.lordator.android.lib.apptemplate.paywall.dialog.ApptemplatePaywallDialog;
import pl.lordator.android.lib.apptemplate.paywall.subscription.SubscriptionPresenter;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper_Factory;
import pl.lordator.android.lib.apptemplate.search.ArticleListFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.search.SearchActivity;
import pl.lordator.android.lib.apptemplate.search.SearchListFragment;
import pl.lordator.android.lib.apptemplate.search.SearchListFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.search.SearchListPresenter;
import pl.lordator.android.lib.apptemplate.search.StoriesByIdentifiersProvider;
import pl.lordator.android.lib.apptemplate.search.StoriesByPhraseProvider;
import pl.lordator.android.lib.apptemplate.search.StoriesByTopicProvider;
import pl.lordator.android.lib.apptemplate.tag.NewsListFromTagFragment;
import pl.lordator.android.lib.apptemplate.tag.NewsListFromTagFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.tag.NewsListFromTagPresenter;
import pl.lordator.android.lib.apptemplate.view.activity.AboutActivity;
import pl.lordator.android.lib.apptemplate.view.activity.AboutActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.BaseListActivity;
import pl.lordator.android.lib.apptemplate.view.activity.BaseListActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity;
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.PushOnboardingActivity;
import pl.lordator.android.lib.apptemplate.view.activity.PushOnboardingActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.PushRedirectingActivity;
import pl.lordator.android.lib.apptemplate.view.activity.PushRedirectingActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.PushSettingsActivity;
import pl.lordator.android.lib.apptemplate.view.activity.PushSettingsActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity;
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.activity.detail.FabController;
import pl.lordator.android.lib.apptemplate.view.activity.detail.FlingGestureDetector;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.PaywallBlockFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.PaywallBlockFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.PushSettingsFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.PushSettingsFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.SuccessPageFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazineFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazineFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListPresenter;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListPresenter_Factory;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListPresenter_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListRendererBuilder;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionRendererFactory;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.apptemplate.view.navigation.MainNavigationView;
import pl.lordator.android.lib.apptemplate.view.navigation.MainNavigationView_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationPresenter;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationPresenter_Factory;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationPresenter_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailActivityPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailPagerPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailPagerPresenter_Factory;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailPagerPresenter_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailUrlPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.PushSettingsPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.SplashPresenter;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;
import pl.lordator.android.lib.article.configuration.ListStyle;
import pl.lordator.android.lib.article.configuration.RelatedDataRendererFactory;
import pl.lordator.android.lib.article.configuration.ViewOrderProvider;
import pl.lordator.android.lib.article.configuration.paywall.PaywallExecutorFactory;
import pl.lordator.android.lib.article.mapper.CustomBlockModelMapper;
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.analytics.FirebaseUserPropertyManager_Factory;
import pl.lordator.android.lib.paywall.bundle.BundleApiClient_Factory;
import pl.lordator.android.lib.paywall.composer.ComposerManager_Factory;
import pl.lordator.android.lib.paywall.conversion.api.ConversionApiClient_Factory;
import pl.lordator.android.lib.paywall.conversion.api.ConversionLoggerApiClient_Factory;
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher_Factory;
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesProvider_Factory;
import pl.lordator.android.lib.paywall.interceptor.AccountSidInterceptor_Factory;
import pl.lordator.android.lib.paywall.interceptor.AuthHeaderInterceptor_Factory;
import pl.lordator.android.lib.paywall.interceptor.QueryParametersInterceptor_Factory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesCallComposerWithOfflineUseCase$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesComposerWithOffline$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesConversionPreferences$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesConversionRepository$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesDeviceLimitApi$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesDeviceLimitApiClient$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesFacebookAnalytics$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesGetPianoSubscriptionStatusUseCase$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesGetPlaySubscriptionStatusUseCase$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesHttpLoggingInterceptor$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesInterceptorFactory$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesPaywall$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesPianoApi$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesPriceUpdater$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesReplaceUserApi$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesStateInfo$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesSubscriptionBuyer$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesSubscriptionStateRepository$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesSubscriptionStatusApiClient$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesTermLogger$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesTermsRepository$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesUpdatePriceUseCase$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.ioc.PaywallModule_ProvidesUserAgentInterceptor$paywall_releaseFactory;
import pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper_Factory;
import pl.lordator.android.lib.paywall.price.helper.PriceUrlAdder_Factory;
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier_Factory;
import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionInfo_Factory;
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientBuyer_Factory;
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientConnection_Factory;
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientPurchaseAcknowledge_Factory;
import pl.lordator.android.lib.paywall.subscription.play.logger.BuySubscriptionLogger_Factory;
import pl.lordator.android.lib.paywall.term.api.TermsApiClient_Factory;
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.executor.implicitly.JobExecutor_Factory;
import pl.lordator.android.lib.toolkit.domain.executor.implicitly.UiExecutor_Factory;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import pl.lordator.android.appcoral.configuration.ioc.PushApiFactory;
import pl.lordator.android.appcoral.configuration.ioc.PushDataSourceFactory;
import pl.lordator.android.appcoral.configuration.ioc.PushGoBulkLabelsRepositoryFactory;
import pl.lordator.android.appcoral.configuration.ioc.PushRetrofitFactory;

import pl.lordator.android.appcoral.view.activity.my_account.reset_password.ResetPasswordActivityDoneMembersInjector;
import pl.lordator.android.appcoral.view.activity.my_account.reset_password.ResetPasswordActivityMembersInjector;
import account.ResetPasswordViewModel;

import pl.lordator.android.appcoral.internal.gdpr.view.SourcePointGdprSettingsActivity_MembersInjector;

public final class AppComponentImpl implements AppComponent, PoliticoAppComponent {
  /**
   * Always refers to this same instance. magazineListSubcomponent passes it to each
   * MagazineListSubcomponentImpl it creates, which gives every subcomponent access to this
   * component.
   */
  public final AppComponentImpl self = this;

  /**
   * Kept because context() calls the module's providesContext directly with it and the application
   * on every call, rather than going through a cached provider.
   */
  public final ApplicationModule applicationModule;

  /**
   * The application instance passed to the constructor. It goes straight into
   * ArticleConfigurationController, the accessibility feature detector, context() and the
   * SneakPeekConfigurationController built in provideNewsListRenderBuilder. Provider factories get
   * applicationProvider instead.
   */
  public final AppTemplateApplication application;

  /**
   * Kept for direct module calls made during injection: decorators, list decorations, the
   * onboarding step, the custom section view provider, the related data renderer factory and both
   * ad providers. These calls run again each time they are reached, so this class caches none of
   * their results.
   */
  public final ConfigurationModule configurationModule;

  /**
   * Used only for the accessibility feature detector, which is built anew from this module and the
   * application field in inject(MainActivity) and inject(MainNavigationView).
   */
  public final AnalyticsModule analyticsModule;

  /**
   * Passed to AccountRepositoryFactory.provideAccountRepository at many injection points, and to
   * the account retrofit, API and data-source chain in inject(PoliticoAccount). This class keeps
   * no copy of the results, so whether two callers share a repository depends on that factory.
   */
  public final AccountModule accountComponent;

  /**
   * Used only by injectPoliticoBookmarks, to build the bookmark API, data source and sync
   * repository each time a PoliticoBookmarks object is wired.
   */
  public final BookmarkModule bookmarkComponent;

  /**
   * Used for the push data source chain and the bulk labels repository. Both are rebuilt on each
   * call to inject(MyAccountFragment) and inject(PoliticoNotificationsSynchronizer).
   */
  public final PushModule pushModule;

  /**
   * Used to build the notification API and data source during
   * inject(PoliticoNotificationsSynchronizer). The constructor uses the same module for the
   * factory-based chain behind politicoNotificationsSynchronizerProvider.
   */
  public final NotificationModule notificationComponent;

  /**
   * Cached GDPR configuration. privacyWrapperProvider is built from it, so every privacy wrapper
   * handed out wraps this one configuration object.
   */
  public final Provider gdprProvider;

  public final Provider privacyWrapperProvider;

  /**
   * Wraps the constructor's application argument in an InstanceFactory, so every get() returns
   * that same object without further caching. It feeds analytics, context, sneak peek and
   * application providers.
   */
  public final Factory applicationProvider;

  public final Provider appConfigurationProvider;

  public final Provider onetAnalyticsProvider;

  /**
   * Declared with its concrete factory type and never wrapped in DoubleCheck.provider. Many
   * paywall, billing and configuration factories take it as their context source.
   */
  public final ApplicationModule_ProvidesContextFactory provideContextProvider;

  public final Provider billingClientConnectionProvider;

  public final Provider pianoConfigurationProvider;

  public final Provider pianoLibConfigurationProvider;

  public final Provider paywallPreferencesProvider;

  public final Provider applicationConfigurationProvider;

  public final Provider accountProvider;

  public final Provider paywallAccountProvider;

  public final Provider userAgentInterceptorProvider;

  public final Provider httpLoggingInterceptorProvider;

  /**
   * Left unwrapped. The only consumer shown is interceptorProvider, which is cached, so the value
   * is taken once when the combined interceptor is first built.
   */
  public final AuthHeaderInterceptor_Factory authHeaderInterceptorProvider;

  public final QueryParametersInterceptor_Factory queryParametersInterceptorProvider;

  public final Provider interceptorProvider;

  public final Provider pianoApiProvider;

  public final Provider termsAndPricesProvider;

  public final Provider provideAnalyticsProvider;

  /**
   * Unwrapped, so this field adds no caching. It reaches the rest of the graph only through
   * providesConversionRepository$paywall_releaseProvider, which is unwrapped too.
   */
  public final ConversionApiClient_Factory conversionApiClientProvider;

  public final TermsApiClient_Factory termsApiClientProvider;

  /**
   * Unwrapped. providesGetTermsUseCase$paywall_releaseProvider reads it whenever that unwrapped
   * use-case factory builds a value.
   */
  public final PaywallModule_ProvidesTermsRepository$paywall_releaseFactory providesTermsRepository$paywall_releaseProvider;

  public final Provider provideThreadExecutorProvider;

  public final PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory providesGetTermsUseCase$paywall_releaseProvider;

  /**
   * Unwrapped, yet shared by playAccessVerifierProvider, composerManagerProvider and
   * stateInfoProvider. Each of these takes its value through the factory and does not share an
   * instance made here.
   */
  public final TermsAndPricesFetcher_Factory termsAndPricesFetcherProvider;

  public final PlayAccessVerifier_Factory playAccessVerifierProvider;

  public final PaywallModule_ProvidesConversionRepository$paywall_releaseFactory providesConversionRepository$paywall_releaseProvider;

  public final Provider provideSubscriptionVerifier$paywall_releaseProvider;

  public final Provider providesUserChecker$paywall_releaseProvider;

  public final FirebaseUserPropertyManager_Factory firebaseUserPropertyManagerProvider;

  public final Provider provideDeviceLimitVerifier$paywall_releaseProvider;

  public final Provider composerManagerProvider;

  public final Provider stateInfoProvider;

  public final BillingClientBuyer_Factory billingClientBuyerProvider;

  public final Provider provideFacebookAnalytics$paywall_releaseProvider;

  public final PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory providesBuySubscriptionUseCase$paywall_releaseProvider;

  /**
   * The central paywall provider, cached with DoubleCheck.provider. Many injection points and the
   * paywall() accessor read it, and all get the single Paywall built on the first get().
   */
  public final Provider providesPaywall$paywall_releaseProvider;

  public final Provider provideBuildTypeProvider;

  public final Provider provideUIThreadExecutorProvider;

  public final Provider provideImageUrlProvider;

  public final Provider providesDataRendererFactoryProvider;

  public final Provider providePaidContentVerifierProvider;

  public final Provider provideDateMapperProvider;

  /**
   * Unwrapped factory for SneakPeekConfigurationController. inject(AppTemplateApplication) wraps
   * it in DoubleCheck.lazy, so the application's lazy handle creates one controller on first use.
   */
  public final SneakPeekConfigurationController_Factory sneakPeekConfigurationControllerProvider;

  public final Provider providesPlayerProvider;

  public final Provider providesGemiusProvider;

  public final Provider providesAdvertisementProvider;

  public final Provider providesSponsoringBannerProvider;

  public final Provider providesSocialProvider;

  public final Provider provideViewOrderProvider;

  public final Provider provideListStyleProvider;

  public final Provider provideMetaRendererFactoryProvider;

  public final Provider provideArticleMapperProvider;

  public final Provider provideArticleDateMapperProvider;

  public final Provider provideRemoteConfigurationProvider;

  /**
   * Unwrapped. Several consumers take the provider object itself, not a value from it:
   * ArticleConfigurationController, DetailUrlPresenter, RedirectUrlPresenter, the story providers,
   * BookmarkRepository and PoliticoBookmarks. Each decides when to call get().
   */
  public final ConfigurationModule_ProvideEvroLioDataManagerFactory provideEvroLioDataManagerProvider;

  public final Provider provideFetchControllerProvider;

  public final Provider provideComposerRequestBuilderProvider;

  public final Provider provideComposerProvider;

  public final Provider providesPaywallExecutorFactoryProvider;

  public final Provider providePaidContentDelegateProvider;

  public final Provider providePaywallDialogProvider;

  public final Provider provideCustomBlockModelMapperProvider;

  public final Provider provideOcdnConfigurationProvider;

  public final Provider provideApplicationProvider;

  public final Provider provideOkHttpClientProvider;

  public final Provider analyticsConfigurationProvider;

  /**
   * Unwrapped. inject(AppTemplateApplication) passes it to DoubleCheck.lazy, which builds one
   * controller on the first get() of that lazy handle.
   */
  public final WebViewConfigurationController_Factory webViewConfigurationControllerProvider;

  public final Provider bookmarksProvider;

  public final Provider provideLifecycleDelegateProvider;

  public final Provider providePushServiceProvider;

  public final Provider applicationLifecycleProvider;

  public final Provider applicationPrefetchControllerProvider;

  public final AudioPlayerAnalytics_Factory audioPlayerAnalyticsProvider;

  public final Provider audioPlayerProvider;

  public final Provider providesArticleFilterFactoryProvider;

  public final Provider paywallManagerProvider;

  /**
   * Unwrapped. Only articleBridgeProvider takes it. The inject methods for DetailActivity and
   * MainActivity build their own DetailsModelMapper instances without it.
   */
  public final DetailsModelMapper_Factory detailsModelMapperProvider;

  public final Provider provideMainUrlHandlerProvider;

  public final Provider articleBridgeProvider;

  public final Provider audioPlayerContextMenuHandlerProvider;

  public final Provider audioPlayerInitializerProvider;

  public final Provider provideGlobalAdsControllerProvider;

  public final Provider paywallAnalyticsProvider;

  public final Provider listArticleOpenerFactoryProvider;

  /**
   * This GenericComposerManager provider is cached and built from provideComposerProvider and
   * providePaywallDialogProvider. It is a different provider from composerManagerProvider, which
   * serves the paywall chain. Every injectGenericComposerManager call reads this one.
   */
  public final Provider provideComposerManagerProvider;

  public final Provider provideCustomNavigationModelsProvider;

  public final Provider provideDeepLinkNavigatorProvider;

  public final Provider providesToolbarConfigurationProvider;

  public final Provider providesViewConfigurationProvider;

  public final Provider customIntentHandlerProvider;

  public final Provider provideBookmarkConfigurationProvider;

  public final Provider provideFlingGestureDetectorProvider;

  public final Provider provideExtraButtonMethodProvider;

  public final Provider provideFacebookProvider;

  /**
   * Unwrapped. DetailActivity receives it wrapped in DoubleCheck.lazy, so each activity instance
   * gets at most one controller, created when that activity first asks for it.
   */
  public final DetailAudioController_Factory detailAudioControllerProvider;

  public final Provider relatedArticleOpenerFactoryProvider;

  public final Provider splashBannerProvider;

  public final Provider providePushLibraryProvider;

  /**
   * Cached PushManager, built in the constructor from the push library, push settings and push
   * service providers. Every push-related injection point shares its one instance.
   */
  public final Provider provideRingPushManagerProvider;

  public final Provider provideModificationConfigurationProvider;

  public final Provider provideListConfigurationProvider;

  public final Provider provideAdvertisementListDecoratorProvider;

  public final Provider provideNativeAdvertisementListDecoratorProvider;

  public final Provider provideDailyneedsConfigurationProvider;

  public final Provider audioVideoMediatorProvider;

  public final Provider provideTrackerProvider;

  public final Provider provideCustomSectionRendererFactoryProvider;

  public final Provider provideAboutConfigurationProvider;

  public final Provider providesSearchModificationConfigurationProvider;

  /**
   * Typed with its own factory class rather than Provider. Its only consumer shown is
   * politicoNotificationsSynchronizerProvider, through PoliticoNotificationsSynchronizer_Factory.
   */
  public final PushDataSourceFactory pushDataSourceFactoryProvider;

  public final NotificationApiFactory notificationApiFactoryProvider;

  public final NotificationDataSourceFactory notificationDataSourceFactoryProvider;

  /**
   * Cached synchronizer. MyAccountViewModel, PushNotificationService and AccountLifecycleDelegate
   * all receive the same instance built on the first get().
   */
  public final Provider politicoNotificationsSynchronizerProvider;

  public final Provider provideAdvertisementMagazineDecoratorProvider;

  /**
   * Fills every field of the application object. The values come from cached providers, direct
   * module calls and controllers built here with new. Both lazy handles defer controller creation
   * until the application first asks for them. Each remaining get() may trigger the first build of
   * that provider's whole chain, so the first call to this method can be the most expensive.
   */
  @Override
  public void inject(AppTemplateApplication appTemplateApplication) {
    // The build type string decides how StrictModeConfigurationController is built. It is the same
    // cached value that provideRemoteConfigurationProvider receives.
    String buildType = (String) provideBuildTypeProvider.get();
    AppTemplateApplication_MembersInjector.injectStrictModeConfigurationController(appTemplateApplication,
        new StrictModeConfigurationController(buildType));
    // Only a lazy handle is passed here. The controller and its nine dependencies stay unbuilt
    // until the application calls get() on it, and later get() calls on that handle return the
    // same controller.
    AppTemplateApplication_MembersInjector.injectSneakPeekConfigurationControllerLazy(appTemplateApplication,
        DoubleCheck.lazy(sneakPeekConfigurationControllerProvider));
    // context() calls the module each time and caches nothing. This step, and the later ones that
    // each take their own context, call the module again rather than reuse one variable.
    Context playerContext = context();
    AppTemplatePlayerConfiguration.Player player = (AppTemplatePlayerConfiguration.Player) providesPlayerProvider.get();
    AppTemplateAnalyticsConfiguration.Gemius gemius = (AppTemplateAnalyticsConfiguration.Gemius) providesGemiusProvider.get();
    AppTemplateApplication_MembersInjector.injectEvroLioPlayerConfigurationController(appTemplateApplication,
        new EvroLioPlayerConfigurationController(playerContext, player, gemius));
    // The values gathered from here on are the arguments for ArticleConfigurationController. Each
    // comes from a cached provider, so calling this method twice would pass the same objects the
    // second time.
    ThreadExecutor threadExecutor = (ThreadExecutor) provideThreadExecutorProvider.get();
    PostExecutionThread postExecutionThread = (PostExecutionThread) provideUIThreadExecutorProvider.get();
    ImageUrlProvider imageUrlProvider = (ImageUrlProvider) provideImageUrlProvider.get();
    OnetAnalytics analytics = (OnetAnalytics) onetAnalyticsProvider.get();
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration = (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get();
    AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration = (AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get();
    AppTemplateAdvertisementConfiguration.Advertisement advertisement = (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get();
    AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner = (AppTemplateAdvertisementConfiguration.SponsoringBanner) providesSponsoringBannerProvider.get();
    AppTemplateViewConfiguration.Social social = (AppTemplateViewConfiguration.Social) providesSocialProvider.get();
    ViewOrderProvider viewOrderProvider = (ViewOrderProvider) provideViewOrderProvider.get();
    ListStyle listStyle = (ListStyle) provideListStyleProvider.get();
    MetaRendererFactory metaRendererFactory = (MetaRendererFactory) provideMetaRendererFactoryProvider.get();
    ArticleConfiguration.ArticleMapper articleMapper = (ArticleConfiguration.ArticleMapper) provideArticleMapperProvider.get();
    ArticleDateMapper articleDateMapper = (ArticleDateMapper) provideArticleDateMapperProvider.get();
    PrivacyWrapper wrapper = (PrivacyWrapper) privacyWrapperProvider.get();
    RemoteConfiguration remoteConfiguration = (RemoteConfiguration) provideRemoteConfigurationProvider.get();
    PaywallExecutorFactory paywallExecutorFactory = (PaywallExecutorFactory) providesPaywallExecutorFactoryProvider.get();
    ArticlePaidContentDelegate paidContentDelegate = (ArticlePaidContentDelegate) providePaidContentDelegateProvider.get();
    ApptemplatePaywallDialog paywallDialog = (ApptemplatePaywallDialog) providePaywallDialogProvider.get();
    CustomBlockModelMapper customBlockModelMapper = (CustomBlockModelMapper) provideCustomBlockModelMapperProvider.get();
    // These two come from direct module calls, not providers. Each injection of the application
    // calls the module again, and this class does not keep the results.
    CustomSectionViewProvider customSectionViewProvider = ConfigurationModule_ProvidesCustomSectionViewProviderFactory.providesCustomSectionViewProvider(configurationModule);
    RelatedDataRendererFactory relatedDataRendererFactory = ConfigurationModule_ProvidesRelatedDataRendererFactoryFactory.providesRelatedDataRendererFactory(configurationModule);
    Context articleContext = context();
    // Arguments are positional. The application field goes sixth.
    // provideEvroLioDataManagerProvider is passed as the factory itself, not a value taken
    // from it. articleContext comes last.
    AppTemplateApplication_MembersInjector.injectArticleConfigurationController(appTemplateApplication,
        new ArticleConfigurationController(threadExecutor, postExecutionThread, imageUrlProvider, analytics,
            appConfiguration, application, pianoConfiguration, advertisement, sponsoringBanner, social,
            viewOrderProvider, listStyle, metaRendererFactory, articleMapper, articleDateMapper, wrapper,
            remoteConfiguration, paywallExecutorFactory, paidContentDelegate, paywallDialog, customBlockModelMapper,
            customSectionViewProvider, relatedDataRendererFactory, provideEvroLioDataManagerProvider,
            articleContext));
    // OcdnConfigurationController receives only the cached OCDN configuration. The image URL
    // provider used above is built separately from OcdnUrlProvider_Factory.
    AppTemplateApplicationConfiguration.OcdnConfiguration ocdnConfiguration = (AppTemplateApplicationConfiguration.OcdnConfiguration) provideOcdnConfigurationProvider.get();
    AppTemplateApplication_MembersInjector.injectOcdnConfigurationController(appTemplateApplication,
        new OcdnConfigurationController(ocdnConfiguration));
    // This Application comes from provideApplicationProvider, which the module builds from
    // applicationProvider, not from the application field. The OkHttpClient is the cached one that
    // the push retrofit also receives.
    Application frescoApplication = (Application) provideApplicationProvider.get();
    OkHttpClient okHttpClient = (OkHttpClient) provideOkHttpClientProvider.get();
    AppTemplateApplication_MembersInjector.injectFrescoConfigurationController(appTemplateApplication,
        new FrescoConfigurationController(frescoApplication, okHttpClient));
    // analyticsConfigurationController() constructs a new controller on each call. The application
    // and SplashActivity therefore hold separate instances built from the same cached inputs.
    AppTemplateApplication_MembersInjector.injectAnalyticsConfigurationController(appTemplateApplication,
        analyticsConfigurationController());
    Context adsContext = context();
    // Reads the same cached advertisement object that the article controller received above. The
    // second get() returns the first instance and does not build again.
    AppTemplateAdvertisementConfiguration.Advertisement adsAdvertisement = (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get();
    AppTemplateApplication_MembersInjector.injectAdvertisementConfigurationController(appTemplateApplication,
        new AdvertisementConfigurationController(adsContext, adsAdvertisement));
    // Wrapping the unwrapped factory in DoubleCheck.lazy defers reading the paywall and account
    // providers until the application first uses the web view controller.
    AppTemplateApplication_MembersInjector.injectWebViewConfigurationControllerLazy(appTemplateApplication,
        DoubleCheck.lazy(webViewConfigurationControllerProvider));
    // The first get() here builds the application lifecycle from account, paywall, bookmarks,
    // lifecycle delegate and push service provider, so the whole paywall chain can be built at
    // this point. PushNotification instances built later share this lifecycle.
    AppTemplateApplication_MembersInjector.injectApplicationLifecycle(appTemplateApplication,
        (ApplicationLifecycle) applicationLifecycleProvider.get());
    // SpringbokController gets the same application and executor instances as the article and
    // Fresco controllers, because both providers are cached.
    Application springbokApplication = (Application) provideApplicationProvider.get();
    ThreadExecutor springbokExecutor = (ThreadExecutor) provideThreadExecutorProvider.get();
    AppTemplateApplication_MembersInjector.injectSpringbokController(appTemplateApplication,
        new SpringbokController(springbokApplication, springbokExecutor));
    AppTemplateApplication_MembersInjector.injectApplicationPrefetchController(appTemplateApplication,
        (ApplicationPrefetchController) applicationPrefetchControllerProvider.get());
    AppTemplateApplication_MembersInjector.injectOnetAnalytics(appTemplateApplication,
        (OnetAnalytics) onetAnalyticsProvider.get());
    // The controller is created first, then its audio player initializer is injected, and only
    // then is it handed to the application. The application never receives an instance without its
    // initializer set.
    AudioPlayerConfigurationController audioPlayerConfigurationController = AudioPlayerConfigurationController_Factory.newInstance();
    AudioPlayerConfigurationController_MembersInjector.injectAudioPlayerInitializer(audioPlayerConfigurationController,
        (AudioPlayerInitializer) audioPlayerInitializerProvider.get());
    AppTemplateApplication_MembersInjector.injectAudioPlayerConfigurationController(appTemplateApplication,
        audioPlayerConfigurationController);
    // Reading the ads controller provider builds it, on first use, from context and the paywall
    // provider. If the paywall was not built before, this builds it too.
    AppTemplateApplication_MembersInjector.injectAdsManager(appTemplateApplication,
        (AdsManager) provideGlobalAdsControllerProvider.get());
    // Returns the same cached Paywall that was already built for the lifecycle above, so no second
    // paywall is created here.
    AppTemplateApplication_MembersInjector.injectPaywall(appTemplateApplication,
        (Paywall) providesPaywall$paywall_releaseProvider.get());
    AppTemplateApplication_MembersInjector.injectPaywallAnalytics(appTemplateApplication,
        (PaywallAnalytics) paywallAnalyticsProvider.get());
    AppTemplateApplication_MembersInjector.injectAccount(appTemplateApplication, (Account) accountProvider.get());
    AppTemplateApplication_MembersInjector.injectPianoConfiguration(appTemplateApplication,
        (AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get());
    // AppSettingsProvider is created with new on each call. The application,
    // PushOnboardingActivity, SplashActivity and AppTemplatePushReceiver each hold their own
    // instance over a fresh context.
    Context settingsContext = context();
    AppTemplateApplication_MembersInjector.injectAppSettingsProvider(appTemplateApplication,
        new AppSettingsProvider(settingsContext));
    AppTemplateApplication_MembersInjector.injectAppConfiguration(appTemplateApplication,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    // The composer is cached and was first built from the composer request builder. The request
    // builder pulls in the paid content verifier, account, piano configuration, fetch controller
    // and app configuration.
    AppTemplateApplication_MembersInjector.injectComposer(appTemplateApplication,
        (Composer) provideComposerProvider.get());
  }

  /**
   * Gives the onboarding screen a new settings provider and the shared cached push manager.
   */
  @Override
  public void inject(PushOnboardingActivity pushOnboardingActivity) {
    PushOnboardingActivity_MembersInjector.injectAppSettingsProvider(pushOnboardingActivity,
        new AppSettingsProvider(context()));
    PushOnboardingActivity_MembersInjector.injectPushManager(pushOnboardingActivity,
        (PushManager) provideRingPushManagerProvider.get());
  }

  /**
   * Builds two presenters here and combines them into a DetailActivityPresenter. The rest of the
   * activity's fields come from cached providers, plus a few new helpers: a subscription
   * presenter, FabController, a DetailsModelMapper, FacebookComments, a BookmarkRepository and a
   * FrescoConfigurationController. Each injected activity gets its own set of those helpers.
   */
  @Override
  public void inject(DetailActivity activity) {
    ThreadExecutor threadExecutor = (ThreadExecutor) provideThreadExecutorProvider.get();
    PostExecutionThread postExecutionThread = (PostExecutionThread) provideUIThreadExecutorProvider.get();
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration = (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get();
    // DetailUrlPresenter receives the data manager provider itself, plus executors and app
    // configuration, so it can fetch the data manager whenever it needs one.
    DetailUrlPresenter detailUrlPresenter = new DetailUrlPresenter(provideEvroLioDataManagerProvider,
        threadExecutor, postExecutionThread, appConfiguration);
    FetchController fetchController = (FetchController) provideFetchControllerProvider.get();
    // The pager presenter's mapper is built with newInstance and gets its paywall manager before
    // it is passed on. The pager presenter then has a mapper with its paywall manager set as soon
    // as it is constructed.
    DetailsModelMapper pagerModelMapper = DetailsModelMapper_Factory.newInstance();
    DetailsModelMapper_MembersInjector.injectPaywallManager(pagerModelMapper, (PaywallManager) paywallManagerProvider.get());
    // The pager presenter is constructed with the fetch controller and mapper, then receives
    // context, article filter factory and paywall manager by field injection. It is only handed to
    // DetailActivityPresenter after all three are set.
    DetailPagerPresenter detailPagerPresenter = DetailPagerPresenter_Factory.newInstance(fetchController, pagerModelMapper);
    DetailPagerPresenter_MembersInjector.injectContext(detailPagerPresenter, context());
    DetailPagerPresenter_MembersInjector.injectArticleFilterFactory(detailPagerPresenter,
        (AppTemplateViewConfiguration.ArticleFilterFactory) providesArticleFilterFactoryProvider.get());
    DetailPagerPresenter_MembersInjector.injectPaywallManager(detailPagerPresenter,
        (PaywallManager) paywallManagerProvider.get());
    DetailActivity_MembersInjector.injectDetailPresenter(activity,
        new DetailActivityPresenter(detailUrlPresenter, detailPagerPresenter));
    PaywallAnalytics paywallAnalytics = (PaywallAnalytics) paywallAnalyticsProvider.get();
    Paywall currentPaywall = (Paywall) providesPaywall$paywall_releaseProvider.get();
    AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration = (AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get();
    // A new SubscriptionPresenter for each activity, built from the cached paywall analytics,
    // paywall and piano configuration. PaywallBlockFragment builds its own separate one from the
    // same three inputs.
    DetailActivity_MembersInjector.injectSubscriptionPresenter(activity,
        new SubscriptionPresenter(paywallAnalytics, currentPaywall, pianoConfiguration));
    AppTemplateViewConfiguration.Social social = (AppTemplateViewConfiguration.Social) providesSocialProvider.get();
    // FabController is built with new from the cached social configuration, so each activity
    // instance gets its own.
    DetailActivity_MembersInjector.injectFabController(activity, new FabController(social));
    DetailActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    DetailActivity_MembersInjector.injectPaywallAnalytics(activity, (PaywallAnalytics) paywallAnalyticsProvider.get());
    DetailActivity_MembersInjector.injectFlingGestureDetector(activity,
        (FlingGestureDetector) provideFlingGestureDetectorProvider.get());
    DetailActivity_MembersInjector.injectAudioPlayerContextMenuHandler(activity,
        (AudioPlayerContextMenuHandler) audioPlayerContextMenuHandlerProvider.get());
    DetailActivity_MembersInjector.injectAudioPlayer(activity, (AudioPlayer) audioPlayerProvider.get());
    // A second DetailsModelMapper, separate from the one inside the pager presenter. Both hold the
    // same cached PaywallManager.
    DetailsModelMapper detailsModelMapper = DetailsModelMapper_Factory.newInstance();
    DetailsModelMapper_MembersInjector.injectPaywallManager(detailsModelMapper, (PaywallManager) paywallManagerProvider.get());
    DetailActivity_MembersInjector.injectDetailsModelMapper(activity, detailsModelMapper);
    DetailActivity_MembersInjector.injectExtraButtonMethod(activity,
        (AppTemplateViewConfiguration.ExtraButtonMethod) provideExtraButtonMethodProvider.get());
    // A direct module call, not a cached provider. Each injected activity receives whatever the
    // module returns on that call.
    DetailActivity_MembersInjector.injectDetailActivityDecorator(activity,
        ConfigurationModule_ProvidesDetailActivityDecoratorFactory.providesDetailActivityDecorator(configurationModule));
    DetailActivity_MembersInjector.injectAppConfiguration(activity,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    DetailActivity_MembersInjector.injectBookmarksConfiguration(activity,
        (AppTemplateApplicationConfiguration.BookmarksConfiguration) provideBookmarkConfigurationProvider.get());
    DetailActivity_MembersInjector.injectRemoteConfiguration(activity,
        (RemoteConfiguration) provideRemoteConfigurationProvider.get());
    DetailActivity_MembersInjector.injectFetchController(activity, (FetchController) provideFetchControllerProvider.get());
    FacebookConfiguration facebookConfiguration = (FacebookConfiguration) provideFacebookProvider.get();
    // FacebookComments is built with new around the cached Facebook configuration, so each
    // activity gets its own.
    DetailActivity_MembersInjector.injectFacebookComments(activity, new FacebookComments(facebookConfiguration));
    // The audio controller factory is handed over inside DoubleCheck.lazy. get() is not called on it
    // here.
    DetailActivity_MembersInjector.injectAudioController(activity, DoubleCheck.lazy(detailAudioControllerProvider));
    DetailActivity_MembersInjector.injectRelatedArticleOpenerFactory(activity,
        (AppTemplateViewConfiguration.RelatedArticleOpenerFactory) relatedArticleOpenerFactoryProvider.get());
    DetailActivity_MembersInjector.injectAccount(activity, (Account) accountProvider.get());
    DetailActivity_MembersInjector.injectPaywallAccount(activity, (PaywallAccount) paywallAccountProvider.get());
    DetailActivity_MembersInjector.injectPaywallManager(activity, (PaywallManager) paywallManagerProvider.get());
    DetailActivity_MembersInjector.injectAdsManager(activity, (AdsManager) provideGlobalAdsControllerProvider.get());
    DetailActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    DetailActivity_MembersInjector.injectArticleFilterFactory(activity,
        (AppTemplateViewConfiguration.ArticleFilterFactory) providesArticleFilterFactoryProvider.get());
    DetailActivity_MembersInjector.injectPaywall(activity, (Paywall) providesPaywall$paywall_releaseProvider.get());
    DetailActivity_MembersInjector.injectPianoConfiguration(activity,
        (AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get());
    // bookmarkRepository() builds a new repository on every call, so this activity's repository is
    // separate from those in MainActivity's bookmarks or in any PoliticoBookmarks object.
    DetailActivity_MembersInjector.injectBookmarkRepository(activity, bookmarkRepository());
    DetailActivity_MembersInjector.injectBookmarks(activity, (Bookmarks) bookmarksProvider.get());
    DetailActivity_MembersInjector.injectMainUrlHandler(activity, (MainUrlHandler) provideMainUrlHandlerProvider.get());
    DetailActivity_MembersInjector.injectGenericComposerManager(activity,
        (GenericComposerManager) provideComposerManagerProvider.get());
    DetailActivity_MembersInjector.injectDeepLinkNavigator(activity,
        (DeepLinkNavigator) provideDeepLinkNavigatorProvider.get());
    // A second FrescoConfigurationController, separate from the application's, built from the same
    // cached Application and OkHttpClient.
    Application frescoApplication = (Application) provideApplicationProvider.get();
    OkHttpClient okHttpClient = (OkHttpClient) provideOkHttpClientProvider.get();
    DetailActivity_MembersInjector.injectFrescoConfigurationController(activity,
        new FrescoConfigurationController(frescoApplication, okHttpClient));
  }

  /**
   * Fills the splash screen's fields. SplashPresenter is built here around the cached prefetch
   * controller. The activity also gets the same cached advertisement, privacy wrapper, GDPR, push
   * manager, deep link navigator and audio player that other screens share.
   */
  @Override
  public void inject(SplashActivity activity) {
    SplashActivity_MembersInjector.injectSplashPresenter(activity,
        new SplashPresenter((ApplicationPrefetchController) applicationPrefetchControllerProvider.get()));
    SplashActivity_MembersInjector.injectSplashBanner(activity,
        (AppTemplateAdvertisementConfiguration.SplashBanner) splashBannerProvider.get());
    SplashActivity_MembersInjector.injectAdvertisement(activity,
        (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get());
    SplashActivity_MembersInjector.injectAppSettingsProvider(activity, new AppSettingsProvider(context()));
    SplashActivity_MembersInjector.injectAppConfiguration(activity,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    SplashActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    // Calls analyticsConfigurationController(), which builds a new controller distinct from the
    // one injected into the application.
    SplashActivity_MembersInjector.injectAnalyticsConfigurationController(activity, analyticsConfigurationController());
    SplashActivity_MembersInjector.injectPrivacyWrapper(activity, (PrivacyWrapper) privacyWrapperProvider.get());
    SplashActivity_MembersInjector.injectGdprConfiguration(activity, (GdprConfiguration) gdprProvider.get());
    SplashActivity_MembersInjector.injectPushManager(activity, (PushManager) provideRingPushManagerProvider.get());
    SplashActivity_MembersInjector.injectDeepLinkNavigator(activity,
        (DeepLinkNavigator) provideDeepLinkNavigatorProvider.get());
    // The onboarding step comes from a direct module call, so it is evaluated again on every
    // splash injection.
    SplashActivity_MembersInjector.injectCustomOnBoardingActivity(activity,
        ConfigurationModule_ProvidesOnBoardingAdditionalStepFactory.providesOnBoardingAdditionalStep(configurationModule));
    SplashActivity_MembersInjector.injectAudioPlayer(activity, (AudioPlayer) audioPlayerProvider.get());
    SplashActivity_MembersInjector.injectCustomIntentHandler(activity,
        (CustomIntentHandler) customIntentHandlerProvider.get());
  }

  /**
   * Each fragment gets its own PushSettingsPresenter, built over the shared cached push manager.
   */
  @Override
  public void inject(PushSettingsFragment fragment) {
    PushSettingsFragment_MembersInjector.injectPresenter(fragment,
        new PushSettingsPresenter((PushManager) provideRingPushManagerProvider.get()));
  }

  /**
   * The view model is built with new. It combines the cached account, synchronizer and push
   * manager with a repository from bookmarkRepository(), which is new on each call.
   */
  public void inject(MyAccountFragment fragment) {
    MyAccountFragmentMembersInjector.injectViewModel(fragment,
        new MyAccountViewModel((Account) accountProvider.get(),
            (PoliticoNotificationsSynchronizer) politicoNotificationsSynchronizerProvider.get(),
            (PushManager) provideRingPushManagerProvider.get(), bookmarkRepository()));
    MyAccountFragmentMembersInjector.injectAnalytics(fragment, (OnetAnalytics) onetAnalyticsProvider.get());
    // The bulk labels repository comes from a direct module call with a fresh context.
    // inject(PoliticoNotificationsSynchronizer) and the synchronizer's factory obtain theirs
    // separately.
    MyAccountFragmentMembersInjector.injectRepository(fragment,
        PushGoBulkLabelsRepositoryFactory.provideJallaVoBulkLabelsRepository(pushModule, context()));
    MyAccountFragmentMembersInjector.injectGenericComposerManager(fragment,
        (GenericComposerManager) provideComposerManagerProvider.get());
    MyAccountFragmentMembersInjector.injectAccountRepository(fragment,
        AccountRepositoryFactory.provideAccountRepository(accountComponent));
  }

  /**
   * The view model and the activity receive the same cached Account. The account repository comes
   * from a direct module call.
   */
  public void inject(LoginActivity activity) {
    LoginActivityMembersInjector.injectViewModel(activity,
        new LoginViewModel((Account) accountProvider.get(),
            AccountRepositoryFactory.provideAccountRepository(accountComponent)));
    LoginActivityMembersInjector.injectAccount(activity, (Account) accountProvider.get());
    LoginActivityMembersInjector.injectAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * Builds a new ResetPasswordViewModel around the cached Account, then gives the activity the
   * shared analytics object.
   */
  public void inject(ResetPasswordActivity activity) {
    ResetPasswordActivityMembersInjector.injectViewModel(activity,
        new ResetPasswordViewModel((Account) accountProvider.get()));
    ResetPasswordActivityMembersInjector.injectAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * The nested calls run innermost first: account retrofit, then account API from it, then the
   * data source. They are rebuilt on each injection, so this class shares none of them between
   * accounts.
   */
  public void inject(PoliticoAccount politicoAccount) {
    PoliticoAccount_MembersInjector2.injectAccountDataSource(politicoAccount,
        AccountDataSourceFactory.provideAccountDataSource(accountComponent,
            AccountApiFactory.provideAccountAPI(accountComponent,
                AccountRetrofitFactory.provideAccountRetrofit(accountComponent))));
    PoliticoAccount_MembersInjector2.injectAccountRepository(politicoAccount,
        AccountRepositoryFactory.provideAccountRepository(accountComponent));
  }

  /**
   * Fills an existing synchronizer instance. The cached politicoNotificationsSynchronizerProvider
   * instance is built separately by its factory from the constructor's providers, so calling this
   * method does not change that shared one.
   */
  public void inject(PoliticoNotificationsSynchronizer politicoNotificationsSynchronizer) {
    // The cached OkHttpClient feeds the push retrofit built below, so push calls share its
    // configuration with image loading.
    OkHttpClient okHttpClient = (OkHttpClient) provideOkHttpClientProvider.get();
    PoliticoNotificationsSynchronizer_MembersInjector.injectPushDataSource(politicoNotificationsSynchronizer,
        PushDataSourceFactory.providePushDataSource(pushModule,
            PushApiFactory.providePushApi(pushModule,
                PushRetrofitFactory.providePushRetrofit(pushModule, okHttpClient))));
    // The notification data source needs the notification API and an account repository. Arguments
    // evaluate left to right, so the notification retrofit and API are built before the account
    // repository.
    PoliticoNotificationsSynchronizer_MembersInjector.injectNotificationDataSource(politicoNotificationsSynchronizer,
        NotificationDataSourceFactory.provideNotificationDataSource(notificationComponent,
            NotificationApiFactory.provideNotificationAPI(notificationComponent,
                NotificationRetrofitFactory.provideNotificationRetrofit(notificationComponent)),
            AccountRepositoryFactory.provideAccountRepository(accountComponent)));
    PoliticoNotificationsSynchronizer_MembersInjector.injectPpgRepository(politicoNotificationsSynchronizer,
        PushGoBulkLabelsRepositoryFactory.provideJallaVoBulkLabelsRepository(pushModule, context()));
    PoliticoNotificationsSynchronizer_MembersInjector.injectAccount(politicoNotificationsSynchronizer,
        (Account) accountProvider.get());
    PoliticoNotificationsSynchronizer_MembersInjector.injectPushManger(politicoNotificationsSynchronizer,
        (PushManager) provideRingPushManagerProvider.get());
  }

  /**
   * Sets nothing. The fragment receives no dependencies from this component.
   */
  @Override
  public void inject(SuccessPageFragment successPageFragment) {}

  /**
   * Delegates to injectPoliticoBookmarks, the same wiring that MyAccountActivity and
   * MagicLinkHandler apply to their new PoliticoBookmarks objects.
   */
  public void inject(PoliticoBookmarks politicoBookmarks) {
    injectPoliticoBookmarks(politicoBookmarks);
  }

  /**
   * Fills the base list activity fields first with the same five calls used for
   * SubcategoryActivity and BaseListActivity, then MainActivity's own. A new base-class dependency
   * has to be added in all three methods. Presenters and the adapter builder are built fresh each
   * time; the rest are shared cached objects.
   */
  @Override
  public void inject(MainActivity activity) {
    BaseListActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    BaseListActivity_MembersInjector.injectAdvertisement(activity,
        (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get());
    BaseListActivity_MembersInjector.injectListArticleOpenerFactory(activity,
        (AppTemplateViewConfiguration.ListArticleOpenerFactory) listArticleOpenerFactoryProvider.get());
    BaseListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    BaseListActivity_MembersInjector.injectGenericComposerManager(activity,
        (GenericComposerManager) provideComposerManagerProvider.get());
    // The main presenter comes from a static module method fed five cached values. This component
    // does not cache it, so each MainActivity gets its own.
    MainActivity_MembersInjector.injectMainPresenter(activity,
        MainActivityModule_ProvidesMainPresenterFactory.providesMainPresenter(
            (ApplicationPrefetchController) applicationPrefetchControllerProvider.get(),
            (FetchController) provideFetchControllerProvider.get(),
            (RemoteConfiguration) provideRemoteConfigurationProvider.get(),
            (PostExecutionThread) provideUIThreadExecutorProvider.get(),
            (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get()));
    // NavigationPresenter gets nine values through its constructor and three more by field
    // injection below. It is handed to providesPresenter only after all three fields are set.
    NavigationPresenter navigationPresenter = NavigationPresenter_Factory.newInstance(context(),
        (FetchController) provideFetchControllerProvider.get(), (OnetAnalytics) onetAnalyticsProvider.get(),
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get(),
        (RemoteConfiguration) provideRemoteConfigurationProvider.get(), (Account) accountProvider.get(),
        (PostExecutionThread) provideUIThreadExecutorProvider.get(), (List) provideCustomNavigationModelsProvider.get(),
        (Paywall) providesPaywall$paywall_releaseProvider.get());
    NavigationPresenter_MembersInjector.injectPrivacyWrapper(navigationPresenter,
        (PrivacyWrapper) privacyWrapperProvider.get());
    NavigationPresenter_MembersInjector.injectPaywallManager(navigationPresenter,
        (PaywallManager) paywallManagerProvider.get());
    NavigationPresenter_MembersInjector.injectDeepLinkNavigator(navigationPresenter,
        (DeepLinkNavigator) provideDeepLinkNavigatorProvider.get());
    MainActivity_MembersInjector.injectNavigationPresenter(activity,
        MainActivityModule_ProvidesPresenterFactory.providesPresenter(navigationPresenter));
    MainActivity_MembersInjector.injectToolbarPresenter(activity,
        MainActivityModule_ProvidesToolbarPresenterFactory.providesToolbarPresenter(
            (AppTemplateViewConfiguration.ToolbarConfiguration) providesToolbarConfigurationProvider.get()));
    MainActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    MainActivity_MembersInjector.injectPaywallAnalytics(activity, (PaywallAnalytics) paywallAnalyticsProvider.get());
    MainActivity_MembersInjector.injectAppConfiguration(activity,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    // The kill switch dialog and adapter builder come from static calls with no inputs from this
    // component.
    MainActivity_MembersInjector.injectKillSwitchDialog(activity,
        MainActivityModule_ProvidesKillSwitchDialogFactory.providesKillSwitchDialog());
    MainActivity_MembersInjector.injectMainActivityDecorator(activity,
        MainActivityModule_ProvidesMainActivityDecoratorFactory.providesMainActivityDecorator(
            (AppTemplateViewConfiguration) providesViewConfigurationProvider.get()));
    MainActivity_MembersInjector.injectAdapterBuilder(activity,
        MainActivityModule_ProvidesMainActivityAdapterBuilderFactory.providesMainActivityAdapterBuilder());
    MainActivity_MembersInjector.injectPaywallManager(activity, (PaywallManager) paywallManagerProvider.get());
    MainActivity_MembersInjector.injectAdsManager(activity, (AdsManager) provideGlobalAdsControllerProvider.get());
    MainActivity_MembersInjector.injectPrivacyWrapper(activity, (PrivacyWrapper) privacyWrapperProvider.get());
    MainActivity_MembersInjector.injectPaywallAccount(activity, (PaywallAccount) paywallAccountProvider.get());
    MainActivity_MembersInjector.injectAccount(activity, (Account) accountProvider.get());
    MainActivity_MembersInjector.injectDeepLinkNavigator(activity,
        (DeepLinkNavigator) provideDeepLinkNavigatorProvider.get());
    MainActivity_MembersInjector.injectPostExecutionThread(activity,
        (PostExecutionThread) provideUIThreadExecutorProvider.get());
    MainActivity_MembersInjector.injectThreadExecutor(activity, (ThreadExecutor) provideThreadExecutorProvider.get());
    MainActivity_MembersInjector.injectCustomIntentHandler(activity,
        (CustomIntentHandler) customIntentHandlerProvider.get());
    MainActivity_MembersInjector.injectMainUrlHandler(activity, (MainUrlHandler) provideMainUrlHandlerProvider.get());
    MainActivity_MembersInjector.injectBookmarks(activity, (Bookmarks) bookmarksProvider.get());
    MainActivity_MembersInjector.injectBookmarksConfiguration(activity,
        (AppTemplateApplicationConfiguration.BookmarksConfiguration) provideBookmarkConfigurationProvider.get());
    MainActivity_MembersInjector.injectAudioPlayerContextMenuHandler(activity,
        (AudioPlayerContextMenuHandler) audioPlayerContextMenuHandlerProvider.get());
    MainActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    // A new DetailsModelMapper whose paywall manager is injected before the activity receives it.
    // It is separate from ArticleBridge's mapper and from those in DetailActivity.
    DetailsModelMapper detailsModelMapper = DetailsModelMapper_Factory.newInstance();
    DetailsModelMapper_MembersInjector.injectPaywallManager(detailsModelMapper, (PaywallManager) paywallManagerProvider.get());
    MainActivity_MembersInjector.injectDetailsModelMapper(activity, detailsModelMapper);
    // The accessibility detector is rebuilt from analyticsModule and the application field on each
    // injection. MainNavigationView receives its own.
    MainActivity_MembersInjector.injectAccessibilityFeatureDetector(activity,
        AnalyticsModule_ProvidesAccessibilityFeatureDetectorFactory.providesAccessibilityFeatureDetector(analyticsModule,
            application));
  }

  /**
   * Repeats the base list activity's five calls, then adds app configuration and a subcategory
   * decorator from a direct module call.
   */
  @Override
  public void inject(SubcategoryActivity activity) {
    BaseListActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    BaseListActivity_MembersInjector.injectAdvertisement(activity,
        (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get());
    BaseListActivity_MembersInjector.injectListArticleOpenerFactory(activity,
        (AppTemplateViewConfiguration.ListArticleOpenerFactory) listArticleOpenerFactoryProvider.get());
    BaseListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    BaseListActivity_MembersInjector.injectGenericComposerManager(activity,
        (GenericComposerManager) provideComposerManagerProvider.get());
    SubcategoryActivity_MembersInjector.injectAppConfiguration(activity,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    SubcategoryActivity_MembersInjector.injectSubcategoryActivityDecorator(activity,
        ConfigurationModule_ProvidesSubcategoryActivityDecoratorFactory.providesSubcategoryActivityDecorator(configurationModule));
  }

  /**
   * The five base-class fields shared by every list activity. MainActivity and SubcategoryActivity
   * repeat these exact calls in their own inject methods.
   */
  @Override
  public void inject(BaseListActivity activity) {
    BaseListActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    BaseListActivity_MembersInjector.injectAdvertisement(activity,
        (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get());
    BaseListActivity_MembersInjector.injectListArticleOpenerFactory(activity,
        (AppTemplateViewConfiguration.ListArticleOpenerFactory) listArticleOpenerFactoryProvider.get());
    BaseListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    BaseListActivity_MembersInjector.injectGenericComposerManager(activity,
        (GenericComposerManager) provideComposerManagerProvider.get());
  }

  /**
   * Wires the news list fragment. It gets a new configurable ad provider and a new native ad
   * provider, a new NewsListPresenter with a paid-content decorator already attached, a list
   * decoration from the module and a new renderer builder.
   */
  @Override
  public void inject(NewsListFragment fragment) {
    NewsListFragment_MembersInjector.injectConfigurableAdProvider(fragment, provideConfigurableAdProvider());
    // NativeAdProvider gets a fresh context and the cached advertisement and account. It is
    // separate from the DFP and Xandr providers inside the configurable ad provider.
    NewsListFragment_MembersInjector.injectNativeAdProvider(fragment,
        new NativeAdProvider(context(),
            (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get(),
            (Account) accountProvider.get()));
    // The eleven presenter arguments are positional. Both ad list arguments are
    // AdvertisementListProvider casts: the standard decorator comes first, then the native one, so
    // swapping the two providers would compile and still mix up which decorator fills which role.
    NewsListPresenter newsListPresenter = NewsListPresenter_Factory.newInstance(
        (FetchController) provideFetchControllerProvider.get(), (ImageUrlProvider) provideImageUrlProvider.get(),
        provideObservableUseCase(),
        (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get(),
        (AppTemplateAdvertisementConfiguration.SponsoringBanner) providesSponsoringBannerProvider.get(),
        (SneakPeekListDecorator) provideModificationConfigurationProvider.get(),
        (AppTemplateViewConfiguration.ListConfiguration) provideListConfigurationProvider.get(),
        (OnetAnalytics) onetAnalyticsProvider.get(),
        (AdvertisementListProvider) provideAdvertisementListDecoratorProvider.get(),
        (AdvertisementListProvider) provideNativeAdvertisementListDecoratorProvider.get(),
        (ListElementsInjectionConfiguration) provideDailyneedsConfigurationProvider.get());
    // The decorator gets its paid content verifier before being injected into the presenter. The
    // presenter is then given to the fragment, so the fragment never holds a presenter without the
    // decorator.
    PaidContentListItemDecorator paidContentListItemDecorator = PaidContentListItemDecorator_Factory.newInstance();
    PaidContentListItemDecorator_MembersInjector.injectPaidContentVerifier(paidContentListItemDecorator,
        (PaidContentVerifier) providePaidContentVerifierProvider.get());
    NewsListPresenter_MembersInjector.injectPaidContentListItemDecorator(newsListPresenter, paidContentListItemDecorator);
    NewsListFragment_MembersInjector.injectNewsListPresenter(fragment, newsListPresenter);
    NewsListFragment_MembersInjector.injectAppConfiguration(fragment,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    NewsListFragment_MembersInjector.injectMainUrlHandler(fragment, (MainUrlHandler) provideMainUrlHandlerProvider.get());
    NewsListFragment_MembersInjector.injectAudioVideoMediator(fragment,
        (AudioVideoMediator) audioVideoMediatorProvider.get());
    NewsListFragment_MembersInjector.injectListDecoration(fragment,
        ConfigurationModule_ProvideListDecorationFactory.provideListDecoration(configurationModule));
    // provideNewsListRenderBuilder() builds a new builder and a new
    // SneakPeekConfigurationController on each call. No two fragments share one.
    NewsListFragment_MembersInjector.injectNewsListRendererBuilder(fragment, provideNewsListRenderBuilder());
  }

  /**
   * Shares only cached analytics, configuration, mediator and URL handler with other screens. The
   * ad provider and renderer builder are new for each fragment.
   */
  @Override
  public void inject(MagazineFragment fragment) {
    MagazineFragment_MembersInjector.injectAnalytics(fragment, (OnetAnalytics) onetAnalyticsProvider.get());
    MagazineFragment_MembersInjector.injectConfigurableAdProvider(fragment, provideConfigurableAdProvider());
    MagazineFragment_MembersInjector.injectAppConfiguration(fragment,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    MagazineFragment_MembersInjector.injectAudioVideoMediator(fragment,
        (AudioVideoMediator) audioVideoMediatorProvider.get());
    MagazineFragment_MembersInjector.injectNewsListRendererBuilder(fragment, provideNewsListRenderBuilder());
    MagazineFragment_MembersInjector.injectMainUrlHandler(fragment, (MainUrlHandler) provideMainUrlHandlerProvider.get());
  }

  /**
   * Fills the fields of the GemiusWebViewFragment base class first, then the redirect fragment's
   * own. The new RedirectUrlPresenter receives the data manager provider itself, an executor and
   * app configuration.
   */
  @Override
  public void inject(RedirectWebViewFragment redirectWebViewFragment) {
    GemiusWebViewFragment_MembersInjector.injectArticleBridge(redirectWebViewFragment,
        (ArticleBridge) articleBridgeProvider.get());
    GemiusWebViewFragment_MembersInjector.injectConfiguration(redirectWebViewFragment,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    RedirectWebViewFragment_MembersInjector.injectOnetAnalytics(redirectWebViewFragment,
        (OnetAnalytics) onetAnalyticsProvider.get());
    RedirectWebViewFragment_MembersInjector.injectPresenter(redirectWebViewFragment,
        new RedirectUrlPresenter(provideEvroLioDataManagerProvider,
            (ThreadExecutor) provideThreadExecutorProvider.get(),
            (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get()));
    RedirectWebViewFragment_MembersInjector.injectPaywall(redirectWebViewFragment,
        (Paywall) providesPaywall$paywall_releaseProvider.get());
    RedirectWebViewFragment_MembersInjector.injectPianoConfiguration(redirectWebViewFragment,
        (AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get());
    RedirectWebViewFragment_MembersInjector.injectPaywallAnalytics(redirectWebViewFragment,
        (PaywallAnalytics) paywallAnalyticsProvider.get());
    RedirectWebViewFragment_MembersInjector.injectAccount(redirectWebViewFragment, (Account) accountProvider.get());
    RedirectWebViewFragment_MembersInjector.injectFetchController(redirectWebViewFragment,
        (FetchController) provideFetchControllerProvider.get());
    RedirectWebViewFragment_MembersInjector.injectComposer(redirectWebViewFragment,
        (Composer) provideComposerProvider.get());
    RedirectWebViewFragment_MembersInjector.injectPaywallManager(redirectWebViewFragment,
        (PaywallManager) paywallManagerProvider.get());
    RedirectWebViewFragment_MembersInjector.injectMainUrlHandler(redirectWebViewFragment,
        (MainUrlHandler) provideMainUrlHandlerProvider.get());
  }

  /**
   * The two base fields that RedirectWebViewFragment and MenuWebViewFragment also set through the
   * same injector.
   */
  @Override
  public void inject(GemiusWebViewFragment fragment) {
    GemiusWebViewFragment_MembersInjector.injectArticleBridge(fragment, (ArticleBridge) articleBridgeProvider.get());
    GemiusWebViewFragment_MembersInjector.injectConfiguration(fragment,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
  }

  /**
   * Paywall analytics and paywall are each read twice here, but both providers are cached, so the
   * fragment and its new SubscriptionPresenter hold the same instances.
   */
  @Override
  public void inject(PaywallBlockFragment paywallBlockFragment) {
    PaywallBlockFragment_MembersInjector.injectPaywallAnalytics(paywallBlockFragment,
        (PaywallAnalytics) paywallAnalyticsProvider.get());
    PaywallBlockFragment_MembersInjector.injectSubscriptionPresenter(paywallBlockFragment,
        new SubscriptionPresenter((PaywallAnalytics) paywallAnalyticsProvider.get(),
            (Paywall) providesPaywall$paywall_releaseProvider.get(),
            (AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get()));
    PaywallBlockFragment_MembersInjector.injectAppConfiguration(paywallBlockFragment,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    PaywallBlockFragment_MembersInjector.injectArticleBridge(paywallBlockFragment,
        (ArticleBridge) articleBridgeProvider.get());
    PaywallBlockFragment_MembersInjector.injectAccount(paywallBlockFragment, (Account) accountProvider.get());
    PaywallBlockFragment_MembersInjector.injectPaywall(paywallBlockFragment,
        (Paywall) providesPaywall$paywall_releaseProvider.get());
  }

  /**
   * Builds a new parser and a new PushNotification for each receiver instance. The notification
   * uses the cached app configuration and application lifecycle, so every push shown shares that
   * lifecycle.
   */
  @Override
  public void inject(AppTemplatePushReceiver appTemplatePushReceiver) {
    AppTemplatePushReceiver_MembersInjector.injectPushManager(appTemplatePushReceiver,
        (PushManager) provideRingPushManagerProvider.get());
    AppTemplatePushReceiver_MembersInjector.injectSettings(appTemplatePushReceiver, new AppSettingsProvider(context()));
    AppTemplatePushReceiver_MembersInjector.injectAppConfiguration(appTemplatePushReceiver,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    AppTemplatePushReceiver_MembersInjector.injectPushMessageParser(appTemplatePushReceiver,
        new PushMessageParser((ImageUrlProvider) provideImageUrlProvider.get()));
    AppTemplatePushReceiver_MembersInjector.injectPushNotification(appTemplatePushReceiver,
        new PushNotification(context(),
            (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get(),
            (ApplicationLifecycle) applicationLifecycleProvider.get()));
  }

  /**
   * Same four WebViewActivity calls that inject(MenuWebViewActivity) repeats before adding the
   * bottom tab controller.
   */
  @Override
  public void inject(WebViewActivity activity) {
    WebViewActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    WebViewActivity_MembersInjector.injectDecorator(activity,
        ConfigurationModule_ProvidesWebActivityDecoratorFactory.providesWebActivityDecorator(configurationModule));
    WebViewActivity_MembersInjector.injectAppConfiguration(activity,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    WebViewActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    WebViewActivity_MembersInjector.injectMainUrlHandler(activity, (MainUrlHandler) provideMainUrlHandlerProvider.get());
  }

  /**
   * The about text presenter comes from a static module method fed the cached about configuration,
   * so each activity gets its own presenter.
   */
  @Override
  public void inject(AboutActivity activity) {
    AboutActivity_MembersInjector.injectAppConfiguration(activity,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    AboutActivity_MembersInjector.injectAboutTextViewPresenter(activity,
        MainActivityModule_ProvidesTextViewPresenterFactory.providesTextViewPresenter(
            (AppTemplateViewConfiguration.AboutConfiguration) provideAboutConfigurationProvider.get()));
    AboutActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * Every value here comes from a cached provider, so all paid activities share one fetch
   * controller, paywall and composer manager.
   */
  @Override
  public void inject(PaidActivity activity) {
    PaidActivity_MembersInjector.injectFetchController(activity, (FetchController) provideFetchControllerProvider.get());
    PaidActivity_MembersInjector.injectPianoConfiguration(activity,
        (AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get());
    PaidActivity_MembersInjector.injectPaywallAnalytics(activity, (PaywallAnalytics) paywallAnalyticsProvider.get());
    PaidActivity_MembersInjector.injectAccount(activity, (Account) accountProvider.get());
    PaidActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    PaidActivity_MembersInjector.injectPaywall(activity, (Paywall) providesPaywall$paywall_releaseProvider.get());
    PaidActivity_MembersInjector.injectGenericComposerManager(activity,
        (GenericComposerManager) provideComposerManagerProvider.get());
    PaidActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * Gives the success page activity the shared article bridge, account and paywall analytics.
   */
  @Override
  public void inject(SuccessPageActivity activity) {
    SuccessPageActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    SuccessPageActivity_MembersInjector.injectAccount(activity, (Account) accountProvider.get());
    SuccessPageActivity_MembersInjector.injectPaywallAnalytics(activity, (PaywallAnalytics) paywallAnalyticsProvider.get());
  }

  /**
   * Sets only the cached main URL handler, the object DetailActivity, MainActivity and the web
   * view screens also use.
   */
  @Override
  public void inject(PushRedirectingActivity activity) {
    PushRedirectingActivity_MembersInjector.injectMainUrlHandler(activity,
        (MainUrlHandler) provideMainUrlHandlerProvider.get());
  }

  /**
   * The navigation list decoration comes from a direct module call, and the accessibility detector
   * is rebuilt from analyticsModule and the application field.
   */
  @Override
  public void inject(MainNavigationView mainNavigationView) {
    MainNavigationView_MembersInjector.injectListDecoration(mainNavigationView,
        ConfigurationModule_ProvideNavigationListDecorationFactory.provideNavigationListDecoration(configurationModule));
    MainNavigationView_MembersInjector.injectAppConfiguration(mainNavigationView,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    MainNavigationView_MembersInjector.injectAccessibilityFeatureDetector(mainNavigationView,
        AnalyticsModule_ProvidesAccessibilityFeatureDetectorFactory.providesAccessibilityFeatureDetector(analyticsModule,
            application));
  }

  /**
   * Each call creates a new EventFactory for the activity. Everything else comes from cached
   * providers.
   */
  @Override
  public void inject(BaseArticleListActivity activity) {
    BaseArticleListActivity_MembersInjector.injectAppConfiguration(activity,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    BaseArticleListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    BaseArticleListActivity_MembersInjector.injectAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    BaseArticleListActivity_MembersInjector.injectEventFactory(activity, new EventFactory());
  }

  /**
   * Uses the BaseArticleListActivity injector with the same four calls as the method above, so
   * search activities share the base-class wiring.
   */
  @Override
  public void inject(SearchActivity activity) {
    BaseArticleListActivity_MembersInjector.injectAppConfiguration(activity,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    BaseArticleListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    BaseArticleListActivity_MembersInjector.injectAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    BaseArticleListActivity_MembersInjector.injectEventFactory(activity, new EventFactory());
  }

  /**
   * The phrase-based story provider and the presenter each read the thread executor provider,
   * which is cached, so both get the same executor. provideObservableUseCase() builds a new use
   * case for this presenter.
   */
  @Override
  public void inject(SearchListFragment fragment) {
    ArticleListFragment_MembersInjector.injectNewsListRendererBuilder(fragment, provideNewsListRenderBuilder());
    SearchListFragment_MembersInjector.injectSearchListPresenter(fragment,
        new SearchListPresenter(
            new StoriesByPhraseProvider((ThreadExecutor) provideThreadExecutorProvider.get(),
                provideEvroLioDataManagerProvider),
            (ThreadExecutor) provideThreadExecutorProvider.get(), (ImageUrlProvider) provideImageUrlProvider.get(),
            provideObservableUseCase(), (SneakPeekListDecorator) providesSearchModificationConfigurationProvider.get()));
  }

  /**
   * Same shape as the search list wiring, except that a StoriesByTopicProvider supplies the
   * stories. It also uses the search modification configuration provider.
   */
  @Override
  public void inject(NewsListFromTagFragment fragment) {
    ArticleListFragment_MembersInjector.injectNewsListRendererBuilder(fragment, provideNewsListRenderBuilder());
    NewsListFromTagFragment_MembersInjector.injectNewsListFromTagPresenter(fragment,
        new NewsListFromTagPresenter(
            new StoriesByTopicProvider((ThreadExecutor) provideThreadExecutorProvider.get(),
                provideEvroLioDataManagerProvider),
            (ThreadExecutor) provideThreadExecutorProvider.get(), (ImageUrlProvider) provideImageUrlProvider.get(),
            provideObservableUseCase(), (SneakPeekListDecorator) providesSearchModificationConfigurationProvider.get()));
  }

  /**
   * Sets only the shared analytics object.
   */
  @Override
  public void inject(PushSettingsActivity activity) {
    PushSettingsActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * Fills the push service provider of a lifecycle object passed in. The cached
   * applicationLifecycleProvider instance gets its push service provider through its factory
   * instead.
   */
  @Override
  public void inject(ApplicationLifecycle applicationLifecycle) {
    ApplicationLifecycle_MembersInjector.injectPushServiceProvider(applicationLifecycle,
        (PushServiceProvider) providePushServiceProvider.get());
  }

  /**
   * Each call to bottomTabController() sets up another controller, so this decorator,
   * BottomNavSubcategoryDecorator and the tab screens each receive their own.
   */
  public void inject(AppMainActivityDecorator appMainActivityDecorator) {
    BaseSubcategoryMembersInjector.injectBottomNavigationController(appMainActivityDecorator, bottomTabController());
    BaseSubcategoryMembersInjector.injectAccountRepository(appMainActivityDecorator,
        AccountRepositoryFactory.provideAccountRepository(accountComponent));
    BaseSubcategoryMembersInjector.injectGenericComposerManager(appMainActivityDecorator,
        (GenericComposerManager) provideComposerManagerProvider.get());
    BaseSubcategoryMembersInjector.injectAnalytics(appMainActivityDecorator,
        (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * Gives the bookmark decorator the shared analytics and composer manager, plus an account
   * repository from a direct module call.
   */
  public void inject(BookmarkDecorator bookmarkDecorator) {
    DetailDecoratorMembersInjector.injectAnalytics(bookmarkDecorator, (OnetAnalytics) onetAnalyticsProvider.get());
    DetailDecoratorMembersInjector.injectGenericComposerManager(bookmarkDecorator,
        (GenericComposerManager) provideComposerManagerProvider.get());
    DetailDecoratorMembersInjector.injectAccountRepository(bookmarkDecorator,
        AccountRepositoryFactory.provideAccountRepository(accountComponent));
  }

  /**
   * Repeats the four BaseSubcategoryMembersInjector calls used for AppMainActivityDecorator, so
   * both decorators receive the same kinds of values.
   */
  public void inject(BottomNavSubcategoryDecorator bottomNavSubcategoryDecorator) {
    BaseSubcategoryMembersInjector.injectBottomNavigationController(bottomNavSubcategoryDecorator, bottomTabController());
    BaseSubcategoryMembersInjector.injectAccountRepository(bottomNavSubcategoryDecorator,
        AccountRepositoryFactory.provideAccountRepository(accountComponent));
    BaseSubcategoryMembersInjector.injectGenericComposerManager(bottomNavSubcategoryDecorator,
        (GenericComposerManager) provideComposerManagerProvider.get());
    BaseSubcategoryMembersInjector.injectAnalytics(bottomNavSubcategoryDecorator,
        (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * The first five calls match inject(WebViewActivity) exactly. The last one adds a bottom tab
   * controller from bottomTabController().
   */
  public void inject(MenuWebViewActivity activity) {
    WebViewActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    WebViewActivity_MembersInjector.injectDecorator(activity,
        ConfigurationModule_ProvidesWebActivityDecoratorFactory.providesWebActivityDecorator(configurationModule));
    WebViewActivity_MembersInjector.injectAppConfiguration(activity,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    WebViewActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    WebViewActivity_MembersInjector.injectMainUrlHandler(activity, (MainUrlHandler) provideMainUrlHandlerProvider.get());
    MenuWebViewActivityMembersInjector.injectBottomNavigationController(activity, bottomTabController());
  }

  /**
   * Base web view fields first, then the menu fragment's own main URL handler, which is the same
   * cached handler.
   */
  public void inject(MenuWebViewFragment fragment) {
    GemiusWebViewFragment_MembersInjector.injectArticleBridge(fragment, (ArticleBridge) articleBridgeProvider.get());
    GemiusWebViewFragment_MembersInjector.injectConfiguration(fragment,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    MenuWebViewFragmentMembersInjector.injectMainUrlHandler(fragment, (MainUrlHandler) provideMainUrlHandlerProvider.get());
  }

  /**
   * Passes the cached privacy wrapper, the only dependency this activity receives here.
   */
  public void inject(OneTrustGdprSettingsActivity oneTrustGdprSettingsActivity) {
    OneTrustGdprSettingsActivity_MembersInjector.injectPrivacyWrapper(oneTrustGdprSettingsActivity,
        (PrivacyWrapper) privacyWrapperProvider.get());
  }

  /**
   * Receives the same cached privacy wrapper as the other settings activity, so both work on one
   * wrapper.
   */
  public void inject(SourcePointGdprSettingsActivity sourcePointGdprSettingsActivity) {
    SourcePointGdprSettingsActivity_MembersInjector.injectPrivacyWrapper(sourcePointGdprSettingsActivity,
        (PrivacyWrapper) privacyWrapperProvider.get());
  }

  /**
   * The PoliticoBookmarks object is created here, fully wired by injectPoliticoBookmarks, and only
   * then handed to the activity. The activity also gets a repository from bookmarkRepository()
   * that is separate from the two inside that bookmarks object.
   */
  public void inject(MyAccountActivity activity) {
    MyAccountActivityMembersInjector.injectBottomNavigationController(activity, bottomTabController());
    MyAccountActivityMembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    MyAccountActivityMembersInjector.injectEventFactory(activity, new EventFactory());
    MyAccountActivityMembersInjector.injectAccount(activity, (Account) accountProvider.get());
    PoliticoBookmarks politicoBookmarks = PoliticoBookmarks_Factory.newInstance();
    injectPoliticoBookmarks(politicoBookmarks);
    MyAccountActivityMembersInjector.injectBookmarks(activity, politicoBookmarks);
    MyAccountActivityMembersInjector.injectBookmarksRepository(activity, bookmarkRepository());
    MyAccountActivityMembersInjector.injectAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
    MyAccountActivityMembersInjector.injectGenericComposerManager(activity,
        (GenericComposerManager) provideComposerManagerProvider.get());
    MyAccountActivityMembersInjector.injectAccountRepository(activity,
        AccountRepositoryFactory.provideAccountRepository(accountComponent));
    MyAccountActivityMembersInjector.injectMainUrlHandler(activity, (MainUrlHandler) provideMainUrlHandlerProvider.get());
  }

  /**
   * Sets only the shared analytics object.
   */
  public void inject(MagicLinkSentActivity magicLinkSentActivity) {
    MagicLinkSentActivityMembersInjector.injectAnalytics(magicLinkSentActivity,
        (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * Shares analytics and the cached account with the other account screens.
   */
  public void inject(MagicLinkErrorActivity magicLinkErrorActivity) {
    MagicLinkErrorActivityMembersInjector.injectAnalytics(magicLinkErrorActivity,
        (OnetAnalytics) onetAnalyticsProvider.get());
    MagicLinkErrorActivityMembersInjector.injectAccount(magicLinkErrorActivity, (Account) accountProvider.get());
  }

  /**
   * Sets only the shared analytics object.
   */
  public void inject(ResetPasswordActivityDone activityDone) {
    ResetPasswordActivityDoneMembersInjector.injectAnalytics(activityDone, (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * The service receives the cached synchronizer, the same one MyAccountViewModel and
   * AccountLifecycleDelegate hold.
   */
  public void inject(PushNotificationService pushNotificationService) {
    Notifications_MembersInjector.injectNotifications(pushNotificationService,
        (PoliticoNotificationsSynchronizer) politicoNotificationsSynchronizerProvider.get());
  }

  /**
   * The fragment gets a new renderer builder and a presenter built over a new
   * StoriesByIdentifiersProvider. The presenter also receives analytics as its fifth argument, a
   * position the search and tag presenters do not have.
   */
  public void inject(FavouriteListFragment fragment) {
    ArticleListFragment_MembersInjector.injectNewsListRendererBuilder(fragment, provideNewsListRenderBuilder());
    FavouriteListFragmentMembersInjector.injectFavouriteListPresenter(fragment,
        new FavouriteListPresenter(
            new StoriesByIdentifiersProvider((ThreadExecutor) provideThreadExecutorProvider.get(),
                provideEvroLioDataManagerProvider),
            (ThreadExecutor) provideThreadExecutorProvider.get(), (ImageUrlProvider) provideImageUrlProvider.get(),
            provideObservableUseCase(), (OnetAnalytics) onetAnalyticsProvider.get(),
            (SneakPeekListDecorator) providesSearchModificationConfigurationProvider.get()));
    FavouriteListFragmentMembersInjector.injectAnalytics(fragment, (OnetAnalytics) onetAnalyticsProvider.get());
    FavouriteListFragmentMembersInjector.injectBookmarks(fragment, (Bookmarks) bookmarksProvider.get());
  }

  /**
   * Gets its own bottom tab controller and EventFactory. Article bridge and analytics are shared
   * cached objects.
   */
  public void inject(FavouriteListActivity activity) {
    FavouriteListActivityMembersInjector.injectBottomNavigationController(activity, bottomTabController());
    FavouriteListActivityMembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
    FavouriteListActivityMembersInjector.injectEventFactory(activity, new EventFactory());
    FavouriteListActivityMembersInjector.injectAnalytics(activity, (OnetAnalytics) onetAnalyticsProvider.get());
  }

  /**
   * Like MyAccountActivity, it builds a new PoliticoBookmarks and finishes its wiring before the
   * handler receives it.
   */
  public void inject(MagicLinkHandler magicLinkHandler) {
    MagicLinkHandlerMembersInjector.injectAccountRepository(magicLinkHandler,
        AccountRepositoryFactory.provideAccountRepository(accountComponent));
    MagicLinkHandlerMembersInjector.injectAccount(magicLinkHandler, (Account) accountProvider.get());
    MagicLinkHandlerMembersInjector.injectGenericComposerManager(magicLinkHandler,
        (GenericComposerManager) provideComposerManagerProvider.get());
    MagicLinkHandlerMembersInjector.injectAnalytics(magicLinkHandler, (OnetAnalytics) onetAnalyticsProvider.get());
    PoliticoBookmarks politicoBookmarks = PoliticoBookmarks_Factory.newInstance();
    injectPoliticoBookmarks(politicoBookmarks);
    MagicLinkHandlerMembersInjector.injectBookmarks(magicLinkHandler, politicoBookmarks);
  }

  /**
   * Gives the delegate the shared synchronizer and account.
   */
  public void inject(AccountLifecycleDelegate accountLifecycleDelegate) {
    AccountLifecycleDelegate_MembersInjector.injectNotificationsSynchronizer(accountLifecycleDelegate,
        (PoliticoNotificationsSynchronizer) politicoNotificationsSynchronizerProvider.get());
    AccountLifecycleDelegate_MembersInjector.injectAccount(accountLifecycleDelegate, (Account) accountProvider.get());
  }

  /**
   * Takes eleven arguments. It stores eight in fields and uses the network, paywall and
   * paid-content modules only to build factories here. The compiler rejects reading a final field
   * by simple name before it is assigned, so each provider must be created after every field it
   * reads. Reordering these assignments can stop the class from building.
   */
  public AppComponentImpl(
      AccountModule accountComponentParam,
      BookmarkModule bookmarkComponentParam,
      NotificationModule notificationComponentParam,
      ApplicationModule applicationModuleParam,
      AnalyticsModule analyticsModuleParam,
      NetworkModule networkModuleParam,
      PaywallModule paywallModuleParam,
      PushModule pushModuleParam,
      ConfigurationModule configurationModuleParam,
      PaidContentModule paidContentModuleParam,
      AppTemplateApplication applicationParam) {
    this.applicationModule = applicationModuleParam;
    this.application = applicationParam;
    this.configurationModule = configurationModuleParam;
    this.analyticsModule = analyticsModuleParam;
    this.accountComponent = accountComponentParam;
    this.bookmarkComponent = bookmarkComponentParam;
    this.pushModule = pushModuleParam;
    this.notificationComponent = notificationComponentParam;
    // GDPR configuration is built before the privacy wrapper, which reads it.
    this.gdprProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesGdprFactory.create(configurationModuleParam));
    this.privacyWrapperProvider = DoubleCheck.provider(PrivacyWrapper_Factory.create(gdprProvider));
    // Factories created below take applicationProvider wherever they need the application. Direct calls
    // such as context(), the accessibility detector and provideNewsListRenderBuilder use the
    // application field instead.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // App configuration is needed early because analytics, piano lib configuration and many later
    // providers read it.
    this.appConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesAppConfigurationFactory.create(
                configurationModuleParam));
    // Cached analytics, built on first get() from the module, the application and the app
    // configuration. Most screens and several controllers share this one object.
    this.onetAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvidesOnetAnalyticsFactory.create(
                analyticsModuleParam, applicationProvider, appConfigurationProvider));
    // Stored unwrapped, unlike most providers, and declared with its own factory type. The wrapped
    // fields are all declared as Provider.
    this.provideContextProvider =
        ApplicationModule_ProvidesContextFactory.create(applicationModuleParam, applicationProvider);
    // One cached billing connection shared by the billing helper, play access verifier, play
    // subscription info and subscription buyer.
    this.billingClientConnectionProvider =
        DoubleCheck.provider(BillingClientConnection_Factory.create(provideContextProvider));
    this.pianoConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesPianoConfigurationFactory.create(configurationModuleParam));
    // Combines app configuration and piano configuration. Most paywall providers below take this
    // combined value rather than the two separate ones.
    this.pianoLibConfigurationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPianoLibConfigurationFactory.create(
                applicationModuleParam, appConfigurationProvider, pianoConfigurationProvider));
    // The conversion preferences provider is created inline and kept in no field. It can only be
    // reached through the paywall preferences built here.
    this.paywallPreferencesProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory.create(
                paywallModuleParam,
                provideContextProvider,
                pianoLibConfigurationProvider,
                DoubleCheck.provider(
                    PaywallModule_ProvidesConversionPreferences$paywall_releaseFactory.create(
                        paywallModuleParam, provideContextProvider))));
    this.applicationConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesApplicationConfigurationFactory.create(
                configurationModuleParam));
    // Account is built from applicationConfigurationProvider, a different provider from
    // appConfigurationProvider. The paywall account, interceptors, lifecycle and many screens all
    // share this cached Account.
    this.accountProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesAccountFactory.create(
                configurationModuleParam, applicationConfigurationProvider));
    this.paywallAccountProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPaywallAccountFactory.create(
                applicationModuleParam, accountProvider));
    this.userAgentInterceptorProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesUserAgentInterceptor$paywall_releaseFactory.create(
                paywallModuleParam, provideContextProvider));
    this.httpLoggingInterceptorProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesHttpLoggingInterceptor$paywall_releaseFactory.create(
                paywallModuleParam));
    // These two interceptor factories stay unwrapped, but only the cached combined interceptor
    // below reads them, so each is read once when the combined interceptor is first built.
    this.authHeaderInterceptorProvider =
        AuthHeaderInterceptor_Factory.create(pianoLibConfigurationProvider);
    this.queryParametersInterceptorProvider =
        QueryParametersInterceptor_Factory.create(pianoLibConfigurationProvider);
    // Combines five interceptors, including an account SID interceptor created inline from the
    // paywall account. The piano, replace-user and device-limit APIs all share this one cached
    // interceptor.
    this.interceptorProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesInterceptorFactory$paywall_releaseFactory.create(
                paywallModuleParam,
                userAgentInterceptorProvider,
                httpLoggingInterceptorProvider,
                authHeaderInterceptorProvider,
                queryParametersInterceptorProvider,
                AccountSidInterceptor_Factory.create(paywallAccountProvider)));
    // The piano API is cached and serves the terms, bundle, conversion, conversion-logger and
    // subscription status clients.
    this.pianoApiProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesPianoApi$paywall_releaseFactory.create(
                paywallModuleParam, pianoLibConfigurationProvider, interceptorProvider));
    this.termsAndPricesProvider =
        DoubleCheck.provider(
            TermsAndPricesProvider_Factory.create(
                paywallPreferencesProvider, pianoLibConfigurationProvider));
    this.provideAnalyticsProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory.create(
                paywallModuleParam, pianoLibConfigurationProvider, paywallPreferencesProvider));
    // Needs the piano API, preferences, terms and prices, and paywall analytics, so it is created
    // after all four.
    this.conversionApiClientProvider =
        ConversionApiClient_Factory.create(
            pianoApiProvider,
            paywallPreferencesProvider,
            termsAndPricesProvider,
            provideAnalyticsProvider);
    this.termsApiClientProvider = TermsApiClient_Factory.create(pianoApiProvider);
    // The bundle client is created inline from the piano API next to the terms client. Neither
    // gets a field or caching here.
    this.providesTermsRepository$paywall_releaseProvider =
        PaywallModule_ProvidesTermsRepository$paywall_releaseFactory.create(
            paywallModuleParam,
            termsApiClientProvider,
            BundleApiClient_Factory.create(pianoApiProvider));
    // Two caching layers: the job executor factory is cached inside, and the executor provider
    // wrapped around it is cached again. Every ThreadExecutor read in this class is the same
    // object.
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesThreadExecutorFactory.create(
                DoubleCheck.provider(JobExecutor_Factory.create())));
    this.providesGetTermsUseCase$paywall_releaseProvider =
        PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory.create(
            paywallModuleParam,
            providesTermsRepository$paywall_releaseProvider,
            provideThreadExecutorProvider);
    // Nested calls build the update-price use case, its price updater and the billing client
    // helper inline. The fetcher itself stays unwrapped, even though three later providers take
    // it.
    this.termsAndPricesFetcherProvider =
        TermsAndPricesFetcher_Factory.create(
            providesGetTermsUseCase$paywall_releaseProvider,
            PaywallModule_ProvidesUpdatePriceUseCase$paywall_releaseFactory.create(
                paywallModuleParam,
                PaywallModule_ProvidesPriceUpdater$paywall_releaseFactory.create(
                    paywallModuleParam,
                    BillingClientHelper_Factory.create(
                        billingClientConnectionProvider, paywallPreferencesProvider)),
                provideThreadExecutorProvider),
            paywallPreferencesProvider,
            termsAndPricesProvider,
            pianoLibConfigurationProvider);
    // Needs billing connection, preferences and the terms-and-prices fetcher. Both the conversion
    // repository and the composer manager take it.
    this.playAccessVerifierProvider =
        PlayAccessVerifier_Factory.create(
            billingClientConnectionProvider,
            paywallPreferencesProvider,
            termsAndPricesFetcherProvider);
    // The replace-user API provider is cached inline and kept in no field. The repository itself
    // stays unwrapped and reaches the graph only through PlaySubscriptionInfo_Factory.
    this.providesConversionRepository$paywall_releaseProvider =
        PaywallModule_ProvidesConversionRepository$paywall_releaseFactory.create(
            paywallModuleParam,
            conversionApiClientProvider,
            playAccessVerifierProvider,
            DoubleCheck.provider(
                PaywallModule_ProvidesReplaceUserApi$paywall_releaseFactory.create(
                    paywallModuleParam, pianoLibConfigurationProvider, interceptorProvider)),
            paywallAccountProvider,
            pianoLibConfigurationProvider,
            paywallPreferencesProvider,
            provideAnalyticsProvider);
    // A cached chain: play subscription status use case, then cached subscription state
    // repository, then unwrapped play subscription info. Play subscription info combines billing,
    // preferences, purchase acknowledgement, paywall account and conversion repository.
    this.provideSubscriptionVerifier$paywall_releaseProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesGetPlaySubscriptionStatusUseCase$paywall_releaseFactory.create(
                paywallModuleParam,
                DoubleCheck.provider(
                    PaywallModule_ProvidesSubscriptionStateRepository$paywall_releaseFactory.create(
                        paywallModuleParam,
                        PlaySubscriptionInfo_Factory.create(
                            billingClientConnectionProvider,
                            paywallPreferencesProvider,
                            BillingClientPurchaseAcknowledge_Factory.create(),
                            paywallAccountProvider,
                            providesConversionRepository$paywall_releaseProvider)))));
    // The Piano subscription status use case wraps a cached subscription status API client inline
    // and runs on the shared thread executor.
    this.providesUserChecker$paywall_releaseProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesGetPianoSubscriptionStatusUseCase$paywall_releaseFactory.create(
                paywallModuleParam,
                DoubleCheck.provider(
                    PaywallModule_ProvidesSubscriptionStatusApiClient$paywall_releaseFactory.create(
                        paywallModuleParam,
                        pianoApiProvider,
                        paywallAccountProvider,
                        pianoLibConfigurationProvider)),
                provideThreadExecutorProvider));
    this.firebaseUserPropertyManagerProvider =
        FirebaseUserPropertyManager_Factory.create(
            provideContextProvider,
            paywallAccountProvider,
            pianoLibConfigurationProvider,
            paywallPreferencesProvider);
    // The device limit API is cached inline from the lib configuration and shared interceptor. The
    // client built around it is cached as well.
    this.provideDeviceLimitVerifier$paywall_releaseProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesDeviceLimitApiClient$paywall_releaseFactory.create(
                paywallModuleParam,
                provideContextProvider,
                DoubleCheck.provider(
                    PaywallModule_ProvidesDeviceLimitApi$paywall_releaseFactory.create(
                        paywallModuleParam, pianoLibConfigurationProvider, interceptorProvider)),
                pianoLibConfigurationProvider,
                paywallAccountProvider,
                paywallPreferencesProvider));
    // The composer manager used inside the paywall chain. It needs the play access verifier, the
    // terms-and-prices fetcher and a price URL adder created inline from preferences.
    this.composerManagerProvider =
        DoubleCheck.provider(
            ComposerManager_Factory.create(
                provideContextProvider,
                pianoLibConfigurationProvider,
                playAccessVerifierProvider,
                paywallAccountProvider,
                PriceUrlAdder_Factory.create(paywallPreferencesProvider),
                termsAndPricesFetcherProvider,
                paywallPreferencesProvider,
                provideAnalyticsProvider));
    // Combines nine providers. The first get() on stateInfoProvider forces the subscription
    // verifier, user checker, device limit verifier and composer manager chains to be built.
    this.stateInfoProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesStateInfo$paywall_releaseFactory.create(
                paywallModuleParam,
                provideSubscriptionVerifier$paywall_releaseProvider,
                providesUserChecker$paywall_releaseProvider,
                paywallAccountProvider,
                paywallPreferencesProvider,
                pianoLibConfigurationProvider,
                termsAndPricesFetcherProvider,
                firebaseUserPropertyManagerProvider,
                provideDeviceLimitVerifier$paywall_releaseProvider,
                composerManagerProvider));
    // The buy-subscription logger chain is built inline: conversion logger client, then cached
    // term logger, then cached send-log use case. The buyer itself is unwrapped and feeds only the
    // subscription buyer below.
    this.billingClientBuyerProvider =
        BillingClientBuyer_Factory.create(
            billingClientConnectionProvider,
            BuySubscriptionLogger_Factory.create(
                DoubleCheck.provider(
                    PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory.create(
                        paywallModuleParam,
                        DoubleCheck.provider(
                            PaywallModule_ProvidesTermLogger$paywall_releaseFactory.create(
                                paywallModuleParam,
                                ConversionLoggerApiClient_Factory.create(pianoApiProvider))),
                        provideThreadExecutorProvider,
                        pianoLibConfigurationProvider))),
            pianoLibConfigurationProvider,
            provideAnalyticsProvider,
            paywallPreferencesProvider);
    this.provideFacebookAnalytics$paywall_releaseProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesFacebookAnalytics$paywall_releaseFactory.create(
                paywallModuleParam, provideContextProvider, pianoLibConfigurationProvider));
    // The subscription buyer is created inline from the buyer, state info and Facebook analytics.
    // The use case runs it on the shared thread executor.
    this.providesBuySubscriptionUseCase$paywall_releaseProvider =
        PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory.create(
            paywallModuleParam,
            PaywallModule_ProvidesSubscriptionBuyer$paywall_releaseFactory.create(
                paywallModuleParam,
                billingClientBuyerProvider,
                stateInfoProvider,
                provideFacebookAnalytics$paywall_releaseProvider),
            provideThreadExecutorProvider);
    // The first get() resolves state info, the buy use case, the composer-with-offline use case
    // built inline, the composer manager, Facebook analytics and lib configuration, building each
    // chain that is not cached yet. Every later get() returns that same Paywall.
    this.providesPaywall$paywall_releaseProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesPaywall$paywall_releaseFactory.create(
                paywallModuleParam,
                stateInfoProvider,
                providesBuySubscriptionUseCase$paywall_releaseProvider,
                PaywallModule_ProvidesCallComposerWithOfflineUseCase$paywall_releaseFactory.create(
                    paywallModuleParam,
                    PaywallModule_ProvidesComposerWithOffline$paywall_releaseFactory.create(
                        paywallModuleParam,
                        composerManagerProvider,
                        paywallPreferencesProvider,
                        stateInfoProvider,
                        provideContextProvider,
                        paywallAccountProvider),
                    provideThreadExecutorProvider),
                composerManagerProvider,
                provideFacebookAnalytics$paywall_releaseProvider,
                pianoLibConfigurationProvider));
    // The cached build type string. inject(AppTemplateApplication) and the remote configuration
    // read the same value.
    this.provideBuildTypeProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesBuildTypeFactory.create(configurationModuleParam));
    // Same two-layer caching as the thread executor. Every PostExecutionThread read in this class
    // is the one UI executor.
    this.provideUIThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPostExecutionThreadFactory.create(
                DoubleCheck.provider(UiExecutor_Factory.create())));
    // OcdnUrlProvider_Factory feeds the module's image URL provider, and this field caches the
    // result. Push message parsing and every list presenter share it.
    this.provideImageUrlProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesImageUrlProviderFactory.create(OcdnUrlProvider_Factory.create()));
    this.providesDataRendererFactoryProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesDataRendererFactoryFactory.create(configurationModuleParam));
    this.providePaidContentVerifierProvider =
        DoubleCheck.provider(
            PaidContentModule_ProvidePaidContentVerifierFactory.create(
                paidContentModuleParam, pianoConfigurationProvider, appConfigurationProvider));
    // The date mappers provider is cached inline, kept in no field, and reached only through this
    // date mapper. The article date mapper and renderer builders also read it.
    this.provideDateMapperProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesDateMapperFactory.create(
                configurationModuleParam,
                provideContextProvider,
                DoubleCheck.provider(
                    ConfigurationModule_ProvidesDateMappersFactory.create(configurationModuleParam))));
    // Left unwrapped. inject(AppTemplateApplication) hands it over inside DoubleCheck.lazy without
    // calling get(). provideNewsListRenderBuilder builds its own SneakPeekConfigurationController
    // with new from the same kinds of inputs, using the application field instead of applicationProvider.
    this.sneakPeekConfigurationControllerProvider =
        SneakPeekConfigurationController_Factory.create(
            provideThreadExecutorProvider,
            provideUIThreadExecutorProvider,
            provideImageUrlProvider,
            onetAnalyticsProvider,
            applicationProvider,
            appConfigurationProvider,
            providesDataRendererFactoryProvider,
            providePaidContentVerifierProvider,
            provideDateMapperProvider);
    this.providesPlayerProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesPlayerFactory.create(configurationModuleParam));
    this.providesGemiusProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesGemiusFactory.create(configurationModuleParam));
    this.providesAdvertisementProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesAdvertisementFactory.create(configurationModuleParam));
    this.providesSponsoringBannerProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesSponsoringBannerFactory.create(configurationModuleParam));
    this.providesSocialProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesSocialFactory.create(configurationModuleParam));
    this.provideViewOrderProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesViewOrderProviderFactory.create(configurationModuleParam));
    this.provideListStyleProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesListStyleFactory.create(configurationModuleParam));
    this.provideMetaRendererFactoryProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesMetaRendererFactoryFactory.create(configurationModuleParam));
    this.provideArticleMapperProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesArticleMapperFactory.create(configurationModuleParam));
    this.provideArticleDateMapperProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesArticleDateMapperFactory.create(
                configurationModuleParam, provideDateMapperProvider));
    // Remote configuration combines app configuration, an app template configuration cached inline
    // and the build type. Main presenter, navigation and detail screens read it.
    this.provideRemoteConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesRemoteConfigurationFactory.create(
                configurationModuleParam,
                appConfigurationProvider,
                DoubleCheck.provider(
                    ConfigurationModule_ProvidesAppTemplateConfigFactory.create(
                        configurationModuleParam)),
                provideBuildTypeProvider));
    // Left unwrapped so consumers can receive the provider object itself and call get() when they
    // need the data manager.
    this.provideEvroLioDataManagerProvider =
        ConfigurationModule_ProvideEvroLioDataManagerFactory.create(configurationModuleParam);
    // The fetch controller takes the data manager provider twice: once through a cached fetch
    // config controller and once directly. Both paths go through the same unwrapped factory.
    this.provideFetchControllerProvider =
        DoubleCheck.provider(
            FetchController_Factory.create(
                provideThreadExecutorProvider,
                DoubleCheck.provider(
                    FetchConfigController_Factory.create(
                        provideEvroLioDataManagerProvider)),
                provideEvroLioDataManagerProvider));
    // The composer request builder needs the paid content verifier, account, piano configuration,
    // fetch controller and app configuration, so it comes after all five.
    this.provideComposerRequestBuilderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideComposerRequestBuilderFactory.create(
                applicationModuleParam,
                providePaidContentVerifierProvider,
                accountProvider,
                pianoConfigurationProvider,
                provideFetchControllerProvider,
                appConfigurationProvider));
    this.provideComposerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideComposerFactory.create(
                applicationModuleParam, provideComposerRequestBuilderProvider));
    // The paywall executor factory shares the composer request builder and composer with
    // provideComposerProvider, so it sees the same objects as the application's composer.
    this.providesPaywallExecutorFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPaywallExecutorFactoryFactory.create(
                applicationModuleParam,
                pianoConfigurationProvider,
                provideComposerRequestBuilderProvider,
                provideRemoteConfigurationProvider,
                provideContextProvider,
                provideComposerProvider));
    this.providePaidContentDelegateProvider =
        DoubleCheck.provider(
            PaidContentModule_ProvideArticlePaidContentDelegateFactory.create(
                paidContentModuleParam, providePaidContentVerifierProvider));
    this.providePaywallDialogProvider =
        DoubleCheck.provider(
            PaidContentModule_ProvidePaywallDialogFactory.create(
                paidContentModuleParam, appConfigurationProvider, onetAnalyticsProvider));
    this.provideCustomBlockModelMapperProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesCustomBlockModelMapperFactory.create(configurationModuleParam));
    this.provideOcdnConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesOcdnConfigurationFactory.create(configurationModuleParam));
    // Built by the module from applicationProvider and cached. The Fresco controllers, OkHttp
    // client, Springbok controller and analytics configuration controller take their Application
    // from here.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam, applicationProvider));
    // The cached OkHttpClient depends on the network module and the Application above. The push
    // retrofit chain and both Fresco controllers share it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                networkModuleParam, provideApplicationProvider));
    this.analyticsConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesAnalyticsConfigurationFactory.create(configurationModuleParam));
    // Left unwrapped and passed to DoubleCheck.lazy in inject(AppTemplateApplication). It needs the
    // paywall and account providers assigned above.
    this.webViewConfigurationControllerProvider =
        WebViewConfigurationController_Factory.create(providesPaywall$paywall_releaseProvider, accountProvider);
    // Bookmarks, the lifecycle delegate and the custom intent handler are built from
    // applicationConfigurationProvider, like the account. MainActivity, DetailActivity and the
    // favourites list share one Bookmarks object.
    this.bookmarksProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvideBookmarksFactory.create(
                configurationModuleParam, applicationConfigurationProvider));
    this.provideLifecycleDelegateProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvideLifecycleDelegateFactory.create(
                configurationModuleParam, applicationConfigurationProvider));
    this.providePushServiceProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesPushServiceProviderFactory.create(configurationModuleParam));
    // Needs account, paywall, bookmarks, lifecycle delegate and push service provider. Its first
    // get(), in inject(AppTemplateApplication), can build the whole paywall graph.
    this.applicationLifecycleProvider =
        DoubleCheck.provider(
            ApplicationLifecycle_Factory.create(
                accountProvider,
                providesPaywall$paywall_releaseProvider,
                bookmarksProvider,
                provideLifecycleDelegateProvider,
                providePushServiceProvider));
    this.applicationPrefetchControllerProvider =
        DoubleCheck.provider(
            ApplicationPrefetchController_Factory.create(
                provideFetchControllerProvider, appConfigurationProvider));
    // Left unwrapped. The cached audio player and the unwrapped detail audio controller both take
    // it, and this field adds no caching between them.
    this.audioPlayerAnalyticsProvider =
        AudioPlayerAnalytics_Factory.create(onetAnalyticsProvider, applicationLifecycleProvider);
    this.audioPlayerProvider =
        DoubleCheck.provider(
            AudioPlayer_Factory.create(audioPlayerAnalyticsProvider, providesPaywall$paywall_releaseProvider));
    this.providesArticleFilterFactoryProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesArticleFilterFactoryFactory.create(configurationModuleParam));
    // The paywall manager needs app configuration, paywall, lib configuration and account.
    // Mappers, presenters and several activities share it.
    this.paywallManagerProvider =
        DoubleCheck.provider(
            PaywallManager_Factory.create(
                appConfigurationProvider,
                providesPaywall$paywall_releaseProvider,
                pianoLibConfigurationProvider,
                accountProvider));
    // The unwrapped mapper factory receives the cached paywall manager. ArticleBridge is built
    // from it on first use.
    this.detailsModelMapperProvider = DetailsModelMapper_Factory.create(paywallManagerProvider);
    // The main URL handler gets its own EventFactory_Factory instance. ArticleBridge below
    // receives a separate one.
    this.provideMainUrlHandlerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMainUrlHandlerFactory.create(
                applicationModuleParam,
                appConfigurationProvider,
                onetAnalyticsProvider,
                EventFactory_Factory.create()));
    // ArticleBridge combines seven providers and is cached, so every screen that navigates to
    // articles shares one bridge.
    this.articleBridgeProvider =
        DoubleCheck.provider(
            ArticleBridge_Factory.create(
                providesArticleFilterFactoryProvider,
                detailsModelMapperProvider,
                onetAnalyticsProvider,
                appConfigurationProvider,
                EventFactory_Factory.create(),
                provideMainUrlHandlerProvider,
                paywallManagerProvider));
    this.audioPlayerContextMenuHandlerProvider =
        DoubleCheck.provider(
            AudioPlayerContextMenuHandler_Factory.create(
                articleBridgeProvider, audioPlayerProvider));
    // The audio player initializer depends on the context menu handler, which depends on
    // ArticleBridge. The initializer's first get(), during application injection, therefore also
    // builds the bridge and its mapper and URL handler.
    this.audioPlayerInitializerProvider =
        DoubleCheck.provider(
            AudioPlayerInitializer_Factory.create(
                provideContextProvider,
                appConfigurationProvider,
                audioPlayerProvider,
                audioPlayerContextMenuHandlerProvider));
    // The global ads controller reads context and paywall, so its first get() can trigger the
    // paywall chain if nothing has built it yet.
    this.provideGlobalAdsControllerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideGlobalAdsControllerFactory.create(
                applicationModuleParam,
                provideContextProvider,
                providesPaywall$paywall_releaseProvider));
    this.paywallAnalyticsProvider =
        DoubleCheck.provider(PaywallAnalytics_Factory.create(onetAnalyticsProvider));
    this.listArticleOpenerFactoryProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesArticleOpenerFactoryFactory.create(configurationModuleParam));
    // Built from composer and paywall dialog. This provider is separate from
    // composerManagerProvider, so changing one does not affect the other.
    this.provideComposerManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideComposerManagerFactory.create(
                applicationModuleParam, provideComposerProvider, providePaywallDialogProvider));
    this.provideCustomNavigationModelsProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesCustomNavigationModelsFactory.create(configurationModuleParam));
    this.provideDeepLinkNavigatorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDeepLinkNavigatorFactory.create(
                applicationModuleParam, paywallManagerProvider));
    this.providesToolbarConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesToolbarConfigurationFactory.create(configurationModuleParam));
    this.providesViewConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesViewConfigurationFactory.create(configurationModuleParam));
    this.customIntentHandlerProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesCustomIntentHandlerFactory.create(
                configurationModuleParam, applicationConfigurationProvider));
    this.provideBookmarkConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesBookmarksConfigurationFactory.create(
                configurationModuleParam));
    this.provideFlingGestureDetectorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesFlingGestureDetectorFactory.create(
                applicationModuleParam, provideContextProvider));
    this.provideExtraButtonMethodProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesExtraButtonMethodFactory.create(configurationModuleParam));
    this.provideFacebookProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesFacebookFactory.create(configurationModuleParam));
    this.detailAudioControllerProvider =
        DetailAudioController_Factory.create(
            AudioButtons_Factory.create(),
            audioPlayerProvider,
            providesPaywall$paywall_releaseProvider,
            audioPlayerAnalyticsProvider);
    this.relatedArticleOpenerFactoryProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesRelatedArticleOpenerFactoryFactory.create(
                configurationModuleParam));
    this.splashBannerProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesSplashBannerFactory.create(configurationModuleParam));
    this.providePushLibraryProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesPushLibraryFactory.create(configurationModuleParam));
    // The push settings provider factory is created inline and not wrapped. The push manager
    // itself is cached and shares push library and push service provider values with other
    // consumers.
    this.provideRingPushManagerProvider =
        DoubleCheck.provider(
            PushManager_Factory.create(
                providePushLibraryProvider,
                ConfigurationModule_ProvidePushSettingsProviderFactory.create(
                    configurationModuleParam),
                providePushServiceProvider));
    this.provideModificationConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesModificationConfigurationFactory.create(
                configurationModuleParam));
    this.provideListConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesListConfigurationFactory.create(configurationModuleParam));
    // Both list decorators read the same cached advertisement and privacy wrapper.
    // NewsListPresenter receives them as separate positional arguments.
    this.provideAdvertisementListDecoratorProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesAdvertisementListDecoratorFactory.create(
                configurationModuleParam, providesAdvertisementProvider, privacyWrapperProvider));
    this.provideNativeAdvertisementListDecoratorProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesNativeAdvertisementListDecoratorFactory.create(
                configurationModuleParam, providesAdvertisementProvider, privacyWrapperProvider));
    this.provideDailyneedsConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesDailyneedsConfigurationFactory.create(
                configurationModuleParam));
    this.audioVideoMediatorProvider =
        DoubleCheck.provider(
            AudioVideoMediator_Factory.create(
                appConfigurationProvider, audioPlayerProvider));
    this.provideTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvidesTrackerFactory.create(
                analyticsModuleParam, onetAnalyticsProvider));
    this.provideCustomSectionRendererFactoryProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesCustomSectionRendererFactoryFactory.create(
                configurationModuleParam));
    this.provideAboutConfigurationProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesAboutConfigurationFactory.create(configurationModuleParam));
    this.providesSearchModificationConfigurationProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesSearchModificationConfigurationFactory.create(
                configurationModuleParam));
    // Push retrofit, push API and push data source factories are nested here around the cached
    // OkHttpClient. Only the outer data source factory is kept in a field.
    this.pushDataSourceFactoryProvider =
        PushDataSourceFactory.create(
            pushModuleParam,
            PushApiFactory.create(
                pushModuleParam,
                PushRetrofitFactory.create(pushModuleParam, provideOkHttpClientProvider)));
    this.notificationApiFactoryProvider =
        NotificationApiFactory.create(
            notificationComponentParam,
            NotificationRetrofitFactory.create(notificationComponentParam));
    // Combines the notification API factory with an account repository factory created inline from
    // the account module.
    this.notificationDataSourceFactoryProvider =
        NotificationDataSourceFactory.create(
            notificationComponentParam,
            notificationApiFactoryProvider,
            AccountRepositoryFactory.create(accountComponentParam));
    // The cached synchronizer combines push data source, notification data source, a bulk labels
    // repository created inline, the account and the push manager.
    this.politicoNotificationsSynchronizerProvider =
        DoubleCheck.provider(
            PoliticoNotificationsSynchronizer_Factory.create(
                pushDataSourceFactoryProvider,
                notificationDataSourceFactoryProvider,
                PushGoBulkLabelsRepositoryFactory.create(pushModuleParam, provideContextProvider),
                accountProvider,
                provideRingPushManagerProvider));
    this.provideAdvertisementMagazineDecoratorProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory.create(
                configurationModuleParam, providesAdvertisementProvider, privacyWrapperProvider));
  }

  /**
   * Returns a new controller on each call. Its four inputs come from cached providers, so two
   * controllers wrap the same Application, analytics, configuration and privacy wrapper.
   */
  public final AnalyticsConfigurationController analyticsConfigurationController() {
    return new AnalyticsConfigurationController((Application) provideApplicationProvider.get(),
        (OnetAnalytics) onetAnalyticsProvider.get(),
        (AppTemplateAnalyticsConfiguration) analyticsConfigurationProvider.get(),
        (PrivacyWrapper) privacyWrapperProvider.get());
  }

  /**
   * Each call builds a new repository and a new BookmarkProvider. Both receive the data manager
   * provider itself and use the shared executor and app configuration.
   */
  public final BookmarkRepository bookmarkRepository() {
    return new BookmarkRepository(provideEvroLioDataManagerProvider,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get(),
        new BookmarkProvider((ThreadExecutor) provideThreadExecutorProvider.get(),
            provideEvroLioDataManagerProvider));
  }

  /**
   * Takes the controller from TabControllerFactory, then injects analytics, deep link navigator,
   * fetch controller and post-execution thread. Callers always receive it with all four already
   * set.
   */
  public final BottomTabController bottomTabController() {
    BottomTabController controller = TabControllerFactory.newInstance();
    TabControllerMembersInjector.injectOnetAnalytics(controller, (OnetAnalytics) onetAnalyticsProvider.get());
    TabControllerMembersInjector.injectDeepLinkNavigator(controller,
        (DeepLinkNavigator) provideDeepLinkNavigatorProvider.get());
    TabControllerMembersInjector.injectFetchController(controller,
        (FetchController) provideFetchControllerProvider.get());
    TabControllerMembersInjector.injectPostExecutionThread(controller,
        (PostExecutionThread) provideUIThreadExecutorProvider.get());
    return controller;
  }

  /**
   * The advertisement provider is read three times and the account provider twice, but both are
   * cached, so the wrapper, DFP provider and Xandr provider share the same objects. Each call
   * builds a new ConfigurableAdProvider.
   */
  public final ConfigurableAdProvider provideConfigurableAdProvider() {
    AppTemplateAdvertisementConfiguration.Advertisement advertisement = (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get();
    Context dfpContext = context();
    AppTemplateAdvertisementConfiguration.Advertisement dfpAdvertisement = (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get();
    Account dfpAccount = (Account) accountProvider.get();
    DfpAdProvider dfpAdProvider = ConfigurationModule_ProvidesDfpAdProviderFactory.providesDfpAdProvider(
        configurationModule, dfpContext, dfpAdvertisement, dfpAccount);
    XandrAdProvider xandrAdProvider = ConfigurationModule_ProvidesXandrAdProviderFactory.providesXandrAdProvider(
        configurationModule, context(),
        (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get(),
        (Account) accountProvider.get());
    return new ConfigurableAdProvider(advertisement, dfpAdProvider, xandrAdProvider);
  }

  /**
   * Calls the module directly with the stored module and application. It caches nothing, so the
   * module runs on every call.
   */
  public final Context context() {
    return ApplicationModule_ProvidesContextFactory.providesContext(applicationModule, application);
  }

  // Wires the remote bookmark data source, local repository and story synchronizer.
  public final void injectPoliticoBookmarks(PoliticoBookmarks politicoBookmarks) {
    // The bookmark API is built from the module's retrofit, then passed to the data source along
    // with an account repository. The data source can only be built after the API.
    BookmarkAPI bookmarkApi = BookmarkApiFactory.provideBookmarkAPI(bookmarkComponent,
        BookmarkRetrofitFactory.provideBookmarkRetrofit(bookmarkComponent));
    PoliticoBookmarks_MembersInjector.injectDataSource(politicoBookmarks,
        BookmarkDataSourceFactory.provideBookmarkDataSource(bookmarkComponent, bookmarkApi,
            AccountRepositoryFactory.provideAccountRepository(accountComponent)));
    PoliticoBookmarks_MembersInjector.injectConfig(politicoBookmarks,
        (AppTemplateApplicationConfiguration.BookmarksConfiguration) provideBookmarkConfigurationProvider.get());
    PoliticoBookmarks_MembersInjector.injectAccountRepository(politicoBookmarks,
        AccountRepositoryFactory.provideAccountRepository(accountComponent));
    // Calls bookmarkRepository(), which returns a new repository. The synchronizer below calls it
    // again and gets a separate instance from the one injected here.
    PoliticoBookmarks_MembersInjector.injectBookmarkRepository(politicoBookmarks, bookmarkRepository());
    PoliticoBookmarks_MembersInjector.injectEvroLioDataManagerProvider(politicoBookmarks,
        provideEvroLioDataManagerProvider);
    PoliticoBookmarks_MembersInjector.injectSyncRepository(politicoBookmarks,
        BookmarkSyncRepositoryFactory.provideBookmarkSyncRepository(bookmarkComponent));
    PoliticoBookmarks_MembersInjector.injectAppConfiguration(politicoBookmarks,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    // The story synchronizer gets its sync repository and bookmark repository first, and is only
    // then injected into the bookmarks object, so the bookmarks never hold a half-wired
    // synchronizer.
    BookmarkStorySynchronizer synchronizer = BookmarkStorySynchronizer_Factory.newInstance();
    BookmarkStorySynchronizer_MembersInjector.injectSyncRepository(synchronizer,
        BookmarkSyncRepositoryFactory.provideBookmarkSyncRepository(bookmarkComponent));
    BookmarkStorySynchronizer_MembersInjector.injectBookmarkRepository(synchronizer, bookmarkRepository());
    PoliticoBookmarks_MembersInjector.injectBookmarkStorySynchronizer(politicoBookmarks, synchronizer);
  }

  /**
   * Builds a new SneakPeekConfigurationController and a new renderer builder on each call. Values
   * read twice, such as the date mapper, renderer factory, app configuration and verifier, are the
   * same cached objects in both places.
   */
  public final NewsListRendererBuilder provideNewsListRenderBuilder() {
    ThreadExecutor threadExecutor = (ThreadExecutor) provideThreadExecutorProvider.get();
    PostExecutionThread postExecutionThread = (PostExecutionThread) provideUIThreadExecutorProvider.get();
    ImageUrlProvider imageUrlProvider = (ImageUrlProvider) provideImageUrlProvider.get();
    OnetAnalytics analytics = (OnetAnalytics) onetAnalyticsProvider.get();
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration = (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get();
    DataRendererFactory dataRendererFactory = (DataRendererFactory) providesDataRendererFactoryProvider.get();
    PaidContentVerifier paidContentVerifier = (PaidContentVerifier) providePaidContentVerifierProvider.get();
    DateMapper dateMapper = (DateMapper) provideDateMapperProvider.get();
    SneakPeekConfigurationController sneakPeekConfigurationController = new SneakPeekConfigurationController(
        threadExecutor, postExecutionThread, imageUrlProvider, analytics, application, appConfiguration,
        dataRendererFactory, paidContentVerifier, dateMapper);
    Tracker tracker = (Tracker) provideTrackerProvider.get();
    DateMapper builderDateMapper = (DateMapper) provideDateMapperProvider.get();
    DataRendererFactory builderDataRendererFactory = (DataRendererFactory) providesDataRendererFactoryProvider.get();
    AppTemplateApplicationConfiguration.AppConfiguration builderAppConfiguration = (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get();
    PaidContentVerifier builderPaidContentVerifier = (PaidContentVerifier) providePaidContentVerifierProvider.get();
    CustomSectionRendererFactory customSectionRendererFactory = (CustomSectionRendererFactory) provideCustomSectionRendererFactoryProvider.get();
    return new NewsListRendererBuilder(sneakPeekConfigurationController, tracker, builderDateMapper,
        builderDataRendererFactory, builderAppConfiguration, builderPaidContentVerifier, customSectionRendererFactory);
  }

  /**
   * Each call returns a new use case over the shared thread executor and UI executor.
   */
  public final ObservableUseCase provideObservableUseCase() {
    return new ObservableUseCase((ThreadExecutor) provideThreadExecutorProvider.get(),
        (PostExecutionThread) provideUIThreadExecutorProvider.get());
  }

  /**
   * Returns a new subcomponent on every call. Each one is given self, and so reaches this
   * component's shared providers.
   */
  @Override
  public MagazineListSubcomponent magazineListSubcomponent() {
    return new MagazineListSubcomponentImpl(self);
  }

  /**
   * Returns the cached analytics object, so callers outside the inject methods share the instance
   * that screens receive.
   */
  @Override
  public OnetAnalytics onetAnalytics() {
    return (OnetAnalytics) onetAnalyticsProvider.get();
  }

  /**
   * Building the paywall on first get() can trigger the whole paywall provider chain. After that,
   * the cached instance is returned.
   */
  @Override
  public Paywall paywall() {
    return (Paywall) providesPaywall$paywall_releaseProvider.get();
  }

  /**
   * Returns the cached paywall account built from the shared Account.
   */
  @Override
  public PaywallAccount paywallAccount() {
    return (PaywallAccount) paywallAccountProvider.get();
  }

  /**
   * Returns the cached privacy wrapper built over the cached GDPR configuration.
   */
  @Override
  public PrivacyWrapper privacyWrapper() {
    return (PrivacyWrapper) privacyWrapperProvider.get();
  }
}
