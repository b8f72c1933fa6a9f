/*
 * Fills the injected fields of a MainActivity from thirty providers, as Dagger's MembersInjector
 * for that class. create is the only public way to build one, and it only stores the providers.
 * Each injectMembers call then takes one value from every provider and writes it into the
 * activity. The first five values go through BaseListActivity_MembersInjector for the inherited
 * part, and the other twenty-five go through this class's static setters. Those setters assign
 * MainActivity fields directly, so the fields must be visible within this package, and other code
 * can also call the setters to set a single field without a full injection.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerContextMenuHandler;
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentHandler;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;
import pl.lordator.android.lib.apptemplate.internal.killswitchdialog.KillSwitchDialog;
import pl.lordator.android.lib.apptemplate.internal.util.AccessibilityFeatureDetector;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;
import pl.lordator.android.lib.apptemplate.view.activity.BaseListActivity_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.adapter.MainActivityAdapterBuilder;
import pl.lordator.android.lib.apptemplate.view.navigation.AppTemplateNavigationPresenter;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.apptemplate.view.presenter.MainPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.ToolbarPresenter;
import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Fields follow the same order as the constructor and create parameters. injectMembers calls
   * get() on each exactly once per call, so every injected activity gets a fresh get() result;
   * whether that is a new object or a shared one is up to the provider.
   */
  private final Provider<OnetAnalytics> onetAnalyticsProvider;

  private final Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider;

  private final Provider<AppTemplateViewConfiguration.ListArticleOpenerFactory> listArticleOpenerFactoryProvider;

  private final Provider<ArticleBridge> articleBridgeProvider;

  private final Provider<GenericComposerManager> genericComposerManagerProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<AppTemplateNavigationPresenter> navigationPresenterProvider;

  private final Provider<ToolbarPresenter> toolbarPresenterProvider;

  /**
   * A second OnetAnalytics provider: the first one feeds the base-class setter, and this one feeds
   * MainActivity's own onetAnalytics field through this class's injectOnetAnalytics.
   */
  private final Provider<OnetAnalytics> onetAnalyticsProvider2;

  private final Provider<PaywallAnalytics> paywallAnalyticsProvider;

  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final Provider<KillSwitchDialog> killSwitchDialogProvider;

  private final Provider<MainActivity.MainActivityDecorator> mainActivityDecoratorProvider;

  private final Provider<MainActivityAdapterBuilder> adapterBuilderProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<PrivacyWrapper> privacyWrapperProvider;

  private final Provider<PaywallAccount> paywallAccountProvider;

  private final Provider<Account> accountProvider;

  private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CustomIntentHandler> customIntentHandlerProvider;

  private final Provider<MainUrlHandler> mainUrlHandlerProvider;

  private final Provider<Bookmarks> bookmarksProvider;

  private final Provider<AppTemplateApplicationConfiguration.BookmarksConfiguration> bookmarksConfigurationProvider;

  private final Provider<AudioPlayerContextMenuHandler> audioPlayerContextMenuHandlerProvider;

  /**
   * A second ArticleBridge provider, used for MainActivity's own articleBridge field, while
   * articleBridgeProvider goes to the base-class setter instead.
   */
  private final Provider<ArticleBridge> articleBridgeProvider2;

  private final Provider<DetailsModelMapper> detailsModelMapperProvider;

  private final Provider<AccessibilityFeatureDetector> accessibilityFeatureDetectorProvider;

  /**
   * Private, so instances come only from create; it calls no provider, so building the injector
   * needs no dependency to be ready yet.
   */
  private MainActivity_MembersInjector(
      Provider<OnetAnalytics> onetAnalyticsProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<AppTemplateViewConfiguration.ListArticleOpenerFactory> listArticleOpenerFactoryProvider,
      Provider<ArticleBridge> articleBridgeProvider,
      Provider<GenericComposerManager> genericComposerManagerProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<AppTemplateNavigationPresenter> navigationPresenterProvider,
      Provider<ToolbarPresenter> toolbarPresenterProvider,
      Provider<OnetAnalytics> onetAnalyticsProvider2,
      Provider<PaywallAnalytics> paywallAnalyticsProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<KillSwitchDialog> killSwitchDialogProvider,
      Provider<MainActivity.MainActivityDecorator> mainActivityDecoratorProvider,
      Provider<MainActivityAdapterBuilder> adapterBuilderProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<PrivacyWrapper> privacyWrapperProvider,
      Provider<PaywallAccount> paywallAccountProvider,
      Provider<Account> accountProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CustomIntentHandler> customIntentHandlerProvider,
      Provider<MainUrlHandler> mainUrlHandlerProvider,
      Provider<Bookmarks> bookmarksProvider,
      Provider<AppTemplateApplicationConfiguration.BookmarksConfiguration> bookmarksConfigurationProvider,
      Provider<AudioPlayerContextMenuHandler> audioPlayerContextMenuHandlerProvider,
      Provider<ArticleBridge> articleBridgeProvider2,
      Provider<DetailsModelMapper> detailsModelMapperProvider,
      Provider<AccessibilityFeatureDetector> accessibilityFeatureDetectorProvider) {
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.advertisementProvider = advertisementProvider;
    this.listArticleOpenerFactoryProvider = listArticleOpenerFactoryProvider;
    this.articleBridgeProvider = articleBridgeProvider;
    this.genericComposerManagerProvider = genericComposerManagerProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.toolbarPresenterProvider = toolbarPresenterProvider;
    this.onetAnalyticsProvider2 = onetAnalyticsProvider2;
    this.paywallAnalyticsProvider = paywallAnalyticsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.killSwitchDialogProvider = killSwitchDialogProvider;
    this.mainActivityDecoratorProvider = mainActivityDecoratorProvider;
    this.adapterBuilderProvider = adapterBuilderProvider;
    this.paywallManagerProvider = paywallManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.privacyWrapperProvider = privacyWrapperProvider;
    this.paywallAccountProvider = paywallAccountProvider;
    this.accountProvider = accountProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.customIntentHandlerProvider = customIntentHandlerProvider;
    this.mainUrlHandlerProvider = mainUrlHandlerProvider;
    this.bookmarksProvider = bookmarksProvider;
    this.bookmarksConfigurationProvider = bookmarksConfigurationProvider;
    this.audioPlayerContextMenuHandlerProvider = audioPlayerContextMenuHandlerProvider;
    this.articleBridgeProvider2 = articleBridgeProvider2;
    this.detailsModelMapperProvider = detailsModelMapperProvider;
    this.accessibilityFeatureDetectorProvider = accessibilityFeatureDetectorProvider;
  }

  /**
   * Static factory that mirrors the constructor. Parameters are positional and two types repeat
   * (OnetAnalytics and ArticleBridge), so swapping the two providers of a pair still compiles but
   * puts each value into the other field; keep the declared order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<OnetAnalytics> onetAnalyticsProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<AppTemplateViewConfiguration.ListArticleOpenerFactory> listArticleOpenerFactoryProvider,
      Provider<ArticleBridge> articleBridgeProvider,
      Provider<GenericComposerManager> genericComposerManagerProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<AppTemplateNavigationPresenter> navigationPresenterProvider,
      Provider<ToolbarPresenter> toolbarPresenterProvider,
      Provider<OnetAnalytics> onetAnalyticsProvider2,
      Provider<PaywallAnalytics> paywallAnalyticsProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<KillSwitchDialog> killSwitchDialogProvider,
      Provider<MainActivity.MainActivityDecorator> mainActivityDecoratorProvider,
      Provider<MainActivityAdapterBuilder> adapterBuilderProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<PrivacyWrapper> privacyWrapperProvider,
      Provider<PaywallAccount> paywallAccountProvider,
      Provider<Account> accountProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CustomIntentHandler> customIntentHandlerProvider,
      Provider<MainUrlHandler> mainUrlHandlerProvider,
      Provider<Bookmarks> bookmarksProvider,
      Provider<AppTemplateApplicationConfiguration.BookmarksConfiguration> bookmarksConfigurationProvider,
      Provider<AudioPlayerContextMenuHandler> audioPlayerContextMenuHandlerProvider,
      Provider<ArticleBridge> articleBridgeProvider2,
      Provider<DetailsModelMapper> detailsModelMapperProvider,
      Provider<AccessibilityFeatureDetector> accessibilityFeatureDetectorProvider) {
    return new MainActivity_MembersInjector(onetAnalyticsProvider, advertisementProvider, listArticleOpenerFactoryProvider, articleBridgeProvider, genericComposerManagerProvider, mainPresenterProvider, navigationPresenterProvider, toolbarPresenterProvider, onetAnalyticsProvider2, paywallAnalyticsProvider, appConfigurationProvider, killSwitchDialogProvider, mainActivityDecoratorProvider, adapterBuilderProvider, paywallManagerProvider, adsManagerProvider, privacyWrapperProvider, paywallAccountProvider, accountProvider, deepLinkNavigatorProvider, postExecutionThreadProvider, threadExecutorProvider, customIntentHandlerProvider, mainUrlHandlerProvider, bookmarksProvider, bookmarksConfigurationProvider, audioPlayerContextMenuHandlerProvider, articleBridgeProvider2, detailsModelMapperProvider, accessibilityFeatureDetectorProvider);
  }

  /**
   * Writes all thirty values into instance, base-class members first and MainActivity's own after,
   * calling get() on each provider just before its setter. There is no null check on instance, and
   * an exception from any get() stops the run with every later field left unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Inherited members go first, through the base activity's injector, so the base part is filled
    // before any MainActivity-specific field.
    BaseListActivity_MembersInjector.injectOnetAnalytics(instance, onetAnalyticsProvider.get());
    BaseListActivity_MembersInjector.injectAdvertisement(instance, advertisementProvider.get());
    BaseListActivity_MembersInjector.injectListArticleOpenerFactory(instance, listArticleOpenerFactoryProvider.get());
    BaseListActivity_MembersInjector.injectArticleBridge(instance, articleBridgeProvider.get());
    BaseListActivity_MembersInjector.injectGenericComposerManager(instance, genericComposerManagerProvider.get());
    // From here on, each call assigns one MainActivity field through the static setters below and
    // does nothing else.
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectNavigationPresenter(instance, navigationPresenterProvider.get());
    injectToolbarPresenter(instance, toolbarPresenterProvider.get());
    // The second OnetAnalytics value goes to MainActivity's own field; whether it is the same
    // object as the one given to the base setter at the top depends on the two providers.
    injectOnetAnalytics(instance, onetAnalyticsProvider2.get());
    injectPaywallAnalytics(instance, paywallAnalyticsProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectKillSwitchDialog(instance, killSwitchDialogProvider.get());
    injectMainActivityDecorator(instance, mainActivityDecoratorProvider.get());
    injectAdapterBuilder(instance, adapterBuilderProvider.get());
    injectPaywallManager(instance, paywallManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectPrivacyWrapper(instance, privacyWrapperProvider.get());
    injectPaywallAccount(instance, paywallAccountProvider.get());
    injectAccount(instance, accountProvider.get());
    injectDeepLinkNavigator(instance, deepLinkNavigatorProvider.get());
    // The injector neither starts nor uses these executors; it only hands them to the activity
    // like every other dependency.
    injectPostExecutionThread(instance, postExecutionThreadProvider.get());
    injectThreadExecutor(instance, threadExecutorProvider.get());
    injectCustomIntentHandler(instance, customIntentHandlerProvider.get());
    injectMainUrlHandler(instance, mainUrlHandlerProvider.get());
    injectBookmarks(instance, bookmarksProvider.get());
    injectBookmarksConfiguration(instance, bookmarksConfigurationProvider.get());
    injectAudioPlayerContextMenuHandler(instance, audioPlayerContextMenuHandlerProvider.get());
    // Same pattern for ArticleBridge: articleBridgeProvider2 fills this class's articleBridge
    // field, independent of the value given to the base setter at the start.
    injectArticleBridge(instance, articleBridgeProvider2.get());
    injectDetailsModelMapper(instance, detailsModelMapperProvider.get());
    injectAccessibilityFeatureDetector(instance, accessibilityFeatureDetectorProvider.get());
  }

  /**
   * Each static setter below is a plain field assignment with no checks: a null value is stored as
   * is, and a null instance throws NullPointerException.
   */
  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectNavigationPresenter(MainActivity instance,
      AppTemplateNavigationPresenter navigationPresenter) {
    instance.navigationPresenter = navigationPresenter;
  }

  public static void injectToolbarPresenter(MainActivity instance,
      ToolbarPresenter toolbarPresenter) {
    instance.toolbarPresenter = toolbarPresenter;
  }

  /**
   * Same name as the base injector's injectOnetAnalytics but a different method: this one takes a
   * MainActivity and sets MainActivity.onetAnalytics, and injectMembers calls both, base one
   * first.
   */
  public static void injectOnetAnalytics(MainActivity instance, OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }

  public static void injectPaywallAnalytics(MainActivity instance,
      PaywallAnalytics paywallAnalytics) {
    instance.paywallAnalytics = paywallAnalytics;
  }

  public static void injectAppConfiguration(MainActivity instance,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectKillSwitchDialog(MainActivity instance,
      KillSwitchDialog killSwitchDialog) {
    instance.killSwitchDialog = killSwitchDialog;
  }

  public static void injectMainActivityDecorator(MainActivity instance,
      MainActivity.MainActivityDecorator mainActivityDecorator) {
    instance.mainActivityDecorator = mainActivityDecorator;
  }

  public static void injectAdapterBuilder(MainActivity instance,
      MainActivityAdapterBuilder adapterBuilder) {
    instance.adapterBuilder = adapterBuilder;
  }

  public static void injectPaywallManager(MainActivity instance, PaywallManager paywallManager) {
    instance.paywallManager = paywallManager;
  }

  public static void injectAdsManager(MainActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectPrivacyWrapper(MainActivity instance, PrivacyWrapper privacyWrapper) {
    instance.privacyWrapper = privacyWrapper;
  }

  public static void injectPaywallAccount(MainActivity instance, PaywallAccount paywallAccount) {
    instance.paywallAccount = paywallAccount;
  }

  public static void injectAccount(MainActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectDeepLinkNavigator(MainActivity instance,
      DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }

  public static void injectPostExecutionThread(MainActivity instance,
      PostExecutionThread postExecutionThread) {
    instance.postExecutionThread = postExecutionThread;
  }

  public static void injectThreadExecutor(MainActivity instance, ThreadExecutor threadExecutor) {
    instance.threadExecutor = threadExecutor;
  }

  public static void injectCustomIntentHandler(MainActivity instance,
      CustomIntentHandler customIntentHandler) {
    instance.customIntentHandler = customIntentHandler;
  }

  public static void injectMainUrlHandler(MainActivity instance, MainUrlHandler mainUrlHandler) {
    instance.mainUrlHandler = mainUrlHandler;
  }

  public static void injectBookmarks(MainActivity instance, Bookmarks bookmarks) {
    instance.bookmarks = bookmarks;
  }

  public static void injectBookmarksConfiguration(MainActivity instance,
      AppTemplateApplicationConfiguration.BookmarksConfiguration bookmarksConfiguration) {
    instance.bookmarksConfiguration = bookmarksConfiguration;
  }

  public static void injectAudioPlayerContextMenuHandler(MainActivity instance,
      AudioPlayerContextMenuHandler audioPlayerContextMenuHandler) {
    instance.audioPlayerContextMenuHandler = audioPlayerContextMenuHandler;
  }

  /**
   * Likewise distinct from BaseListActivity_MembersInjector.injectArticleBridge; injectMembers
   * calls that one first with articleBridgeProvider and this one near the end with
   * articleBridgeProvider2.
   */
  public static void injectArticleBridge(MainActivity instance, ArticleBridge articleBridge) {
    instance.articleBridge = articleBridge;
  }

  public static void injectDetailsModelMapper(MainActivity instance,
      DetailsModelMapper detailsModelMapper) {
    instance.detailsModelMapper = detailsModelMapper;
  }

  public static void injectAccessibilityFeatureDetector(MainActivity instance,
      AccessibilityFeatureDetector accessibilityFeatureDetector) {
    instance.accessibilityFeatureDetector = accessibilityFeatureDetector;
  }
}
