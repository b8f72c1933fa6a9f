/*
 * Builds RelatedPresenter objects for a Dagger graph in two steps. First it calls the constructor
 * with five resolved dependencies. Then it sets the field-injected ArticleConfiguration from a
 * second, separate provider. Because that second step overwrites the field the constructor just
 * set, the member provider's value is the one later methods read. The constructor's value still
 * decides relatedListDecorator. create wraps all six providers, and newInstance performs only the
 * constructor step.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.mapper.RelatedModelDataMapper;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RelatedPresenter_Factory implements Factory<RelatedPresenter> {
  private final Provider<RelatedProvider> relatedProvider;

  private final Provider<RelatedModelDataMapper> relatedModelDataMapperProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  /**
   * Used only for the field injection after construction. It can be bound differently from
   * articleConfigurationProvider, which feeds the constructor.
   */
  private final Provider<ArticleConfiguration> membersArticleConfigurationProvider;

  private RelatedPresenter_Factory(Provider<RelatedProvider> relatedProvider,
      Provider<RelatedModelDataMapper> relatedModelDataMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<ArticleConfiguration> membersArticleConfigurationProvider) {
    this.relatedProvider = relatedProvider;
    this.relatedModelDataMapperProvider = relatedModelDataMapperProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.membersArticleConfigurationProvider = membersArticleConfigurationProvider;
  }

  @Override
  public RelatedPresenter get() {
    // The constructor reads relatedListDecorator from this constructor-supplied configuration
    // before the field is replaced below.
    RelatedPresenter instance = newInstance(relatedProvider.get(), relatedModelDataMapperProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), articleConfigurationProvider.get());
    // Must run after newInstance. The field assignment replaces the configuration stored by the
    // constructor.
    RelatedPresenter_MembersInjector.injectArticleConfiguration(instance, membersArticleConfigurationProvider.get());
    return instance;
  }

  /**
   * Takes the constructor and member configuration providers as separate arguments and stores all
   * six without calling them.
   */
  public static RelatedPresenter_Factory create(Provider<RelatedProvider> relatedProvider,
      Provider<RelatedModelDataMapper> relatedModelDataMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<ArticleConfiguration> membersArticleConfigurationProvider) {
    return new RelatedPresenter_Factory(relatedProvider, relatedModelDataMapperProvider, threadExecutorProvider, postExecutionThreadProvider, articleConfigurationProvider, membersArticleConfigurationProvider);
  }

  /**
   * Performs construction only. Callers using this directly skip the member injection done in
   * get().
   */
  public static RelatedPresenter newInstance(RelatedProvider relatedProvider,
      RelatedModelDataMapper relatedModelDataMapper, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ArticleConfiguration articleConfiguration) {
    return new RelatedPresenter(relatedProvider, relatedModelDataMapper, threadExecutor, postExecutionThread, articleConfiguration);
  }
}
