/*
 * Exposes the module's extra button method setting for injection, null-checked on every call.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesExtraButtonMethodFactory implements Factory<AppTemplateViewConfiguration.ExtraButtonMethod> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesExtraButtonMethodFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateViewConfiguration.ExtraButtonMethod get() {
    // Delegates to the static helper so both call paths share the check.
    return providesExtraButtonMethod(module);
  }

  public static ConfigurationModule_ProvidesExtraButtonMethodFactory create(
      ConfigurationModule module) {
    // Wraps the given module in a new factory; the private constructor leaves this as the only way
    // in.
    return new ConfigurationModule_ProvidesExtraButtonMethodFactory(module);
  }

  public static AppTemplateViewConfiguration.ExtraButtonMethod providesExtraButtonMethod(ConfigurationModule module) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesExtraButtonMethod());
  }
}
