/*
 * Builds ArticleDataRepository instances for Dagger, pulling the OnetDataStoreFactory dependency
 * from a Provider each time get() is called.
 */
package pl.lordator.android.lib.data.onet.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;

public final class ArticleDataRepository_Factory implements Factory<ArticleDataRepository> {

    private final Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider;

    public ArticleDataRepository_Factory(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        this.onetDataStoreFactoryProvider = onetDataStoreFactoryProvider;
    }

    @Override
    public ArticleDataRepository get() {
        // Each call asks the provider again and returns a new repository; whether the dependency
        // instance is shared depends on the provider's scope.
        return newInstance(onetDataStoreFactoryProvider.get());
    }

    public static ArticleDataRepository_Factory create(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        return new ArticleDataRepository_Factory(onetDataStoreFactoryProvider);
    }

    /**
     * Static entry point that constructs the repository directly from an already resolved
     * dependency; get() also goes through it.
     */
    public static ArticleDataRepository newInstance(OnetDataStoreFactory onetDataStoreFactory) {
        return new ArticleDataRepository(onetDataStoreFactory);
    }
}
