/*
 * Creates BookmarkDataRepository instances for Dagger. Each get() call reads the
 * OnetDataStoreFactory dependency from the held Provider.
 */
package pl.lordator.android.lib.data.onet.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;

public final class BookmarkDataRepository_Factory implements Factory<BookmarkDataRepository> {

    private final Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider;

    public BookmarkDataRepository_Factory(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        this.onetDataStoreFactoryProvider = onetDataStoreFactoryProvider;
    }

    @Override
    public BookmarkDataRepository get() {
        // Each call builds a new repository. Sharing of the store factory between repositories
        // follows the provider's scope, not this class.
        return newInstance(onetDataStoreFactoryProvider.get());
    }

    public static BookmarkDataRepository_Factory create(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        return new BookmarkDataRepository_Factory(onetDataStoreFactoryProvider);
    }

    /**
     * Constructs the repository from an explicit dependency without consulting any provider; get()
     * routes through it.
     */
    public static BookmarkDataRepository newInstance(OnetDataStoreFactory onetDataStoreFactory) {
        return new BookmarkDataRepository(onetDataStoreFactory);
    }
}
