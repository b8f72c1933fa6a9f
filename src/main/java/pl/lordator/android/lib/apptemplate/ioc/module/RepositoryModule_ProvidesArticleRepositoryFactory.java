/*
 * Provides the ArticleRepository domain interface from two inputs: an ArticleDataRepository and an
 * OnetApiConfig, the type that ConfigurationModule_ProvidesOnetApiConfigFactory supplies. Both
 * providers stay unresolved until get(). get() fetches them and passes them to
 * RepositoryModule.providesArticleRepository through the static helper.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.ArticleDataRepository;
import pl.lordator.android.lib.domain.article.repository.ArticleRepository;
import pl.lordator.lib.api.onet.OnetApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesArticleRepositoryFactory implements Factory<ArticleRepository> {
    private final RepositoryModule module;

    private final Provider<ArticleDataRepository> repositoryProvider;

    /**
     * The same OnetApiConfig type also feeds the config repository factory. Whether both receive
     * one instance depends on how this provider is bound.
     */
    private final Provider<OnetApiConfig> onetApiConfigProvider;

    public RepositoryModule_ProvidesArticleRepositoryFactory(RepositoryModule module,
                                                          Provider<ArticleDataRepository> repositoryProvider,
                                                          Provider<OnetApiConfig> onetApiConfigProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.onetApiConfigProvider = onetApiConfigProvider;
    }

    public static RepositoryModule_ProvidesArticleRepositoryFactory create(RepositoryModule module,
                                                                        Provider<ArticleDataRepository> repositoryProvider,
                                                                        Provider<OnetApiConfig> onetApiConfigProvider) {
        return new RepositoryModule_ProvidesArticleRepositoryFactory(module, repositoryProvider, onetApiConfigProvider);
    }

    public static ArticleRepository providesArticleRepository(RepositoryModule instance,
                                                             ArticleDataRepository repository, OnetApiConfig onetApiConfig) {
        // Throws a NullPointerException if the module returns null, so consumers never get a null
        // ArticleRepository from this path.
        return Preconditions.checkNotNullFromProvides(instance.providesArticleRepository(repository, onetApiConfig));
    }

    @Override
    public ArticleRepository get() {
        // The data repository is resolved before the config. If that first provider throws, the
        // config provider is not called.
        return providesArticleRepository(module, repositoryProvider.get(), onetApiConfigProvider.get());
    }
}
