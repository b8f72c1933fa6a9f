package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesGdprFactory implements Factory<GdprConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesGdprFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public GdprConfiguration get() {
    return providesGdpr(module);
  }

  public static ConfigurationModule_ProvidesGdprFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesGdprFactory(module);
  }

  public static GdprConfiguration providesGdpr(ConfigurationModule module) {
    // The module must return a non-null configuration, otherwise NullPointerException is thrown.
    // Nothing is cached between calls.
    return Preconditions.checkNotNullFromProvides(module.providesGdpr());
  }
}
