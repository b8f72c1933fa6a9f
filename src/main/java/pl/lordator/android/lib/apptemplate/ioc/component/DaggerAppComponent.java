/*
 * Wires the app's object graph. A Builder collects the application object and a configuration
 * module. build() then creates an AppComponentImpl, which turns each provides-method and
 * injectable constructor into a Provider and links them in dependency order across six initialize
 * steps. Providers wrapped with DoubleCheck act as one-per-component singletons, so the paywall,
 * analytics, account, configuration and executor objects are shared by everything the component
 * injects; the other providers run their factory again on every request. The inject methods write
 * these objects into activities, fragments, a view, a receiver and the application, small factory
 * methods assemble presenters and controllers on demand, and MagazineListSubcomponentImpl borrows
 * the parent's providers to build magazine presenters.
 */
package pl.lordator.android.lib.apptemplate.ioc.component;

import android.app.Application;
import android.content.Context;

import java.util.List;

import okhttp3.OkHttpClient;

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
import pl.lordator.android.lib.apptemplate.internal.util.AccessibilityFeatureDetector;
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
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter_Factory;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListPresenter;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListPresenter_Factory;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListPresenter_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListRendererBuilder;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionRendererFactory;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.DataRendererFactory;
import pl.lordator.android.lib.apptemplate.view.navigation.AppTemplateNavigationPresenter;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.apptemplate.view.navigation.MainNavigationView;
import pl.lordator.android.lib.apptemplate.view.navigation.MainNavigationView_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationPresenter;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationPresenter_Factory;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationPresenter_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.presenter.AboutTextViewPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailActivityPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailPagerPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailPagerPresenter_Factory;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailPagerPresenter_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailUrlPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.MainPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.PushSettingsPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.SplashPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.ToolbarPresenter;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;
import pl.lordator.android.lib.article.configuration.ListStyle;
import pl.lordator.android.lib.article.configuration.ViewOrderProvider;
import pl.lordator.android.lib.article.configuration.paywall.PaywallExecutorFactory;
import pl.lordator.android.lib.article.mapper.CustomBlockModelMapper;
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only a static entry point and nested types. The suppressions cover the raw
 * dagger.internal.Provider fields below, whose get() returns Object, and the unchecked casts that
 * every use site applies to those results.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  // Private, so the class is reached only through builder(); nothing creates an instance of the
  // outer class.
  private DaggerAppComponent() {
  }

  // Each call returns a new, empty Builder. Two builders produce two independent components, and
  // each component holds its own set of singleton instances.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the two caller-supplied inputs. build() creates every other module with its
  // no-argument constructor, so those modules carry no state from outside.
  public static final class Builder implements AppComponent.Builder {
    /**
     * Required. It stays null until application() is called, and build() refuses to continue while
     * it is null.
     */
    private AppTemplateApplication application;

    /**
     * Required like application. Besides feeding its providers, this module has several of its
     * provides-methods called directly by AppComponentImpl for decorators and list decorations, so
     * the same object must stay usable for the component's whole life.
     */
    private ConfigurationModule configurationModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException from checkNotNull, so a bad argument fails
     * at the call site rather than later inside build(). Calling it twice keeps the last value,
     * and it returns this so calls can be chained.
     */
    @Override
    public Builder application(AppTemplateApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Same null rule and chaining as application(). The two setters can be called in either order
     * before build().
     */
    @Override
    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Each check throws IllegalStateException naming the missing class when its setter was never
      // called. For example, builder().application(app).build() gets past the first check and
      // fails on ConfigurationModule.
      Preconditions.checkBuilderRequirement(application, AppTemplateApplication.class);
      Preconditions.checkBuilderRequirement(configurationModule, ConfigurationModule.class);
      // Each build() creates fresh ApplicationModule, AnalyticsModule, NetworkModule,
      // PaywallModule and PaidContentModule objects, so two components never share module or
      // singleton state. The argument order must match the AppComponentImpl constructor parameters
      // exactly.
      return new AppComponentImpl(new ApplicationModule(), new AnalyticsModule(), new NetworkModule(), new PaywallModule(), configurationModule, new PaidContentModule(), application);
    }
  }

  // Component implementation. Its provider fields form the whole graph and live as long as this
  // object, so each DoubleCheck-wrapped provider yields exactly one instance per component,
  // created on its first get(). The class also supplies the magazine subcomponent and the public
  // accessors for analytics, paywall, paywall account and privacy.
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Provider fields are raw and package-private. Because they are raw, each get() needs a cast
     * at the use site. Because they are package-private, MagazineListSubcomponentImpl can read
     * them directly. The initialize steps called from the constructor assign them, and no shown
     * code reassigns them afterwards.
     */
    Provider accountSidInterceptorProvider;

    Provider applicationLifecycleProvider;

    Provider applicationPrefetchControllerProvider;

    Provider applicationProvider;

    Provider articleBridgeProvider;

    Provider audioPlayerAnalyticsProvider;

    Provider audioPlayerContextMenuHandlerProvider;

    Provider audioPlayerInitializerProvider;

    Provider audioPlayerProvider;

    Provider audioVideoMediatorProvider;

    Provider authHeaderInterceptorProvider;

    Provider billingClientBuyerProvider;

    Provider billingClientConnectionProvider;

    Provider billingClientHelperProvider;

    Provider bundleApiClientProvider;

    Provider buySubscriptionLoggerProvider;

    Provider composerManagerProvider;

    Provider conversionApiClientProvider;

    Provider conversionLoggerApiClientProvider;

    Provider detailAudioControllerProvider;

    Provider detailsModelMapperProvider;

    Provider fetchConfigControllerProvider;

    Provider fetchControllerProvider;

    Provider firebaseUserPropertyManagerProvider;

    Provider jobExecutorProvider;

    Provider paywallAnalyticsProvider;

    Provider paywallManagerProvider;

    Provider playAccessVerifierProvider;

    Provider playSubscriptionInfoProvider;

    Provider priceUrlAdderProvider;

    Provider privacyWrapperProvider;

    Provider provideArticlePaidContentDelegateProvider;

    Provider provideBookmarksProvider;

    Provider provideComposerManagerProvider;

    Provider provideComposerProvider;

    Provider provideComposerRequestBuilderProvider;

    Provider provideDeepLinkNavigatorProvider;

    Provider provideGlobalAdsControllerProvider;

    Provider provideLifecycleDelegateProvider;

    Provider provideMainUrlHandlerProvider;

    Provider providePaidContentVerifierProvider;

    Provider providePaywallDialogProvider;

    Provider providePushSettingsProvider;

    /**
     * Not cached: each get() calls the module method again. BookmarkProvider, BookmarkRepository,
     * DetailUrlPresenter, RedirectUrlPresenter, both story providers, the fetch controllers and
     * ArticleConfigurationController receive this Provider object itself rather than a value, so
     * each of them decides when to call it.
     */
    Provider provideEvroLioDataManagerProvider;

    Provider providesAboutConfigurationProvider;

    Provider providesAccountProvider;

    Provider providesAdvertisementListDecoratorProvider;

    Provider providesAdvertisementMagazineDecoratorProvider;

    Provider providesAdvertisementProvider;

    Provider providesAnalyticsConfigurationProvider;

    Provider providesAppConfigurationProvider;

    Provider providesAppTemplateConfigProvider;

    Provider providesApplicationConfigurationProvider;

    Provider providesApplicationProvider;

    Provider providesArticleDateMapperProvider;

    Provider providesArticleFilterFactoryProvider;

    Provider providesArticleMapperProvider;

    Provider providesArticleOpenerFactoryProvider;

    Provider providesBookmarksConfigurationProvider;

    Provider providesBuildTypeProvider;

    Provider providesBuySubscriptionUseCase$paywall_releaseProvider;

    Provider providesCallComposerWithOfflineUseCase$paywall_releaseProvider;

    Provider providesComposerWithOffline$paywall_releaseProvider;

    /**
     * Not cached: every get() asks ApplicationModule for a context from the application instance.
     * context() below calls the same module method directly instead of going through this
     * provider.
     */
    Provider providesContextProvider;

    Provider providesConversionPreferences$paywall_releaseProvider;

    Provider providesConversionRepository$paywall_releaseProvider;

    Provider providesCustomBlockModelMapperProvider;

    Provider providesCustomIntentHandlerProvider;

    Provider providesCustomNavigationModelsProvider;

    Provider providesCustomSectionRendererFactoryProvider;

    Provider providesDailyneedsConfigurationProvider;

    Provider providesDataRendererFactoryProvider;

    Provider providesDateMapperProvider;

    Provider providesDateMappersProvider;

    Provider providesDeviceLimitApi$paywall_releaseProvider;

    Provider providesDeviceLimitApiClient$paywall_releaseProvider;

    Provider providesExtraButtonMethodProvider;

    Provider providesFacebookAnalytics$paywall_releaseProvider;

    Provider providesFacebookProvider;

    Provider providesFlingGestureDetectorProvider;

    Provider providesGdprProvider;

    Provider providesGemiusProvider;

    Provider providesGetPianoSubscriptionStatusUseCase$paywall_releaseProvider;

    Provider providesGetPlaySubscriptionStatusUseCase$paywall_releaseProvider;

    Provider providesGetTermsUseCase$paywall_releaseProvider;

    Provider providesHttpLoggingInterceptor$paywall_releaseProvider;

    Provider providesImageUrlProvider;

    Provider providesInterceptorFactory$paywall_releaseProvider;

    Provider providesListConfigurationProvider;

    Provider providesListStyleProvider;

    Provider providesMetaRendererFactoryProvider;

    Provider providesModificationConfigurationProvider;

    Provider providesNativeAdvertisementListDecoratorProvider;

    Provider providesOcdnConfigurationProvider;

    Provider providesOkHttpClientProvider;

    Provider providesOnetAnalyticsProvider;

    Provider providesPaywall$paywall_releaseProvider;

    Provider providesPaywallAccountProvider;

    Provider providesPaywallAnalytics$paywall_releaseProvider;

    Provider providesPaywallExecutorFactoryProvider;

    Provider providesPaywallPreferences$paywall_releaseProvider;

    Provider providesPianoApi$paywall_releaseProvider;

    Provider providesPianoConfigurationProvider;

    Provider providesPianoLibConfigurationProvider;

    Provider providesPlayerProvider;

    Provider providesPostExecutionThreadProvider;

    Provider providesPriceUpdater$paywall_releaseProvider;

    Provider providesPushLibraryProvider;

    Provider providesPushServiceProvider;

    Provider providesRelatedArticleOpenerFactoryProvider;

    Provider providesRemoteConfigurationProvider;

    Provider providesReplaceUserApi$paywall_releaseProvider;

    Provider providesSearchModificationConfigurationProvider;

    Provider providesSendLogUseCase$paywall_releaseProvider;

    Provider providesSocialProvider;

    Provider providesSplashBannerProvider;

    Provider providesSponsoringBannerProvider;

    Provider providesStateInfo$paywall_releaseProvider;

    Provider providesSubscriptionBuyer$paywall_releaseProvider;

    Provider providesSubscriptionStateRepository$paywall_releaseProvider;

    Provider providesSubscriptionStatusApiClient$paywall_releaseProvider;

    Provider providesTermLogger$paywall_releaseProvider;

    Provider providesTermsRepository$paywall_releaseProvider;

    Provider providesThreadExecutorProvider;

    Provider providesToolbarConfigurationProvider;

    Provider providesTrackerProvider;

    Provider providesUpdatePriceUseCase$paywall_releaseProvider;

    Provider providesUserAgentInterceptor$paywall_releaseProvider;

    Provider providesViewConfigurationProvider;

    Provider providesViewOrderProvider;

    Provider pushManagerProvider;

    Provider queryParametersInterceptorProvider;

    Provider sneakPeekConfigurationControllerProvider;

    Provider termsAndPricesFetcherProvider;

    Provider termsAndPricesProvider;

    Provider termsApiClientProvider;

    Provider uiExecutorProvider;

    Provider webViewConfigurationControllerProvider;

    /**
     * Self reference handed to each new MagazineListSubcomponentImpl so the subcomponent can reach
     * this component's providers and factory methods.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * These four values are kept alongside the providers because some factory methods call module
     * methods directly. context() uses applicationModule with application,
     * accessibilityFeatureDetector() uses analyticsModule, and the decorator and list-decoration
     * calls use configurationModule.
     */
    private final ApplicationModule applicationModule;

    private final AppTemplateApplication application;

    private final ConfigurationModule configurationModule;

    private final AnalyticsModule analyticsModule;

    @Override
    public void inject(SuccessPageFragment fragment) {
    }

    /**
     * Each inject overload hands the caller's already constructed instance to a private injectX
     * method, which writes fields through the matching MembersInjector. Overloads are chosen by
     * static type. A MainActivity passed as a BaseListActivity reference would therefore get only
     * the five BaseListActivity members and none of its own.
     */
    @Override
    public void inject(AppTemplateApplication application) {
      injectAppTemplateApplication(application);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(DetailActivity activity) {
      injectDetailActivity(activity);
    }

    @Override
    public void inject(SubcategoryActivity activity) {
      injectSubcategoryActivity(activity);
    }

    @Override
    public void inject(BaseListActivity activity) {
      injectBaseListActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(PushOnboardingActivity activity) {
      injectPushOnboardingActivity(activity);
    }

    @Override
    public void inject(NewsListFragment fragment) {
      injectNewsListFragment(fragment);
    }

    @Override
    public void inject(MagazineFragment fragment) {
      injectMagazineFragment(fragment);
    }

    @Override
    public void inject(RedirectWebViewFragment fragment) {
      injectRedirectWebViewFragment(fragment);
    }

    @Override
    public void inject(GemiusWebViewFragment fragment) {
      injectGemiusWebViewFragment(fragment);
    }

    @Override
    public void inject(PushSettingsFragment fragment) {
      injectPushSettingsFragment(fragment);
    }

    @Override
    public void inject(PaywallBlockFragment fragment) {
      injectPaywallBlockFragment(fragment);
    }

    @Override
    public void inject(AppTemplatePushReceiver receiver) {
      injectAppTemplatePushReceiver(receiver);
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    @Override
    public void inject(PaidActivity activity) {
      injectPaidActivity(activity);
    }

    @Override
    public void inject(SuccessPageActivity activity) {
      injectSuccessPageActivity(activity);
    }

    @Override
    public void inject(PushRedirectingActivity activity) {
      injectPushRedirectingActivity(activity);
    }

    @Override
    public void inject(MainNavigationView view) {
      injectMainNavigationView(view);
    }

    @Override
    public void inject(BaseArticleListActivity activity) {
      injectBaseArticleListActivity(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void inject(SearchListFragment fragment) {
      injectSearchListFragment(fragment);
    }

    @Override
    public void inject(NewsListFromTagFragment fragment) {
      injectNewsListFromTagFragment(fragment);
    }

    @Override
    public void inject(PushSettingsActivity activity) {
      injectPushSettingsActivity(activity);
    }

    /**
     * Injects only the push service provider into the lifecycle object the caller passes in. That
     * object is a different one from the cached lifecycle held by applicationLifecycleProvider
     * unless the caller hands over that very instance.
     */
    @Override
    public void inject(ApplicationLifecycle lifecycle) {
      injectApplicationLifecycle(lifecycle);
    }

    /**
     * Stores the four values that the direct module calls need, then builds the provider graph.
     * Creating a factory or a DoubleCheck wrapper never calls get(), so construction creates no
     * app objects at all. The first real instances appear when an inject method or accessor asks
     * for them.
     */
    public AppComponentImpl(ApplicationModule applicationModuleParam,
        AnalyticsModule analyticsModuleParam, NetworkModule networkModuleParam,
        PaywallModule paywallModuleParam, ConfigurationModule configurationModuleParam,
        PaidContentModule paidContentModuleParam,
        AppTemplateApplication applicationParam) {
      this.applicationModule = applicationModuleParam;
      this.application = applicationParam;
      this.configurationModule = configurationModuleParam;
      this.analyticsModule = analyticsModuleParam;
      // The provider graph is built in order; later steps depend on providers set up by earlier ones.
      initialize(applicationModuleParam, analyticsModuleParam, networkModuleParam, paywallModuleParam, configurationModuleParam, paidContentModuleParam, applicationParam);
      // Cross-step dependencies are frequent. For example, initialize2 builds the bundle and terms
      // clients from providesPianoApi$paywall_releaseProvider, which is set in initialize. A field
      // read by a factory before it is written would be captured as null, and the failure would
      // surface only on the first get().
      initialize2(applicationModuleParam, analyticsModuleParam, networkModuleParam, paywallModuleParam, configurationModuleParam, paidContentModuleParam, applicationParam);
      initialize3(applicationModuleParam, analyticsModuleParam, networkModuleParam, paywallModuleParam, configurationModuleParam, paidContentModuleParam, applicationParam);
      initialize4(applicationModuleParam, analyticsModuleParam, networkModuleParam, paywallModuleParam, configurationModuleParam, paidContentModuleParam, applicationParam);
      initialize5(applicationModuleParam, analyticsModuleParam, networkModuleParam, paywallModuleParam, configurationModuleParam, paidContentModuleParam, applicationParam);
      initialize6(applicationModuleParam, analyticsModuleParam, networkModuleParam, paywallModuleParam, configurationModuleParam, paidContentModuleParam, applicationParam);
    }

    /**
     * Sets up privacy, core configuration, analytics, context and the paywall network stack:
     * preferences, five interceptors, the shared interceptor factory and the Piano API. It ends
     * with the terms-and-prices provider, paywall analytics, and the conversion and terms API
     * clients that initialize2 builds on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final AnalyticsModule analyticsModuleParam, final NetworkModule networkModuleParam,
        final PaywallModule paywallModuleParam, final ConfigurationModule configurationModuleParam,
        final PaidContentModule paidContentModuleParam,
        final AppTemplateApplication applicationParam) {
      // GDPR configuration must come first because privacyWrapperProvider on the next line
      // captures this field. With the two lines swapped, PrivacyWrapper_Factory would receive a
      // null provider.
      this.providesGdprProvider = DoubleCheck.provider(ConfigurationModule_ProvidesGdprFactory.create(configurationModuleParam));
      this.privacyWrapperProvider = DoubleCheck.provider(PrivacyWrapper_Factory.create(providesGdprProvider));
      // InstanceFactory returns the exact object given to the builder on every get(), so it needs
      // no caching wrapper. This provider is the root of every route to the application.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.providesAppConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesAppConfigurationFactory.create(configurationModuleParam));
      // OnetAnalytics is built from the application and the app configuration, and it is cached.
      // Activities, fragments, the tracker, the URL handler, the paywall dialog and the audio
      // analytics therefore all talk to one instance.
      this.providesOnetAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvidesOnetAnalyticsFactory.create(analyticsModuleParam, applicationProvider, providesAppConfigurationProvider));
      // Left uncached because it only reads the context from the application. The billing
      // connection, both preference stores, the user-agent interceptor and several paywall clients
      // take it through this provider.
      this.providesContextProvider = ApplicationModule_ProvidesContextFactory.create(applicationModuleParam, applicationProvider);
      // Cached, so the billing helper, Play access verifier, subscription info and billing buyer
      // all hold the same BillingClientConnection rather than each opening their own.
      this.billingClientConnectionProvider = DoubleCheck.provider(BillingClientConnection_Factory.create(providesContextProvider));
      this.providesPianoConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesPianoConfigurationFactory.create(configurationModuleParam));
      this.providesPianoLibConfigurationProvider = DoubleCheck.provider(ApplicationModule_ProvidesPianoLibConfigurationFactory.create(applicationModuleParam, providesAppConfigurationProvider, providesPianoConfigurationProvider));
      this.providesConversionPreferences$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesConversionPreferences$paywall_releaseFactory.create(paywallModuleParam, providesContextProvider));
      // Paywall preferences take the conversion preferences built on the previous line. The two
      // lines must stay in this order, and both are cached so every paywall consumer reads the
      // same stores.
      this.providesPaywallPreferences$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory.create(paywallModuleParam, providesContextProvider, providesPianoLibConfigurationProvider, providesConversionPreferences$paywall_releaseProvider));
      this.providesApplicationConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesApplicationConfigurationFactory.create(configurationModuleParam));
      this.providesAccountProvider = DoubleCheck.provider(ConfigurationModule_ProvidesAccountFactory.create(configurationModuleParam, providesApplicationConfigurationProvider));
      this.providesPaywallAccountProvider = DoubleCheck.provider(ApplicationModule_ProvidesPaywallAccountFactory.create(applicationModuleParam, providesAccountProvider));
      this.providesUserAgentInterceptor$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesUserAgentInterceptor$paywall_releaseFactory.create(paywallModuleParam, providesContextProvider));
      this.providesHttpLoggingInterceptor$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesHttpLoggingInterceptor$paywall_releaseFactory.create(paywallModuleParam));
      // These three interceptor providers are not cached, so each get() builds a new interceptor.
      // The auth and query interceptors read the Piano library configuration, and the account SID
      // interceptor reads the paywall account.
      this.authHeaderInterceptorProvider = AuthHeaderInterceptor_Factory.create(providesPianoLibConfigurationProvider);
      this.queryParametersInterceptorProvider = QueryParametersInterceptor_Factory.create(providesPianoLibConfigurationProvider);
      this.accountSidInterceptorProvider = AccountSidInterceptor_Factory.create(providesPaywallAccountProvider);
      // Combines the user-agent, logging, auth, query and account SID interceptors into one cached
      // factory. The Piano, replace-user and device-limit API providers all receive this same
      // factory object.
      this.providesInterceptorFactory$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesInterceptorFactory$paywall_releaseFactory.create(paywallModuleParam, providesUserAgentInterceptor$paywall_releaseProvider, providesHttpLoggingInterceptor$paywall_releaseProvider, authHeaderInterceptorProvider, queryParametersInterceptorProvider, accountSidInterceptorProvider));
      // Cached Piano API built from the library configuration and the interceptor factory. The
      // terms, bundle, conversion, conversion-logger and subscription-status clients are all
      // created over this single instance.
      this.providesPianoApi$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesPianoApi$paywall_releaseFactory.create(paywallModuleParam, providesPianoLibConfigurationProvider, providesInterceptorFactory$paywall_releaseProvider));
      // Cached so that the conversion client and the terms-and-prices fetcher work against the
      // same TermsAndPricesProvider object.
      this.termsAndPricesProvider = DoubleCheck.provider(TermsAndPricesProvider_Factory.create(providesPaywallPreferences$paywall_releaseProvider, providesPianoLibConfigurationProvider));
      this.providesPaywallAnalytics$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory.create(paywallModuleParam, providesPianoLibConfigurationProvider, providesPaywallPreferences$paywall_releaseProvider));
      // Not cached: each conversion repository that asks for a client gets its own
      // ConversionApiClient. All of those clients still share the cached Piano API, preferences,
      // terms provider and paywall analytics.
      this.conversionApiClientProvider = ConversionApiClient_Factory.create(providesPianoApi$paywall_releaseProvider, providesPaywallPreferences$paywall_releaseProvider, termsAndPricesProvider, providesPaywallAnalytics$paywall_releaseProvider);
      this.termsApiClientProvider = TermsApiClient_Factory.create(providesPianoApi$paywall_releaseProvider);
    }

    /**
     * Builds terms and price fetching, Play billing access checks, subscription status lookups,
     * the device-limit client and the composer manager. It ends with the term-logging chain.
     * providesStateInfo near the end gathers most of these into one cached object.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationModule applicationModuleParam,
        final AnalyticsModule analyticsModuleParam, final NetworkModule networkModuleParam,
        final PaywallModule paywallModuleParam, final ConfigurationModule configurationModuleParam,
        final PaidContentModule paidContentModuleParam,
        final AppTemplateApplication applicationParam) {
      // The bundle client and the terms repository on the next line are both uncached, so a new
      // terms repository with new terms and bundle clients is made whenever one is requested.
      this.bundleApiClientProvider = BundleApiClient_Factory.create(providesPianoApi$paywall_releaseProvider);
      this.providesTermsRepository$paywall_releaseProvider = PaywallModule_ProvidesTermsRepository$paywall_releaseFactory.create(paywallModuleParam, termsApiClientProvider, bundleApiClientProvider);
      // JobExecutor is cached, and the ThreadExecutor on the next line is built from it and cached
      // too. Use cases, presenters and controllers that need background work therefore share one
      // executor.
      this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
      this.providesThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvidesThreadExecutorFactory.create(jobExecutorProvider));
      // Use-case providers in this step are not cached. Each request for the terms use case makes
      // a new use case, which asks for a new terms repository, while the executor and Piano API
      // beneath stay shared.
      this.providesGetTermsUseCase$paywall_releaseProvider = PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory.create(paywallModuleParam, providesTermsRepository$paywall_releaseProvider, providesThreadExecutorProvider);
      this.billingClientHelperProvider = BillingClientHelper_Factory.create(billingClientConnectionProvider, providesPaywallPreferences$paywall_releaseProvider);
      this.providesPriceUpdater$paywall_releaseProvider = PaywallModule_ProvidesPriceUpdater$paywall_releaseFactory.create(paywallModuleParam, billingClientHelperProvider);
      this.providesUpdatePriceUseCase$paywall_releaseProvider = PaywallModule_ProvidesUpdatePriceUseCase$paywall_releaseFactory.create(paywallModuleParam, providesPriceUpdater$paywall_releaseProvider, providesThreadExecutorProvider);
      // The fetcher is uncached and takes both use cases, preferences, the terms provider and the
      // library configuration. The access verifier, the composer manager and state info each get
      // their fetcher separately.
      this.termsAndPricesFetcherProvider = TermsAndPricesFetcher_Factory.create(providesGetTermsUseCase$paywall_releaseProvider, providesUpdatePriceUseCase$paywall_releaseProvider, providesPaywallPreferences$paywall_releaseProvider, termsAndPricesProvider, providesPianoLibConfigurationProvider);
      this.playAccessVerifierProvider = PlayAccessVerifier_Factory.create(billingClientConnectionProvider, providesPaywallPreferences$paywall_releaseProvider, termsAndPricesFetcherProvider);
      this.providesReplaceUserApi$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesReplaceUserApi$paywall_releaseFactory.create(paywallModuleParam, providesPianoLibConfigurationProvider, providesInterceptorFactory$paywall_releaseProvider));
      // Takes seven dependencies. The conversion client and the Play access verifier come from
      // uncached providers, while the replace-user API, account, configuration, preferences and
      // analytics are shared singletons.
      this.providesConversionRepository$paywall_releaseProvider = PaywallModule_ProvidesConversionRepository$paywall_releaseFactory.create(paywallModuleParam, conversionApiClientProvider, playAccessVerifierProvider, providesReplaceUserApi$paywall_releaseProvider, providesPaywallAccountProvider, providesPianoLibConfigurationProvider, providesPaywallPreferences$paywall_releaseProvider, providesPaywallAnalytics$paywall_releaseProvider);
      // BillingClientPurchaseAcknowledge has no dependencies, so its factory is created inline
      // here rather than stored in a field. PlaySubscriptionInfo itself stays uncached.
      this.playSubscriptionInfoProvider = PlaySubscriptionInfo_Factory.create(billingClientConnectionProvider, providesPaywallPreferences$paywall_releaseProvider, BillingClientPurchaseAcknowledge_Factory.create(), providesPaywallAccountProvider, providesConversionRepository$paywall_releaseProvider);
      // Caching the subscription state repository means the path through it asks for
      // PlaySubscriptionInfo only once, when the repository is first built, even though the info
      // provider itself is uncached.
      this.providesSubscriptionStateRepository$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesSubscriptionStateRepository$paywall_releaseFactory.create(paywallModuleParam, playSubscriptionInfoProvider));
      this.providesGetPlaySubscriptionStatusUseCase$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesGetPlaySubscriptionStatusUseCase$paywall_releaseFactory.create(paywallModuleParam, providesSubscriptionStateRepository$paywall_releaseProvider));
      this.providesSubscriptionStatusApiClient$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesSubscriptionStatusApiClient$paywall_releaseFactory.create(paywallModuleParam, providesPianoApi$paywall_releaseProvider, providesPaywallAccountProvider, providesPianoLibConfigurationProvider));
      this.providesGetPianoSubscriptionStatusUseCase$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesGetPianoSubscriptionStatusUseCase$paywall_releaseFactory.create(paywallModuleParam, providesSubscriptionStatusApiClient$paywall_releaseProvider, providesThreadExecutorProvider));
      this.firebaseUserPropertyManagerProvider = FirebaseUserPropertyManager_Factory.create(providesContextProvider, providesPaywallAccountProvider, providesPianoLibConfigurationProvider, providesPaywallPreferences$paywall_releaseProvider);
      this.providesDeviceLimitApi$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesDeviceLimitApi$paywall_releaseFactory.create(paywallModuleParam, providesPianoLibConfigurationProvider, providesInterceptorFactory$paywall_releaseProvider));
      this.providesDeviceLimitApiClient$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesDeviceLimitApiClient$paywall_releaseFactory.create(paywallModuleParam, providesContextProvider, providesDeviceLimitApi$paywall_releaseProvider, providesPianoLibConfigurationProvider, providesPaywallAccountProvider, providesPaywallPreferences$paywall_releaseProvider));
      this.priceUrlAdderProvider = PriceUrlAdder_Factory.create(providesPaywallPreferences$paywall_releaseProvider);
      // ComposerManager is cached. Its Play access verifier, price URL adder and terms fetcher
      // come from uncached providers, so it does not share those objects with the conversion
      // repository or state info.
      this.composerManagerProvider = DoubleCheck.provider(ComposerManager_Factory.create(providesContextProvider, providesPianoLibConfigurationProvider, playAccessVerifierProvider, providesPaywallAccountProvider, priceUrlAdderProvider, termsAndPricesFetcherProvider, providesPaywallPreferences$paywall_releaseProvider, providesPaywallAnalytics$paywall_releaseProvider));
      // The hub of the paywall graph. It takes both subscription-status use cases, the account,
      // preferences, library configuration, terms fetcher, user property manager, device-limit
      // client and composer manager, ten inputs in all. It is cached, so the subscription buyer,
      // the offline composer and the Paywall all see the same state object.
      this.providesStateInfo$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesStateInfo$paywall_releaseFactory.create(paywallModuleParam, providesGetPlaySubscriptionStatusUseCase$paywall_releaseProvider, providesGetPianoSubscriptionStatusUseCase$paywall_releaseProvider, providesPaywallAccountProvider, providesPaywallPreferences$paywall_releaseProvider, providesPianoLibConfigurationProvider, termsAndPricesFetcherProvider, firebaseUserPropertyManagerProvider, providesDeviceLimitApiClient$paywall_releaseProvider, composerManagerProvider));
      this.conversionLoggerApiClientProvider = ConversionLoggerApiClient_Factory.create(providesPianoApi$paywall_releaseProvider);
      this.providesTermLogger$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesTermLogger$paywall_releaseFactory.create(paywallModuleParam, conversionLoggerApiClientProvider));
    }

    /**
     * Completes the paywall with the logging use case, the buying chain, the offline composer and
     * the Paywall itself. It then sets up the UI executor, image URL handling, the paid-content
     * verifier, date mapping and the sneak-peek controller, and ends with a run of configuration
     * values from ConfigurationModule.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationModule applicationModuleParam,
        final AnalyticsModule analyticsModuleParam, final NetworkModule networkModuleParam,
        final PaywallModule paywallModuleParam, final ConfigurationModule configurationModuleParam,
        final PaidContentModule paidContentModuleParam,
        final AppTemplateApplication applicationParam) {
      // The send-log use case is cached, so the logger and billing buyer providers that depend on
      // it share one use case even though they are themselves uncached.
      this.providesSendLogUseCase$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory.create(paywallModuleParam, providesTermLogger$paywall_releaseProvider, providesThreadExecutorProvider, providesPianoLibConfigurationProvider));
      this.buySubscriptionLoggerProvider = BuySubscriptionLogger_Factory.create(providesSendLogUseCase$paywall_releaseProvider);
      this.billingClientBuyerProvider = BillingClientBuyer_Factory.create(billingClientConnectionProvider, buySubscriptionLoggerProvider, providesPianoLibConfigurationProvider, providesPaywallAnalytics$paywall_releaseProvider, providesPaywallPreferences$paywall_releaseProvider);
      this.providesFacebookAnalytics$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesFacebookAnalytics$paywall_releaseFactory.create(paywallModuleParam, providesContextProvider, providesPianoLibConfigurationProvider));
      // Not cached: each buy-subscription use case gets a new SubscriptionBuyer and a new
      // BillingClientBuyer, while the state info and Facebook analytics inside them are shared.
      this.providesSubscriptionBuyer$paywall_releaseProvider = PaywallModule_ProvidesSubscriptionBuyer$paywall_releaseFactory.create(paywallModuleParam, billingClientBuyerProvider, providesStateInfo$paywall_releaseProvider, providesFacebookAnalytics$paywall_releaseProvider);
      this.providesBuySubscriptionUseCase$paywall_releaseProvider = PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory.create(paywallModuleParam, providesSubscriptionBuyer$paywall_releaseProvider, providesThreadExecutorProvider);
      // The offline composer and its use case on the next line are uncached. Each Paywall built
      // from them receives fresh ones over the shared composer manager, preferences and state
      // info.
      this.providesComposerWithOffline$paywall_releaseProvider = PaywallModule_ProvidesComposerWithOffline$paywall_releaseFactory.create(paywallModuleParam, composerManagerProvider, providesPaywallPreferences$paywall_releaseProvider, providesStateInfo$paywall_releaseProvider, providesContextProvider, providesPaywallAccountProvider);
      this.providesCallComposerWithOfflineUseCase$paywall_releaseProvider = PaywallModule_ProvidesCallComposerWithOfflineUseCase$paywall_releaseFactory.create(paywallModuleParam, providesComposerWithOffline$paywall_releaseProvider, providesThreadExecutorProvider);
      // One Paywall per component. It is built from state info, both use cases, the composer
      // manager, Facebook analytics and the library configuration. The application, activities,
      // fragments, audio player, ads controller, web-view controller and paywall() all receive
      // this same object.
      this.providesPaywall$paywall_releaseProvider = DoubleCheck.provider(PaywallModule_ProvidesPaywall$paywall_releaseFactory.create(paywallModuleParam, providesStateInfo$paywall_releaseProvider, providesBuySubscriptionUseCase$paywall_releaseProvider, providesCallComposerWithOfflineUseCase$paywall_releaseProvider, composerManagerProvider, providesFacebookAnalytics$paywall_releaseProvider, providesPianoLibConfigurationProvider));
      this.providesBuildTypeProvider = DoubleCheck.provider(ConfigurationModule_ProvidesBuildTypeFactory.create(configurationModuleParam));
      // The post-execution thread is derived from a cached UiExecutor. Together with the
      // ThreadExecutor it feeds the ObservableUseCase instances and the presenters that move work
      // between a background executor and the UI.
      this.uiExecutorProvider = DoubleCheck.provider(UiExecutor_Factory.create());
      this.providesPostExecutionThreadProvider = DoubleCheck.provider(ApplicationModule_ProvidesPostExecutionThreadFactory.create(uiExecutorProvider));
      // Cached image URL provider, which the OcdnUrlProvider factory feeds. It is shared by push
      // message parsing, list presenters, the sneak-peek controller and article configuration.
      this.providesImageUrlProvider = DoubleCheck.provider(ApplicationModule_ProvidesImageUrlProviderFactory.create(OcdnUrlProvider_Factory.create()));
      this.providesDataRendererFactoryProvider = DoubleCheck.provider(ConfigurationModule_ProvidesDataRendererFactoryFactory.create(configurationModuleParam));
      // The paid-content verifier combines the Piano configuration with the app configuration.
      // Being cached, the same verifier serves list decorators, renderer builders, the composer
      // request builder and the article paid-content delegate.
      this.providePaidContentVerifierProvider = DoubleCheck.provider(PaidContentModule_ProvidePaidContentVerifierFactory.create(paidContentModuleParam, providesPianoConfigurationProvider, providesAppConfigurationProvider));
      this.providesDateMappersProvider = DoubleCheck.provider(ConfigurationModule_ProvidesDateMappersFactory.create(configurationModuleParam));
      // The date mapper needs the list of mappers from the line above, so that line must run
      // first. The article date mapper in initialize4 in turn wraps this cached mapper.
      this.providesDateMapperProvider = DoubleCheck.provider(ConfigurationModule_ProvidesDateMapperFactory.create(configurationModuleParam, providesContextProvider, providesDateMappersProvider));
      // Uncached factory, so each get() builds a new SneakPeekConfigurationController. The
      // application receives it only through DoubleCheck.lazy, and that Lazy keeps the first
      // instance it creates.
      this.sneakPeekConfigurationControllerProvider = SneakPeekConfigurationController_Factory.create(providesThreadExecutorProvider, providesPostExecutionThreadProvider, providesImageUrlProvider, providesOnetAnalyticsProvider, applicationProvider, providesAppConfigurationProvider, providesDataRendererFactoryProvider, providePaidContentVerifierProvider, providesDateMapperProvider);
      this.providesPlayerProvider = DoubleCheck.provider(ConfigurationModule_ProvidesPlayerFactory.create(configurationModuleParam));
      this.providesGemiusProvider = DoubleCheck.provider(ConfigurationModule_ProvidesGemiusFactory.create(configurationModuleParam));
      this.providesAdvertisementProvider = DoubleCheck.provider(ConfigurationModule_ProvidesAdvertisementFactory.create(configurationModuleParam));
      this.providesSponsoringBannerProvider = DoubleCheck.provider(ConfigurationModule_ProvidesSponsoringBannerFactory.create(configurationModuleParam));
      this.providesSocialProvider = DoubleCheck.provider(ConfigurationModule_ProvidesSocialFactory.create(configurationModuleParam));
      this.providesViewOrderProvider = DoubleCheck.provider(ConfigurationModule_ProvidesViewOrderProviderFactory.create(configurationModuleParam));
      this.providesListStyleProvider = DoubleCheck.provider(ConfigurationModule_ProvidesListStyleFactory.create(configurationModuleParam));
    }

    /**
     * Adds article and date mapping, remote configuration, the data-manager-based fetch
     * controllers and composer wiring. It also adds the paywall executor factory, paid-content
     * delegate and dialog, the OkHttp client used by the Fresco controller, bookmarks and the
     * lifecycle delegate, and finally the application lifecycle and prefetch controllers.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final ApplicationModule applicationModuleParam,
        final AnalyticsModule analyticsModuleParam, final NetworkModule networkModuleParam,
        final PaywallModule paywallModuleParam, final ConfigurationModule configurationModuleParam,
        final PaidContentModule paidContentModuleParam,
        final AppTemplateApplication applicationParam) {
      this.providesMetaRendererFactoryProvider = DoubleCheck.provider(ConfigurationModule_ProvidesMetaRendererFactoryFactory.create(configurationModuleParam));
      this.providesArticleMapperProvider = DoubleCheck.provider(ConfigurationModule_ProvidesArticleMapperFactory.create(configurationModuleParam));
      this.providesArticleDateMapperProvider = DoubleCheck.provider(ConfigurationModule_ProvidesArticleDateMapperFactory.create(configurationModuleParam, providesDateMapperProvider));
      this.providesAppTemplateConfigProvider = DoubleCheck.provider(ConfigurationModule_ProvidesAppTemplateConfigFactory.create(configurationModuleParam));
      // Remote configuration merges the app configuration, the app template configuration and the
      // build type, so all three providers above must already be set.
      this.providesRemoteConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesRemoteConfigurationFactory.create(configurationModuleParam, providesAppConfigurationProvider, providesAppTemplateConfigProvider, providesBuildTypeProvider));
      this.provideEvroLioDataManagerProvider = ConfigurationModule_ProvideEvroLioDataManagerFactory.create(configurationModuleParam);
      // FetchConfigController and FetchController are cached and both receive the data-manager
      // provider itself. FetchController is then shared by the prefetch controller, the composer
      // request builder, presenters, activities and the redirect fragment.
      this.fetchConfigControllerProvider = DoubleCheck.provider(FetchConfigController_Factory.create(provideEvroLioDataManagerProvider));
      this.fetchControllerProvider = DoubleCheck.provider(FetchController_Factory.create(providesThreadExecutorProvider, fetchConfigControllerProvider, provideEvroLioDataManagerProvider));
      // The composer request builder draws on the paid-content verifier, account, Piano
      // configuration, fetch controller and app configuration. The Composer on the next line wraps
      // it, and the paywall executor factory uses both, all cached, so article paywalls and the
      // application reach one Composer.
      this.provideComposerRequestBuilderProvider = DoubleCheck.provider(ApplicationModule_ProvideComposerRequestBuilderFactory.create(applicationModuleParam, providePaidContentVerifierProvider, providesAccountProvider, providesPianoConfigurationProvider, fetchControllerProvider, providesAppConfigurationProvider));
      this.provideComposerProvider = DoubleCheck.provider(ApplicationModule_ProvideComposerFactory.create(applicationModuleParam, provideComposerRequestBuilderProvider));
      this.providesPaywallExecutorFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvidesPaywallExecutorFactoryFactory.create(applicationModuleParam, providesPianoConfigurationProvider, provideComposerRequestBuilderProvider, providesRemoteConfigurationProvider, providesContextProvider, provideComposerProvider));
      this.provideArticlePaidContentDelegateProvider = DoubleCheck.provider(PaidContentModule_ProvideArticlePaidContentDelegateFactory.create(paidContentModuleParam, providePaidContentVerifierProvider));
      this.providePaywallDialogProvider = DoubleCheck.provider(PaidContentModule_ProvidePaywallDialogFactory.create(paidContentModuleParam, providesAppConfigurationProvider, providesOnetAnalyticsProvider));
      this.providesCustomBlockModelMapperProvider = DoubleCheck.provider(ConfigurationModule_ProvidesCustomBlockModelMapperFactory.create(configurationModuleParam));
      this.providesOcdnConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesOcdnConfigurationFactory.create(configurationModuleParam));
      // A second, cached route to the application, obtained through ApplicationModule with the
      // Application type. OkHttp, Fresco, Springbok and the analytics configuration controller
      // take it where a plain Application is expected.
      this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam, applicationProvider));
      // One cached OkHttpClient per component built from the application. Every
      // FrescoConfigurationController, including the separate ones in the application and in each
      // DetailActivity, gets this same client.
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, providesApplicationProvider));
      this.providesAnalyticsConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesAnalyticsConfigurationFactory.create(configurationModuleParam));
      // Uncached. The application receives it only inside a Lazy, so the controller is built on
      // the first Lazy.get() and that Lazy then keeps it.
      this.webViewConfigurationControllerProvider = WebViewConfigurationController_Factory.create(providesPaywall$paywall_releaseProvider, providesAccountProvider);
      this.provideBookmarksProvider = DoubleCheck.provider(ConfigurationModule_ProvideBookmarksFactory.create(configurationModuleParam, providesApplicationConfigurationProvider));
      this.provideLifecycleDelegateProvider = DoubleCheck.provider(ConfigurationModule_ProvideLifecycleDelegateFactory.create(configurationModuleParam, providesApplicationConfigurationProvider));
      this.providesPushServiceProvider = DoubleCheck.provider(ConfigurationModule_ProvidesPushServiceProviderFactory.create(configurationModuleParam));
      // Cached, because the application, push notifications and audio analytics must see the same
      // lifecycle object. It depends on the account, Paywall, bookmarks, lifecycle delegate and
      // push service provider.
      this.applicationLifecycleProvider = DoubleCheck.provider(ApplicationLifecycle_Factory.create(providesAccountProvider, providesPaywall$paywall_releaseProvider, provideBookmarksProvider, provideLifecycleDelegateProvider, providesPushServiceProvider));
      this.applicationPrefetchControllerProvider = DoubleCheck.provider(ApplicationPrefetchController_Factory.create(fetchControllerProvider, providesAppConfigurationProvider));
      // Audio analytics is uncached, so the audio player and each detail audio controller get
      // their own instance over the shared OnetAnalytics and lifecycle.
      this.audioPlayerAnalyticsProvider = AudioPlayerAnalytics_Factory.create(providesOnetAnalyticsProvider, applicationLifecycleProvider);
    }

    /**
     * Builds the audio player chain, the paywall manager, the article bridge, the global ads
     * controller, the GenericComposerManager and deep linking. It finishes with the remaining
     * view-related configuration values and the detail audio controller.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(final ApplicationModule applicationModuleParam,
        final AnalyticsModule analyticsModuleParam, final NetworkModule networkModuleParam,
        final PaywallModule paywallModuleParam, final ConfigurationModule configurationModuleParam,
        final PaidContentModule paidContentModuleParam,
        final AppTemplateApplication applicationParam) {
      // One AudioPlayer per component built from audio analytics and the Paywall. The context-menu
      // handler, initializer, mediator, detail audio controller, DetailActivity and SplashActivity
      // all share it.
      this.audioPlayerProvider = DoubleCheck.provider(AudioPlayer_Factory.create(audioPlayerAnalyticsProvider, providesPaywall$paywall_releaseProvider));
      this.providesArticleFilterFactoryProvider = DoubleCheck.provider(ConfigurationModule_ProvidesArticleFilterFactoryFactory.create(configurationModuleParam));
      // Cached paywall manager combining app configuration, Paywall, library configuration and
      // account. The details mapper, article bridge, deep-link navigator, navigation presenter and
      // several activities rely on this single instance.
      this.paywallManagerProvider = DoubleCheck.provider(PaywallManager_Factory.create(providesAppConfigurationProvider, providesPaywall$paywall_releaseProvider, providesPianoLibConfigurationProvider, providesAccountProvider));
      // This provider feeds only ArticleBridge on the line after next. detailsModelMapper() below
      // builds its own mappers through newInstance plus members injection instead.
      this.detailsModelMapperProvider = DetailsModelMapper_Factory.create(paywallManagerProvider);
      // EventFactory has no dependencies, so a new factory is created inline here and again on the
      // next line rather than kept in a shared field.
      this.provideMainUrlHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideMainUrlHandlerFactory.create(applicationModuleParam, providesAppConfigurationProvider, providesOnetAnalyticsProvider, EventFactory_Factory.create()));
      // The article bridge is cached and combines the filter factory, a details mapper, analytics,
      // configuration, an event factory, the URL handler and the paywall manager. Most screens
      // receive this one bridge.
      this.articleBridgeProvider = DoubleCheck.provider(ArticleBridge_Factory.create(providesArticleFilterFactoryProvider, detailsModelMapperProvider, providesOnetAnalyticsProvider, providesAppConfigurationProvider, EventFactory_Factory.create(), provideMainUrlHandlerProvider, paywallManagerProvider));
      // The context-menu handler needs both the article bridge and the audio player, and the
      // initializer on the next line needs the handler. These three lines must therefore follow
      // the bridge and the player.
      this.audioPlayerContextMenuHandlerProvider = DoubleCheck.provider(AudioPlayerContextMenuHandler_Factory.create(articleBridgeProvider, audioPlayerProvider));
      this.audioPlayerInitializerProvider = DoubleCheck.provider(AudioPlayerInitializer_Factory.create(providesContextProvider, providesAppConfigurationProvider, audioPlayerProvider, audioPlayerContextMenuHandlerProvider));
      this.provideGlobalAdsControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideGlobalAdsControllerFactory.create(applicationModuleParam, providesContextProvider, providesPaywall$paywall_releaseProvider));
      this.paywallAnalyticsProvider = DoubleCheck.provider(PaywallAnalytics_Factory.create(providesOnetAnalyticsProvider));
      this.providesArticleOpenerFactoryProvider = DoubleCheck.provider(ConfigurationModule_ProvidesArticleOpenerFactoryFactory.create(configurationModuleParam));
      // GenericComposerManager pairs the cached Composer with the paywall dialog. List activities,
      // DetailActivity and PaidActivity share it.
      this.provideComposerManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideComposerManagerFactory.create(applicationModuleParam, provideComposerProvider, providePaywallDialogProvider));
      this.providesCustomNavigationModelsProvider = DoubleCheck.provider(ConfigurationModule_ProvidesCustomNavigationModelsFactory.create(configurationModuleParam));
      this.provideDeepLinkNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideDeepLinkNavigatorFactory.create(applicationModuleParam, paywallManagerProvider));
      this.providesToolbarConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesToolbarConfigurationFactory.create(configurationModuleParam));
      this.providesViewConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesViewConfigurationFactory.create(configurationModuleParam));
      this.providesCustomIntentHandlerProvider = DoubleCheck.provider(ConfigurationModule_ProvidesCustomIntentHandlerFactory.create(configurationModuleParam, providesApplicationConfigurationProvider));
      this.providesBookmarksConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesBookmarksConfigurationFactory.create(configurationModuleParam));
      this.providesFlingGestureDetectorProvider = DoubleCheck.provider(ApplicationModule_ProvidesFlingGestureDetectorFactory.create(applicationModuleParam, providesContextProvider));
      this.providesExtraButtonMethodProvider = DoubleCheck.provider(ConfigurationModule_ProvidesExtraButtonMethodFactory.create(configurationModuleParam));
      this.providesFacebookProvider = DoubleCheck.provider(ConfigurationModule_ProvidesFacebookFactory.create(configurationModuleParam));
      // Uncached, with a new AudioButtons made on each get(). DetailActivity wraps this provider
      // in its own Lazy, so each activity gets at most one controller, created on first use.
      this.detailAudioControllerProvider = DetailAudioController_Factory.create(AudioButtons_Factory.create(), audioPlayerProvider, providesPaywall$paywall_releaseProvider, audioPlayerAnalyticsProvider);
      this.providesRelatedArticleOpenerFactoryProvider = DoubleCheck.provider(ConfigurationModule_ProvidesRelatedArticleOpenerFactoryFactory.create(configurationModuleParam));
      this.providesSplashBannerProvider = DoubleCheck.provider(ConfigurationModule_ProvidesSplashBannerFactory.create(configurationModuleParam));
      this.providesPushLibraryProvider = DoubleCheck.provider(ConfigurationModule_ProvidesPushLibraryFactory.create(configurationModuleParam));
    }

    /**
     * Finishes the graph with push management, the list, native and magazine advertisement
     * decorators, the audio and video mediator and the tracker. It also adds the remaining list,
     * about and search configuration values, and nothing after this step reads an unset field.
     */
    @SuppressWarnings("unchecked")
    private void initialize6(final ApplicationModule applicationModuleParam,
        final AnalyticsModule analyticsModuleParam, final NetworkModule networkModuleParam,
        final PaywallModule paywallModuleParam, final ConfigurationModule configurationModuleParam,
        final PaidContentModule paidContentModuleParam,
        final AppTemplateApplication applicationParam) {
      this.providePushSettingsProvider = ConfigurationModule_ProvidePushSettingsProviderFactory.create(configurationModuleParam);
      // PushManager is cached and draws on the push library, push settings and push service
      // provider. The push receiver, onboarding, splash and the push settings presenter share it.
      this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(providesPushLibraryProvider, providePushSettingsProvider, providesPushServiceProvider));
      this.providesModificationConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesModificationConfigurationFactory.create(configurationModuleParam));
      this.providesListConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesListConfigurationFactory.create(configurationModuleParam));
      // The list, native and magazine advertisement decorators are three separate cached objects,
      // each built from the same advertisement configuration and PrivacyWrapper. NewsListPresenter
      // uses the first two and MagazinePresenter uses the magazine one.
      this.providesAdvertisementListDecoratorProvider = DoubleCheck.provider(ConfigurationModule_ProvidesAdvertisementListDecoratorFactory.create(configurationModuleParam, providesAdvertisementProvider, privacyWrapperProvider));
      this.providesNativeAdvertisementListDecoratorProvider = DoubleCheck.provider(ConfigurationModule_ProvidesNativeAdvertisementListDecoratorFactory.create(configurationModuleParam, providesAdvertisementProvider, privacyWrapperProvider));
      this.providesDailyneedsConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesDailyneedsConfigurationFactory.create(configurationModuleParam));
      this.audioVideoMediatorProvider = DoubleCheck.provider(AudioVideoMediator_Factory.create(providesAppConfigurationProvider, audioPlayerProvider));
      // The tracker is built from the cached OnetAnalytics and is cached itself. Every
      // NewsListRendererBuilder receives this same tracker.
      this.providesTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvidesTrackerFactory.create(analyticsModuleParam, providesOnetAnalyticsProvider));
      this.providesCustomSectionRendererFactoryProvider = DoubleCheck.provider(ConfigurationModule_ProvidesCustomSectionRendererFactoryFactory.create(configurationModuleParam));
      this.providesAboutConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesAboutConfigurationFactory.create(configurationModuleParam));
      this.providesSearchModificationConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesSearchModificationConfigurationFactory.create(configurationModuleParam));
      this.providesAdvertisementMagazineDecoratorProvider = DoubleCheck.provider(ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory.create(configurationModuleParam, providesAdvertisementProvider, privacyWrapperProvider));
    }

    /**
     * Each injection builds a new AboutTextViewPresenter around the cached about configuration,
     * while the app configuration and analytics are shared.
     */
    private AboutActivity injectAboutActivity(AboutActivity activity) {
      AboutActivity_MembersInjector.injectAppConfiguration(activity, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      AboutActivity_MembersInjector.injectAboutTextViewPresenter(activity, aboutTextViewPresenter());
      AboutActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      return activity;
    }

    /**
     * Fills the application's fields. Each eager get() creates its singleton on the spot, so the
     * lifecycle, prefetch controller, analytics, ads controller, Paywall, account and Composer,
     * with their whole dependency chains, are built during this call. The configuration
     * controllers come from plain factory methods and are new objects.
     */
    private AppTemplateApplication injectAppTemplateApplication(AppTemplateApplication instance) {
      AppTemplateApplication_MembersInjector.injectStrictModeConfigurationController(instance, strictModeConfigurationController());
      // The Lazy defers building the sneak-peek controller until the application first reads it,
      // then returns the same instance each time. That instance is separate from the ones
      // newsListRendererBuilder() creates.
      AppTemplateApplication_MembersInjector.injectSneakPeekConfigurationControllerLazy(instance, DoubleCheck.lazy(sneakPeekConfigurationControllerProvider));
      AppTemplateApplication_MembersInjector.injectEvroLioPlayerConfigurationController(instance, evroLioPlayerConfigurationController());
      AppTemplateApplication_MembersInjector.injectArticleConfigurationController(instance, articleConfigurationController());
      AppTemplateApplication_MembersInjector.injectOcdnConfigurationController(instance, ocdnConfigurationController());
      AppTemplateApplication_MembersInjector.injectFrescoConfigurationController(instance, frescoConfigurationController());
      AppTemplateApplication_MembersInjector.injectAnalyticsConfigurationController(instance, analyticsConfigurationController());
      AppTemplateApplication_MembersInjector.injectAdvertisementConfigurationController(instance, advertisementConfigurationController());
      // The Lazy defers only the controller itself. Paywall and Account, its two inputs, are
      // requested eagerly further down this method anyway.
      AppTemplateApplication_MembersInjector.injectWebViewConfigurationControllerLazy(instance, DoubleCheck.lazy(webViewConfigurationControllerProvider));
      AppTemplateApplication_MembersInjector.injectApplicationLifecycle(instance, (ApplicationLifecycle) applicationLifecycleProvider.get());
      AppTemplateApplication_MembersInjector.injectSpringbokController(instance, springbokController());
      AppTemplateApplication_MembersInjector.injectApplicationPrefetchController(instance, (ApplicationPrefetchController) applicationPrefetchControllerProvider.get());
      AppTemplateApplication_MembersInjector.injectOnetAnalytics(instance, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      AppTemplateApplication_MembersInjector.injectAudioPlayerConfigurationController(instance, audioPlayerConfigurationController());
      // AdsManager comes from the global ads controller provider, so the application,
      // DetailActivity and MainActivity all share one ads controller.
      AppTemplateApplication_MembersInjector.injectAdsManager(instance, (AdsManager) provideGlobalAdsControllerProvider.get());
      AppTemplateApplication_MembersInjector.injectPaywall(instance, (Paywall) providesPaywall$paywall_releaseProvider.get());
      AppTemplateApplication_MembersInjector.injectPaywallAnalytics(instance, (PaywallAnalytics) paywallAnalyticsProvider.get());
      AppTemplateApplication_MembersInjector.injectAccount(instance, (Account) providesAccountProvider.get());
      AppTemplateApplication_MembersInjector.injectPianoConfiguration(instance, (AppTemplateApplicationConfiguration.PianoConfiguration) providesPianoConfigurationProvider.get());
      // appSettingsProvider() makes a new AppSettingsProvider here. The receiver, onboarding and
      // splash injections each get their own as well.
      AppTemplateApplication_MembersInjector.injectAppSettingsProvider(instance, appSettingsProvider());
      AppTemplateApplication_MembersInjector.injectAppConfiguration(instance, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      AppTemplateApplication_MembersInjector.injectComposer(instance, (Composer) provideComposerProvider.get());
      return instance;
    }

    /**
     * The PushManager and app configuration are shared, while the settings provider, message
     * parser and notification builder are created fresh for each receiver instance passed in.
     */
    private AppTemplatePushReceiver injectAppTemplatePushReceiver(AppTemplatePushReceiver receiver) {
      AppTemplatePushReceiver_MembersInjector.injectPushManager(receiver, (PushManager) pushManagerProvider.get());
      AppTemplatePushReceiver_MembersInjector.injectSettings(receiver, appSettingsProvider());
      AppTemplatePushReceiver_MembersInjector.injectAppConfiguration(receiver, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      AppTemplatePushReceiver_MembersInjector.injectPushMessageParser(receiver, pushMessageParser());
      AppTemplatePushReceiver_MembersInjector.injectPushNotification(receiver, pushNotification());
      return receiver;
    }

    private ApplicationLifecycle injectApplicationLifecycle(ApplicationLifecycle lifecycle) {
      ApplicationLifecycle_MembersInjector.injectPushServiceProvider(lifecycle, (PushServiceProvider) providesPushServiceProvider.get());
      return lifecycle;
    }

    /**
     * Sets the cached AudioPlayerInitializer on a controller built by
     * audioPlayerConfigurationController(). This is that controller's only injected member.
     */
    private AudioPlayerConfigurationController injectAudioPlayerConfigurationController(AudioPlayerConfigurationController instance) {
      AudioPlayerConfigurationController_MembersInjector.injectAudioPlayerInitializer(instance, (AudioPlayerInitializer) audioPlayerInitializerProvider.get());
      return instance;
    }

    /**
     * EventFactory is constructed directly here, so each activity gets its own.
     * injectSearchActivity repeats these same four steps for SearchActivity.
     */
    private BaseArticleListActivity injectBaseArticleListActivity(BaseArticleListActivity activity) {
      BaseArticleListActivity_MembersInjector.injectAppConfiguration(activity, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      BaseArticleListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      BaseArticleListActivity_MembersInjector.injectAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      BaseArticleListActivity_MembersInjector.injectEventFactory(activity, new EventFactory());
      return activity;
    }

    /**
     * Writes the five base-list members. MainActivity and SubcategoryActivity repeat these same
     * calls before their own members, since the base class injector is not called through this
     * method for them.
     */
    private BaseListActivity injectBaseListActivity(BaseListActivity activity) {
      BaseListActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      BaseListActivity_MembersInjector.injectAdvertisement(activity, (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get());
      BaseListActivity_MembersInjector.injectListArticleOpenerFactory(activity, (AppTemplateViewConfiguration.ListArticleOpenerFactory) providesArticleOpenerFactoryProvider.get());
      BaseListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      BaseListActivity_MembersInjector.injectGenericComposerManager(activity, (GenericComposerManager) provideComposerManagerProvider.get());
      return activity;
    }

    /**
     * Sets thirty-two fields. The presenters, FabController, FacebookComments, bookmark
     * repository, Fresco controller, details mapper and decorator are new for this activity, and
     * the rest are component singletons. Two DetailActivity instances therefore share one Paywall
     * and AudioPlayer but hold separate DetailActivityPresenter objects.
     */
    private DetailActivity injectDetailActivity(DetailActivity activity) {
      DetailActivity_MembersInjector.injectDetailPresenter(activity, detailActivityPresenter());
      DetailActivity_MembersInjector.injectSubscriptionPresenter(activity, subscriptionPresenter());
      DetailActivity_MembersInjector.injectFabController(activity, fabController());
      DetailActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      DetailActivity_MembersInjector.injectPaywallAnalytics(activity, (PaywallAnalytics) paywallAnalyticsProvider.get());
      DetailActivity_MembersInjector.injectFlingGestureDetector(activity, (FlingGestureDetector) providesFlingGestureDetectorProvider.get());
      DetailActivity_MembersInjector.injectAudioPlayerContextMenuHandler(activity, (AudioPlayerContextMenuHandler) audioPlayerContextMenuHandlerProvider.get());
      DetailActivity_MembersInjector.injectAudioPlayer(activity, (AudioPlayer) audioPlayerProvider.get());
      DetailActivity_MembersInjector.injectDetailsModelMapper(activity, detailsModelMapper());
      DetailActivity_MembersInjector.injectExtraButtonMethod(activity, (AppTemplateViewConfiguration.ExtraButtonMethod) providesExtraButtonMethodProvider.get());
      // The decorator comes from a direct ConfigurationModule call, so the module method runs
      // again for every DetailActivity injected.
      DetailActivity_MembersInjector.injectDetailActivityDecorator(activity, ConfigurationModule_ProvidesDetailActivityDecoratorFactory.providesDetailActivityDecorator(configurationModule));
      DetailActivity_MembersInjector.injectAppConfiguration(activity, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      DetailActivity_MembersInjector.injectBookmarksConfiguration(activity, (AppTemplateApplicationConfiguration.BookmarksConfiguration) providesBookmarksConfigurationProvider.get());
      DetailActivity_MembersInjector.injectRemoteConfiguration(activity, (RemoteConfiguration) providesRemoteConfigurationProvider.get());
      DetailActivity_MembersInjector.injectFetchController(activity, (FetchController) fetchControllerProvider.get());
      DetailActivity_MembersInjector.injectFacebookComments(activity, facebookComments());
      // Each activity gets its own Lazy over the uncached audio controller provider. The
      // controller is built on that activity's first get() and reused by it afterwards.
      DetailActivity_MembersInjector.injectAudioController(activity, DoubleCheck.lazy(detailAudioControllerProvider));
      DetailActivity_MembersInjector.injectRelatedArticleOpenerFactory(activity, (AppTemplateViewConfiguration.RelatedArticleOpenerFactory) providesRelatedArticleOpenerFactoryProvider.get());
      DetailActivity_MembersInjector.injectAccount(activity, (Account) providesAccountProvider.get());
      DetailActivity_MembersInjector.injectPaywallAccount(activity, (PaywallAccount) providesPaywallAccountProvider.get());
      DetailActivity_MembersInjector.injectPaywallManager(activity, (PaywallManager) paywallManagerProvider.get());
      DetailActivity_MembersInjector.injectAdsManager(activity, (AdsManager) provideGlobalAdsControllerProvider.get());
      DetailActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      DetailActivity_MembersInjector.injectArticleFilterFactory(activity, (AppTemplateViewConfiguration.ArticleFilterFactory) providesArticleFilterFactoryProvider.get());
      DetailActivity_MembersInjector.injectPaywall(activity, (Paywall) providesPaywall$paywall_releaseProvider.get());
      DetailActivity_MembersInjector.injectPianoConfiguration(activity, (AppTemplateApplicationConfiguration.PianoConfiguration) providesPianoConfigurationProvider.get());
      // bookmarkRepository() also builds a new BookmarkProvider, so this activity's repository
      // shares nothing but singletons and the data-manager provider with other screens.
      DetailActivity_MembersInjector.injectBookmarkRepository(activity, bookmarkRepository());
      DetailActivity_MembersInjector.injectBookmarks(activity, (Bookmarks) provideBookmarksProvider.get());
      DetailActivity_MembersInjector.injectMainUrlHandler(activity, (MainUrlHandler) provideMainUrlHandlerProvider.get());
      DetailActivity_MembersInjector.injectGenericComposerManager(activity, (GenericComposerManager) provideComposerManagerProvider.get());
      DetailActivity_MembersInjector.injectDeepLinkNavigator(activity, (DeepLinkNavigator) provideDeepLinkNavigatorProvider.get());
      DetailActivity_MembersInjector.injectFrescoConfigurationController(activity, frescoConfigurationController());
      return activity;
    }

    /**
     * Fills the fields that the constructor does not take. The pager presenter reaches the paywall
     * manager twice: through its details mapper and directly here.
     */
    private DetailPagerPresenter injectDetailPagerPresenter(DetailPagerPresenter presenter) {
      DetailPagerPresenter_MembersInjector.injectContext(presenter, context());
      DetailPagerPresenter_MembersInjector.injectArticleFilterFactory(presenter, (AppTemplateViewConfiguration.ArticleFilterFactory) providesArticleFilterFactoryProvider.get());
      DetailPagerPresenter_MembersInjector.injectPaywallManager(presenter, (PaywallManager) paywallManagerProvider.get());
      return presenter;
    }

    /**
     * Gives a mapper made by newInstance the cached paywall manager, which is its only injected
     * member.
     */
    private DetailsModelMapper injectDetailsModelMapper(DetailsModelMapper mapper) {
      DetailsModelMapper_MembersInjector.injectPaywallManager(mapper, (PaywallManager) paywallManagerProvider.get());
      return mapper;
    }

    private GemiusWebViewFragment injectGemiusWebViewFragment(GemiusWebViewFragment fragment) {
      GemiusWebViewFragment_MembersInjector.injectArticleBridge(fragment, (ArticleBridge) articleBridgeProvider.get());
      GemiusWebViewFragment_MembersInjector.injectConfiguration(fragment, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      return fragment;
    }

    /**
     * configurableAdProvider() builds a new ad provider along with new DFP and Xandr providers,
     * and newsListRendererBuilder() builds a new renderer builder. The mediator, URL handler and
     * analytics are shared.
     */
    private MagazineFragment injectMagazineFragment(MagazineFragment fragment) {
      MagazineFragment_MembersInjector.injectAnalytics(fragment, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      MagazineFragment_MembersInjector.injectConfigurableAdProvider(fragment, configurableAdProvider());
      MagazineFragment_MembersInjector.injectAppConfiguration(fragment, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      MagazineFragment_MembersInjector.injectAudioVideoMediator(fragment, (AudioVideoMediator) audioVideoMediatorProvider.get());
      MagazineFragment_MembersInjector.injectNewsListRendererBuilder(fragment, newsListRendererBuilder());
      MagazineFragment_MembersInjector.injectMainUrlHandler(fragment, (MainUrlHandler) provideMainUrlHandlerProvider.get());
      return fragment;
    }

    /**
     * Injects the BaseListActivity members first, then MainActivity's own. OnetAnalytics and
     * ArticleBridge are set by both injectors, but each pair receives the same cached object, so
     * the repetition does not change which instance ends up in a field.
     */
    private MainActivity injectMainActivity(MainActivity activity) {
      BaseListActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      BaseListActivity_MembersInjector.injectAdvertisement(activity, (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get());
      BaseListActivity_MembersInjector.injectListArticleOpenerFactory(activity, (AppTemplateViewConfiguration.ListArticleOpenerFactory) providesArticleOpenerFactoryProvider.get());
      BaseListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      BaseListActivity_MembersInjector.injectGenericComposerManager(activity, (GenericComposerManager) provideComposerManagerProvider.get());
      // The main, navigation and toolbar presenters are new for each activity. The navigation
      // presenter is first built and members-injected by navigationPresenter(), then passed
      // through MainActivityModule.
      MainActivity_MembersInjector.injectMainPresenter(activity, mainPresenter());
      MainActivity_MembersInjector.injectNavigationPresenter(activity, appTemplateNavigationPresenter());
      MainActivity_MembersInjector.injectToolbarPresenter(activity, toolbarPresenter());
      MainActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      MainActivity_MembersInjector.injectPaywallAnalytics(activity, (PaywallAnalytics) paywallAnalyticsProvider.get());
      MainActivity_MembersInjector.injectAppConfiguration(activity, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      // The kill-switch dialog and the adapter builder come from static MainActivityModule methods
      // that take no inputs, so each injection gets the result of a new call.
      MainActivity_MembersInjector.injectKillSwitchDialog(activity, MainActivityModule_ProvidesKillSwitchDialogFactory.providesKillSwitchDialog());
      MainActivity_MembersInjector.injectMainActivityDecorator(activity, mainActivityDecorator());
      MainActivity_MembersInjector.injectAdapterBuilder(activity, MainActivityModule_ProvidesMainActivityAdapterBuilderFactory.providesMainActivityAdapterBuilder());
      MainActivity_MembersInjector.injectPaywallManager(activity, (PaywallManager) paywallManagerProvider.get());
      MainActivity_MembersInjector.injectAdsManager(activity, (AdsManager) provideGlobalAdsControllerProvider.get());
      MainActivity_MembersInjector.injectPrivacyWrapper(activity, (PrivacyWrapper) privacyWrapperProvider.get());
      MainActivity_MembersInjector.injectPaywallAccount(activity, (PaywallAccount) providesPaywallAccountProvider.get());
      MainActivity_MembersInjector.injectAccount(activity, (Account) providesAccountProvider.get());
      MainActivity_MembersInjector.injectDeepLinkNavigator(activity, (DeepLinkNavigator) provideDeepLinkNavigatorProvider.get());
      MainActivity_MembersInjector.injectPostExecutionThread(activity, (PostExecutionThread) providesPostExecutionThreadProvider.get());
      MainActivity_MembersInjector.injectThreadExecutor(activity, (ThreadExecutor) providesThreadExecutorProvider.get());
      MainActivity_MembersInjector.injectCustomIntentHandler(activity, (CustomIntentHandler) providesCustomIntentHandlerProvider.get());
      MainActivity_MembersInjector.injectMainUrlHandler(activity, (MainUrlHandler) provideMainUrlHandlerProvider.get());
      MainActivity_MembersInjector.injectBookmarks(activity, (Bookmarks) provideBookmarksProvider.get());
      MainActivity_MembersInjector.injectBookmarksConfiguration(activity, (AppTemplateApplicationConfiguration.BookmarksConfiguration) providesBookmarksConfigurationProvider.get());
      MainActivity_MembersInjector.injectAudioPlayerContextMenuHandler(activity, (AudioPlayerContextMenuHandler) audioPlayerContextMenuHandlerProvider.get());
      MainActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      MainActivity_MembersInjector.injectDetailsModelMapper(activity, detailsModelMapper());
      MainActivity_MembersInjector.injectAccessibilityFeatureDetector(activity, accessibilityFeatureDetector());
      return activity;
    }

    /**
     * The list decoration comes from a direct ConfigurationModule call on every injection. The
     * accessibility detector is likewise recomputed from the analytics module and the application.
     */
    private MainNavigationView injectMainNavigationView(MainNavigationView view) {
      MainNavigationView_MembersInjector.injectListDecoration(view, ConfigurationModule_ProvideNavigationListDecorationFactory.provideNavigationListDecoration(configurationModule));
      MainNavigationView_MembersInjector.injectAppConfiguration(view, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      MainNavigationView_MembersInjector.injectAccessibilityFeatureDetector(view, accessibilityFeatureDetector());
      return view;
    }

    /**
     * Sets the three members that NavigationPresenter's constructor does not take: the privacy
     * wrapper, the paywall manager and the deep-link navigator, all shared singletons.
     */
    private NavigationPresenter injectNavigationPresenter(NavigationPresenter presenter) {
      NavigationPresenter_MembersInjector.injectPrivacyWrapper(presenter, (PrivacyWrapper) privacyWrapperProvider.get());
      NavigationPresenter_MembersInjector.injectPaywallManager(presenter, (PaywallManager) paywallManagerProvider.get());
      NavigationPresenter_MembersInjector.injectDeepLinkNavigator(presenter, (DeepLinkNavigator) provideDeepLinkNavigatorProvider.get());
      return presenter;
    }

    /**
     * Creates a new configurable ad provider, a native ad provider, a presenter and a renderer
     * builder for each fragment. The list decoration is fetched straight from ConfigurationModule
     * on each injection.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment fragment) {
      NewsListFragment_MembersInjector.injectConfigurableAdProvider(fragment, configurableAdProvider());
      NewsListFragment_MembersInjector.injectNativeAdProvider(fragment, nativeAdProvider());
      NewsListFragment_MembersInjector.injectNewsListPresenter(fragment, newsListPresenter());
      NewsListFragment_MembersInjector.injectAppConfiguration(fragment, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      NewsListFragment_MembersInjector.injectMainUrlHandler(fragment, (MainUrlHandler) provideMainUrlHandlerProvider.get());
      NewsListFragment_MembersInjector.injectAudioVideoMediator(fragment, (AudioVideoMediator) audioVideoMediatorProvider.get());
      NewsListFragment_MembersInjector.injectListDecoration(fragment, ConfigurationModule_ProvideListDecorationFactory.provideListDecoration(configurationModule));
      NewsListFragment_MembersInjector.injectNewsListRendererBuilder(fragment, newsListRendererBuilder());
      return fragment;
    }

    /**
     * Injects the ArticleListFragment member first, then the tag presenter.
     * injectSearchListFragment follows the same two-step pattern with its search presenter.
     */
    private NewsListFromTagFragment injectNewsListFromTagFragment(NewsListFromTagFragment fragment) {
      ArticleListFragment_MembersInjector.injectNewsListRendererBuilder(fragment, newsListRendererBuilder());
      NewsListFromTagFragment_MembersInjector.injectNewsListFromTagPresenter(fragment, newsListFromTagPresenter());
      return fragment;
    }

    /**
     * Adds a new paid-content list decorator to a presenter built by newsListPresenter(). The
     * decorator carries the shared PaidContentVerifier.
     */
    private NewsListPresenter injectNewsListPresenter(NewsListPresenter presenter) {
      NewsListPresenter_MembersInjector.injectPaidContentListItemDecorator(presenter, paidContentListItemDecorator());
      return presenter;
    }

    /**
     * Every member here is a shared singleton: the fetch controller, Piano configuration,
     * analytics, account, article bridge, Paywall and composer manager.
     */
    private PaidActivity injectPaidActivity(PaidActivity activity) {
      PaidActivity_MembersInjector.injectFetchController(activity, (FetchController) fetchControllerProvider.get());
      PaidActivity_MembersInjector.injectPianoConfiguration(activity, (AppTemplateApplicationConfiguration.PianoConfiguration) providesPianoConfigurationProvider.get());
      PaidActivity_MembersInjector.injectPaywallAnalytics(activity, (PaywallAnalytics) paywallAnalyticsProvider.get());
      PaidActivity_MembersInjector.injectAccount(activity, (Account) providesAccountProvider.get());
      PaidActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      PaidActivity_MembersInjector.injectPaywall(activity, (Paywall) providesPaywall$paywall_releaseProvider.get());
      PaidActivity_MembersInjector.injectGenericComposerManager(activity, (GenericComposerManager) provideComposerManagerProvider.get());
      PaidActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      return activity;
    }

    private PaidContentListItemDecorator injectPaidContentListItemDecorator(PaidContentListItemDecorator decorator) {
      PaidContentListItemDecorator_MembersInjector.injectPaidContentVerifier(decorator, (PaidContentVerifier) providePaidContentVerifierProvider.get());
      return decorator;
    }

    /**
     * Only the subscription presenter is new for each fragment. Analytics, configuration, bridge,
     * account and Paywall are shared.
     */
    private PaywallBlockFragment injectPaywallBlockFragment(PaywallBlockFragment fragment) {
      PaywallBlockFragment_MembersInjector.injectPaywallAnalytics(fragment, (PaywallAnalytics) paywallAnalyticsProvider.get());
      PaywallBlockFragment_MembersInjector.injectSubscriptionPresenter(fragment, subscriptionPresenter());
      PaywallBlockFragment_MembersInjector.injectAppConfiguration(fragment, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      PaywallBlockFragment_MembersInjector.injectArticleBridge(fragment, (ArticleBridge) articleBridgeProvider.get());
      PaywallBlockFragment_MembersInjector.injectAccount(fragment, (Account) providesAccountProvider.get());
      PaywallBlockFragment_MembersInjector.injectPaywall(fragment, (Paywall) providesPaywall$paywall_releaseProvider.get());
      return fragment;
    }

    /**
     * A new settings provider is paired with the shared PushManager.
     */
    private PushOnboardingActivity injectPushOnboardingActivity(PushOnboardingActivity activity) {
      PushOnboardingActivity_MembersInjector.injectAppSettingsProvider(activity, appSettingsProvider());
      PushOnboardingActivity_MembersInjector.injectPushManager(activity, (PushManager) pushManagerProvider.get());
      return activity;
    }

    private PushRedirectingActivity injectPushRedirectingActivity(PushRedirectingActivity activity) {
      PushRedirectingActivity_MembersInjector.injectMainUrlHandler(activity, (MainUrlHandler) provideMainUrlHandlerProvider.get());
      return activity;
    }

    private PushSettingsActivity injectPushSettingsActivity(PushSettingsActivity activity) {
      PushSettingsActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      return activity;
    }

    /**
     * Each fragment gets its own PushSettingsPresenter wrapping the shared PushManager.
     */
    private PushSettingsFragment injectPushSettingsFragment(PushSettingsFragment fragment) {
      PushSettingsFragment_MembersInjector.injectPresenter(fragment, pushSettingsPresenter());
      return fragment;
    }

    /**
     * Injects GemiusWebViewFragment's two members first, then RedirectWebViewFragment's own. The
     * Composer, Paywall, fetch controller and paywall manager are shared singletons, while the
     * redirect presenter is new.
     */
    private RedirectWebViewFragment injectRedirectWebViewFragment(RedirectWebViewFragment fragment) {
      GemiusWebViewFragment_MembersInjector.injectArticleBridge(fragment, (ArticleBridge) articleBridgeProvider.get());
      GemiusWebViewFragment_MembersInjector.injectConfiguration(fragment, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      RedirectWebViewFragment_MembersInjector.injectOnetAnalytics(fragment, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      RedirectWebViewFragment_MembersInjector.injectPresenter(fragment, redirectUrlPresenter());
      RedirectWebViewFragment_MembersInjector.injectPaywall(fragment, (Paywall) providesPaywall$paywall_releaseProvider.get());
      RedirectWebViewFragment_MembersInjector.injectPianoConfiguration(fragment, (AppTemplateApplicationConfiguration.PianoConfiguration) providesPianoConfigurationProvider.get());
      RedirectWebViewFragment_MembersInjector.injectPaywallAnalytics(fragment, (PaywallAnalytics) paywallAnalyticsProvider.get());
      RedirectWebViewFragment_MembersInjector.injectAccount(fragment, (Account) providesAccountProvider.get());
      RedirectWebViewFragment_MembersInjector.injectFetchController(fragment, (FetchController) fetchControllerProvider.get());
      RedirectWebViewFragment_MembersInjector.injectComposer(fragment, (Composer) provideComposerProvider.get());
      RedirectWebViewFragment_MembersInjector.injectPaywallManager(fragment, (PaywallManager) paywallManagerProvider.get());
      RedirectWebViewFragment_MembersInjector.injectMainUrlHandler(fragment, (MainUrlHandler) provideMainUrlHandlerProvider.get());
      return fragment;
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
      BaseArticleListActivity_MembersInjector.injectAppConfiguration(activity, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      BaseArticleListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      BaseArticleListActivity_MembersInjector.injectAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      BaseArticleListActivity_MembersInjector.injectEventFactory(activity, new EventFactory());
      return activity;
    }

    private SearchListFragment injectSearchListFragment(SearchListFragment fragment) {
      ArticleListFragment_MembersInjector.injectNewsListRendererBuilder(fragment, newsListRendererBuilder());
      SearchListFragment_MembersInjector.injectSearchListPresenter(fragment, searchListPresenter());
      return fragment;
    }

    /**
     * Splash combines the privacy wrapper, GDPR configuration, push manager and audio player
     * singletons with new objects: a presenter, a settings provider and an analytics configuration
     * controller distinct from the application's.
     */
    private SplashActivity injectSplashActivity(SplashActivity activity) {
      SplashActivity_MembersInjector.injectSplashPresenter(activity, splashPresenter());
      SplashActivity_MembersInjector.injectSplashBanner(activity, (AppTemplateAdvertisementConfiguration.SplashBanner) providesSplashBannerProvider.get());
      SplashActivity_MembersInjector.injectAdvertisement(activity, (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get());
      SplashActivity_MembersInjector.injectAppSettingsProvider(activity, appSettingsProvider());
      SplashActivity_MembersInjector.injectAppConfiguration(activity, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      SplashActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      SplashActivity_MembersInjector.injectAnalyticsConfigurationController(activity, analyticsConfigurationController());
      SplashActivity_MembersInjector.injectPrivacyWrapper(activity, (PrivacyWrapper) privacyWrapperProvider.get());
      SplashActivity_MembersInjector.injectGdprConfiguration(activity, (GdprConfiguration) providesGdprProvider.get());
      SplashActivity_MembersInjector.injectPushManager(activity, (PushManager) pushManagerProvider.get());
      SplashActivity_MembersInjector.injectDeepLinkNavigator(activity, (DeepLinkNavigator) provideDeepLinkNavigatorProvider.get());
      // The extra onboarding step comes from a direct ConfigurationModule call each time a splash
      // activity is injected.
      SplashActivity_MembersInjector.injectCustomOnBoardingActivity(activity, ConfigurationModule_ProvidesOnBoardingAdditionalStepFactory.providesOnBoardingAdditionalStep(configurationModule));
      SplashActivity_MembersInjector.injectAudioPlayer(activity, (AudioPlayer) audioPlayerProvider.get());
      SplashActivity_MembersInjector.injectCustomIntentHandler(activity, (CustomIntentHandler) providesCustomIntentHandlerProvider.get());
      return activity;
    }

    /**
     * Injects the five base-list members, then the subcategory configuration. The decorator comes
     * from a direct module call on every injection.
     */
    private SubcategoryActivity injectSubcategoryActivity(SubcategoryActivity activity) {
      BaseListActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      BaseListActivity_MembersInjector.injectAdvertisement(activity, (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get());
      BaseListActivity_MembersInjector.injectListArticleOpenerFactory(activity, (AppTemplateViewConfiguration.ListArticleOpenerFactory) providesArticleOpenerFactoryProvider.get());
      BaseListActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      BaseListActivity_MembersInjector.injectGenericComposerManager(activity, (GenericComposerManager) provideComposerManagerProvider.get());
      SubcategoryActivity_MembersInjector.injectAppConfiguration(activity, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      SubcategoryActivity_MembersInjector.injectSubcategoryActivityDecorator(activity, ConfigurationModule_ProvidesSubcategoryActivityDecoratorFactory.providesSubcategoryActivityDecorator(configurationModule));
      return activity;
    }

    private SuccessPageActivity injectSuccessPageActivity(SuccessPageActivity activity) {
      SuccessPageActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      SuccessPageActivity_MembersInjector.injectAccount(activity, (Account) providesAccountProvider.get());
      SuccessPageActivity_MembersInjector.injectPaywallAnalytics(activity, (PaywallAnalytics) paywallAnalyticsProvider.get());
      return activity;
    }

    /**
     * The decorator is fetched directly from ConfigurationModule on every injection, while
     * analytics, configuration, bridge and URL handler are shared.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
      WebViewActivity_MembersInjector.injectOnetAnalytics(activity, (OnetAnalytics) providesOnetAnalyticsProvider.get());
      WebViewActivity_MembersInjector.injectDecorator(activity, ConfigurationModule_ProvidesWebActivityDecoratorFactory.providesWebActivityDecorator(configurationModule));
      WebViewActivity_MembersInjector.injectAppConfiguration(activity, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
      WebViewActivity_MembersInjector.injectArticleBridge(activity, (ArticleBridge) articleBridgeProvider.get());
      WebViewActivity_MembersInjector.injectMainUrlHandler(activity, (MainUrlHandler) provideMainUrlHandlerProvider.get());
      return activity;
    }

    /**
     * Each call wraps the cached about configuration in a new presenter through
     * MainActivityModule's static method.
     */
    public AboutTextViewPresenter aboutTextViewPresenter() {
      return MainActivityModule_ProvidesTextViewPresenterFactory.providesTextViewPresenter((AppTemplateViewConfiguration.AboutConfiguration) providesAboutConfigurationProvider.get());
    }

    /**
     * Calls the module method directly with the stored analytics module and application. This
     * bypasses the provider graph, so the method runs again on every call.
     */
    public AccessibilityFeatureDetector accessibilityFeatureDetector() {
      return AnalyticsModule_ProvidesAccessibilityFeatureDetectorFactory.providesAccessibilityFeatureDetector(analyticsModule, application);
    }

    /**
     * New controller on each call, built from the context and the cached advertisement
     * configuration. The application receives one when it is injected.
     */
    public AdvertisementConfigurationController advertisementConfigurationController() {
      return new AdvertisementConfigurationController(context(), (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get());
    }

    /**
     * New controller on each call over the shared Application, analytics, analytics configuration
     * and PrivacyWrapper. The application and SplashActivity therefore hold different controllers.
     */
    public AnalyticsConfigurationController analyticsConfigurationController() {
      return new AnalyticsConfigurationController((Application) providesApplicationProvider.get(), (OnetAnalytics) providesOnetAnalyticsProvider.get(), (AppTemplateAnalyticsConfiguration) providesAnalyticsConfigurationProvider.get(), (PrivacyWrapper) privacyWrapperProvider.get());
    }

    /**
     * A new AppSettingsProvider from context() on every call. The application, receiver,
     * onboarding and splash each hold their own instance.
     */
    public AppSettingsProvider appSettingsProvider() {
      return new AppSettingsProvider(context());
    }

    public AppTemplateNavigationPresenter appTemplateNavigationPresenter() {
      return MainActivityModule_ProvidesPresenterFactory.providesPresenter(navigationPresenter());
    }

    /**
     * Gathers twenty-five constructor arguments. Most are cached singletons, but the custom
     * section view provider and the related data renderer factory come from direct module calls.
     * The data manager is passed as the Provider object rather than a value.
     */
    public ArticleConfigurationController articleConfigurationController() {
      return new ArticleConfigurationController((ThreadExecutor) providesThreadExecutorProvider.get(), (PostExecutionThread) providesPostExecutionThreadProvider.get(), (ImageUrlProvider) providesImageUrlProvider.get(), (OnetAnalytics) providesOnetAnalyticsProvider.get(), (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get(), application, (AppTemplateApplicationConfiguration.PianoConfiguration) providesPianoConfigurationProvider.get(), (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get(), (AppTemplateAdvertisementConfiguration.SponsoringBanner) providesSponsoringBannerProvider.get(), (AppTemplateViewConfiguration.Social) providesSocialProvider.get(), (ViewOrderProvider) providesViewOrderProvider.get(), (ListStyle) providesListStyleProvider.get(), (MetaRendererFactory) providesMetaRendererFactoryProvider.get(), (ArticleConfiguration.ArticleMapper) providesArticleMapperProvider.get(), (ArticleDateMapper) providesArticleDateMapperProvider.get(), (PrivacyWrapper) privacyWrapperProvider.get(), (RemoteConfiguration) providesRemoteConfigurationProvider.get(), (PaywallExecutorFactory) providesPaywallExecutorFactoryProvider.get(), (ArticlePaidContentDelegate) provideArticlePaidContentDelegateProvider.get(), (ApptemplatePaywallDialog) providePaywallDialogProvider.get(), (CustomBlockModelMapper) providesCustomBlockModelMapperProvider.get(), ConfigurationModule_ProvidesCustomSectionViewProviderFactory.providesCustomSectionViewProvider(configurationModule), ConfigurationModule_ProvidesRelatedDataRendererFactoryFactory.providesRelatedDataRendererFactory(configurationModule), provideEvroLioDataManagerProvider, context());
    }

    /**
     * Creates the controller with no arguments, then sets its audio player initializer through
     * members injection.
     */
    public AudioPlayerConfigurationController audioPlayerConfigurationController() {
      return injectAudioPlayerConfigurationController(AudioPlayerConfigurationController_Factory.newInstance());
    }

    public BookmarkProvider bookmarkProvider() {
      return new BookmarkProvider((ThreadExecutor) providesThreadExecutorProvider.get(), provideEvroLioDataManagerProvider);
    }

    /**
     * Each repository gets a new BookmarkProvider, built over the shared thread executor and
     * data-manager provider.
     */
    public BookmarkRepository bookmarkRepository() {
      return new BookmarkRepository(provideEvroLioDataManagerProvider, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get(), bookmarkProvider());
    }

    /**
     * Combines the cached advertisement configuration with a new DFP provider and a new Xandr
     * provider, both made on each call.
     */
    public ConfigurableAdProvider configurableAdProvider() {
      return new ConfigurableAdProvider((AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get(), dfpAdProvider(), xandrAdProvider());
    }

    /**
     * Calls the ApplicationModule method directly with the stored application, so no Provider is
     * involved, and the module method runs again on each call.
     */
    public Context context() {
      return ApplicationModule_ProvidesContextFactory.providesContext(applicationModule, application);
    }

    /**
     * Builds both sub-presenters fresh, so each DetailActivityPresenter owns its own URL and pager
     * presenters. The pager path also creates a new DetailsModelMapper.
     */
    public DetailActivityPresenter detailActivityPresenter() {
      return new DetailActivityPresenter(detailUrlPresenter(), detailPagerPresenter());
    }

    /**
     * The constructor gets the shared fetch controller and a new details mapper. Context, filter
     * factory and paywall manager are set afterwards by injectDetailPagerPresenter.
     */
    public DetailPagerPresenter detailPagerPresenter() {
      return injectDetailPagerPresenter(DetailPagerPresenter_Factory.newInstance((FetchController) fetchControllerProvider.get(), detailsModelMapper()));
    }

    /**
     * New presenter over the data-manager provider, both executors and the app configuration.
     */
    public DetailUrlPresenter detailUrlPresenter() {
      return new DetailUrlPresenter(provideEvroLioDataManagerProvider, (ThreadExecutor) providesThreadExecutorProvider.get(), (PostExecutionThread) providesPostExecutionThreadProvider.get(), (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
    }

    /**
     * Each call makes a new mapper and gives it the cached paywall manager. DetailActivity,
     * MainActivity and each pager presenter hold separate mappers.
     */
    public DetailsModelMapper detailsModelMapper() {
      return injectDetailsModelMapper(DetailsModelMapper_Factory.newInstance());
    }

    /**
     * Provided through a direct ConfigurationModule call with the context, advertisement
     * configuration and account. xandrAdProvider() below follows the same pattern.
     */
    public DfpAdProvider dfpAdProvider() {
      return ConfigurationModule_ProvidesDfpAdProviderFactory.providesDfpAdProvider(configurationModule, context(), (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get(), (Account) providesAccountProvider.get());
    }

    public FabController fabController() {
      return new FabController((AppTemplateViewConfiguration.Social) providesSocialProvider.get());
    }

    public FacebookComments facebookComments() {
      return new FacebookComments((FacebookConfiguration) providesFacebookProvider.get());
    }

    /**
     * New controller each call. The one in the application and the one in each DetailActivity are
     * distinct objects over the same Application and OkHttpClient.
     */
    public FrescoConfigurationController frescoConfigurationController() {
      return new FrescoConfigurationController((Application) providesApplicationProvider.get(), (OkHttpClient) providesOkHttpClientProvider.get());
    }

    /**
     * Returns a new subcomponent on each call. It holds only a reference to this component, so all
     * of its singletons come from here.
     */
    @Override
    public MagazineListSubcomponent magazineListSubcomponent() {
      return new MagazineListSubcomponentImpl(appComponentImpl);
    }

    public MainActivity.MainActivityDecorator mainActivityDecorator() {
      return MainActivityModule_ProvidesMainActivityDecoratorFactory.providesMainActivityDecorator((AppTemplateViewConfiguration) providesViewConfigurationProvider.get());
    }

    /**
     * New presenter per call from the shared prefetch controller, fetch controller, remote
     * configuration, UI thread and app configuration.
     */
    public MainPresenter mainPresenter() {
      return MainActivityModule_ProvidesMainPresenterFactory.providesMainPresenter((ApplicationPrefetchController) applicationPrefetchControllerProvider.get(), (FetchController) fetchControllerProvider.get(), (RemoteConfiguration) providesRemoteConfigurationProvider.get(), (PostExecutionThread) providesPostExecutionThreadProvider.get(), (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
    }

    public NativeAdProvider nativeAdProvider() {
      return new NativeAdProvider(context(), (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get(), (Account) providesAccountProvider.get());
    }

    /**
     * Built in two stages. Nine constructor arguments go through newInstance, then the privacy
     * wrapper, paywall manager and deep-link navigator go through members injection. The custom
     * navigation models are read as a raw List.
     */
    public NavigationPresenter navigationPresenter() {
      return injectNavigationPresenter(NavigationPresenter_Factory.newInstance(context(), (FetchController) fetchControllerProvider.get(), (OnetAnalytics) providesOnetAnalyticsProvider.get(), (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get(), (RemoteConfiguration) providesRemoteConfigurationProvider.get(), (Account) providesAccountProvider.get(), (PostExecutionThread) providesPostExecutionThreadProvider.get(), (List) providesCustomNavigationModelsProvider.get(), (Paywall) providesPaywall$paywall_releaseProvider.get()));
    }

    /**
     * The tag and search presenters both take their list decorator from the search modification
     * configuration. News and magazine presenters use the plain modification configuration
     * instead.
     */
    public NewsListFromTagPresenter newsListFromTagPresenter() {
      return new NewsListFromTagPresenter(storiesByTopicProvider(), (ThreadExecutor) providesThreadExecutorProvider.get(), (ImageUrlProvider) providesImageUrlProvider.get(), observableUseCase(), (SneakPeekListDecorator) providesSearchModificationConfigurationProvider.get());
    }

    /**
     * Passes eleven constructor arguments. Two of them share the AdvertisementListProvider type
     * (the list decorator, then the native one), so swapping them would still compile; their order
     * must match the constructor. The paid-content decorator is injected afterwards.
     */
    public NewsListPresenter newsListPresenter() {
      return injectNewsListPresenter(NewsListPresenter_Factory.newInstance((FetchController) fetchControllerProvider.get(), (ImageUrlProvider) providesImageUrlProvider.get(), observableUseCase(), (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get(), (AppTemplateAdvertisementConfiguration.SponsoringBanner) providesSponsoringBannerProvider.get(), (SneakPeekListDecorator) providesModificationConfigurationProvider.get(), (AppTemplateViewConfiguration.ListConfiguration) providesListConfigurationProvider.get(), (OnetAnalytics) providesOnetAnalyticsProvider.get(), (AdvertisementListProvider) providesAdvertisementListDecoratorProvider.get(), (AdvertisementListProvider) providesNativeAdvertisementListDecoratorProvider.get(), (ListElementsInjectionConfiguration) providesDailyneedsConfigurationProvider.get()));
    }

    /**
     * New renderer builder on each call. It includes a new sneak-peek controller from
     * sneakPeekConfigurationController() and the shared tracker, date mapper, renderer factories
     * and verifier.
     */
    public NewsListRendererBuilder newsListRendererBuilder() {
      return new NewsListRendererBuilder(sneakPeekConfigurationController(), (Tracker) providesTrackerProvider.get(), (DateMapper) providesDateMapperProvider.get(), (DataRendererFactory) providesDataRendererFactoryProvider.get(), (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get(), (PaidContentVerifier) providePaidContentVerifierProvider.get(), (CustomSectionRendererFactory) providesCustomSectionRendererFactoryProvider.get());
    }

    /**
     * Uses the ObservableUseCase from the sneak.peek.list.internal package.
     * MagazineListSubcomponentImpl has its own method returning the apptemplate.internal class of
     * the same simple name.
     */
    public ObservableUseCase observableUseCase() {
      return new ObservableUseCase((ThreadExecutor) providesThreadExecutorProvider.get(), (PostExecutionThread) providesPostExecutionThreadProvider.get());
    }

    public OcdnConfigurationController ocdnConfigurationController() {
      return new OcdnConfigurationController((AppTemplateApplicationConfiguration.OcdnConfiguration) providesOcdnConfigurationProvider.get());
    }

    /**
     * This accessor and the paywall(), paywallAccount() and privacyWrapper() accessors below read
     * cached providers. Repeated calls return the same objects that the inject methods hand out.
     */
    @Override
    public OnetAnalytics onetAnalytics() {
      return (OnetAnalytics) providesOnetAnalyticsProvider.get();
    }

    /**
     * New decorator each call, with the cached PaidContentVerifier set through members injection.
     * News and magazine presenters each get their own decorator.
     */
    public PaidContentListItemDecorator paidContentListItemDecorator() {
      return injectPaidContentListItemDecorator(PaidContentListItemDecorator_Factory.newInstance());
    }

    @Override
    public Paywall paywall() {
      return (Paywall) providesPaywall$paywall_releaseProvider.get();
    }

    @Override
    public PaywallAccount paywallAccount() {
      return (PaywallAccount) providesPaywallAccountProvider.get();
    }

    @Override
    public PrivacyWrapper privacyWrapper() {
      return (PrivacyWrapper) privacyWrapperProvider.get();
    }

    public PushMessageParser pushMessageParser() {
      return new PushMessageParser((ImageUrlProvider) providesImageUrlProvider.get());
    }

    /**
     * New notification builder from the context, app configuration and the cached
     * ApplicationLifecycle, which is the same lifecycle the application received.
     */
    public PushNotification pushNotification() {
      return new PushNotification(context(), (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get(), (ApplicationLifecycle) applicationLifecycleProvider.get());
    }

    public PushSettingsPresenter pushSettingsPresenter() {
      return new PushSettingsPresenter((PushManager) pushManagerProvider.get());
    }

    /**
     * New presenter over the data-manager provider, the thread executor and the app configuration.
     * Each redirect fragment gets its own.
     */
    public RedirectUrlPresenter redirectUrlPresenter() {
      return new RedirectUrlPresenter(provideEvroLioDataManagerProvider, (ThreadExecutor) providesThreadExecutorProvider.get(), (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get());
    }

    /**
     * New controller each call from the context and the cached player and Gemius configurations.
     */
    public EvroLioPlayerConfigurationController evroLioPlayerConfigurationController() {
      return new EvroLioPlayerConfigurationController(context(), (AppTemplatePlayerConfiguration.Player) providesPlayerProvider.get(), (AppTemplateAnalyticsConfiguration.Gemius) providesGemiusProvider.get());
    }

    public SearchListPresenter searchListPresenter() {
      return new SearchListPresenter(storiesByPhraseProvider(), (ThreadExecutor) providesThreadExecutorProvider.get(), (ImageUrlProvider) providesImageUrlProvider.get(), observableUseCase(), (SneakPeekListDecorator) providesSearchModificationConfigurationProvider.get());
    }

    /**
     * Same nine inputs as sneakPeekConfigurationControllerProvider, but constructed directly and
     * never cached, so every renderer builder gets its own controller.
     */
    public SneakPeekConfigurationController sneakPeekConfigurationController() {
      return new SneakPeekConfigurationController((ThreadExecutor) providesThreadExecutorProvider.get(), (PostExecutionThread) providesPostExecutionThreadProvider.get(), (ImageUrlProvider) providesImageUrlProvider.get(), (OnetAnalytics) providesOnetAnalyticsProvider.get(), application, (AppTemplateApplicationConfiguration.AppConfiguration) providesAppConfigurationProvider.get(), (DataRendererFactory) providesDataRendererFactoryProvider.get(), (PaidContentVerifier) providePaidContentVerifierProvider.get(), (DateMapper) providesDateMapperProvider.get());
    }

    public SplashPresenter splashPresenter() {
      return new SplashPresenter((ApplicationPrefetchController) applicationPrefetchControllerProvider.get());
    }

    /**
     * New controller each call over the shared Application and thread executor.
     */
    public SpringbokController springbokController() {
      return new SpringbokController((Application) providesApplicationProvider.get(), (ThreadExecutor) providesThreadExecutorProvider.get());
    }

    public StoriesByPhraseProvider storiesByPhraseProvider() {
      return new StoriesByPhraseProvider((ThreadExecutor) providesThreadExecutorProvider.get(), provideEvroLioDataManagerProvider);
    }

    public StoriesByTopicProvider storiesByTopicProvider() {
      return new StoriesByTopicProvider((ThreadExecutor) providesThreadExecutorProvider.get(), provideEvroLioDataManagerProvider);
    }

    /**
     * The build type is held as a String. This cast relies on the configuration module providing
     * that type.
     */
    public StrictModeConfigurationController strictModeConfigurationController() {
      return new StrictModeConfigurationController((String) providesBuildTypeProvider.get());
    }

    /**
     * New presenter each call from the shared paywall analytics, Paywall and Piano configuration.
     * DetailActivity and PaywallBlockFragment each hold their own.
     */
    public SubscriptionPresenter subscriptionPresenter() {
      return new SubscriptionPresenter((PaywallAnalytics) paywallAnalyticsProvider.get(), (Paywall) providesPaywall$paywall_releaseProvider.get(), (AppTemplateApplicationConfiguration.PianoConfiguration) providesPianoConfigurationProvider.get());
    }

    public ToolbarPresenter toolbarPresenter() {
      return MainActivityModule_ProvidesToolbarPresenterFactory.providesToolbarPresenter((AppTemplateViewConfiguration.ToolbarConfiguration) providesToolbarConfigurationProvider.get());
    }

    public XandrAdProvider xandrAdProvider() {
      return ConfigurationModule_ProvidesXandrAdProviderFactory.providesXandrAdProvider(configurationModule, context(), (AppTemplateAdvertisementConfiguration.Advertisement) providesAdvertisementProvider.get(), (Account) providesAccountProvider.get());
    }
  }

  // Magazine-list scope. It keeps no providers of its own, so every object it builds uses the
  // parent component's singletons.
  public static final class MagazineListSubcomponentImpl implements MagazineListSubcomponent {
    private final MagazineListSubcomponentImpl magazineListSubcomponentImpl = this;

    /**
     * Parent component. Its package-private provider fields and public factory methods are read
     * directly.
     */
    private final AppComponentImpl appComponentImpl;

    public MagazineListSubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Uses the parent's paidContentListItemDecorator(), so each magazine presenter gets a new
     * decorator over the shared PaidContentVerifier.
     */
    private MagazinePresenter injectMagazinePresenter(MagazinePresenter instance) {
      MagazinePresenter_MembersInjector.injectPaidContentListItemDecorator(instance, appComponentImpl.paidContentListItemDecorator());
      return instance;
    }

    /**
     * Nine constructor arguments: shared fetch controller, image URL provider and configuration
     * singletons from the parent, a new ObservableUseCase from this class, and the magazine
     * advertisement decorator. Unlike NewsListPresenter, the list configuration comes before the
     * SneakPeekListDecorator here.
     */
    @Override
    public MagazinePresenter magazineListPresenter() {
      return injectMagazinePresenter(MagazinePresenter_Factory.newInstance((FetchController) appComponentImpl.fetchControllerProvider.get(), (ImageUrlProvider) appComponentImpl.providesImageUrlProvider.get(), observableUseCase(), (AppTemplateAdvertisementConfiguration.Advertisement) appComponentImpl.providesAdvertisementProvider.get(), (AppTemplateAdvertisementConfiguration.SponsoringBanner) appComponentImpl.providesSponsoringBannerProvider.get(),
          (AppTemplateViewConfiguration.ListConfiguration) appComponentImpl.providesListConfigurationProvider.get(), (SneakPeekListDecorator) appComponentImpl.providesModificationConfigurationProvider.get(), (AdvertisementListProvider) appComponentImpl.providesAdvertisementMagazineDecoratorProvider.get(), (ListElementsInjectionConfiguration) appComponentImpl.providesDailyneedsConfigurationProvider.get()));
    }

    /**
     * Returns the apptemplate.internal ObservableUseCase, a different class from the one the
     * parent's observableUseCase() returns. A new one is built from the parent's shared executors
     * on each call.
     */
    public pl.lordator.android.lib.apptemplate.internal.ObservableUseCase observableUseCase() {
      return new pl.lordator.android.lib.apptemplate.internal.ObservableUseCase((ThreadExecutor) appComponentImpl.providesThreadExecutorProvider.get(), (PostExecutionThread) appComponentImpl.providesPostExecutionThreadProvider.get());
    }
  }
}
