/*
 * Builds an AdvertisementListProvider through the held ConfigurationModule's
 * providesAdvertisementMagazineDecorator, feeding it an Advertisement and a PrivacyWrapper from
 * two providers. It shares its return type and inputs with the list decorator factory; the two
 * differ only in which module method they call. The providers are stored by create() and queried
 * only when get() runs, and the result is not cached.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.Advertisement;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory
    implements Factory<AdvertisementListProvider> {
  private final ConfigurationModule module;

  private final Provider<Advertisement> advertisementProvider;

  private final Provider<PrivacyWrapper> privacyWrapperProvider;

  private ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory(
      ConfigurationModule module,
      Provider<Advertisement> advertisementProvider,
      Provider<PrivacyWrapper> privacyWrapperProvider) {
    this.module = module;
    this.advertisementProvider = advertisementProvider;
    this.privacyWrapperProvider = privacyWrapperProvider;
  }

  @Override
  public AdvertisementListProvider get() {
    // Arguments are evaluated left to right, so the Advertisement is fetched before the
    // PrivacyWrapper. If the first provider throws, the second is never asked.
    return providesAdvertisementMagazineDecorator(
        module, advertisementProvider.get(), privacyWrapperProvider.get());
  }

  public static ConfigurationModule_ProvidesAdvertisementMagazineDecoratorFactory create(
      ConfigurationModule module,
      Provider<Advertisement> advertisementProvider,
      Provider<PrivacyWrapper> privacyWrapperProvider) {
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
    // A null result from the module throws here, so get() only ever returns a non-null provider.
    return checkNotNullFromProvides(
        instance.providesAdvertisementMagazineDecorator(advertisement, privacyWrapper));
  }
}
