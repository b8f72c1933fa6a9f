/*
 * Provides MagazineDataRepository instances for Dagger, taking the OnetDataStoreFactory dependency
 * from the held Provider on demand.
 */
package pl.lordator.android.lib.data.onet.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;

public final class MagazineDataRepository_Factory implements Factory<MagazineDataRepository> {

    private final Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider;

    public MagazineDataRepository_Factory(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        this.onetDataStoreFactoryProvider = onetDataStoreFactoryProvider;
    }

    @Override
    public MagazineDataRepository get() {
        // The provider is queried on each call and a new repository is returned, so the provider's
        // scope decides whether the store factory is shared.
        return newInstance(onetDataStoreFactoryProvider.get());
    }

    public static MagazineDataRepository_Factory create(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        return new MagazineDataRepository_Factory(onetDataStoreFactoryProvider);
    }

    /**
     * Direct construction path for callers that already have the store factory; get() funnels
     * through here too.
     */
    public static MagazineDataRepository newInstance(OnetDataStoreFactory onetDataStoreFactory) {
        return new MagazineDataRepository(onetDataStoreFactory);
    }
}
