/*
 * Produces a LocalBroadcastManager for the Context obtained from a Provider, via
 * ArticleModule.providesLocalBroadcastManager. The Context is fetched each time get() runs and
 * passed to the module. The returned manager is null-checked before it is handed back.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesLocalBroadcastManagerFactory
    implements Factory<LocalBroadcastManager> {
  private final ArticleModule module;

  /**
   * Resolved lazily: the factory can be created before the provider can yield a Context, as long
   * as it can by the first get().
   */
  private final Provider<Context> contextProvider;

  private ArticleModule_ProvidesLocalBroadcastManagerFactory(
      ArticleModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return providesLocalBroadcastManager(module, contextProvider.get());
  }

  public static ArticleModule_ProvidesLocalBroadcastManagerFactory create(
      ArticleModule module, Provider<Context> contextProvider) {
    return new ArticleModule_ProvidesLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager providesLocalBroadcastManager(
      ArticleModule instance, Context context) {
    // Throws NullPointerException on a null manager.
    return Preconditions.checkNotNullFromProvides(instance.providesLocalBroadcastManager(context));
  }
}
