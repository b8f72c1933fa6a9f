/*
 * Provides the Social view configuration from ConfigurationModule, calling the module per request
 * and rejecting null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration.Social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesSocialFactory implements Factory<Social> {
  /**
   * Module reference set once by the private constructor through create.
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesSocialFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Social get() {
    return providesSocial(module);
  }

  public static ConfigurationModule_ProvidesSocialFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesSocialFactory(module);
  }

  /**
   * A null from the module becomes NullPointerException via Preconditions.
   */
  public static Social providesSocial(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSocial());
  }
}
