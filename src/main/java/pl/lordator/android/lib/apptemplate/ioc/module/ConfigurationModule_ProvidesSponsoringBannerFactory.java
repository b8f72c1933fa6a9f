/*
 * Provides the SponsoringBanner advertisement configuration from ConfigurationModule, asking the
 * module each time get runs and rejecting null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.SponsoringBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesSponsoringBannerFactory implements Factory<SponsoringBanner> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesSponsoringBannerFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * There is no caching here; each call re-invokes the module, whose own behaviour decides whether
   * the same banner object comes back.
   */
  @Override
  public SponsoringBanner get() {
    return providesSponsoringBanner(module);
  }

  public static ConfigurationModule_ProvidesSponsoringBannerFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesSponsoringBannerFactory(module);
  }

  /**
   * A null from the module triggers NullPointerException through Preconditions rather than being
   * handed to consumers.
   */
  public static SponsoringBanner providesSponsoringBanner(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSponsoringBanner());
  }
}
