/*
 * Builds RegionDataRepository instances for Dagger, resolving the OnetDataStoreFactory dependency
 * through a stored Provider.
 */
package pl.lordator.android.lib.data.onet.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;

public final class RegionDataRepository_Factory implements Factory<RegionDataRepository> {

    private final Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider;

    public RegionDataRepository_Factory(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        this.onetDataStoreFactoryProvider = onetDataStoreFactoryProvider;
    }

    @Override
    public RegionDataRepository get() {
        // A new repository is created per call. Reuse of the underlying store factory follows
        // whatever scope the provider applies.
        return newInstance(onetDataStoreFactoryProvider.get());
    }

    public static RegionDataRepository_Factory create(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        return new RegionDataRepository_Factory(onetDataStoreFactoryProvider);
    }

    /**
     * Static constructor path taking an already resolved store factory; get() delegates to it
     * after asking the provider.
     */
    public static RegionDataRepository newInstance(OnetDataStoreFactory onetDataStoreFactory) {
        return new RegionDataRepository(onetDataStoreFactory);
    }
}
