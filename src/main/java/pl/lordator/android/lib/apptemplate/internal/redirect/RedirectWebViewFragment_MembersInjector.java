/*
 * Fills the injectable fields of a RedirectWebViewFragment from twelve providers. create only
 * stores the providers. injectMembers then resolves each one once per call, in a fixed order. It
 * sets the article bridge and configuration through another fragment type's injector, and the
 * other ten fields through the static inject methods below, each a plain field assignment. Those
 * static methods can also be called on their own to set one field without building an injector.
 */
package pl.lordator.android.lib.apptemplate.internal.redirect;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.PianoConfiguration;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.GemiusWebViewFragment_MembersInjector;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.paywall.composer.Composer;
import pl.lordator.android.lib.paywall.Paywall;

public final class RedirectWebViewFragment_MembersInjector implements MembersInjector<RedirectWebViewFragment> {
  /**
   * Providers are kept as given and read only inside injectMembers, so one injector can fill many
   * fragments, each getting whatever its providers return at that time.
   */
  private final Provider<ArticleBridge> articleBridgeProvider;

  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<OnetAnalytics> onetAnalyticsProvider;

  /**
   * Each injectMembers call asks this provider for a presenter, so whether two fragments share one
   * depends on how the provider is bound.
   */
  private final Provider<RedirectUrlPresenter> presenterProvider;

  private final Provider<Paywall> paywallProvider;

  private final Provider<PianoConfiguration> pianoConfigurationProvider;

  private final Provider<PaywallAnalytics> paywallAnalyticsProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FetchController> fetchControllerProvider;

  private final Provider<Composer> composerProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private final Provider<MainUrlHandler> mainUrlHandlerProvider;

  /**
   * Private, so instances come only from create, which passes the providers through in the same
   * order.
   */
  private RedirectWebViewFragment_MembersInjector(Provider<ArticleBridge> articleBridgeProvider,
      Provider<AppConfiguration> configurationProvider,
      Provider<OnetAnalytics> onetAnalyticsProvider, Provider<RedirectUrlPresenter> presenterProvider,
      Provider<Paywall> paywallProvider,
      Provider<PianoConfiguration> pianoConfigurationProvider,
      Provider<PaywallAnalytics> paywallAnalyticsProvider, Provider<Account> accountProvider,
      Provider<FetchController> fetchControllerProvider, Provider<Composer> composerProvider,
      Provider<PaywallManager> paywallManagerProvider, Provider<MainUrlHandler> mainUrlHandlerProvider) {
    this.articleBridgeProvider = articleBridgeProvider;
    this.configurationProvider = configurationProvider;
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.presenterProvider = presenterProvider;
    this.paywallProvider = paywallProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.paywallAnalyticsProvider = paywallAnalyticsProvider;
    this.accountProvider = accountProvider;
    this.fetchControllerProvider = fetchControllerProvider;
    this.composerProvider = composerProvider;
    this.paywallManagerProvider = paywallManagerProvider;
    this.mainUrlHandlerProvider = mainUrlHandlerProvider;
  }

  @Override
  public void injectMembers(RedirectWebViewFragment instance) {
    // These two setters come from another fragment type's injector and take this fragment as their
    // target, so RedirectWebViewFragment must be assignable to that type for this to compile.
    GemiusWebViewFragment_MembersInjector.injectArticleBridge(instance, articleBridgeProvider.get());
    GemiusWebViewFragment_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // The setters are plain assignments, so the order of these lines matters only through what the
    // providers do when their get is called.
    injectOnetAnalytics(instance, onetAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPaywall(instance, paywallProvider.get());
    injectPianoConfiguration(instance, pianoConfigurationProvider.get());
    injectPaywallAnalytics(instance, paywallAnalyticsProvider.get());
    injectAccount(instance, accountProvider.get());
    injectFetchController(instance, fetchControllerProvider.get());
    injectComposer(instance, composerProvider.get());
    injectPaywallManager(instance, paywallManagerProvider.get());
    injectMainUrlHandler(instance, mainUrlHandlerProvider.get());
  }

  /**
   * Returns the interface type, so callers see only injectMembers; the arguments follow the
   * constructor's order.
   */
  public static MembersInjector<RedirectWebViewFragment> create(
      Provider<ArticleBridge> articleBridgeProvider,
      Provider<AppConfiguration> configurationProvider,
      Provider<OnetAnalytics> onetAnalyticsProvider, Provider<RedirectUrlPresenter> presenterProvider,
      Provider<Paywall> paywallProvider,
      Provider<PianoConfiguration> pianoConfigurationProvider,
      Provider<PaywallAnalytics> paywallAnalyticsProvider, Provider<Account> accountProvider,
      Provider<FetchController> fetchControllerProvider, Provider<Composer> composerProvider,
      Provider<PaywallManager> paywallManagerProvider, Provider<MainUrlHandler> mainUrlHandlerProvider) {
    return new RedirectWebViewFragment_MembersInjector(articleBridgeProvider, configurationProvider, onetAnalyticsProvider, presenterProvider, paywallProvider, pianoConfigurationProvider, paywallAnalyticsProvider, accountProvider, fetchControllerProvider, composerProvider, paywallManagerProvider, mainUrlHandlerProvider);
  }

  /**
   * Each static setter overwrites the field directly, with no null check, so a null from a
   * provider is stored as is; the fields must be visible from this package.
   */
  public static void injectAccount(RedirectWebViewFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectComposer(RedirectWebViewFragment instance, Composer composer) {
    instance.composer = composer;
  }

  public static void injectFetchController(RedirectWebViewFragment instance,
      FetchController fetchController) {
    instance.fetchController = fetchController;
  }

  public static void injectMainUrlHandler(RedirectWebViewFragment instance,
      MainUrlHandler mainUrlHandler) {
    instance.mainUrlHandler = mainUrlHandler;
  }

  public static void injectOnetAnalytics(RedirectWebViewFragment instance,
      OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }

  public static void injectPaywall(RedirectWebViewFragment instance, Paywall paywall) {
    instance.paywall = paywall;
  }

  public static void injectPaywallAnalytics(RedirectWebViewFragment instance,
      PaywallAnalytics paywallAnalytics) {
    instance.paywallAnalytics = paywallAnalytics;
  }

  public static void injectPaywallManager(RedirectWebViewFragment instance,
      PaywallManager paywallManager) {
    instance.paywallManager = paywallManager;
  }

  public static void injectPianoConfiguration(RedirectWebViewFragment instance,
      PianoConfiguration pianoConfiguration) {
    instance.pianoConfiguration = pianoConfiguration;
  }

  /**
   * Only assigns the presenter; nothing here binds the fragment to it as its view.
   */
  public static void injectPresenter(RedirectWebViewFragment instance,
      RedirectUrlPresenter presenter) {
    instance.presenter = presenter;
  }
}
