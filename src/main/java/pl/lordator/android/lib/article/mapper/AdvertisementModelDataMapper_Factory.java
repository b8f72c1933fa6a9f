/*
 * Dagger factory that builds AdvertisementModelDataMapper. create stores one Provider per
 * constructor dependency. Each get call pulls a value from every provider and hands them to
 * newInstance, which calls the injected constructor. The factory keeps no mapper itself, so
 * whether callers share one mapper depends on how the component wraps this factory.
 */
package pl.lordator.android.lib.article.mapper;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertisementModelDataMapper_Factory implements Factory<AdvertisementModelDataMapper> {

    /**
     * The provider fields keep the same order as the AdvertisementModelDataMapper constructor
     * parameters.
     */
    private final Provider<DfpAreaDataMapper> dfpAreaDataMapperProvider;
    private final Provider<DfpKeywordsDataMapper> dfpKeywordsDataMapperProvider;
    private final Provider<ArticleConfiguration> articleConfigurationProvider;
    private final Provider<ClientSpecificDataMapper> clientSpecificDataMapperProvider;

    /**
     * The constructor is private, so the only way to get a factory is the static create method.
     */
    private AdvertisementModelDataMapper_Factory(Provider<DfpAreaDataMapper> dfpAreaDataMapperProvider,
                                                Provider<DfpKeywordsDataMapper> dfpKeywordsDataMapperProvider,
                                                Provider<ArticleConfiguration> articleConfigurationProvider,
                                                Provider<ClientSpecificDataMapper> clientSpecificDataMapperProvider) {
        this.dfpAreaDataMapperProvider = dfpAreaDataMapperProvider;
        this.dfpKeywordsDataMapperProvider = dfpKeywordsDataMapperProvider;
        this.articleConfigurationProvider = articleConfigurationProvider;
        this.clientSpecificDataMapperProvider = clientSpecificDataMapperProvider;
    }

    @Override
    public AdvertisementModelDataMapper get() {
        // Every get queries the four providers again and constructs a new mapper, so two calls
        // without an outer scope return two distinct objects. The arguments must stay in
        // constructor order: area, keywords, configuration, client-specific data.
        return newInstance(dfpAreaDataMapperProvider.get(), dfpKeywordsDataMapperProvider.get(),
                articleConfigurationProvider.get(), clientSpecificDataMapperProvider.get());
    }

    /**
     * create does no null checks, so a null provider only fails with a NullPointerException at the
     * first get call.
     */
    public static AdvertisementModelDataMapper_Factory create(
            Provider<DfpAreaDataMapper> dfpAreaDataMapperProvider,
            Provider<DfpKeywordsDataMapper> dfpKeywordsDataMapperProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider,
            Provider<ClientSpecificDataMapper> clientSpecificDataMapperProvider) {
        return new AdvertisementModelDataMapper_Factory(dfpAreaDataMapperProvider,
                dfpKeywordsDataMapperProvider, articleConfigurationProvider, clientSpecificDataMapperProvider);
    }

    /**
     * Builds the mapper directly from already-resolved dependencies, bypassing providers, which is
     * useful where the values are already at hand.
     */
    public static AdvertisementModelDataMapper newInstance(DfpAreaDataMapper dfpAreaDataMapper,
            DfpKeywordsDataMapper dfpKeywordsDataMapper, ArticleConfiguration articleConfiguration,
            ClientSpecificDataMapper clientSpecificDataMapper) {
        return new AdvertisementModelDataMapper(dfpAreaDataMapper, dfpKeywordsDataMapper,
                articleConfiguration, clientSpecificDataMapper);
    }
}
