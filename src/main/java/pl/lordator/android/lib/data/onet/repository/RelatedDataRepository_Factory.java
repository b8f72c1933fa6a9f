/*
 * Supplies RelatedDataRepository instances for Dagger, obtaining the OnetDataStoreFactory each one
 * needs from a Provider.
 */
package pl.lordator.android.lib.data.onet.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;

public final class RelatedDataRepository_Factory implements Factory<RelatedDataRepository> {

    private final Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider;

    public RelatedDataRepository_Factory(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        this.onetDataStoreFactoryProvider = onetDataStoreFactoryProvider;
    }

    @Override
    public RelatedDataRepository get() {
        // The dependency is requested anew on each call and wrapped in a fresh repository; sharing
        // depends solely on the provider's scope.
        return newInstance(onetDataStoreFactoryProvider.get());
    }

    public static RelatedDataRepository_Factory create(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        return new RelatedDataRepository_Factory(onetDataStoreFactoryProvider);
    }

    /**
     * Constructs the repository from an OnetDataStoreFactory already at hand; get() passes its
     * provider's result here.
     */
    public static RelatedDataRepository newInstance(OnetDataStoreFactory onetDataStoreFactory) {
        return new RelatedDataRepository(onetDataStoreFactory);
    }
}
