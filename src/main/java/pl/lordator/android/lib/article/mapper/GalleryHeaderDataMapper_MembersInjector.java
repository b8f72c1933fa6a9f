/*
 * Writes the article configuration into a gallery header mapper's field. The value comes either
 * from the stored provider through injectMembers or from the static helper that the factory also
 * calls.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

public final class GalleryHeaderDataMapper_MembersInjector implements MembersInjector<GalleryHeaderDataMapper> {
    private final Provider<ArticleConfiguration> articleConfigurationProvider;

    private GalleryHeaderDataMapper_MembersInjector(
            Provider<ArticleConfiguration> articleConfigurationProvider
    ) {
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    @Override
    public void injectMembers(GalleryHeaderDataMapper instance) {
        // Asks the provider for a value on each call.
        injectArticleConfiguration(instance, articleConfigurationProvider.get());
    }

    public static MembersInjector<GalleryHeaderDataMapper> create(Provider<ArticleConfiguration> articleConfigurationProvider) {
        return new GalleryHeaderDataMapper_MembersInjector(articleConfigurationProvider);
    }

    /**
     * Takes Object and casts it, so anything other than a GalleryHeaderDataMapper throws
     * ClassCastException.
     */
    public static void injectArticleConfiguration(Object instance, ArticleConfiguration articleConfiguration) {
        ((GalleryHeaderDataMapper) instance).articleConfiguration = articleConfiguration;
    }
}
