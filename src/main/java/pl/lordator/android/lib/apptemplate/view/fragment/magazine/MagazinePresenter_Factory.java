/*
 * Dagger factory that builds a MagazinePresenter from ten providers. get takes nine values for the
 * constructor through newInstance and then sets the paid-content decorator through the presenter's
 * members injector, so on every call construction comes first and field injection second. create
 * wraps the providers. newInstance builds a presenter from plain values but leaves the decorator
 * unset.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

public final class MagazinePresenter_Factory implements Factory<MagazinePresenter> {
  /**
   * Holds providers rather than values, so each get asks them again, and every get call makes a
   * new MagazinePresenter.
   */
  private final Provider<FetchController> fetchControllerProvider;

  private final Provider<ImageUrlProvider> imageUrlProvider;

  private final Provider<ObservableUseCase> observableUseCaseProvider;

  private final Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider;

  private final Provider<AppTemplateAdvertisementConfiguration.SponsoringBanner> sponsoringBannerProvider;

  private final Provider<AppTemplateViewConfiguration.ListConfiguration> listConfigurationProvider;

  private final Provider<SneakPeekListDecorator> sneakPeekListDecoratorProvider;

  /**
   * This field is a Provider of AdvertisementListProvider, so its get returns the
   * AdvertisementListProvider that goes to the constructor.
   */
  private final Provider<AdvertisementListProvider> advertisementListProvider;

  private final Provider<ListElementsInjectionConfiguration> listInjectionConfigurationProvider;

  /**
   * Not passed to the constructor; it is used only after the instance exists, through field
   * injection.
   */
  private final Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider;

  /**
   * Private so that instances come from create; assigns the ten providers one to one.
   */
  private MagazinePresenter_Factory(Provider<FetchController> fetchControllerProvider,
      Provider<ImageUrlProvider> imageUrlProvider,
      Provider<ObservableUseCase> observableUseCaseProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<AppTemplateAdvertisementConfiguration.SponsoringBanner> sponsoringBannerProvider,
      Provider<AppTemplateViewConfiguration.ListConfiguration> listConfigurationProvider,
      Provider<SneakPeekListDecorator> sneakPeekListDecoratorProvider,
      Provider<AdvertisementListProvider> advertisementListProvider,
      Provider<ListElementsInjectionConfiguration> listInjectionConfigurationProvider,
      Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider) {
    this.fetchControllerProvider = fetchControllerProvider;
    this.imageUrlProvider = imageUrlProvider;
    this.observableUseCaseProvider = observableUseCaseProvider;
    this.advertisementProvider = advertisementProvider;
    this.sponsoringBannerProvider = sponsoringBannerProvider;
    this.listConfigurationProvider = listConfigurationProvider;
    this.sneakPeekListDecoratorProvider = sneakPeekListDecoratorProvider;
    this.advertisementListProvider = advertisementListProvider;
    this.listInjectionConfigurationProvider = listInjectionConfigurationProvider;
    this.paidContentListItemDecoratorProvider = paidContentListItemDecoratorProvider;
  }

  @Override
  public MagazinePresenter get() {
    // Providers are called in constructor-parameter order; if one throws, no presenter is built
    // and the later providers are never asked.
    MagazinePresenter instance = newInstance(fetchControllerProvider.get(), imageUrlProvider.get(), observableUseCaseProvider.get(), advertisementProvider.get(), sponsoringBannerProvider.get(), listConfigurationProvider.get(), sneakPeekListDecoratorProvider.get(), advertisementListProvider.get(), listInjectionConfigurationProvider.get());
    // The decorator is set only after the constructor has returned, so code in the
    // MagazinePresenter constructor sees it unset; it must stay a field that
    // MagazinePresenter_MembersInjector can write.
    MagazinePresenter_MembersInjector.injectPaidContentListItemDecorator(instance, paidContentListItemDecoratorProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them or checking them for null, so any failure first
   * appears on get.
   */
  public static MagazinePresenter_Factory create(
      Provider<FetchController> fetchControllerProvider, Provider<ImageUrlProvider> imageUrlProvider,
      Provider<ObservableUseCase> observableUseCaseProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<AppTemplateAdvertisementConfiguration.SponsoringBanner> sponsoringBannerProvider,
      Provider<AppTemplateViewConfiguration.ListConfiguration> listConfigurationProvider,
      Provider<SneakPeekListDecorator> sneakPeekListDecoratorProvider,
      Provider<AdvertisementListProvider> advertisementListProvider,
      Provider<ListElementsInjectionConfiguration> listInjectionConfigurationProvider,
      Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider) {
    return new MagazinePresenter_Factory(
        fetchControllerProvider,
        imageUrlProvider,
        observableUseCaseProvider,
        advertisementProvider,
        sponsoringBannerProvider,
        listConfigurationProvider,
        sneakPeekListDecoratorProvider,
        advertisementListProvider,
        listInjectionConfigurationProvider,
        paidContentListItemDecoratorProvider);
  }

  /**
   * Builds a presenter from constructor arguments only; callers who use this directly must set
   * paidContentListItemDecorator themselves, for example through
   * MagazinePresenter_MembersInjector.injectPaidContentListItemDecorator.
   */
  public static MagazinePresenter newInstance(
      FetchController fetchController, ImageUrlProvider imageUrlProvider,
      ObservableUseCase observableUseCase,
      AppTemplateAdvertisementConfiguration.Advertisement advertisement,
      AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner,
      AppTemplateViewConfiguration.ListConfiguration listConfiguration,
      SneakPeekListDecorator sneakPeekListDecorator,
      AdvertisementListProvider advertisementListProvider,
      ListElementsInjectionConfiguration listInjectionConfiguration) {
    return new MagazinePresenter(fetchController, imageUrlProvider, observableUseCase, advertisement, sponsoringBanner, listConfiguration, sneakPeekListDecorator, advertisementListProvider, listInjectionConfiguration);
  }
}
