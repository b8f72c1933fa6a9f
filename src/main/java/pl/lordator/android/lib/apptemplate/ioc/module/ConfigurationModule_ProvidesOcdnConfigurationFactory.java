/*
 * Supplies the OcdnConfiguration taken from ConfigurationModule, asking the module afresh on every
 * get and refusing a null answer.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.OcdnConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesOcdnConfigurationFactory implements Factory<OcdnConfiguration> {
  /**
   * Module whose providesOcdnConfiguration is called on each request; it is fixed at construction.
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesOcdnConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public OcdnConfiguration get() {
    return providesOcdnConfiguration(module);
  }

  public static ConfigurationModule_ProvidesOcdnConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesOcdnConfigurationFactory(module);
  }

  /**
   * If the module returns null, Preconditions throws NullPointerException here instead of
   * returning it.
   */
  public static OcdnConfiguration providesOcdnConfiguration(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesOcdnConfiguration());
  }
}
