/*
 * Dagger factory that builds a RelatedProvider from a thread executor and an article
 * configuration. create stores two raw providers, and each get call reads a fresh value from both
 * and constructs a new RelatedProvider through newInstance.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Provider;

public final class RelatedProvider_Factory implements dagger.internal.Factory {
  private final Provider threadExecutorProvider;

  private final Provider articleConfigurationProvider;

  private RelatedProvider_Factory(
          Provider threadExecutorProvider,
      Provider articleConfigurationProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public RelatedProvider get() {
    // The providers are untyped, so their values are cast here; a provider yielding another type
    // makes get throw ClassCastException.
    return newInstance((ThreadExecutor) threadExecutorProvider.get(),
        (ArticleConfiguration) articleConfigurationProvider.get());
  }

  public static RelatedProvider_Factory create(
      Provider threadExecutorProvider,
      Provider articleConfigurationProvider) {
    return new RelatedProvider_Factory(threadExecutorProvider, articleConfigurationProvider);
  }

  /**
   * Builds directly from ready values, bypassing the providers.
   */
  public static RelatedProvider newInstance(
      ThreadExecutor threadExecutor, ArticleConfiguration articleConfiguration) {
    return new RelatedProvider(threadExecutor, articleConfiguration);
  }
}
