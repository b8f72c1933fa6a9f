/*
 * Dagger factory for the ArticleDateMapper binding: get resolves a Context and an
 * ArticleConfiguration from its two providers and hands them to the static provideDateMapper,
 * which calls the module and rejects a null result. No mapper is cached here, so each get runs the
 * module method again.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvideDateMapperFactory implements Factory<ArticleDateMapper> {
    private final Provider<ArticleConfiguration> articleConfigurationProvider;

    private final Provider<Context> contextProvider;

    private final ArticleModule module;

    @Override
    public ArticleDateMapper get() {
        // The Context is resolved before the configuration, and both are fetched fresh on every
        // call.
        return provideDateMapper(module, contextProvider.get(), articleConfigurationProvider.get());
    }

    private ArticleModule_ProvideDateMapperFactory(ArticleModule module,
            Provider<Context> contextProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    public static ArticleModule_ProvideDateMapperFactory create(ArticleModule module,
            Provider<Context> contextProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider) {
        return new ArticleModule_ProvideDateMapperFactory(module, contextProvider, articleConfigurationProvider);
    }

    public static ArticleDateMapper provideDateMapper(ArticleModule instance, Context context,
            ArticleConfiguration configuration) {
        // Static, so callers holding a module can get a checked mapper without a factory instance.
        return Preconditions.checkNotNullFromProvides(instance.provideDateMapper(context, configuration));
    }
}
