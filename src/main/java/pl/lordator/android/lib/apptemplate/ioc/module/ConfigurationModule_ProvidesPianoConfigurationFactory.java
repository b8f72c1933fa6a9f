/*
 * Supplies the PianoConfiguration from ConfigurationModule, calling the module on each get and
 * failing fast if it yields null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.PianoConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesPianoConfigurationFactory implements Factory<PianoConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesPianoConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * Routes through the static helper so the null check is applied the same way for instance and
   * static use.
   */
  @Override
  public PianoConfiguration get() {
    return providesPianoConfiguration(module);
  }

  public static ConfigurationModule_ProvidesPianoConfigurationFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesPianoConfigurationFactory(module);
  }

  /**
   * A null from the module triggers NullPointerException via Preconditions, so no caller sees a
   * missing configuration.
   */
  public static PianoConfiguration providesPianoConfiguration(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPianoConfiguration());
  }
}
