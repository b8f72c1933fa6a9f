/*
 * Wraps AnalyticsModule.providesOnetAnalytics as a Factory. create() stores the module plus
 * providers of the application and of the app configuration. get() pulls one value from each
 * provider and passes them, with the module, to the static helper, which calls the module and
 * rejects a null result. The factory holds no instance of its own, so every get() runs the module
 * method again and builds a new OnetAnalytics with a new AnalyticsConfiguration.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies OnetAnalytics built by the module from the application and its configuration, both read
 * from their providers on each get().
 */
public final class AnalyticsModule_ProvidesOnetAnalyticsFactory implements Factory<OnetAnalytics> {
  private final AnalyticsModule module;
  private final Provider<AppTemplateApplication> applicationProvider;
  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private AnalyticsModule_ProvidesOnetAnalyticsFactory(AnalyticsModule module,
      Provider<AppTemplateApplication> applicationProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public OnetAnalytics get() {
    return providesOnetAnalytics(module, applicationProvider.get(), appConfigurationProvider.get());
  }

  public static AnalyticsModule_ProvidesOnetAnalyticsFactory create(AnalyticsModule module,
      Provider<AppTemplateApplication> applicationProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider) {
    return new AnalyticsModule_ProvidesOnetAnalyticsFactory(module, applicationProvider, appConfigurationProvider);
  }

  public static OnetAnalytics providesOnetAnalytics(AnalyticsModule instance,
      AppTemplateApplication application,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    // A null return from the module method ends in a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesOnetAnalytics(application, appConfiguration));
  }
}
