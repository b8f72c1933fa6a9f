/*
 * Produces a LayoutInflater from the Context supplied by a Provider by passing it into
 * ArticleModule.providesLayoutInflater. Each get() first resolves the context, then asks the
 * module, then null-checks the inflater.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesLayoutInflaterFactory
    implements Factory<LayoutInflater> {
  private final ArticleModule module;

  /**
   * Queried once per get(), so the inflater is built against the context the provider returns at
   * that time.
   */
  private final Provider<Context> contextProvider;

  private ArticleModule_ProvidesLayoutInflaterFactory(
      ArticleModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LayoutInflater get() {
    return providesLayoutInflater(module, contextProvider.get());
  }

  public static ArticleModule_ProvidesLayoutInflaterFactory create(
      ArticleModule module, Provider<Context> contextProvider) {
    return new ArticleModule_ProvidesLayoutInflaterFactory(module, contextProvider);
  }

  public static LayoutInflater providesLayoutInflater(
      ArticleModule instance, Context context) {
    // NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesLayoutInflater(context));
  }
}
