/*
 * Builds TagsViewRenderer instances for dependency injection. create wraps a provider of the
 * configuration, and each get call pulls a configuration from it and constructs a new renderer
 * through newInstance.
 */
package pl.lordator.android.lib.article.presentation.view.component.tags;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TagsViewRenderer_Factory implements Factory {
    private final Provider articleConfigurationProvider;

    private TagsViewRenderer_Factory(Provider articleConfigurationProvider) {
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    @Override
    public TagsViewRenderer get() {
        // The raw provider returns Object, so the cast is needed. Nothing is cached, and each call
        // builds a fresh renderer.
        return newInstance((ArticleConfiguration) articleConfigurationProvider.get());
    }

    public static TagsViewRenderer_Factory create(Provider articleConfigurationProvider) {
        return new TagsViewRenderer_Factory(articleConfigurationProvider);
    }

    public static TagsViewRenderer newInstance(ArticleConfiguration articleConfiguration) {
        return new TagsViewRenderer(articleConfiguration);
    }
}
