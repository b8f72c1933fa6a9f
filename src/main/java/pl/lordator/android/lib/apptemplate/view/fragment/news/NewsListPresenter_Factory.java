/*
 * Dagger factory that builds NewsListPresenter in two steps: construction through newInstance,
 * then field injection of the paid content decorator through NewsListPresenter_MembersInjector. It
 * holds one Provider per dependency and calls each one afresh on every get(), so every call yields
 * a new presenter built from whatever the providers return at that moment. Only the paid content
 * decorator bypasses the constructor, and it is applied after construction, so the presenter never
 * has it while it is being built.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import dagger.internal.Factory;

import dagger.internal.Provider;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator;
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

/**
 * The constructor is private, so instances come only from create. newInstance serves callers that
 * already hold the dependency objects.
 */
public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final Provider<FetchController> fetchControllerProvider;

  private final Provider<ImageUrlProvider> imageUrlProvider;

  private final Provider<ObservableUseCase> observableUseCaseProvider;

  private final Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider;

  private final Provider<AppTemplateAdvertisementConfiguration.SponsoringBanner> sponsoringBannerProvider;

  private final Provider<SneakPeekListDecorator> sneakPeekListDecoratorProvider;

  private final Provider<AppTemplateViewConfiguration.ListConfiguration> listConfigurationProvider;

  private final Provider<OnetAnalytics> analyticsProvider;

  /**
   * Both ad list providers share a type, so only their position tells them apart. This one is the
   * regular advertisement list provider, passed ninth.
   */
  private final Provider<AdvertisementListProvider> advertisementListProvider;

  /**
   * The native advertisement list provider, passed tenth. Swapping it with the previous one still
   * compiles, but it exchanges the regular and native decorators inside the presenter.
   */
  private final Provider<AdvertisementListProvider> nativeAdvertisementListProvider;

  private final Provider<ListElementsInjectionConfiguration> listInjectionConfigurationProvider;

  /**
   * Not a constructor argument. It is used only in get() for field injection after the presenter
   * exists.
   */
  private final Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider;

  private NewsListPresenter_Factory(Provider<FetchController> fetchControllerProvider,
      Provider<ImageUrlProvider> imageUrlProvider,
      Provider<ObservableUseCase> observableUseCaseProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<AppTemplateAdvertisementConfiguration.SponsoringBanner> sponsoringBannerProvider,
      Provider<SneakPeekListDecorator> sneakPeekListDecoratorProvider,
      Provider<AppTemplateViewConfiguration.ListConfiguration> listConfigurationProvider,
      Provider<OnetAnalytics> analyticsProvider,
      Provider<AdvertisementListProvider> advertisementListProvider,
      Provider<AdvertisementListProvider> nativeAdvertisementListProvider,
      Provider<ListElementsInjectionConfiguration> listInjectionConfigurationProvider,
      Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider) {
    this.fetchControllerProvider = fetchControllerProvider;
    this.imageUrlProvider = imageUrlProvider;
    this.observableUseCaseProvider = observableUseCaseProvider;
    this.advertisementProvider = advertisementProvider;
    this.sponsoringBannerProvider = sponsoringBannerProvider;
    this.sneakPeekListDecoratorProvider = sneakPeekListDecoratorProvider;
    this.listConfigurationProvider = listConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.advertisementListProvider = advertisementListProvider;
    this.nativeAdvertisementListProvider = nativeAdvertisementListProvider;
    this.listInjectionConfigurationProvider = listInjectionConfigurationProvider;
    this.paidContentListItemDecoratorProvider = paidContentListItemDecoratorProvider;
  }

  @Override
  public NewsListPresenter get() {
    // Providers are resolved in the constructor's argument order, and all of them are resolved
    // again on every get() call.
    NewsListPresenter instance = newInstance(fetchControllerProvider.get(), imageUrlProvider.get(),
        observableUseCaseProvider.get(), advertisementProvider.get(),
        sponsoringBannerProvider.get(), sneakPeekListDecoratorProvider.get(),
        listConfigurationProvider.get(), analyticsProvider.get(),
        advertisementListProvider.get(), nativeAdvertisementListProvider.get(),
        listInjectionConfigurationProvider.get());
    // Must follow construction, because the field can only be set on an existing instance and
    // processDomainSneakPeek needs it before first use.
    NewsListPresenter_MembersInjector.injectPaidContentListItemDecorator(instance, paidContentListItemDecoratorProvider.get());
    return instance;
  }

  /**
   * Argument order mirrors the private constructor; same-typed Provider arguments are not checked by
   * the compiler against their meaning.
   */
  public static NewsListPresenter_Factory create(Provider<FetchController> fetchControllerProvider,
      Provider<ImageUrlProvider> imageUrlProvider,
      Provider<ObservableUseCase> observableUseCaseProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<AppTemplateAdvertisementConfiguration.SponsoringBanner> sponsoringBannerProvider,
      Provider<SneakPeekListDecorator> sneakPeekListDecoratorProvider,
      Provider<AppTemplateViewConfiguration.ListConfiguration> listConfigurationProvider,
      Provider<OnetAnalytics> analyticsProvider,
      Provider<AdvertisementListProvider> advertisementListProvider,
      Provider<AdvertisementListProvider> nativeAdvertisementListProvider,
      Provider<ListElementsInjectionConfiguration> listInjectionConfigurationProvider,
      Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider) {
    return new NewsListPresenter_Factory(fetchControllerProvider, imageUrlProvider, observableUseCaseProvider, advertisementProvider, sponsoringBannerProvider, sneakPeekListDecoratorProvider, listConfigurationProvider, analyticsProvider, advertisementListProvider, nativeAdvertisementListProvider, listInjectionConfigurationProvider, paidContentListItemDecoratorProvider);
  }

  /**
   * Constructs a presenter without field injection. A presenter built here has no paid content
   * decorator until injectPaidContentListItemDecorator or a MembersInjector sets it.
   */
  public static NewsListPresenter newInstance(FetchController fetchController,
      ImageUrlProvider imageUrlProvider, ObservableUseCase observableUseCase,
      AppTemplateAdvertisementConfiguration.Advertisement advertisement,
      AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner,
      SneakPeekListDecorator sneakPeekListDecorator,
      AppTemplateViewConfiguration.ListConfiguration listConfiguration,
      OnetAnalytics onetAnalytics, AdvertisementListProvider advertisementListProvider,
      AdvertisementListProvider nativeAdvertisementListProvider,
      ListElementsInjectionConfiguration listInjectionConfiguration) {
    return new NewsListPresenter(fetchController, imageUrlProvider, observableUseCase, advertisement, sponsoringBanner, sneakPeekListDecorator, listConfiguration, onetAnalytics, advertisementListProvider, nativeAdvertisementListProvider, listInjectionConfiguration);
  }
}
