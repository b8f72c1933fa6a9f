/*
 * Turns a MagazineDataRepository into the MagazineRepository interface by calling
 * RepositoryModule.providesMagazineRepository. The factory stores the module and a single
 * provider. get() resolves that provider and forwards it through the static helper, which holds
 * the null check.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.MagazineDataRepository;
import pl.lordator.android.lib.domain.onet.repository.MagazineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesMagazineRepositoryFactory implements Factory<MagazineRepository> {
    private final RepositoryModule module;

    /**
     * Not resolved at construction, only inside get().
     */
    private final Provider<MagazineDataRepository> repositoryProvider;

    public RepositoryModule_ProvidesMagazineRepositoryFactory(RepositoryModule module,
                                                           Provider<MagazineDataRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryModule_ProvidesMagazineRepositoryFactory create(RepositoryModule module,
                                                                         Provider<MagazineDataRepository> repositoryProvider) {
        return new RepositoryModule_ProvidesMagazineRepositoryFactory(module, repositoryProvider);
    }

    public static MagazineRepository providesMagazineRepository(RepositoryModule instance,
                                                               MagazineDataRepository repository) {
        // A null from the module method ends in a NullPointerException instead of a null
        // repository.
        return Preconditions.checkNotNullFromProvides(instance.providesMagazineRepository(repository));
    }

    @Override
    public MagazineRepository get() {
        // Each call returns whatever the module produces at that moment; no instance is kept in
        // this class.
        return providesMagazineRepository(module, repositoryProvider.get());
    }
}
