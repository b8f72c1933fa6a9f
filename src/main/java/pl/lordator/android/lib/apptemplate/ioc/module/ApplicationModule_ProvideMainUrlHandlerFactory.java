/*
 * Creates the MainUrlHandler from three resolved inputs: the nested AppConfiguration, an analytics
 * object and an EventFactory. get() pulls each from its provider and passes them to the static
 * provideMainUrlHandler, which calls ApplicationModule.provideMainUrlHandler and rejects null.
 * create() is the entry point because the constructor is private.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideMainUrlHandlerFactory implements Factory<MainUrlHandler> {
  private final ApplicationModule module;

  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final Provider<OnetAnalytics> onetAnalyticsProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private ApplicationModule_ProvideMainUrlHandlerFactory(
          ApplicationModule module,
          Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
          Provider<OnetAnalytics> onetAnalyticsProvider, Provider<EventFactory> eventFactoryProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public MainUrlHandler get() {
    // Each get() resolves all three providers anew and calls the module again. No handler is
    // retained in this class.
    return provideMainUrlHandler(
        module,
        appConfigurationProvider.get(),
        onetAnalyticsProvider.get(),
        eventFactoryProvider.get());
  }

  public static ApplicationModule_ProvideMainUrlHandlerFactory create(
          ApplicationModule module,
          Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
          Provider<OnetAnalytics> onetAnalyticsProvider, Provider<EventFactory> eventFactoryProvider) {
    return new ApplicationModule_ProvideMainUrlHandlerFactory(module, appConfigurationProvider, onetAnalyticsProvider, eventFactoryProvider);
  }

  /**
   * The configuration parameter is named applicationConfiguration here, while the provider field
   * is appConfigurationProvider. Both refer to the same nested AppConfiguration type.
   */
  public static MainUrlHandler provideMainUrlHandler(
          ApplicationModule instance,
          AppTemplateApplicationConfiguration.AppConfiguration applicationConfiguration,
          OnetAnalytics onetAnalytics, EventFactory eventFactory) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions
        .checkNotNullFromProvides(instance.provideMainUrlHandler(applicationConfiguration, onetAnalytics, eventFactory));
  }
}
