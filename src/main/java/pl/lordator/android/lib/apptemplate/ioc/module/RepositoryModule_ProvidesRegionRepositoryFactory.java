/*
 * Provides the RegionRepository interface by passing a RegionDataRepository to
 * RepositoryModule.providesRegionRepository. get() resolves the data repository provider and calls
 * the static helper, so the null check covers both the provider path and direct callers.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.RegionDataRepository;
import pl.lordator.android.lib.domain.onet.repository.RegionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesRegionRepositoryFactory implements Factory<RegionRepository> {
    private final RepositoryModule module;

    /**
     * Source of the RegionDataRepository, resolved on each get().
     */
    private final Provider<RegionDataRepository> repositoryProvider;

    public RepositoryModule_ProvidesRegionRepositoryFactory(RepositoryModule module,
                                                         Provider<RegionDataRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryModule_ProvidesRegionRepositoryFactory create(RepositoryModule module,
                                                                       Provider<RegionDataRepository> repositoryProvider) {
        // Equivalent to the constructor; neither argument is checked.
        return new RepositoryModule_ProvidesRegionRepositoryFactory(module, repositoryProvider);
    }

    public static RegionRepository providesRegionRepository(RepositoryModule instance,
                                                           RegionDataRepository repository) {
        // Throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesRegionRepository(repository));
    }

    @Override
    public RegionRepository get() {
        // The provider runs first, then the module. A failure in the provider skips the module
        // call.
        return providesRegionRepository(module, repositoryProvider.get());
    }
}
