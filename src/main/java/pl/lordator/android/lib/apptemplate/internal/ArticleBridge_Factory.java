package pl.lordator.android.lib.apptemplate.internal;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArticleBridge_Factory implements Factory {
  /**
   * Holds the constructor dependency; the other six providers feed field injection.
   */
  private final Provider articleFilterFactoryProvider;

  private final Provider detailsModelMapperProvider;

  private final Provider onetAnalyticsProvider;

  private final Provider appConfigurationProvider;

  private final Provider eventFactoryProvider;

  private final Provider mainUrlHandlerProvider;

  private final Provider paywallManagerProvider;

  private ArticleBridge_Factory(
      Provider articleFilterFactoryProvider,
      Provider detailsModelMapperProvider,
      Provider onetAnalyticsProvider,
      Provider appConfigurationProvider,
      Provider eventFactoryProvider,
      Provider mainUrlHandlerProvider,
      Provider paywallManagerProvider) {
    this.articleFilterFactoryProvider = articleFilterFactoryProvider;
    this.detailsModelMapperProvider = detailsModelMapperProvider;
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.mainUrlHandlerProvider = mainUrlHandlerProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  /**
   * The parameter order must match the private constructor exactly, because every provider is
   * raw-typed and a swap would not fail to compile.
   */
  public static ArticleBridge_Factory create(
      Provider articleFilterFactoryProvider,
      Provider detailsModelMapperProvider,
      Provider onetAnalyticsProvider,
      Provider appConfigurationProvider,
      Provider eventFactoryProvider,
      Provider mainUrlHandlerProvider,
      Provider paywallManagerProvider) {
    return new ArticleBridge_Factory(
        articleFilterFactoryProvider,
        detailsModelMapperProvider,
        onetAnalyticsProvider,
        appConfigurationProvider,
        eventFactoryProvider,
        mainUrlHandlerProvider,
        paywallManagerProvider);
  }

  /**
   * Runs only the constructor, so the returned bridge still has all injected fields null.
   */
  public static ArticleBridge newInstance(AppTemplateViewConfiguration.ArticleFilterFactory articleFilterFactory) {
    return new ArticleBridge(articleFilterFactory);
  }

  @Override
  public ArticleBridge get() {
    // Each provider value is cast to its expected type, because the providers are raw.
    ArticleBridge instance = newInstance((AppTemplateViewConfiguration.ArticleFilterFactory) articleFilterFactoryProvider.get());
    // Fields are set after construction and before the instance is returned, so callers of get
    // receive a fully populated bridge.
    ArticleBridge_MembersInjector.injectDetailsModelMapper(instance, (DetailsModelMapper) detailsModelMapperProvider.get());
    ArticleBridge_MembersInjector.injectOnetAnalytics(instance, (OnetAnalytics) onetAnalyticsProvider.get());
    ArticleBridge_MembersInjector.injectAppConfiguration(instance, (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    ArticleBridge_MembersInjector.injectEventFactory(instance, (EventFactory) eventFactoryProvider.get());
    ArticleBridge_MembersInjector.injectMainUrlHandler(instance, (MainUrlHandler) mainUrlHandlerProvider.get());
    ArticleBridge_MembersInjector.injectPaywallManager(instance, (PaywallManager) paywallManagerProvider.get());
    return instance;
  }
}
