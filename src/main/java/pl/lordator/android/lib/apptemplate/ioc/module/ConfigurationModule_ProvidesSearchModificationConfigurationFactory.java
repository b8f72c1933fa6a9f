/*
 * Supplies the SneakPeekListDecorator from
 * ConfigurationModule.providesSearchModificationConfiguration, a different module method from the
 * one behind the other decorator factory of the same type.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesSearchModificationConfigurationFactory implements Factory<SneakPeekListDecorator> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesSearchModificationConfigurationFactory(
      ConfigurationModule module) {
    this.module = module;
  }

  /**
   * The module is consulted on every call; nothing is stored between calls.
   */
  @Override
  public SneakPeekListDecorator get() {
    return providesSearchModificationConfiguration(module);
  }

  public static ConfigurationModule_ProvidesSearchModificationConfigurationFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesSearchModificationConfigurationFactory(module);
  }

  /**
   * Preconditions throws NullPointerException if the module returns null, so search consumers
   * always get a decorator.
   */
  public static SneakPeekListDecorator providesSearchModificationConfiguration(
      ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearchModificationConfiguration());
  }
}
