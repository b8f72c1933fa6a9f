/*
 * Binds the BookmarkRepository domain interface to whatever
 * RepositoryModule.providesBookmarkRepository returns for a BookmarkDataRepository. The factory
 * holds the module and one provider. Each get() resolves the provider and goes through the static
 * helper.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.BookmarkDataRepository;
import pl.lordator.android.lib.domain.onet.repository.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesBookmarkRepositoryFactory implements Factory<BookmarkRepository> {
    private final RepositoryModule module;

    /**
     * Resolved on each get(), not in the constructor.
     */
    private final Provider<BookmarkDataRepository> repositoryProvider;

    public RepositoryModule_ProvidesBookmarkRepositoryFactory(RepositoryModule module,
                                                           Provider<BookmarkDataRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryModule_ProvidesBookmarkRepositoryFactory create(RepositoryModule module,
                                                                         Provider<BookmarkDataRepository> repositoryProvider) {
        return new RepositoryModule_ProvidesBookmarkRepositoryFactory(module, repositoryProvider);
    }

    public static BookmarkRepository providesBookmarkRepository(RepositoryModule instance,
                                                               BookmarkDataRepository repository) {
        // A null from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesBookmarkRepository(repository));
    }

    @Override
    public BookmarkRepository get() {
        // Every call asks the module again, so any caching has to come from outside this factory.
        return providesBookmarkRepository(module, repositoryProvider.get());
    }
}
