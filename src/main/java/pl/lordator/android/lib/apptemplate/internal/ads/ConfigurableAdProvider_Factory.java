/*
 * Creates ConfigurableAdProvider objects from an advertisement configuration plus the DFP and
 * Xandr ad providers. Each get() asks every provider for a value and passes the three to
 * newInstance, which invokes the constructor. create is the only entry point because the
 * constructor is private.
 */
package pl.lordator.android.lib.apptemplate.internal.ads;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigurableAdProvider_Factory implements Factory<ConfigurableAdProvider> {
  private final Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider;

  private final Provider<DfpAdProvider> dfpAdProvider;

  /**
   * Provider fields are final and set once in the constructor; a null provider would only fail
   * later, when get() dereferences it.
   */
  private final Provider<XandrAdProvider> xandrAdProvider;

  @Override
  public ConfigurableAdProvider get() {
    return newInstance(advertisementProvider.get(), dfpAdProvider.get(), xandrAdProvider.get());
  }

  private ConfigurableAdProvider_Factory(
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<DfpAdProvider> dfpAdProvider, Provider<XandrAdProvider> xandrAdProvider) {
    this.advertisementProvider = advertisementProvider;
    this.dfpAdProvider = dfpAdProvider;
    this.xandrAdProvider = xandrAdProvider;
  }

  public static ConfigurableAdProvider_Factory create(
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<DfpAdProvider> dfpAdProvider, Provider<XandrAdProvider> xandrAdProvider) {
    return new ConfigurableAdProvider_Factory(advertisementProvider, dfpAdProvider, xandrAdProvider);
  }

  /**
   * Lets callers build a provider directly from dependencies they already hold, bypassing the
   * providers.
   */
  public static ConfigurableAdProvider newInstance(
      AppTemplateAdvertisementConfiguration.Advertisement advertisement, DfpAdProvider dfpAdProvider,
      XandrAdProvider xandrAdProvider) {
    return new ConfigurableAdProvider(advertisement, dfpAdProvider, xandrAdProvider);
  }
}
