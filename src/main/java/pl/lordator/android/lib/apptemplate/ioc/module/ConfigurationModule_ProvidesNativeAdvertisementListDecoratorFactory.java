/*
 * Builds an AdvertisementListProvider by passing an Advertisement and a PrivacyWrapper to
 * ConfigurationModule.providesNativeAdvertisementListDecorator. Both dependencies are held as
 * Providers and resolved only when get runs, so obtaining them is deferred until a decorator is
 * actually requested.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.Advertisement;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesNativeAdvertisementListDecoratorFactory implements Factory<AdvertisementListProvider> {
  private final ConfigurationModule module;

  /**
   * Source of the Advertisement argument; it is queried once per get call.
   */
  private final Provider<Advertisement> advertisementProvider;

  /**
   * Source of the PrivacyWrapper argument; it is queried once per get call, after
   * advertisementProvider.
   */
  private final Provider<PrivacyWrapper> privacyWrapperProvider;

  private ConfigurationModule_ProvidesNativeAdvertisementListDecoratorFactory(
      ConfigurationModule module, Provider<Advertisement> advertisementProvider,
      Provider<PrivacyWrapper> privacyWrapperProvider) {
    this.module = module;
    this.advertisementProvider = advertisementProvider;
    this.privacyWrapperProvider = privacyWrapperProvider;
  }

  @Override
  public AdvertisementListProvider get() {
    // Java evaluates arguments left to right, so the Advertisement is fetched before the
    // PrivacyWrapper; an exception from either provider propagates before the module method runs.
    return providesNativeAdvertisementListDecorator(module, advertisementProvider.get(), privacyWrapperProvider.get());
  }

  public static ConfigurationModule_ProvidesNativeAdvertisementListDecoratorFactory create(
      ConfigurationModule module, Provider<Advertisement> advertisementProvider,
      Provider<PrivacyWrapper> privacyWrapperProvider) {
    return new ConfigurationModule_ProvidesNativeAdvertisementListDecoratorFactory(module, advertisementProvider, privacyWrapperProvider);
  }

  /**
   * Lets callers that already hold both values skip the providers; a null return from the module
   * raises NullPointerException.
   */
  public static AdvertisementListProvider providesNativeAdvertisementListDecorator(
      ConfigurationModule instance, Advertisement advertisement, PrivacyWrapper privacyWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesNativeAdvertisementListDecorator(advertisement, privacyWrapper));
  }
}
