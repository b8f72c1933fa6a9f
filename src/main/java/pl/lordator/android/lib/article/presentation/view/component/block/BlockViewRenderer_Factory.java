/*
 * Builds BlockViewRenderer instances for Dagger. get() resolves the configuration and the block
 * view factory for the constructor, then injects the configuration and the ad provider into fields
 * through BlockViewRenderer_MembersInjector. The constructor is private, so callers go through
 * create, and no provider is resolved before get().
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;

public final class BlockViewRenderer_Factory implements Factory {
    private final Provider<ArticleConfiguration> articleConfigurationProvider;
    private final Provider<BlockViewFactory> blockViewFactoryProvider;
    /**
     * Used only for field injection after construction, separately from the typed provider that
     * feeds the constructor.
     */
    private final Provider articleConfigurationProvider2;
    private final Provider configurableAdProvider;

    @Override
    public BlockViewRenderer get() {
        // isContentPayable is read from this constructor argument, so the configuration injected
        // on the next line cannot change it.
        BlockViewRenderer blockViewRenderer = newInstance((ArticleConfiguration) articleConfigurationProvider.get(), (BlockViewFactory) blockViewFactoryProvider.get());
        BlockViewRenderer_MembersInjector.injectArticleConfiguration(blockViewRenderer, (ArticleConfiguration) articleConfigurationProvider2.get());
        // The casts are unchecked; a provider that yields the wrong type fails here with a
        // ClassCastException.
        BlockViewRenderer_MembersInjector.injectConfigurableAdProvider(blockViewRenderer, (ConfigurableAdProvider) configurableAdProvider.get());
        return blockViewRenderer;
    }

    private BlockViewRenderer_Factory(Provider<ArticleConfiguration> articleConfigurationProvider, Provider<BlockViewFactory> blockViewFactoryProvider, Provider articleConfigurationProvider2, Provider configurableAdProvider) {
        this.articleConfigurationProvider = articleConfigurationProvider;
        this.blockViewFactoryProvider = blockViewFactoryProvider;
        this.articleConfigurationProvider2 = articleConfigurationProvider2;
        this.configurableAdProvider = configurableAdProvider;
    }

    public static BlockViewRenderer_Factory create(Provider<ArticleConfiguration> articleConfigurationProvider, Provider<BlockViewFactory> blockViewFactoryProvider, Provider articleConfigurationProvider2, Provider configurableAdProvider) {
        return new BlockViewRenderer_Factory(articleConfigurationProvider, blockViewFactoryProvider, articleConfigurationProvider2, configurableAdProvider);
    }

    /**
     * Performs no field injection, so articleConfiguration and configurableAdProvider stay unset
     * until they are injected, and updateInjections reads both.
     */
    public static BlockViewRenderer newInstance(ArticleConfiguration articleConfiguration, BlockViewFactory blockViewFactory) {
        return new BlockViewRenderer(articleConfiguration, blockViewFactory);
    }
}
