package pl.lordator.android.lib.apptemplate.internal.ads;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;

import injection.Factory;
import injection.Provider2;

/**
 * get() creates a new ConfigurableAdProvider each time, and resolves both the DFP and the Xandr
 * provider on every call.
 */
public final class ConfigurableAdProvider_Factory implements Factory<ConfigurableAdProvider> {
  private final Provider2<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider;

  private final Provider2<DfpAdProvider> dfpAdProvider;

  private final Provider2<XandrAdProvider> xandrAdProvider;

  @Override
  public ConfigurableAdProvider get() {
    // Arguments go in constructor order: advertisement configuration, DFP provider, Xandr
    // provider.
    return newInstance(advertisementProvider.get(), dfpAdProvider.get(), xandrAdProvider.get());
  }

  private ConfigurableAdProvider_Factory(
      Provider2<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider2<DfpAdProvider> dfpAdProvider, Provider2<XandrAdProvider> xandrAdProvider) {
    this.advertisementProvider = advertisementProvider;
    this.dfpAdProvider = dfpAdProvider;
    this.xandrAdProvider = xandrAdProvider;
  }

  public static ConfigurableAdProvider_Factory create(
      Provider2<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider2<DfpAdProvider> dfpAdProvider, Provider2<XandrAdProvider> xandrAdProvider) {
    return new ConfigurableAdProvider_Factory(advertisementProvider, dfpAdProvider, xandrAdProvider);
  }

  public static ConfigurableAdProvider newInstance(
      AppTemplateAdvertisementConfiguration.Advertisement advertisement, DfpAdProvider dfpAdProvider,
      XandrAdProvider xandrAdProvider) {
    return new ConfigurableAdProvider(advertisement, dfpAdProvider, xandrAdProvider);
  }
}
