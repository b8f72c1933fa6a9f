/*
 * Provides the article ListStyle from the module, null-checked each time get() runs.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.article.configuration.ListStyle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesListStyleFactory implements Factory<ListStyle> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesListStyleFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public ListStyle get() {
    return providesListStyle(module);
  }

  public static ConfigurationModule_ProvidesListStyleFactory create(ConfigurationModule module) {
    // The only way to create the factory, since the constructor is private.
    return new ConfigurationModule_ProvidesListStyleFactory(module);
  }

  public static ListStyle providesListStyle(ConfigurationModule module) {
    // A null from the module throws NullPointerException; any non-null ListStyle is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(module.providesListStyle());
  }
}
