/*
 * Fills the two injectable fields of an existing BlockViewFactory. injectMembers resolves both
 * providers on every call and writes the fields through static setters. BlockViewFactory_Factory
 * calls those same setters right after construction.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;

public final class BlockViewFactory_MembersInjector implements MembersInjector<BlockViewFactory> {
    private final Provider articleConfigurationProvider;
    private final Provider configurableAdProvider;

    @Override
    public void injectMembers(BlockViewFactory blockViewFactory) {
        // The configuration is written before the ad provider, and each call takes fresh values
        // from the providers.
        injectArticleConfiguration(blockViewFactory, (ArticleConfiguration) articleConfigurationProvider.get());
        injectConfigurableAdProvider(blockViewFactory, (ConfigurableAdProvider) configurableAdProvider.get());
    }

    private BlockViewFactory_MembersInjector(Provider articleConfigurationProvider, Provider configurableAdProvider) {
        this.articleConfigurationProvider = articleConfigurationProvider;
        this.configurableAdProvider = configurableAdProvider;
    }

    public static MembersInjector<BlockViewFactory> create(Provider articleConfigurationProvider, Provider configurableAdProvider) {
        return new BlockViewFactory_MembersInjector(articleConfigurationProvider, configurableAdProvider);
    }

    /**
     * Static setters write package-visible fields directly, so callers such as the factory need no
     * injector instance to use them.
     */
    public static void injectArticleConfiguration(BlockViewFactory blockViewFactory, ArticleConfiguration articleConfiguration) {
        blockViewFactory.articleConfiguration = articleConfiguration;
    }

    public static void injectConfigurableAdProvider(BlockViewFactory blockViewFactory, ConfigurableAdProvider configurableAdProvider) {
        blockViewFactory.configurableAdProvider = configurableAdProvider;
    }
}
