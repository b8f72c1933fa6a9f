/*
 * Exposes the RelatedRepository interface as whatever RepositoryModule.providesRelatedRepository
 * returns for a RelatedDataRepository. The module and provider are fixed at construction. Each
 * get() resolves the provider and forwards it through the static helper.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.RelatedDataRepository;
import pl.lordator.android.lib.domain.article.repository.RelatedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesRelatedRepositoryFactory implements Factory<RelatedRepository> {
    private final RepositoryModule module;

    /**
     * Held unresolved, so the data repository is obtained only when get() runs.
     */
    private final Provider<RelatedDataRepository> repositoryProvider;

    public RepositoryModule_ProvidesRelatedRepositoryFactory(RepositoryModule module,
                                                          Provider<RelatedDataRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryModule_ProvidesRelatedRepositoryFactory create(RepositoryModule module,
                                                                        Provider<RelatedDataRepository> repositoryProvider) {
        // Static twin of the constructor; stores the inputs without checks.
        return new RepositoryModule_ProvidesRelatedRepositoryFactory(module, repositoryProvider);
    }

    public static RelatedRepository providesRelatedRepository(RepositoryModule instance,
                                                             RelatedDataRepository repository) {
        // A null result from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesRelatedRepository(repository));
    }

    @Override
    public RelatedRepository get() {
        // Repeated calls repeat both the provider lookup and the module call.
        return providesRelatedRepository(module, repositoryProvider.get());
    }
}
