/*
 * Supplies the nullable RelatedPresenter binding. get resolves five dependencies from their
 * providers and hands them to ArticleUseCaseModule.providesRelatedPresenter, which returns null
 * when no RelatedProvider is bound. Unlike the other factories here, the static method passes the
 * module's result through with no null check. This matches the @Nullable on get, on the static
 * method and on the module method.
 */
package pl.lordator.android.lib.article.internal.di.module;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.mapper.RelatedModelDataMapper;
import pl.lordator.android.lib.article.presentation.presenter.RelatedPresenter;
import pl.lordator.android.lib.article.presentation.presenter.RelatedProvider;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArticleUseCaseModule_ProvidesRelatedPresenterFactory implements Factory<RelatedPresenter> {
  private final ArticleUseCaseModule module;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  /**
   * Provider of the RelatedProvider dependency; its get may yield null, which is what makes the
   * presenter optional.
   */
  private final Provider<RelatedProvider> relatedProvider;

  private final Provider<RelatedModelDataMapper> relatedModelDataMapperProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private ArticleUseCaseModule_ProvidesRelatedPresenterFactory(ArticleUseCaseModule module,
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<RelatedProvider> relatedProvider,
      Provider<RelatedModelDataMapper> relatedModelDataMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.relatedProvider = relatedProvider;
    this.relatedModelDataMapperProvider = relatedModelDataMapperProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  @Nullable
  public RelatedPresenter get() {
    // All five providers are resolved on every get, even when no presenter results. For example,
    // if relatedProvider.get() yields null, the configuration, mapper, executor and post-execution
    // thread are still fetched, then the module returns null.
    return providesRelatedPresenter(module, articleConfigurationProvider.get(), relatedProvider.get(), relatedModelDataMapperProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Argument order matches the constructor and the static method: configuration, related provider,
   * mapper, executor, post-execution thread.
   */
  public static ArticleUseCaseModule_ProvidesRelatedPresenterFactory create(
      ArticleUseCaseModule module, Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<RelatedProvider> relatedProvider,
      Provider<RelatedModelDataMapper> relatedModelDataMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ArticleUseCaseModule_ProvidesRelatedPresenterFactory(module, articleConfigurationProvider, relatedProvider, relatedModelDataMapperProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  @Nullable
  public static RelatedPresenter providesRelatedPresenter(ArticleUseCaseModule instance,
      ArticleConfiguration articleConfiguration, @Nullable RelatedProvider relatedProvider,
      RelatedModelDataMapper relatedModelDataMapper, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // No null check here. Wrapping the result in checkNotNullFromProvides would throw whenever no
    // RelatedProvider is bound, instead of yielding the null the module intends.
    return instance.providesRelatedPresenter(articleConfiguration, relatedProvider, relatedModelDataMapper, threadExecutor, postExecutionThread);
  }
}
