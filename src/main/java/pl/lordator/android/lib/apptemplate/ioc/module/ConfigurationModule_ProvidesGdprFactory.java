/*
 * Passes the module's GdprConfiguration through to Dagger on each get() without a null check.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;

import dagger.internal.Factory;

public final class ConfigurationModule_ProvidesGdprFactory implements Factory<GdprConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesGdprFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public GdprConfiguration get() {
    // Callers must cope with null, since the static helper below does not guard against it.
    return providesGdpr(module);
  }

  public static ConfigurationModule_ProvidesGdprFactory create(ConfigurationModule module) {
    // The constructor is private, so instances are created only here.
    return new ConfigurationModule_ProvidesGdprFactory(module);
  }

  public static GdprConfiguration providesGdpr(ConfigurationModule module) {
    // The module may return null, which is passed through. Nothing is cached between calls.
    return module.providesGdpr();
  }
}
