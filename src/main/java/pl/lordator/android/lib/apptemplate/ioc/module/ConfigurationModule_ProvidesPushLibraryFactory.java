/*
 * Supplies the PushLibrary from ConfigurationModule, fetching it from the module each time get is
 * called and rejecting null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.internal.push.PushLibrary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesPushLibraryFactory implements Factory<PushLibrary> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesPushLibraryFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * There is no caching here, so repeated calls depend entirely on the module for instance
   * identity.
   */
  @Override
  public PushLibrary get() {
    return providesPushLibrary(module);
  }

  public static ConfigurationModule_ProvidesPushLibraryFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesPushLibraryFactory(module);
  }

  /**
   * A null from the module raises NullPointerException through Preconditions instead of being
   * returned.
   */
  public static PushLibrary providesPushLibrary(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPushLibrary());
  }
}
