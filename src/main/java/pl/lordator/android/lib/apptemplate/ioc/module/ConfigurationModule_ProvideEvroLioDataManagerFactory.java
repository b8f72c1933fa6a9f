/*
 * Hands out the EvroLioDataManager that the ConfigurationModule instance returns. There are no
 * other dependencies to resolve.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies EvroLioDataManager from the module. Only the module reference is stored.
 */
public final class ConfigurationModule_ProvideEvroLioDataManagerFactory
    implements Factory<EvroLioDataManager> {
  /**
   * Used for the instance call in provideEvroLioDataManager. A null module would fail there with a
   * NullPointerException.
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvideEvroLioDataManagerFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public EvroLioDataManager get() {
    return provideEvroLioDataManager(module);
  }

  public static ConfigurationModule_ProvideEvroLioDataManagerFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideEvroLioDataManagerFactory(module);
  }

  /** Proxies {@link ConfigurationModule#provideEvroLioDataManager()}. */
  public static EvroLioDataManager provideEvroLioDataManager(
      ConfigurationModule instance) {
    // Throws when the module returns null, so get() either yields a non-null manager or fails.
    return checkNotNullFromProvides(instance.provideEvroLioDataManager());
  }
}
