/*
 * Supplies the nested AppTemplateApplicationConfiguration.ApiConfiguration type by calling
 * providesApiConfiguration on the held ConfigurationModule.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.ApiConfiguration;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigurationModule_ProvidesApiConfigurationFactory
    implements Factory<ApiConfiguration> {
  /**
   * This is the only state. No provider is needed because the module method takes no arguments.
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesApiConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public ApiConfiguration get() {
    // Routed through the static proxy so the null check also applies on this path.
    return providesApiConfiguration(module);
  }

  public static ConfigurationModule_ProvidesApiConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesApiConfigurationFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesApiConfiguration()}. */
  public static ApiConfiguration providesApiConfiguration(ConfigurationModule instance) {
    // A null ApiConfiguration from the module throws instead of being handed out.
    return checkNotNullFromProvides(instance.providesApiConfiguration());
  }
}
