/*
 * Dagger factory for the advertisement detail provider: get resolves the Advertisement and the
 * AdvertisementModelDataMapper from its providers and passes them to the static method, which
 * calls the module and rejects a null result. The module method initializes the provider it
 * returns, so the number of get calls decides how often that initialization runs.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.mapper.AdvertisementModelDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesAdvertisementDetailProviderFactory implements Factory<ArticleConfiguration.Advertisement.AdvertisementDetailProvider> {
    private final Provider<ArticleConfiguration.Advertisement> advertisementProvider;

    private final Provider<AdvertisementModelDataMapper> advertisementModelDataMapperProvider;

    private final ArticleModule module;

    @Override
    public ArticleConfiguration.Advertisement.AdvertisementDetailProvider get() {
        // Nothing is cached here, so every get re-runs both init calls on the provider the
        // configuration holds.
        return providesAdvertisementDetailProvider(module, advertisementProvider.get(), advertisementModelDataMapperProvider.get());
    }

    private ArticleModule_ProvidesAdvertisementDetailProviderFactory(ArticleModule module,
            Provider<ArticleConfiguration.Advertisement> advertisementProvider,
            Provider<AdvertisementModelDataMapper> advertisementModelDataMapperProvider) {
        this.module = module;
        this.advertisementProvider = advertisementProvider;
        this.advertisementModelDataMapperProvider = advertisementModelDataMapperProvider;
    }

    public static ArticleModule_ProvidesAdvertisementDetailProviderFactory create(
            ArticleModule module,
            Provider<ArticleConfiguration.Advertisement> advertisementProvider,
            Provider<AdvertisementModelDataMapper> advertisementModelDataMapperProvider) {
        return new ArticleModule_ProvidesAdvertisementDetailProviderFactory(module, advertisementProvider, advertisementModelDataMapperProvider);
    }

    public static ArticleConfiguration.Advertisement.AdvertisementDetailProvider providesAdvertisementDetailProvider(
            ArticleModule instance, ArticleConfiguration.Advertisement advertisement,
            AdvertisementModelDataMapper advertisementModelDataMapper) {
        // A null detail provider fails inside the module at its first init call, before this null
        // check is reached.
        return Preconditions.checkNotNullFromProvides(instance.providesAdvertisementDetailProvider(advertisement, advertisementModelDataMapper));
    }
}
