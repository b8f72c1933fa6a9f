/*
 * Supplies the Android Context returned by ArticleModule.providesContext() as a Dagger Factory and
 * null-checks each result. The layout inflater, broadcast manager, network info and ad factories
 * in this package each take a Provider<Context> argument.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesContextFactory implements Factory<Context> {
  private final ArticleModule module;

  private ArticleModule_ProvidesContextFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static ArticleModule_ProvidesContextFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(ArticleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
