/*
 * Dagger factory for the Analytics binding: get resolves a configuration from its provider and
 * passes it to the static providesAnalytics. That method returns the configuration's Analytics
 * through the module and throws NullPointerException when it is null.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.analytics.onet.Analytics;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final Provider<ArticleConfiguration> articleConfigurationProvider;

    private final ArticleModule module;

    @Override
    public Analytics get() {
        return providesAnalytics(module, articleConfigurationProvider.get());
    }

    private ArticleModule_ProvidesAnalyticsFactory(ArticleModule module,
            Provider<ArticleConfiguration> articleConfigurationProvider) {
        this.module = module;
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    public static ArticleModule_ProvidesAnalyticsFactory create(ArticleModule module,
            Provider<ArticleConfiguration> articleConfigurationProvider) {
        return new ArticleModule_ProvidesAnalyticsFactory(module, articleConfigurationProvider);
    }

    public static Analytics providesAnalytics(ArticleModule instance,
            ArticleConfiguration configuration) {
        // A configuration without analytics therefore fails here on first use, not later at the
        // call sites that inject Analytics.
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics(configuration));
    }
}
