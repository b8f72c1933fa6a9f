/*
 * Supplies the androidx Lifecycle returned by ArticleModule.providesLifecycle() as a Dagger
 * Factory. get() forwards the stored module to the static method, which throws
 * NullPointerException if the module returns null.
 */
package pl.lordator.android.lib.article.internal.di.module;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesLifecycleFactory implements Factory<Lifecycle> {
  private final ArticleModule module;

  private ArticleModule_ProvidesLifecycleFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return providesLifecycle(module);
  }

  public static ArticleModule_ProvidesLifecycleFactory create(ArticleModule module) {
    return new ArticleModule_ProvidesLifecycleFactory(module);
  }

  /**
   * Static, so it can be called with a module alone, without a factory instance.
   */
  public static Lifecycle providesLifecycle(ArticleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLifecycle());
  }
}
