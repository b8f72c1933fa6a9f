/*
 * Dagger factory that builds a gallery header mapper in two steps: the constructor takes the image
 * URL provider, then the article configuration is written into its field. get does both steps from
 * its two providers, so its result is ready for map, while newInstance does only the first.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

public final class GalleryHeaderDataMapper_Factory implements Factory<GalleryHeaderDataMapper> {
    private final Provider<ImageUrlProvider> imageUrlProvider;

    private final Provider<ArticleConfiguration> articleConfigurationProvider;

    private GalleryHeaderDataMapper_Factory(
            Provider<ImageUrlProvider> imageUrlProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider
    ) {
        this.imageUrlProvider = imageUrlProvider;
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    @Override
    public GalleryHeaderDataMapper get() {
        GalleryHeaderDataMapper instance = newInstance(imageUrlProvider.get());
        // This must follow construction, because the mapper's map reads the configuration field
        // and cannot work while it is unset.
        GalleryHeaderDataMapper_MembersInjector.injectArticleConfiguration(instance, articleConfigurationProvider.get());
        return instance;
    }

    public static GalleryHeaderDataMapper_Factory create(
            Provider<ImageUrlProvider> imageUrlProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider
    ) {
        return new GalleryHeaderDataMapper_Factory(imageUrlProvider, articleConfigurationProvider);
    }

    public static GalleryHeaderDataMapper newInstance(ImageUrlProvider imageUrlProvider) {
        return new GalleryHeaderDataMapper(imageUrlProvider);
    }
}
