/*
 * Supplies the ArticleConfiguration.DisclaimerDecorator from
 * ArticleModule.providesDisclaimerDecorator() as a Dagger Factory. Unlike the mapper factory, it
 * needs no configuration input, only the module.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesDisclaimerDecoratorFactory
    implements Factory<ArticleConfiguration.DisclaimerDecorator> {
  private final ArticleModule module;

  private ArticleModule_ProvidesDisclaimerDecoratorFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public ArticleConfiguration.DisclaimerDecorator get() {
    return providesDisclaimerDecorator(module);
  }

  public static ArticleModule_ProvidesDisclaimerDecoratorFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesDisclaimerDecoratorFactory(module);
  }

  public static ArticleConfiguration.DisclaimerDecorator providesDisclaimerDecorator(
      ArticleModule instance) {
    // The module's return value is checked, and a null one raises NullPointerException, so
    // dependents never get a null decorator.
    return Preconditions.checkNotNullFromProvides(instance.providesDisclaimerDecorator());
  }
}
