/*
 * Exposes the ArticleIdRepository domain interface by passing an ArticleIdDataRepository from its
 * provider into RepositoryModule.providesArticleIdRepository. get() resolves the provider on every
 * call and goes through the static helper, which holds the null check.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.ArticleIdDataRepository;
import pl.lordator.android.lib.domain.article.repository.ArticleIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesArticleIdRepositoryFactory implements Factory<ArticleIdRepository> {
    private final RepositoryModule module;

    /**
     * Source of the data-layer implementation. It stays unresolved until get(), so the repository
     * is not built when this factory is constructed.
     */
    private final Provider<ArticleIdDataRepository> repositoryProvider;

    public RepositoryModule_ProvidesArticleIdRepositoryFactory(RepositoryModule module,
                                                            Provider<ArticleIdDataRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Same result as the constructor; neither one checks its arguments.
     */
    public static RepositoryModule_ProvidesArticleIdRepositoryFactory create(RepositoryModule module,
                                                                          Provider<ArticleIdDataRepository> repositoryProvider) {
        return new RepositoryModule_ProvidesArticleIdRepositoryFactory(module, repositoryProvider);
    }

    public static ArticleIdRepository providesArticleIdRepository(RepositoryModule instance,
                                                                 ArticleIdDataRepository repository) {
        // A null return from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesArticleIdRepository(repository));
    }

    @Override
    public ArticleIdRepository get() {
        return providesArticleIdRepository(module, repositoryProvider.get());
    }
}
