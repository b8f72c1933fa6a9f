/*
 * Fills the two injectable fields of an existing BlockViewRenderer. injectMembers resolves both
 * providers on each call, and the static setters are also called directly by
 * BlockViewRenderer_Factory after construction.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;

public final class BlockViewRenderer_MembersInjector implements MembersInjector<BlockViewRenderer> {
    private final Provider articleConfigurationProvider;
    private final Provider configurableAdProvider;

    @Override
    public void injectMembers(BlockViewRenderer blockViewRenderer) {
        // The configuration is set before the ad provider; updateInjections reads both fields
        // after the component has injected them.
        injectArticleConfiguration(blockViewRenderer, (ArticleConfiguration) articleConfigurationProvider.get());
        injectConfigurableAdProvider(blockViewRenderer, (ConfigurableAdProvider) configurableAdProvider.get());
    }

    private BlockViewRenderer_MembersInjector(Provider articleConfigurationProvider, Provider configurableAdProvider) {
        this.articleConfigurationProvider = articleConfigurationProvider;
        this.configurableAdProvider = configurableAdProvider;
    }

    public static MembersInjector<BlockViewRenderer> create(Provider articleConfigurationProvider, Provider configurableAdProvider) {
        return new BlockViewRenderer_MembersInjector(articleConfigurationProvider, configurableAdProvider);
    }

    /**
     * Writes the package-visible fields directly, so no injector instance is needed to call these
     * setters.
     */
    public static void injectArticleConfiguration(BlockViewRenderer blockViewRenderer, ArticleConfiguration articleConfiguration) {
        blockViewRenderer.articleConfiguration = articleConfiguration;
    }

    public static void injectConfigurableAdProvider(BlockViewRenderer blockViewRenderer, ConfigurableAdProvider configurableAdProvider) {
        blockViewRenderer.configurableAdProvider = configurableAdProvider;
    }
}
