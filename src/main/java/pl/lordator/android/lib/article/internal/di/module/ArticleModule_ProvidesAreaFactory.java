/*
 * Supplies the String returned by ArticleModule.providesArea() as a Dagger Factory and rejects a
 * null result. get() forwards to the static providesArea, so the same value can also be obtained
 * with a module and no factory instance.
 */
package pl.lordator.android.lib.article.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesAreaFactory implements Factory<String> {
  private final ArticleModule module;

  private ArticleModule_ProvidesAreaFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesArea(module);
  }

  public static ArticleModule_ProvidesAreaFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesAreaFactory(module);
  }

  public static String providesArea(ArticleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesArea());
  }
}
