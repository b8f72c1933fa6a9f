/*
 * Supplies the build type string from the module, with a null check on each call.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesBuildTypeFactory implements Factory<String> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesBuildTypeFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Delegates to the static method so both call paths share the same null check.
    return providesBuildType(module);
  }

  public static ConfigurationModule_ProvidesBuildTypeFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesBuildTypeFactory(module);
  }

  public static String providesBuildType(ConfigurationModule module) {
    // Only null is rejected; the content of the string is not inspected.
    return Preconditions.checkNotNullFromProvides(module.providesBuildType());
  }
}
