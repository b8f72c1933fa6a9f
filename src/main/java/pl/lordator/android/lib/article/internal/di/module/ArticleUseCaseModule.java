/*
 * A Dagger module that exposes the thread executor, the post-execution thread and the
 * related-content presenter. The two thread objects are taken straight from ArticleConfiguration.
 * The presenter is assembled from them together with a RelatedProvider and a
 * RelatedModelDataMapper. All three bindings are @Singleton, so a component with that scope
 * creates each of them once.
 */
package pl.lordator.android.lib.article.internal.di.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.Provides;

import javax.inject.Singleton;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.mapper.RelatedModelDataMapper;
import pl.lordator.android.lib.article.presentation.presenter.RelatedPresenter;
import pl.lordator.android.lib.article.presentation.presenter.RelatedProvider;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

@dagger.Module
public class ArticleUseCaseModule {
    @Provides
    @Singleton
    public PostExecutionThread providesPostExecutionThread(@NonNull final ArticleConfiguration articleConfiguration) {
        // The configuration owns the post-execution thread; this module only binds the instance
        // the configuration returns.
        return articleConfiguration.getPostExecutionThread();
    }

    @Provides
    @Singleton
    @Nullable
    public RelatedPresenter providesRelatedPresenter(@NonNull final ArticleConfiguration articleConfiguration,
                                                     @Nullable final RelatedProvider relatedProvider,
                                                     final RelatedModelDataMapper relatedModelDataMapper,
                                                     final ThreadExecutor threadExecutor,
                                                     final PostExecutionThread postExecutionThread) {

        // The RelatedProvider binding is @Nullable. When it is absent, no presenter is built and
        // null is bound, so every consumer of RelatedPresenter has to handle null.
        if (relatedProvider != null) {
            return new RelatedPresenter(relatedProvider, relatedModelDataMapper, threadExecutor, postExecutionThread, articleConfiguration);
        }

        return null;
    }

    @Provides
    @Singleton
    public ThreadExecutor providesThreadExecutor(@NonNull final ArticleConfiguration articleConfiguration) {
        // Binds the configuration's own executor, so every singleton user shares the executor the
        // configuration returns.
        return articleConfiguration.getThreadExecutor();
    }
}
