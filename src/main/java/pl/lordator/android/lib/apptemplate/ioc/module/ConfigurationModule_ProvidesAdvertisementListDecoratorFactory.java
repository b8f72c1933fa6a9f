package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.Advertisement;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

import ub.b_2;
import static ub.d.checkNotNullFromProvides;
import ub.e;

/**
 * Builds the list AdvertisementListProvider from the advertisement configuration and
 * PrivacyWrapper. The magazine factory yields the same type, so only the module method called
 * tells the two apart.
 */
public final class ConfigurationModule_ProvidesAdvertisementListDecoratorFactory
    implements b_2<AdvertisementListProvider> {
  private final ConfigurationModule module;

  private final e<Advertisement> advertisementProvider;

  private final e<PrivacyWrapper> privacyWrapperProvider;

  private ConfigurationModule_ProvidesAdvertisementListDecoratorFactory(
      ConfigurationModule module,
      e<Advertisement> advertisementProvider,
      e<PrivacyWrapper> privacyWrapperProvider) {
    this.module = module;
    this.advertisementProvider = advertisementProvider;
    this.privacyWrapperProvider = privacyWrapperProvider;
  }

  @Override
  public AdvertisementListProvider get() {
    // Arguments are evaluated left to right, the advertisement before the privacy wrapper. Both
    // are fetched anew on each get().
    return providesAdvertisementListDecorator(
        module, advertisementProvider.get(), privacyWrapperProvider.get());
  }

  public static ConfigurationModule_ProvidesAdvertisementListDecoratorFactory create(
      ConfigurationModule module,
      e<Advertisement> advertisementProvider,
      e<PrivacyWrapper> privacyWrapperProvider) {
    return new ConfigurationModule_ProvidesAdvertisementListDecoratorFactory(
        module, advertisementProvider, privacyWrapperProvider);
  }

  /**
   * Proxies {@link ConfigurationModule#providesAdvertisementListDecorator(Advertisement,
   * PrivacyWrapper)}.
   */
  public static AdvertisementListProvider providesAdvertisementListDecorator(
      ConfigurationModule instance,
      Advertisement advertisement,
      PrivacyWrapper privacyWrapper) {
    return checkNotNullFromProvides(
        instance.providesAdvertisementListDecorator(advertisement, privacyWrapper));
  }
}
