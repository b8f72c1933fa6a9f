/*
 * Supplies BlockModelDataMapper instances for Dagger dependency injection. It holds six providers,
 * one per constructor argument. get() pulls a value from each provider, casts it to the needed
 * type and passes them, in order, to newInstance. A new mapper is built on every get(), so each
 * keeps its own paragraph and paywall state. create is the only way to obtain the factory, because
 * its constructor is private.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

public final class BlockModelDataMapper_Factory implements Factory {
    private final Provider articleConfigurationProvider;
    private final Provider tableModelDataMapperProvider;
    private final Provider imageUrlProvider;
    private final Provider advertisementDetailProvider;
    private final Provider dfpKeywordsDataMapperProvider;
    private final Provider disclaimerDecoratorProvider;

    private BlockModelDataMapper_Factory(Provider articleConfigurationProvider, Provider tableModelDataMapperProvider,
            Provider imageUrlProvider, Provider advertisementDetailProvider, Provider dfpKeywordsDataMapperProvider,
            Provider disclaimerDecoratorProvider) {
        this.articleConfigurationProvider = articleConfigurationProvider;
        this.tableModelDataMapperProvider = tableModelDataMapperProvider;
        this.imageUrlProvider = imageUrlProvider;
        this.advertisementDetailProvider = advertisementDetailProvider;
        this.dfpKeywordsDataMapperProvider = dfpKeywordsDataMapperProvider;
        this.disclaimerDecoratorProvider = disclaimerDecoratorProvider;
    }

    /**
     * Provider values are raw-typed, so a wrongly bound provider fails here with a
     * ClassCastException.
     */
    @Override
    public BlockModelDataMapper get() {
        return newInstance((ArticleConfiguration) this.articleConfigurationProvider.get(),
                (TableModelDataMapper) this.tableModelDataMapperProvider.get(),
                (ImageUrlProvider) this.imageUrlProvider.get(),
                (ArticleConfiguration.Advertisement.AdvertisementDetailProvider) this.advertisementDetailProvider.get(),
                (DfpKeywordsDataMapper) this.dfpKeywordsDataMapperProvider.get(),
                (ArticleConfiguration.DisclaimerDecorator) this.disclaimerDecoratorProvider.get());
    }

    public static BlockModelDataMapper_Factory create(Provider articleConfigurationProvider, Provider tableModelDataMapperProvider, Provider imageUrlProvider, Provider advertisementDetailProvider, Provider dfpKeywordsDataMapperProvider, Provider disclaimerDecoratorProvider) {
        return new BlockModelDataMapper_Factory(articleConfigurationProvider, tableModelDataMapperProvider, imageUrlProvider, advertisementDetailProvider, dfpKeywordsDataMapperProvider, disclaimerDecoratorProvider);
    }

    /**
     * Passes the arguments straight to the injected constructor, which asks the advertisement
     * provider for its decorator once.
     */
    public static BlockModelDataMapper newInstance(ArticleConfiguration articleConfiguration, TableModelDataMapper tableModelDataMapper, ImageUrlProvider imageUrlProvider, ArticleConfiguration.Advertisement.AdvertisementDetailProvider advertisementDetailProvider, DfpKeywordsDataMapper dfpKeywordsDataMapper, ArticleConfiguration.DisclaimerDecorator disclaimerDecorator) {
        return new BlockModelDataMapper(articleConfiguration, tableModelDataMapper, imageUrlProvider, advertisementDetailProvider, dfpKeywordsDataMapper, disclaimerDecorator);
    }
}
