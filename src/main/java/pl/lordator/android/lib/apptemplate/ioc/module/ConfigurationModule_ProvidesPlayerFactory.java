/*
 * Returns the Player configuration held by ConfigurationModule, calling the module on every
 * request and refusing a null value.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration.Player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesPlayerFactory implements Factory<Player> {
  /**
   * Fixed module reference; the private constructor means only create sets it.
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesPlayerFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Player get() {
    return providesPlayer(module);
  }

  public static ConfigurationModule_ProvidesPlayerFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesPlayerFactory(module);
  }

  /**
   * Preconditions throws NullPointerException when the module yields null, so get never returns
   * null.
   */
  public static Player providesPlayer(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPlayer());
  }
}
