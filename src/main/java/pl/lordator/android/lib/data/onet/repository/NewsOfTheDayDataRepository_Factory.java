/*
 * Creates NewsOfTheDayDataRepository instances for Dagger. The repository's only dependency, an
 * OnetDataStoreFactory, is fetched from a Provider when needed.
 */
package pl.lordator.android.lib.data.onet.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;

public final class NewsOfTheDayDataRepository_Factory implements Factory<NewsOfTheDayDataRepository> {

    private final Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider;

    public NewsOfTheDayDataRepository_Factory(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        this.onetDataStoreFactoryProvider = onetDataStoreFactoryProvider;
    }

    @Override
    public NewsOfTheDayDataRepository get() {
        // Each call produces a distinct repository. The provider alone determines whether they all
        // receive the same OnetDataStoreFactory instance.
        return newInstance(onetDataStoreFactoryProvider.get());
    }

    public static NewsOfTheDayDataRepository_Factory create(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        return new NewsOfTheDayDataRepository_Factory(onetDataStoreFactoryProvider);
    }

    /**
     * Builds the repository straight from a supplied OnetDataStoreFactory, skipping provider
     * lookup; get() relies on it after resolving its provider.
     */
    public static NewsOfTheDayDataRepository newInstance(OnetDataStoreFactory onetDataStoreFactory) {
        return new NewsOfTheDayDataRepository(onetDataStoreFactory);
    }
}
