/*
 * Supplies the article mapper held by the configuration module to Dagger, calling the module
 * afresh on every get() and rejecting a null result.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesArticleMapperFactory implements Factory<ArticleConfiguration.ArticleMapper> {
  /**
   * The module whose providesArticleMapper method yields the value; it is set once at construction
   * and never replaced.
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesArticleMapperFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public ArticleConfiguration.ArticleMapper get() {
    return providesArticleMapper(module);
  }

  public static ConfigurationModule_ProvidesArticleMapperFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesArticleMapperFactory(module);
  }

  public static ArticleConfiguration.ArticleMapper providesArticleMapper(ConfigurationModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(module.providesArticleMapper());
  }
}
