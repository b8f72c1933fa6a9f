package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.Advertisement;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

import ub.b_2;
import static ub.d.checkNotNullFromProvides;
import ub.e;

/**
 * Builds the magazine AdvertisementListProvider from the same two inputs as the list factory. The
 * return type alone does not show which variant a consumer receives.
 */
public final class ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory
    implements b_2<AdvertisementListProvider> {
  private final ConfigurationModule module;

  private final e<Advertisement> advertisementProvider;

  private final e<PrivacyWrapper> privacyWrapperProvider;

  private ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory(
      ConfigurationModule module,
      e<Advertisement> advertisementProvider,
      e<PrivacyWrapper> privacyWrapperProvider) {
    this.module = module;
    this.advertisementProvider = advertisementProvider;
    this.privacyWrapperProvider = privacyWrapperProvider;
  }

  @Override
  public AdvertisementListProvider get() {
    // The advertisement is fetched before the privacy wrapper, and both are fetched again every
    // time this runs.
    return providesAdvertisementMagazineDecorator(
        module, advertisementProvider.get(), privacyWrapperProvider.get());
  }

  public static ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory create(
      ConfigurationModule module,
      e<Advertisement> advertisementProvider,
      e<PrivacyWrapper> privacyWrapperProvider) {
    return new ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory(
        module, advertisementProvider, privacyWrapperProvider);
  }

  /**
   * Proxies {@link ConfigurationModule#providesAdvertisementMagazineDecorator(Advertisement,
   * PrivacyWrapper)}.
   */
  public static AdvertisementListProvider providesAdvertisementMagazineDecorator(
      ConfigurationModule instance,
      Advertisement advertisement,
      PrivacyWrapper privacyWrapper) {
    return checkNotNullFromProvides(
        instance.providesAdvertisementMagazineDecorator(advertisement, privacyWrapper));
  }
}
