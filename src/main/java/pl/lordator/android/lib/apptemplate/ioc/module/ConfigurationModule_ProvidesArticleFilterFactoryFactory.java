/*
 * Supplies the nested AppTemplateViewConfiguration.ArticleFilterFactory type from the held
 * ConfigurationModule. The value returned by get() is itself an ArticleFilterFactory object, not
 * another instance of this class.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration.ArticleFilterFactory;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigurationModule_ProvidesArticleFilterFactoryFactory
    implements Factory<ArticleFilterFactory> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesArticleFilterFactoryFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public ArticleFilterFactory get() {
    // Goes through the static proxy, which applies the null check.
    return providesArticleFilterFactory(module);
  }

  public static ConfigurationModule_ProvidesArticleFilterFactoryFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesArticleFilterFactoryFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesArticleFilterFactory()}. */
  public static ArticleFilterFactory providesArticleFilterFactory(ConfigurationModule instance) {
    // A null ArticleFilterFactory from the module throws instead of reaching callers.
    return checkNotNullFromProvides(instance.providesArticleFilterFactory());
  }
}
