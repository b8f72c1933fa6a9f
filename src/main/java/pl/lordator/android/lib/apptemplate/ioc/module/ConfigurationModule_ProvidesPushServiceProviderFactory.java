/*
 * Provides the PushServiceProvider obtained from ConfigurationModule, calling the module on each
 * get and refusing a null result.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.internal.push.PushServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesPushServiceProviderFactory implements Factory<PushServiceProvider> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesPushServiceProviderFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public PushServiceProvider get() {
    return providesPushServiceProvider(module);
  }

  /**
   * The constructor is private, so this is the only way to build the factory; it takes the module
   * and needs no other dependencies.
   */
  public static ConfigurationModule_ProvidesPushServiceProviderFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesPushServiceProviderFactory(module);
  }

  /**
   * Preconditions converts a null module result into NullPointerException, so consumers can rely
   * on a non-null provider.
   */
  public static PushServiceProvider providesPushServiceProvider(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPushServiceProvider());
  }
}
