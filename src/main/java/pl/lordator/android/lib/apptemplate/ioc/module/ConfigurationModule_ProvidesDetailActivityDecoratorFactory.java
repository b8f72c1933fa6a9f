/*
 * Supplies the detail activity decorator from the configuration module, checked for null and not
 * cached, so every get() calls the module again.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivityDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesDetailActivityDecoratorFactory implements Factory<DetailActivityDecorator> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesDetailActivityDecoratorFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public DetailActivityDecorator get() {
    return providesDetailActivityDecorator(module);
  }

  public static ConfigurationModule_ProvidesDetailActivityDecoratorFactory create(ConfigurationModule module) {
    // Instances come only from here, as the constructor is private.
    return new ConfigurationModule_ProvidesDetailActivityDecoratorFactory(module);
  }

  public static DetailActivityDecorator providesDetailActivityDecorator(ConfigurationModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesDetailActivityDecorator());
  }
}
