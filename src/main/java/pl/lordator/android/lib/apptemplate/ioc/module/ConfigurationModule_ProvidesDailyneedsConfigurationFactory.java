/*
 * Supplies the list elements injection configuration from the module's
 * providesDailyneedsConfiguration, checking that it is non-null on each request.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesDailyneedsConfigurationFactory implements Factory<ListElementsInjectionConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesDailyneedsConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public ListElementsInjectionConfiguration get() {
    // No caching: every get() asks the module again, so instance identity is up to the module.
    return providesDailyneedsConfiguration(module);
  }

  public static ConfigurationModule_ProvidesDailyneedsConfigurationFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesDailyneedsConfigurationFactory(module);
  }

  public static ListElementsInjectionConfiguration providesDailyneedsConfiguration(ConfigurationModule module) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesDailyneedsConfiguration());
  }
}
