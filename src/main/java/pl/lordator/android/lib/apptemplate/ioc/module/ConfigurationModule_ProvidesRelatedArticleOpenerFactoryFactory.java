/*
 * Supplies the RelatedArticleOpenerFactory from ConfigurationModule, asking the module anew on
 * each get call and rejecting null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration.RelatedArticleOpenerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesRelatedArticleOpenerFactoryFactory implements Factory<RelatedArticleOpenerFactory> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesRelatedArticleOpenerFactoryFactory(
      ConfigurationModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static method, keeping a single path, with one null check, for both the
   * instance and the static entry point.
   */
  @Override
  public RelatedArticleOpenerFactory get() {
    return providesRelatedArticleOpenerFactory(module);
  }

  public static ConfigurationModule_ProvidesRelatedArticleOpenerFactoryFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesRelatedArticleOpenerFactoryFactory(module);
  }

  /**
   * Static entry for callers that hold the module directly; a null from the module causes
   * NullPointerException via Preconditions.
   */
  public static RelatedArticleOpenerFactory providesRelatedArticleOpenerFactory(
      ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRelatedArticleOpenerFactory());
  }
}
