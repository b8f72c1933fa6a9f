/*
 * Dagger factory for the image header mapper, built in two steps like the gallery one. get
 * constructs it with the image URL provider, then sets its article configuration through the
 * members injector's static helper. newInstance performs only the construction and leaves that
 * field unset.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

public final class ImageHeaderDataMapper_Factory implements Factory<ImageHeaderDataMapper> {
    private final Provider<ImageUrlProvider> imageUrlProvider;

    private final Provider<ArticleConfiguration> articleConfigurationProvider;

    private ImageHeaderDataMapper_Factory(
            Provider<ImageUrlProvider> imageUrlProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider
    ) {
        this.imageUrlProvider = imageUrlProvider;
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    @Override
    public ImageHeaderDataMapper get() {
        ImageHeaderDataMapper instance = newInstance(imageUrlProvider.get());
        // Runs after construction, so the returned mapper already holds the configuration; a fresh
        // configuration value is requested for each mapper.
        ImageHeaderDataMapper_MembersInjector.injectArticleConfiguration(instance, articleConfigurationProvider.get());
        return instance;
    }

    public static ImageHeaderDataMapper_Factory create(
            Provider<ImageUrlProvider> imageUrlProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider
    ) {
        // Makes a new factory per call, and the providers are only queried in get.
        return new ImageHeaderDataMapper_Factory(imageUrlProvider, articleConfigurationProvider);
    }

    public static ImageHeaderDataMapper newInstance(ImageUrlProvider imageUrlProvider) {
        return new ImageHeaderDataMapper(imageUrlProvider);
    }
}
