/*
 * Supplies the PostExecutionThread binding. It resolves ArticleConfiguration and passes it to
 * ArticleUseCaseModule.providesPostExecutionThread, which returns the thread object held by the
 * configuration. create pairs the module with the configuration provider, and get delegates to the
 * static method.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleUseCaseModule_ProvidesPostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ArticleUseCaseModule module;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private ArticleUseCaseModule_ProvidesPostExecutionThreadFactory(ArticleUseCaseModule module,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.module = module;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The configuration is resolved on every get; singleton caching of the result is a matter of
    // the module's @Singleton scope.
    return providesPostExecutionThread(module, articleConfigurationProvider.get());
  }

  public static ArticleUseCaseModule_ProvidesPostExecutionThreadFactory create(
      ArticleUseCaseModule module,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new ArticleUseCaseModule_ProvidesPostExecutionThreadFactory(module, articleConfigurationProvider);
  }

  public static PostExecutionThread providesPostExecutionThread(ArticleUseCaseModule instance,
      ArticleConfiguration articleConfiguration) {
    PostExecutionThread result =
        instance.providesPostExecutionThread(articleConfiguration);
    // If the configuration returns null, injection fails here with an exception rather than later
    // on the first post to the thread.
    return Preconditions.checkNotNullFromProvides(result);
  }
}
