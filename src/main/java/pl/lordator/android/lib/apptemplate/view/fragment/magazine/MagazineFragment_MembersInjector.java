/*
 * Dagger field injector for MagazineFragment. It holds one Provider per dependency, and on
 * injectMembers it takes a value from each provider and writes it straight into the fragment's
 * fields. create is the only way to get an instance, since the constructor is private. The static
 * inject methods each set one field and need no providers. Because the fields are assigned
 * directly from this class, those six fields on MagazineFragment must not be private or final.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.ads.ConfigurableAdProvider;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioVideoMediator;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListRendererBuilder;

public final class MagazineFragment_MembersInjector implements MembersInjector<MagazineFragment> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks them again; the
   * provider decides whether that gives a new or a shared object.
   */
  private final Provider<OnetAnalytics> analyticsProvider;

  private final Provider<ConfigurableAdProvider> configurableAdProvider;

  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final Provider<AudioVideoMediator> audioVideoMediatorProvider;

  private final Provider<NewsListRendererBuilder> newsListRendererBuilderProvider;

  private final Provider<MainUrlHandler> mainUrlHandlerProvider;

  /**
   * Private so that instances come only from create; stores the six providers in the same order as
   * the parameters.
   */
  private MagazineFragment_MembersInjector(Provider<OnetAnalytics> analyticsProvider,
      Provider<ConfigurableAdProvider> configurableAdProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<AudioVideoMediator> audioVideoMediatorProvider,
      Provider<NewsListRendererBuilder> newsListRendererBuilderProvider,
      Provider<MainUrlHandler> mainUrlHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.configurableAdProvider = configurableAdProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.audioVideoMediatorProvider = audioVideoMediatorProvider;
    this.newsListRendererBuilderProvider = newsListRendererBuilderProvider;
    this.mainUrlHandlerProvider = mainUrlHandlerProvider;
  }

  public static MembersInjector<MagazineFragment> create(
      Provider<OnetAnalytics> analyticsProvider,
      Provider<ConfigurableAdProvider> configurableAdProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<AudioVideoMediator> audioVideoMediatorProvider,
      Provider<NewsListRendererBuilder> newsListRendererBuilderProvider,
      Provider<MainUrlHandler> mainUrlHandlerProvider) {
    // The providers are not checked for null here; a null provider fails only later, with a
    // NullPointerException when injectMembers calls get on it.
    return new MagazineFragment_MembersInjector(
        analyticsProvider,
        configurableAdProvider,
        appConfigurationProvider,
        audioVideoMediatorProvider,
        newsListRendererBuilderProvider,
        mainUrlHandlerProvider);
  }

  @Override
  public void injectMembers(MagazineFragment instance) {
    // Fields are set in a fixed order, analytics first and the URL handler last; if a provider
    // throws, the fields before it are already written and the ones after it stay unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigurableAdProvider(instance, configurableAdProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectAudioVideoMediator(instance, audioVideoMediatorProvider.get());
    injectNewsListRendererBuilder(instance, newsListRendererBuilderProvider.get());
    injectMainUrlHandler(instance, mainUrlHandlerProvider.get());
  }

  /**
   * Overwrites any analytics value the fragment already held; there is no null check, so passing
   * null clears the field.
   */
  public static void injectAnalytics(MagazineFragment instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfigurableAdProvider(MagazineFragment instance, ConfigurableAdProvider configurableAdProvider) {
    instance.configurableAdProvider = configurableAdProvider;
  }

  public static void injectAppConfiguration(MagazineFragment instance, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectAudioVideoMediator(MagazineFragment instance, AudioVideoMediator audioVideoMediator) {
    instance.audioVideoMediator = audioVideoMediator;
  }

  public static void injectNewsListRendererBuilder(MagazineFragment instance, NewsListRendererBuilder newsListRendererBuilder) {
    instance.newsListRendererBuilder = newsListRendererBuilder;
  }

  public static void injectMainUrlHandler(MagazineFragment instance, MainUrlHandler mainUrlHandler) {
    instance.mainUrlHandler = mainUrlHandler;
  }
}
