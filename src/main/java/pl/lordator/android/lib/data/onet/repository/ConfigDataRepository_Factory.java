/*
 * Builds ConfigDataRepository instances for Dagger from a Provider of their OnetDataStoreFactory
 * dependency.
 */
package pl.lordator.android.lib.data.onet.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;

public final class ConfigDataRepository_Factory implements Factory<ConfigDataRepository> {

    private final Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider;

    public ConfigDataRepository_Factory(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        this.onetDataStoreFactoryProvider = onetDataStoreFactoryProvider;
    }

    @Override
    public ConfigDataRepository get() {
        // Every get() yields a new repository. Whether repositories share one OnetDataStoreFactory
        // is determined by the provider's scope.
        return newInstance(onetDataStoreFactoryProvider.get());
    }

    public static ConfigDataRepository_Factory create(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        return new ConfigDataRepository_Factory(onetDataStoreFactoryProvider);
    }

    /**
     * Creates the repository from a dependency the caller already holds; get() uses it after
     * resolving the provider.
     */
    public static ConfigDataRepository newInstance(OnetDataStoreFactory onetDataStoreFactory) {
        return new ConfigDataRepository(onetDataStoreFactory);
    }
}
