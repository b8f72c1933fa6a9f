/*
 * Dagger factory for ArticleConfiguration.Advertisement: get resolves a configuration from its
 * provider and passes it to the static providesAdvertisement. That method asks the module for the
 * configuration's advertisement and throws NullPointerException if it is null. Nothing is cached,
 * so every get reads the advertisement again.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesAdvertisementFactory implements Factory<ArticleConfiguration.Advertisement> {
    private final Provider<ArticleConfiguration> articleConfigurationProvider;

    private final ArticleModule module;

    @Override
    public ArticleConfiguration.Advertisement get() {
        // The configuration provider is queried on each call. The module binds that configuration
        // unscoped, so each call may work on a new configuration.
        return providesAdvertisement(module, articleConfigurationProvider.get());
    }

    private ArticleModule_ProvidesAdvertisementFactory(ArticleModule module,
            Provider<ArticleConfiguration> articleConfigurationProvider) {
        this.module = module;
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    public static ArticleModule_ProvidesAdvertisementFactory create(ArticleModule module,
            Provider<ArticleConfiguration> articleConfigurationProvider) {
        return new ArticleModule_ProvidesAdvertisementFactory(module, articleConfigurationProvider);
    }

    public static ArticleConfiguration.Advertisement providesAdvertisement(ArticleModule instance,
            ArticleConfiguration configuration) {
        return Preconditions.checkNotNullFromProvides(instance.providesAdvertisement(configuration));
    }
}
