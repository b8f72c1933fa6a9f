/*
 * Supplies SneakPeekRepository by handing a SneakPeekListDataRepository to
 * RepositoryModule.providesSneakPeekListRepository. The method is named for the list repository
 * but returns SneakPeekRepository, the type consumers inject. get() resolves the provider each
 * time and goes through the static helper with its null check.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.SneakPeekListDataRepository;
import pl.lordator.android.lib.domain.onet.repository.SneakPeekRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesSneakPeekListRepositoryFactory implements Factory<SneakPeekRepository> {
    private final RepositoryModule module;

    /**
     * Resolved on each get(); nothing is created at construction.
     */
    private final Provider<SneakPeekListDataRepository> repositoryProvider;

    public RepositoryModule_ProvidesSneakPeekListRepositoryFactory(RepositoryModule module,
                                                                Provider<SneakPeekListDataRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryModule_ProvidesSneakPeekListRepositoryFactory create(RepositoryModule module,
                                                                              Provider<SneakPeekListDataRepository> repositoryProvider) {
        return new RepositoryModule_ProvidesSneakPeekListRepositoryFactory(module, repositoryProvider);
    }

    public static SneakPeekRepository providesSneakPeekListRepository(RepositoryModule instance,
                                                                      SneakPeekListDataRepository repository) {
        // Throws a NullPointerException if the module hands back null.
        return Preconditions.checkNotNullFromProvides(instance.providesSneakPeekListRepository(repository));
    }

    @Override
    public SneakPeekRepository get() {
        // Provider lookup, then module call, with no instance kept between calls.
        return providesSneakPeekListRepository(module, repositoryProvider.get());
    }
}
