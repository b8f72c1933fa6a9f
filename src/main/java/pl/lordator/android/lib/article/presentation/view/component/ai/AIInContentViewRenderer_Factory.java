/*
 * Dagger Factory that builds an AIInContentViewRenderer from the ArticleConfiguration its provider
 * supplies, asking the provider again on each get().
 */
package pl.lordator.android.lib.article.presentation.view.component.ai;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AIInContentViewRenderer_Factory implements Factory<AIInContentViewRenderer> {
    private final Provider<ArticleConfiguration> articleConfigurationProvider;

    @Override
    public AIInContentViewRenderer get() {
        return newInstance(articleConfigurationProvider.get());
    }

    private AIInContentViewRenderer_Factory(Provider<ArticleConfiguration> articleConfigurationProvider) {
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    /**
     * The constructor is private, so instances come only through create; newInstance builds the
     * renderer from a ready configuration without a provider.
     */
    public static AIInContentViewRenderer_Factory create(Provider<ArticleConfiguration> articleConfigurationProvider) {
        return new AIInContentViewRenderer_Factory(articleConfigurationProvider);
    }

    public static AIInContentViewRenderer newInstance(ArticleConfiguration articleConfiguration) {
        return new AIInContentViewRenderer(articleConfiguration);
    }
}
