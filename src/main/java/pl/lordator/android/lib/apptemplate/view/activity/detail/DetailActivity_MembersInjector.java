/*
 * Fills thirty-two dependency fields of a DetailActivity that already exists, as a Dagger
 * MembersInjector. create takes one Provider per dependency and keeps them. Each injectMembers
 * call then asks the providers for values in a fixed order, casts each value to its field's type
 * and passes it to a static setter that writes the field. The audio controller is the exception:
 * it is handed over as a Lazy wrapper, so its provider is not asked during injection.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import pl.lordator.android.comments.facebook.FacebookComments;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerContextMenuHandler;
import pl.lordator.android.lib.apptemplate.configuration.component.FrescoConfigurationController;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.internal.audio.DetailAudioController;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;
import pl.lordator.android.lib.apptemplate.paywall.subscription.SubscriptionPresenter;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.apptemplate.view.presenter.DetailActivityPresenter;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.PaywallAccount;

/**
 * The injector holds only providers and never an activity, so one instance can inject any number
 * of activities without keeping state between calls.
 */
public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  /**
   * The providers are untyped Provider, so nothing checks at construction that a provider yields
   * the right type. The casts in injectMembers are the only check.
   */
  private final Provider detailPresenterProvider;

  /**
   * Must yield a SubscriptionPresenter; it is asked second, right after the detail presenter.
   */
  private final Provider subscriptionPresenterProvider;

  /**
   * Must yield a FabController. That type, like FlingGestureDetector and DetailActivityDecorator,
   * is used here without an import or qualifier, so it is in this same package.
   */
  private final Provider fabControllerProvider;

  private final Provider onetAnalyticsProvider;

  /**
   * Must yield a PaywallAnalytics, which fills a field separate from the general analytics one
   * above.
   */
  private final Provider paywallAnalyticsProvider;

  private final Provider flingGestureDetectorProvider;

  /**
   * Must yield an AudioPlayerContextMenuHandler. It is asked before audioPlayerProvider, so a
   * failure here leaves the audio player field untouched.
   */
  private final Provider audioPlayerContextMenuHandlerProvider;

  /**
   * Must yield an AudioPlayer, which arrives as a resolved object, unlike the lazily wrapped audio
   * controller further down.
   */
  private final Provider audioPlayerProvider;

  private final Provider detailsModelMapperProvider;

  /**
   * Must yield an ExtraButtonMethod nested in AppTemplateViewConfiguration; the related-article
   * opener factory and the article filter factory below are nested in that same class.
   */
  private final Provider extraButtonMethodProvider;

  private final Provider detailActivityDecoratorProvider;

  /**
   * Must yield the AppConfiguration nested in AppTemplateApplicationConfiguration; the bookmarks
   * provider next to it yields the BookmarksConfiguration nested in the same class.
   */
  private final Provider appConfigurationProvider;

  private final Provider bookmarksConfigurationProvider;

  /**
   * Must yield a RemoteConfiguration; it is asked right after the app and bookmarks configuration
   * providers.
   */
  private final Provider remoteConfigurationProvider;

  private final Provider fetchControllerProvider;

  private final Provider facebookCommentsProvider;

  /**
   * This is the only provider that injectMembers does not call directly. It is wrapped in a Lazy,
   * so the audio controller is built only when the activity first calls get() on that wrapper.
   */
  private final Provider audioControllerProvider;

  /**
   * Must yield a RelatedArticleOpenerFactory. It is asked right after the audio controller is
   * wrapped and does not wait for that controller to be built.
   */
  private final Provider relatedArticleOpenerFactoryProvider;

  /**
   * Must yield an Account. The paywallAccountProvider next to it yields a PaywallAccount for a
   * separate field, so the activity holds both.
   */
  private final Provider accountProvider;

  private final Provider paywallAccountProvider;

  /**
   * Must yield a PaywallManager, a type distinct from the Paywall that paywallProvider yields;
   * each fills its own field.
   */
  private final Provider paywallManagerProvider;

  private final Provider adsManagerProvider;

  /**
   * Must yield an ArticleBridge, the same type the web view injector sets on its activity, though
   * each injector has its own provider.
   */
  private final Provider articleBridgeProvider;

  private final Provider articleFilterFactoryProvider;

  private final Provider paywallProvider;

  private final Provider pianoConfigurationProvider;

  /**
   * Must yield a BookmarkRepository; bookmarksProvider yields Bookmarks, a distinct type that
   * fills a distinct field.
   */
  private final Provider bookmarkRepositoryProvider;

  private final Provider bookmarksProvider;

  /**
   * Must yield a MainUrlHandler, the same type WebViewActivity also receives through its own
   * injector.
   */
  private final Provider mainUrlHandlerProvider;

  private final Provider genericComposerManagerProvider;

  /**
   * Must yield a DeepLinkNavigator; it is the second to last provider asked.
   */
  private final Provider deepLinkNavigatorProvider;

  /**
   * Must yield a FrescoConfigurationController. It is the last provider asked, so any earlier
   * failure leaves this field unset.
   */
  private final Provider frescoConfigurationControllerProvider;

  /**
   * Each call looks up every dependency afresh. Calling it again on the same activity replaces all
   * fields with new provider results and a new Lazy.
   */
  @Override
  public void injectMembers(DetailActivity instance) {
    // The calls below set the order in which providers are asked. If any get() or cast throws, the
    // fields above it keep their new values and those below keep their old ones, leaving the
    // activity half-injected.
    injectDetailPresenter(instance, (DetailActivityPresenter) detailPresenterProvider.get());
    injectSubscriptionPresenter(instance, (SubscriptionPresenter) subscriptionPresenterProvider.get());
    injectFabController(instance, (FabController) fabControllerProvider.get());
    injectOnetAnalytics(instance, (OnetAnalytics) onetAnalyticsProvider.get());
    injectPaywallAnalytics(instance, (PaywallAnalytics) paywallAnalyticsProvider.get());
    injectFlingGestureDetector(instance, (FlingGestureDetector) flingGestureDetectorProvider.get());
    injectAudioPlayerContextMenuHandler(instance, (AudioPlayerContextMenuHandler) audioPlayerContextMenuHandlerProvider.get());
    injectAudioPlayer(instance, (AudioPlayer) audioPlayerProvider.get());
    injectDetailsModelMapper(instance, (DetailsModelMapper) detailsModelMapperProvider.get());
    injectExtraButtonMethod(instance, (AppTemplateViewConfiguration.ExtraButtonMethod) extraButtonMethodProvider.get());
    injectDetailActivityDecorator(instance, (DetailActivityDecorator) detailActivityDecoratorProvider.get());
    injectAppConfiguration(instance, (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    injectBookmarksConfiguration(instance, (AppTemplateApplicationConfiguration.BookmarksConfiguration) bookmarksConfigurationProvider.get());
    injectRemoteConfiguration(instance, (RemoteConfiguration) remoteConfigurationProvider.get());
    injectFetchController(instance, (FetchController) fetchControllerProvider.get());
    injectFacebookComments(instance, (FacebookComments) facebookCommentsProvider.get());
    // DoubleCheck.lazy wraps the provider without calling it. The first get() on the Lazy asks the
    // provider under a lock, and later get() calls return that same controller. Each injection
    // creates a new Lazy, so each activity has its own cache.
    injectAudioController(instance, DoubleCheck.lazy(audioControllerProvider));
    injectRelatedArticleOpenerFactory(instance, (AppTemplateViewConfiguration.RelatedArticleOpenerFactory) relatedArticleOpenerFactoryProvider.get());
    injectAccount(instance, (Account) accountProvider.get());
    injectPaywallAccount(instance, (PaywallAccount) paywallAccountProvider.get());
    injectPaywallManager(instance, (PaywallManager) paywallManagerProvider.get());
    injectAdsManager(instance, (AdsManager) adsManagerProvider.get());
    injectArticleBridge(instance, (ArticleBridge) articleBridgeProvider.get());
    injectArticleFilterFactory(instance, (AppTemplateViewConfiguration.ArticleFilterFactory) articleFilterFactoryProvider.get());
    injectPaywall(instance, (Paywall) paywallProvider.get());
    injectPianoConfiguration(instance, (AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get());
    injectBookmarkRepository(instance, (BookmarkRepository) bookmarkRepositoryProvider.get());
    injectBookmarks(instance, (Bookmarks) bookmarksProvider.get());
    injectMainUrlHandler(instance, (MainUrlHandler) mainUrlHandlerProvider.get());
    injectGenericComposerManager(instance, (GenericComposerManager) genericComposerManagerProvider.get());
    injectDeepLinkNavigator(instance, (DeepLinkNavigator) deepLinkNavigatorProvider.get());
    injectFrescoConfigurationController(instance, (FrescoConfigurationController) frescoConfigurationControllerProvider.get());
  }

  /**
   * Private, so outside code goes through create. It only stores the providers and calls none of
   * them.
   */
  private DetailActivity_MembersInjector(Provider detailPresenterProvider, Provider subscriptionPresenterProvider, Provider fabControllerProvider, Provider onetAnalyticsProvider, Provider paywallAnalyticsProvider, Provider flingGestureDetectorProvider, Provider audioPlayerContextMenuHandlerProvider, Provider audioPlayerProvider, Provider detailsModelMapperProvider, Provider extraButtonMethodProvider, Provider detailActivityDecoratorProvider, Provider appConfigurationProvider, Provider bookmarksConfigurationProvider, Provider remoteConfigurationProvider, Provider fetchControllerProvider, Provider facebookCommentsProvider, Provider audioControllerProvider, Provider relatedArticleOpenerFactoryProvider, Provider accountProvider, Provider paywallAccountProvider, Provider paywallManagerProvider, Provider adsManagerProvider, Provider articleBridgeProvider, Provider articleFilterFactoryProvider, Provider paywallProvider, Provider pianoConfigurationProvider, Provider bookmarkRepositoryProvider, Provider bookmarksProvider, Provider mainUrlHandlerProvider, Provider genericComposerManagerProvider, Provider deepLinkNavigatorProvider, Provider frescoConfigurationControllerProvider) {
    this.detailPresenterProvider = detailPresenterProvider;
    this.subscriptionPresenterProvider = subscriptionPresenterProvider;
    this.fabControllerProvider = fabControllerProvider;
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.paywallAnalyticsProvider = paywallAnalyticsProvider;
    this.flingGestureDetectorProvider = flingGestureDetectorProvider;
    this.audioPlayerContextMenuHandlerProvider = audioPlayerContextMenuHandlerProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.detailsModelMapperProvider = detailsModelMapperProvider;
    this.extraButtonMethodProvider = extraButtonMethodProvider;
    this.detailActivityDecoratorProvider = detailActivityDecoratorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.bookmarksConfigurationProvider = bookmarksConfigurationProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.fetchControllerProvider = fetchControllerProvider;
    this.facebookCommentsProvider = facebookCommentsProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.relatedArticleOpenerFactoryProvider = relatedArticleOpenerFactoryProvider;
    this.accountProvider = accountProvider;
    this.paywallAccountProvider = paywallAccountProvider;
    this.paywallManagerProvider = paywallManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.articleBridgeProvider = articleBridgeProvider;
    this.articleFilterFactoryProvider = articleFilterFactoryProvider;
    this.paywallProvider = paywallProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.bookmarksProvider = bookmarksProvider;
    this.mainUrlHandlerProvider = mainUrlHandlerProvider;
    this.genericComposerManagerProvider = genericComposerManagerProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.frescoConfigurationControllerProvider = frescoConfigurationControllerProvider;
  }

  /**
   * All parameters are raw Providers in one long positional list that must match the constructor's
   * order exactly. A swapped pair still compiles and is noticed only when injectMembers runs.
   */
  public static MembersInjector<DetailActivity> create(Provider detailPresenterProvider, Provider subscriptionPresenterProvider, Provider fabControllerProvider, Provider onetAnalyticsProvider, Provider paywallAnalyticsProvider, Provider flingGestureDetectorProvider, Provider audioPlayerContextMenuHandlerProvider, Provider audioPlayerProvider, Provider detailsModelMapperProvider, Provider extraButtonMethodProvider, Provider detailActivityDecoratorProvider, Provider appConfigurationProvider, Provider bookmarksConfigurationProvider, Provider remoteConfigurationProvider, Provider fetchControllerProvider, Provider facebookCommentsProvider, Provider audioControllerProvider, Provider relatedArticleOpenerFactoryProvider, Provider accountProvider, Provider paywallAccountProvider, Provider paywallManagerProvider, Provider adsManagerProvider, Provider articleBridgeProvider, Provider articleFilterFactoryProvider, Provider paywallProvider, Provider pianoConfigurationProvider, Provider bookmarkRepositoryProvider, Provider bookmarksProvider, Provider mainUrlHandlerProvider, Provider genericComposerManagerProvider, Provider deepLinkNavigatorProvider, Provider frescoConfigurationControllerProvider) {
    return new DetailActivity_MembersInjector(detailPresenterProvider, subscriptionPresenterProvider, fabControllerProvider, onetAnalyticsProvider, paywallAnalyticsProvider, flingGestureDetectorProvider, audioPlayerContextMenuHandlerProvider, audioPlayerProvider, detailsModelMapperProvider, extraButtonMethodProvider, detailActivityDecoratorProvider, appConfigurationProvider, bookmarksConfigurationProvider, remoteConfigurationProvider, fetchControllerProvider, facebookCommentsProvider, audioControllerProvider, relatedArticleOpenerFactoryProvider, accountProvider, paywallAccountProvider, paywallManagerProvider, adsManagerProvider, articleBridgeProvider, articleFilterFactoryProvider, paywallProvider, pianoConfigurationProvider, bookmarkRepositoryProvider, bookmarksProvider, mainUrlHandlerProvider, genericComposerManagerProvider, deepLinkNavigatorProvider, frescoConfigurationControllerProvider);
  }

  /**
   * The setters below are sorted by name, not by the order injectMembers calls them. Each is a
   * plain field write with no null check, so passing null clears the field, and calling one on its
   * own replaces only that dependency.
   */
  public static void injectAccount(DetailActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectAdsManager(DetailActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  /**
   * AppConfiguration is the same nested type that WebViewActivity receives; each activity's field
   * is filled from its own injector's provider.
   */
  public static void injectAppConfiguration(DetailActivity instance, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectArticleBridge(DetailActivity instance, ArticleBridge articleBridge) {
    instance.articleBridge = articleBridge;
  }

  public static void injectArticleFilterFactory(DetailActivity instance, AppTemplateViewConfiguration.ArticleFilterFactory articleFilterFactory) {
    instance.articleFilterFactory = articleFilterFactory;
  }

  /**
   * This is the only setter that takes a Lazy rather than a resolved object. The activity must
   * call get() on it to reach the controller, and the first such call may build it.
   */
  public static void injectAudioController(DetailActivity instance, Lazy<DetailAudioController> audioController) {
    instance.audioController = audioController;
  }

  public static void injectAudioPlayer(DetailActivity instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  public static void injectAudioPlayerContextMenuHandler(DetailActivity instance, AudioPlayerContextMenuHandler audioPlayerContextMenuHandler) {
    instance.audioPlayerContextMenuHandler = audioPlayerContextMenuHandler;
  }

  public static void injectBookmarkRepository(DetailActivity instance, BookmarkRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectBookmarks(DetailActivity instance, Bookmarks bookmarks) {
    instance.bookmarks = bookmarks;
  }

  public static void injectBookmarksConfiguration(DetailActivity instance, AppTemplateApplicationConfiguration.BookmarksConfiguration bookmarksConfiguration) {
    instance.bookmarksConfiguration = bookmarksConfiguration;
  }

  public static void injectDeepLinkNavigator(DetailActivity instance, DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }

  /**
   * This DetailActivityDecorator is the detail package's own type, not the WebActivityDecorator
   * nested in WebViewActivity.
   */
  public static void injectDetailActivityDecorator(DetailActivity instance, DetailActivityDecorator detailActivityDecorator) {
    instance.detailActivityDecorator = detailActivityDecorator;
  }

  /**
   * Although it appears in the middle of this sorted list, this field is the first one
   * injectMembers writes for each activity.
   */
  public static void injectDetailPresenter(DetailActivity instance, DetailActivityPresenter detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }

  public static void injectDetailsModelMapper(DetailActivity instance, DetailsModelMapper detailsModelMapper) {
    instance.detailsModelMapper = detailsModelMapper;
  }

  public static void injectExtraButtonMethod(DetailActivity instance, AppTemplateViewConfiguration.ExtraButtonMethod extraButtonMethod) {
    instance.extraButtonMethod = extraButtonMethod;
  }

  public static void injectFabController(DetailActivity instance, FabController fabController) {
    instance.fabController = fabController;
  }

  public static void injectFacebookComments(DetailActivity instance, FacebookComments facebookComments) {
    instance.facebookComments = facebookComments;
  }

  public static void injectFetchController(DetailActivity instance, FetchController fetchController) {
    instance.fetchController = fetchController;
  }

  public static void injectFlingGestureDetector(DetailActivity instance, FlingGestureDetector flingGestureDetector) {
    instance.flingGestureDetector = flingGestureDetector;
  }

  public static void injectFrescoConfigurationController(DetailActivity instance, FrescoConfigurationController frescoConfigurationController) {
    instance.frescoConfigurationController = frescoConfigurationController;
  }

  public static void injectGenericComposerManager(DetailActivity instance, GenericComposerManager genericComposerManager) {
    instance.genericComposerManager = genericComposerManager;
  }

  public static void injectMainUrlHandler(DetailActivity instance, MainUrlHandler mainUrlHandler) {
    instance.mainUrlHandler = mainUrlHandler;
  }

  public static void injectOnetAnalytics(DetailActivity instance, OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }

  /**
   * Takes the Paywall itself; injectPaywallManager and injectPaywallAccount set the related but
   * separate fields.
   */
  public static void injectPaywall(DetailActivity instance, Paywall paywall) {
    instance.paywall = paywall;
  }

  public static void injectPaywallAccount(DetailActivity instance, PaywallAccount paywallAccount) {
    instance.paywallAccount = paywallAccount;
  }

  public static void injectPaywallAnalytics(DetailActivity instance, PaywallAnalytics paywallAnalytics) {
    instance.paywallAnalytics = paywallAnalytics;
  }

  public static void injectPaywallManager(DetailActivity instance, PaywallManager paywallManager) {
    instance.paywallManager = paywallManager;
  }

  public static void injectPianoConfiguration(DetailActivity instance, AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration) {
    instance.pianoConfiguration = pianoConfiguration;
  }

  public static void injectRelatedArticleOpenerFactory(DetailActivity instance, AppTemplateViewConfiguration.RelatedArticleOpenerFactory relatedArticleOpenerFactory) {
    instance.relatedArticleOpenerFactory = relatedArticleOpenerFactory;
  }

  public static void injectRemoteConfiguration(DetailActivity instance, RemoteConfiguration remoteConfiguration) {
    instance.remoteConfiguration = remoteConfiguration;
  }

  /**
   * Last in this sorted list but second in injection order, right after the detail presenter.
   */
  public static void injectSubscriptionPresenter(DetailActivity instance, SubscriptionPresenter subscriptionPresenter) {
    instance.subscriptionPresenter = subscriptionPresenter;
  }
}
