/*
 * Supplies a SocialCallback by calling ArticleModule.providesSocialCallback, which needs no other
 * dependency. create wraps the module, and get delegates to the static method.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.presentation.view.component.callback.SocialCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesSocialCallbackFactory implements Factory<SocialCallback> {
  private final ArticleModule module;

  private ArticleModule_ProvidesSocialCallbackFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public SocialCallback get() {
    return providesSocialCallback(module);
  }

  public static ArticleModule_ProvidesSocialCallbackFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesSocialCallbackFactory(module);
  }

  public static SocialCallback providesSocialCallback(ArticleModule instance) {
    SocialCallback result = instance.providesSocialCallback();
    // A null callback from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(result);
  }
}
