/*
 * Dagger's factory for the controller. create stores the nine providers. get asks each provider
 * for a value and passes the results to newInstance, which calls the constructor. Nothing is
 * cached here: any scoping of the controller belongs to whatever holds this factory, and each
 * provider decides on its own whether it returns a shared or a new object. All nine parameter
 * types differ, so if the argument order in create, the private constructor, newInstance or the
 * Kotlin constructor drifts apart, the code fails to compile instead of binding a value to the
 * wrong parameter.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.mapper.DateMapper;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new SneakPeekConfigurationController on each get(), reading all nine providers then.
 */
public final class SneakPeekConfigurationController_Factory implements Factory<SneakPeekConfigurationController> {
  /**
   * One provider per constructor parameter of the controller, held for the life of the factory.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Lacks the Provider suffix the other fields carry, but holds a Provider just like them.
   */
  private final Provider<ImageUrlProvider> imageUrlProvider;
  private final Provider<OnetAnalytics> onetAnalyticsProvider;
  private final Provider<AppTemplateApplication> applicationProvider;
  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;
  private final Provider<DataRendererFactory> dataRendererFactoryProvider;
  private final Provider<PaidContentVerifier> paidContentVerifierProvider;
  private final Provider<DateMapper> dateMapperProvider;

  /**
   * Private, so instances come only through create.
   */
  private SneakPeekConfigurationController_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ImageUrlProvider> imageUrlProvider,
      Provider<OnetAnalytics> onetAnalyticsProvider, Provider<AppTemplateApplication> applicationProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<DataRendererFactory> dataRendererFactoryProvider,
      Provider<PaidContentVerifier> paidContentVerifierProvider, Provider<DateMapper> dateMapperProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.imageUrlProvider = imageUrlProvider;
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.applicationProvider = applicationProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.dataRendererFactoryProvider = dataRendererFactoryProvider;
    this.paidContentVerifierProvider = paidContentVerifierProvider;
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public SneakPeekConfigurationController get() {
    // Calls the providers in constructor order, once each per get. If a provider throws, the build
    // stops and no controller is returned.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), imageUrlProvider.get(),
        onetAnalyticsProvider.get(), applicationProvider.get(), appConfigurationProvider.get(),
        dataRendererFactoryProvider.get(), paidContentVerifierProvider.get(), dateMapperProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so no dependency is created until get runs.
   */
  public static SneakPeekConfigurationController_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ImageUrlProvider> imageUrlProvider,
      Provider<OnetAnalytics> onetAnalyticsProvider, Provider<AppTemplateApplication> applicationProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<DataRendererFactory> dataRendererFactoryProvider,
      Provider<PaidContentVerifier> paidContentVerifierProvider, Provider<DateMapper> dateMapperProvider) {
    return new SneakPeekConfigurationController_Factory(threadExecutorProvider, postExecutionThreadProvider,
        imageUrlProvider, onetAnalyticsProvider, applicationProvider, appConfigurationProvider,
        dataRendererFactoryProvider, paidContentVerifierProvider, dateMapperProvider);
  }

  /**
   * Keeps the constructor call in one place, so get and any caller already holding the values
   * build the controller the same way.
   */
  public static SneakPeekConfigurationController newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ImageUrlProvider imageUrlProvider, OnetAnalytics onetAnalytics,
      AppTemplateApplication application, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      DataRendererFactory dataRendererFactory, PaidContentVerifier paidContentVerifier, DateMapper dateMapper) {
    return new SneakPeekConfigurationController(threadExecutor, postExecutionThread, imageUrlProvider, onetAnalytics,
        application, appConfiguration, dataRendererFactory, paidContentVerifier, dateMapper);
  }
}
