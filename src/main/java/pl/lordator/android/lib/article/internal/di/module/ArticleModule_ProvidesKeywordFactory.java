/*
 * Supplies the String returned by ArticleModule.providesKeyword() as a Dagger Factory. It stores
 * only the module, and each get() calls providesKeyword again and null-checks the result, throwing
 * NullPointerException on null.
 */
package pl.lordator.android.lib.article.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesKeywordFactory implements Factory<String> {
  private final ArticleModule module;

  private ArticleModule_ProvidesKeywordFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesKeyword(module);
  }

  public static ArticleModule_ProvidesKeywordFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesKeywordFactory(module);
  }

  public static String providesKeyword(ArticleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesKeyword());
  }
}
