/*
 * Supplies the ViewOrderProvider from ConfigurationModule, asking the module on every get and
 * rejecting a null answer.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.article.configuration.ViewOrderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesViewOrderProviderFactory implements Factory<ViewOrderProvider> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesViewOrderProviderFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * The module is called afresh on each request; no value is stored between calls.
   */
  @Override
  public ViewOrderProvider get() {
    return providesViewOrderProvider(module);
  }

  public static ConfigurationModule_ProvidesViewOrderProviderFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesViewOrderProviderFactory(module);
  }

  /**
   * Throws NullPointerException through Preconditions if the module returns null, so consumers
   * never get a missing order provider.
   */
  public static ViewOrderProvider providesViewOrderProvider(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewOrderProvider());
  }
}
