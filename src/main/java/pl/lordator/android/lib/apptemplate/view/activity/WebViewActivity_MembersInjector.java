/*
 * Sets five dependency fields on a WebViewActivity that already exists, as a Dagger
 * MembersInjector. create keeps one Provider per dependency. Each injectMembers call then asks
 * every provider for a value in a fixed order, casts it to the field's type and passes it to a
 * static setter that writes the field directly. The public static setters can also be called alone
 * to replace a single field.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;

/**
 * The setters assign WebViewActivity fields directly, so those fields must be visible from this
 * package and cannot be private.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider onetAnalyticsProvider;

  private final Provider decoratorProvider;

  private final Provider appConfigurationProvider;

  private final Provider articleBridgeProvider;

  private final Provider mainUrlHandlerProvider;

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectOnetAnalytics(instance, (OnetAnalytics) onetAnalyticsProvider.get());
    injectDecorator(instance, (WebViewActivity.WebActivityDecorator) decoratorProvider.get());
    injectAppConfiguration(instance, (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    injectArticleBridge(instance, (ArticleBridge) articleBridgeProvider.get());
    injectMainUrlHandler(instance, (MainUrlHandler) mainUrlHandlerProvider.get());
  }

  private WebViewActivity_MembersInjector(Provider onetAnalyticsProvider, Provider decoratorProvider, Provider appConfigurationProvider, Provider articleBridgeProvider, Provider mainUrlHandlerProvider) {
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.decoratorProvider = decoratorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.articleBridgeProvider = articleBridgeProvider;
    this.mainUrlHandlerProvider = mainUrlHandlerProvider;
  }

  /**
   * The arguments are positional raw Providers and must follow the constructor's order exactly;
   * swapping two still compiles and fails only when injectMembers casts their values.
   */
  public static MembersInjector<WebViewActivity> create(Provider onetAnalyticsProvider, Provider decoratorProvider, Provider appConfigurationProvider, Provider articleBridgeProvider, Provider mainUrlHandlerProvider) {
    return new WebViewActivity_MembersInjector(onetAnalyticsProvider, decoratorProvider, appConfigurationProvider, articleBridgeProvider, mainUrlHandlerProvider);
  }

  public static void injectAppConfiguration(WebViewActivity instance, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectArticleBridge(WebViewActivity instance, ArticleBridge articleBridge) {
    instance.articleBridge = articleBridge;
  }

  public static void injectDecorator(WebViewActivity instance, WebViewActivity.WebActivityDecorator decorator) {
    instance.decorator = decorator;
  }

  public static void injectMainUrlHandler(WebViewActivity instance, MainUrlHandler mainUrlHandler) {
    instance.mainUrlHandler = mainUrlHandler;
  }

  public static void injectOnetAnalytics(WebViewActivity instance, OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }
}
