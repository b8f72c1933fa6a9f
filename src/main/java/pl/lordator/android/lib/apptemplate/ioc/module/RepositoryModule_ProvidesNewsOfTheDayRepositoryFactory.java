/*
 * Wires the NewsOfTheDayRepository interface to the value
 * RepositoryModule.providesNewsOfTheDayRepository builds from a NewsOfTheDayDataRepository.
 * Construction only stores the module and the provider. get() resolves the provider and calls the
 * static helper, which other code can also call with an already-built data repository.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.NewsOfTheDayDataRepository;
import pl.lordator.android.lib.domain.onet.repository.NewsOfTheDayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesNewsOfTheDayRepositoryFactory implements Factory<NewsOfTheDayRepository> {
    private final RepositoryModule module;

    /**
     * Data-layer source for the module call, resolved only when needed.
     */
    private final Provider<NewsOfTheDayDataRepository> repositoryProvider;

    public RepositoryModule_ProvidesNewsOfTheDayRepositoryFactory(RepositoryModule module,
                                                               Provider<NewsOfTheDayDataRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryModule_ProvidesNewsOfTheDayRepositoryFactory create(RepositoryModule module,
                                                                             Provider<NewsOfTheDayDataRepository> repositoryProvider) {
        return new RepositoryModule_ProvidesNewsOfTheDayRepositoryFactory(module, repositoryProvider);
    }

    public static NewsOfTheDayRepository providesNewsOfTheDayRepository(RepositoryModule instance,
                                                                       NewsOfTheDayDataRepository repository) {
        // The module must not return null; if it does, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(instance.providesNewsOfTheDayRepository(repository));
    }

    @Override
    public NewsOfTheDayRepository get() {
        // Both the provider and the module method run on every invocation, and no result is
        // stored.
        return providesNewsOfTheDayRepository(module, repositoryProvider.get());
    }
}
