/*
 * Supplies a MetaRendererFactory on demand by asking the wrapped ConfigurationModule for one on
 * each get call, and rejects a null result rather than passing it on.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesMetaRendererFactoryFactory implements Factory<MetaRendererFactory> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesMetaRendererFactoryFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper, so both the instance path and direct static callers go through
   * the same null check.
   */
  @Override
  public MetaRendererFactory get() {
    return providesMetaRendererFactory(module);
  }

  public static ConfigurationModule_ProvidesMetaRendererFactoryFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesMetaRendererFactoryFactory(module);
  }

  /**
   * Preconditions turns a null from the module into a NullPointerException, so consumers of this
   * binding never receive null.
   */
  public static MetaRendererFactory providesMetaRendererFactory(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMetaRendererFactory());
  }
}
