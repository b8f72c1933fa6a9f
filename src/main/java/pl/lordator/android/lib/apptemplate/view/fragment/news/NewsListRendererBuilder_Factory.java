/*
 * Builds NewsListRendererBuilder instances for dependency injection. The create method stores
 * seven providers. Each get call then takes one value from every provider and passes them, in a
 * fixed order, to newInstance, which calls the constructor. The providers are raw-typed, so get
 * casts each value to its parameter type, and a provider that yields the wrong type fails with
 * ClassCastException only when get runs.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import dagger.internal.Factory;

import dagger.internal.Provider;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.component.SneakPeekConfigurationController;
import pl.lordator.android.lib.apptemplate.mapper.DateMapper;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionRendererFactory;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory;

/**
 * Each field holds the provider for one constructor argument. The fields are set once in the
 * constructor and never reassigned.
 */
public final class NewsListRendererBuilder_Factory implements Factory {
  private final Provider configControllerProvider;

  private final Provider trackerProvider;

  private final Provider articleDateMapperProvider;

  private final Provider dataRendererFactoryProvider;

  private final Provider appConfigurationProvider;

  private final Provider paidContentVerifierProvider;

  private final Provider customSectionRendererFactoryProvider;

  /**
   * The constructor is private, so instances come only from create, which passes the providers
   * through unchanged.
   */
  private NewsListRendererBuilder_Factory(
      Provider configControllerProvider,
      Provider trackerProvider,
      Provider articleDateMapperProvider,
      Provider dataRendererFactoryProvider,
      Provider appConfigurationProvider,
      Provider paidContentVerifierProvider,
      Provider customSectionRendererFactoryProvider) {
    this.configControllerProvider = configControllerProvider;
    this.trackerProvider = trackerProvider;
    this.articleDateMapperProvider = articleDateMapperProvider;
    this.dataRendererFactoryProvider = dataRendererFactoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.paidContentVerifierProvider = paidContentVerifierProvider;
    this.customSectionRendererFactoryProvider = customSectionRendererFactoryProvider;
  }

  @Override
  public NewsListRendererBuilder get() {
    // Every call asks each provider again. Whether two builders share a dependency depends on each
    // provider's own scoping, not on this method. The cast order must match newInstance's
    // parameter order, because all providers share one raw type and a swapped pair would compile
    // but fail at runtime.
    return newInstance((SneakPeekConfigurationController) configControllerProvider.get(), (Tracker) trackerProvider.get(), (DateMapper) articleDateMapperProvider.get(), (DataRendererFactory) dataRendererFactoryProvider.get(), (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get(), (PaidContentVerifier) paidContentVerifierProvider.get(), (CustomSectionRendererFactory) customSectionRendererFactoryProvider.get());
  }

  public static NewsListRendererBuilder_Factory create(
      Provider configControllerProvider,
      Provider trackerProvider,
      Provider articleDateMapperProvider,
      Provider dataRendererFactoryProvider,
      Provider appConfigurationProvider,
      Provider paidContentVerifierProvider,
      Provider customSectionRendererFactoryProvider) {
    return new NewsListRendererBuilder_Factory(configControllerProvider, trackerProvider, articleDateMapperProvider, dataRendererFactoryProvider, appConfigurationProvider, paidContentVerifierProvider, customSectionRendererFactoryProvider);
  }

  /**
   * This method builds the object directly from ready values without providers. Only
   * paidContentVerifier is marked as possibly null, and every argument is forwarded to the
   * constructor without checks.
   */
  public static NewsListRendererBuilder newInstance(
      SneakPeekConfigurationController configController, Tracker tracker, DateMapper dateMapper,
      DataRendererFactory dataRendererFactory, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      @Nullable PaidContentVerifier paidContentVerifier,
      CustomSectionRendererFactory customSectionRendererFactory) {
    return new NewsListRendererBuilder(configController, tracker, dateMapper, dataRendererFactory, appConfiguration, paidContentVerifier, customSectionRendererFactory);
  }
}
