/*
 * Supplies the ThreadExecutor binding. It resolves ArticleConfiguration and passes it to
 * ArticleUseCaseModule.providesThreadExecutor, which returns the executor held by the
 * configuration. create pairs the module with the configuration provider, and get delegates to the
 * static method.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleUseCaseModule_ProvidesThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ArticleUseCaseModule module;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private ArticleUseCaseModule_ProvidesThreadExecutorFactory(ArticleUseCaseModule module,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.module = module;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The configuration is fetched again on each get; one shared executor relies on the @Singleton
    // scope in the module.
    return providesThreadExecutor(module, articleConfigurationProvider.get());
  }

  public static ArticleUseCaseModule_ProvidesThreadExecutorFactory create(
      ArticleUseCaseModule module,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new ArticleUseCaseModule_ProvidesThreadExecutorFactory(module, articleConfigurationProvider);
  }

  public static ThreadExecutor providesThreadExecutor(ArticleUseCaseModule instance,
      ArticleConfiguration articleConfiguration) {
    ThreadExecutor result =
        instance.providesThreadExecutor(articleConfiguration);
    // A null executor from the configuration raises an exception here, so use cases never receive
    // a null executor.
    return Preconditions.checkNotNullFromProvides(result);
  }
}
