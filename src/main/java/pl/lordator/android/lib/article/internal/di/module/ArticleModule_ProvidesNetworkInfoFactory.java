/*
 * Produces a NetworkInfo object for the Context supplied by a Provider, through
 * ArticleModule.providesNetworkInfo. Each get() resolves the Context, passes it to the module and
 * null-checks the result; nothing is cached between calls.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;

import pl.lordator.android.lib.article.util.NetworkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesNetworkInfoFactory
    implements Factory<NetworkInfo> {
  private final ArticleModule module;

  private final Provider<Context> contextProvider;

  private ArticleModule_ProvidesNetworkInfoFactory(
      ArticleModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkInfo get() {
    // The Provider is asked for a Context before the module runs, so on each call the module
    // receives the provider's current value.
    return providesNetworkInfo(module, contextProvider.get());
  }

  public static ArticleModule_ProvidesNetworkInfoFactory create(
      ArticleModule module, Provider<Context> contextProvider) {
    return new ArticleModule_ProvidesNetworkInfoFactory(module, contextProvider);
  }

  public static NetworkInfo providesNetworkInfo(ArticleModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkInfo(context));
  }
}
