/*
 * Builds an AdvertisementListProvider through the held ConfigurationModule's
 * providesAdvertisementListDecorator. The module combines an Advertisement and a PrivacyWrapper,
 * each taken from its own provider. All three dependencies are fixed at create() time, but the two
 * providers are only asked when get() runs. The magazine decorator factory takes the same inputs
 * and returns the same type, but calls a different module method.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.Advertisement;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesAdvertisementListDecoratorFactory
    implements Factory<AdvertisementListProvider> {
  private final ConfigurationModule module;

  private final Provider<Advertisement> advertisementProvider;

  private final Provider<PrivacyWrapper> privacyWrapperProvider;

  private ConfigurationModule_ProvidesAdvertisementListDecoratorFactory(
      ConfigurationModule module,
      Provider<Advertisement> advertisementProvider,
      Provider<PrivacyWrapper> privacyWrapperProvider) {
    this.module = module;
    this.advertisementProvider = advertisementProvider;
    this.privacyWrapperProvider = privacyWrapperProvider;
  }

  @Override
  public AdvertisementListProvider get() {
    // Java evaluates arguments left to right, so the Advertisement provider is queried before the
    // PrivacyWrapper provider. If the first throws, the second is never asked.
    return providesAdvertisementListDecorator(
        module, advertisementProvider.get(), privacyWrapperProvider.get());
  }

  public static ConfigurationModule_ProvidesAdvertisementListDecoratorFactory create(
      ConfigurationModule module,
      Provider<Advertisement> advertisementProvider,
      Provider<PrivacyWrapper> privacyWrapperProvider) {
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
    // A null decorator from the module throws instead of being returned.
    return checkNotNullFromProvides(
        instance.providesAdvertisementListDecorator(advertisement, privacyWrapper));
  }
}
