/*
 * Exposes the module's data renderer factory as an injectable binding, with get() and the static
 * helper sharing one null-checked path.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesDataRendererFactoryFactory implements Factory<DataRendererFactory> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesDataRendererFactoryFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public DataRendererFactory get() {
    return providesDataRendererFactory(module);
  }

  public static ConfigurationModule_ProvidesDataRendererFactoryFactory create(ConfigurationModule module) {
    // The module reference passed here is fixed for the life of the factory.
    return new ConfigurationModule_ProvidesDataRendererFactoryFactory(module);
  }

  public static DataRendererFactory providesDataRendererFactory(ConfigurationModule module) {
    // A null from the module raises NullPointerException here instead of surfacing later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.providesDataRendererFactory());
  }
}
