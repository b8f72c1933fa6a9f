/*
 * Supplies ArticleIdDataRepository instances for Dagger, resolving their single
 * OnetDataStoreFactory dependency through the stored Provider.
 */
package pl.lordator.android.lib.data.onet.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;

public final class ArticleIdDataRepository_Factory implements Factory<ArticleIdDataRepository> {

    private final Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider;

    public ArticleIdDataRepository_Factory(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        this.onetDataStoreFactoryProvider = onetDataStoreFactoryProvider;
    }

    @Override
    public ArticleIdDataRepository get() {
        // A fresh repository is built per call. Only the provider decides whether its
        // OnetDataStoreFactory is reused across calls.
        return newInstance(onetDataStoreFactoryProvider.get());
    }

    public static ArticleIdDataRepository_Factory create(Provider<OnetDataStoreFactory> onetDataStoreFactoryProvider) {
        return new ArticleIdDataRepository_Factory(onetDataStoreFactoryProvider);
    }

    /**
     * Builds the repository from a dependency that is already in hand, bypassing the provider;
     * get() delegates here.
     */
    public static ArticleIdDataRepository newInstance(OnetDataStoreFactory onetDataStoreFactory) {
        return new ArticleIdDataRepository(onetDataStoreFactory);
    }
}
