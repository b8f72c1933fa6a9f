/*
 * Supplies the BlocksCallback from ArticleModule.providesBlocksCallback() as a Dagger Factory. The
 * private constructor leaves create() as the way to build one, and get() forwards the stored
 * module.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesBlocksCallbackFactory
    implements Factory<BlocksCallback> {
  private final ArticleModule module;

  private ArticleModule_ProvidesBlocksCallbackFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public BlocksCallback get() {
    return providesBlocksCallback(module);
  }

  public static ArticleModule_ProvidesBlocksCallbackFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesBlocksCallbackFactory(module);
  }

  public static BlocksCallback providesBlocksCallback(ArticleModule instance) {
    // A null return from the module triggers NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesBlocksCallback());
  }
}
