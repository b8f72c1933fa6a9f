/*
 * Supplies an optional RelatedDataRendererFactory from ConfigurationModule; null is an allowed
 * result and is passed through without any check.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.configuration.RelatedDataRendererFactory;

import dagger.internal.Factory;

public final class ConfigurationModule_ProvidesRelatedDataRendererFactoryFactory implements Factory<RelatedDataRendererFactory> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesRelatedDataRendererFactoryFactory(
      ConfigurationModule module) {
    this.module = module;
  }

  /**
   * May return null, meaning no related-data renderer is configured, so consumers must handle
   * absence.
   */
  @Override
  @Nullable
  public RelatedDataRendererFactory get() {
    return providesRelatedDataRendererFactory(module);
  }

  public static ConfigurationModule_ProvidesRelatedDataRendererFactoryFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesRelatedDataRendererFactoryFactory(module);
  }

  /**
   * Unlike the checked factories, this one calls no Preconditions, so a null from the module flows
   * straight to the caller.
   */
  @Nullable
  public static RelatedDataRendererFactory providesRelatedDataRendererFactory(
      ConfigurationModule instance) {
    return instance.providesRelatedDataRendererFactory();
  }
}
