/*
 * Dagger members injector for ArticleBridge: it assigns each injected field of an existing
 * instance from its provider.
 */
package pl.lordator.android.lib.apptemplate.internal;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;

import dagger.internal.Provider;

/**
 * Used when an ArticleBridge already exists and only its fields need filling; the constructor
 * argument is not handled here.
 */
public final class ArticleBridge_MembersInjector implements MembersInjector<ArticleBridge> {
  private final Provider detailsModelMapperProvider;

  private final Provider onetAnalyticsProvider;

  private final Provider appConfigurationProvider;

  private final Provider eventFactoryProvider;

  private final Provider mainUrlHandlerProvider;

  private final Provider paywallManagerProvider;

  private ArticleBridge_MembersInjector(
      Provider detailsModelMapperProvider,
      Provider onetAnalyticsProvider,
      Provider appConfigurationProvider,
      Provider eventFactoryProvider,
      Provider mainUrlHandlerProvider,
      Provider paywallManagerProvider) {
    this.detailsModelMapperProvider = detailsModelMapperProvider;
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.mainUrlHandlerProvider = mainUrlHandlerProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  /**
   * Argument order matters: the raw providers give no type check, so a mix-up shows up only as a
   * ClassCastException in injectMembers.
   */
  public static MembersInjector<ArticleBridge> create(
      Provider detailsModelMapperProvider,
      Provider onetAnalyticsProvider,
      Provider appConfigurationProvider,
      Provider eventFactoryProvider,
      Provider mainUrlHandlerProvider,
      Provider paywallManagerProvider) {
    return new ArticleBridge_MembersInjector(
        detailsModelMapperProvider,
        onetAnalyticsProvider,
        appConfigurationProvider,
        eventFactoryProvider,
        mainUrlHandlerProvider,
        paywallManagerProvider);
  }

  /**
   * The static injectors write the fields directly, which requires those fields to be visible
   * within this package.
   */
  public static void injectAppConfiguration(ArticleBridge instance, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectDetailsModelMapper(ArticleBridge instance,
      DetailsModelMapper detailsModelMapper) {
    instance.detailsModelMapper = detailsModelMapper;
  }

  public static void injectEventFactory(ArticleBridge instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectMainUrlHandler(ArticleBridge instance, MainUrlHandler mainUrlHandler) {
    instance.mainUrlHandler = mainUrlHandler;
  }

  public static void injectOnetAnalytics(ArticleBridge instance, OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }

  public static void injectPaywallManager(ArticleBridge instance, PaywallManager paywallManager) {
    instance.paywallManager = paywallManager;
  }

  @Override
  public void injectMembers(ArticleBridge instance) {
    // Each provider is queried once per call, so a non-scoped provider gives every injected
    // instance its own fresh dependency.
    injectDetailsModelMapper(instance, (DetailsModelMapper) detailsModelMapperProvider.get());
    injectOnetAnalytics(instance, (OnetAnalytics) onetAnalyticsProvider.get());
    injectAppConfiguration(instance, (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    injectEventFactory(instance, (EventFactory) eventFactoryProvider.get());
    injectMainUrlHandler(instance, (MainUrlHandler) mainUrlHandlerProvider.get());
    injectPaywallManager(instance, (PaywallManager) paywallManagerProvider.get());
  }
}
