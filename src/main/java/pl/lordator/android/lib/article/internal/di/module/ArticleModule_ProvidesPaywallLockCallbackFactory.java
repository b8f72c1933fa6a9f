/*
 * Supplies the PaywallLockCallback from ArticleModule.providesPaywallLockCallback() as a Dagger
 * Factory. The static method holds the logic, so it works with just a module, and get() passes the
 * stored one.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesPaywallLockCallbackFactory
    implements Factory<PaywallLockCallback> {
  private final ArticleModule module;

  private ArticleModule_ProvidesPaywallLockCallbackFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public PaywallLockCallback get() {
    return providesPaywallLockCallback(module);
  }

  public static ArticleModule_ProvidesPaywallLockCallbackFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesPaywallLockCallbackFactory(module);
  }

  public static PaywallLockCallback providesPaywallLockCallback(ArticleModule instance) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPaywallLockCallback());
  }
}
