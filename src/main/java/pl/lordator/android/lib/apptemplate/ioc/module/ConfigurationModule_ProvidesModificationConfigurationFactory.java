/*
 * Hands out the SneakPeekListDecorator built by
 * ConfigurationModule.providesModificationConfiguration, calling the module again on every get.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesModificationConfigurationFactory implements Factory<SneakPeekListDecorator> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesModificationConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each get re-invokes the module method; any reuse of one decorator
   * depends on what the module itself returns.
   */
  @Override
  public SneakPeekListDecorator get() {
    return providesModificationConfiguration(module);
  }

  public static ConfigurationModule_ProvidesModificationConfigurationFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesModificationConfigurationFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException through Preconditions instead of
   * reaching the caller.
   */
  public static SneakPeekListDecorator providesModificationConfiguration(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesModificationConfiguration());
  }
}
