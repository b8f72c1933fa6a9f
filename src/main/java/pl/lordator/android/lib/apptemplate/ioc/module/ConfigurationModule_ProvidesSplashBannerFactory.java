/*
 * Supplies the SplashBanner advertisement configuration from ConfigurationModule, fetching it on
 * each get and refusing a null result.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.SplashBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesSplashBannerFactory implements Factory<SplashBanner> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesSplashBannerFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper so the null check lives in one place.
   */
  @Override
  public SplashBanner get() {
    return providesSplashBanner(module);
  }

  public static ConfigurationModule_ProvidesSplashBannerFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesSplashBannerFactory(module);
  }

  /**
   * Preconditions converts a null module return into NullPointerException, so get never returns
   * null.
   */
  public static SplashBanner providesSplashBanner(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSplashBanner());
  }
}
