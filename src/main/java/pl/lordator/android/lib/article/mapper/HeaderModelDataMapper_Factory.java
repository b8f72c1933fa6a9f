/*
 * Dagger factory for the header mapper. It keeps one Provider per constructor argument (the four
 * sub-mappers and the article configuration), and on each get it asks every provider once and
 * passes the values to newInstance. The provider order in the constructor, create, get and
 * newInstance follows the mapper constructor's parameter order, so a change there must be made in
 * all four places.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

public final class HeaderModelDataMapper_Factory implements Factory<HeaderModelDataMapper> {
    private final Provider<VideoHeaderDataMapper> videoHeaderDataMapperProvider;

    private final Provider<GalleryHeaderDataMapper> galleryHeaderDataMapperProvider;

    private final Provider<ImageHeaderDataMapper> imageHeaderDataMapperProvider;

    private final Provider<EmbedHeaderDataMapper> embedHeaderDataMapperProvider;

    /**
     * The mapper reads its custom block mapper and paywall overlay configuration from this value
     * when it is constructed.
     */
    private final Provider<ArticleConfiguration> articleConfigurationProvider;

    private HeaderModelDataMapper_Factory(
            Provider<VideoHeaderDataMapper> videoHeaderDataMapperProvider,
            Provider<GalleryHeaderDataMapper> galleryHeaderDataMapperProvider,
            Provider<ImageHeaderDataMapper> imageHeaderDataMapperProvider,
            Provider<EmbedHeaderDataMapper> embedHeaderDataMapperProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider
    ) {
        this.videoHeaderDataMapperProvider = videoHeaderDataMapperProvider;
        this.galleryHeaderDataMapperProvider = galleryHeaderDataMapperProvider;
        this.imageHeaderDataMapperProvider = imageHeaderDataMapperProvider;
        this.embedHeaderDataMapperProvider = embedHeaderDataMapperProvider;
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    @Override
    public HeaderModelDataMapper get() {
        // Each provider is asked once per mapper built, in argument order; whether the same
        // sub-mapper comes back each time depends on the provider.
        return newInstance(
                videoHeaderDataMapperProvider.get(),
                galleryHeaderDataMapperProvider.get(),
                imageHeaderDataMapperProvider.get(),
                embedHeaderDataMapperProvider.get(),
                articleConfigurationProvider.get()
        );
    }

    /**
     * Builds a new factory per call, and the providers are only stored until get queries them.
     */
    public static HeaderModelDataMapper_Factory create(
            Provider<VideoHeaderDataMapper> videoHeaderDataMapperProvider,
            Provider<GalleryHeaderDataMapper> galleryHeaderDataMapperProvider,
            Provider<ImageHeaderDataMapper> imageHeaderDataMapperProvider,
            Provider<EmbedHeaderDataMapper> embedHeaderDataMapperProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider
    ) {
        return new HeaderModelDataMapper_Factory(
                videoHeaderDataMapperProvider,
                galleryHeaderDataMapperProvider,
                imageHeaderDataMapperProvider,
                embedHeaderDataMapperProvider,
                articleConfigurationProvider
        );
    }

    // Package-private mapper types are passed as Object and cast here.
    public static HeaderModelDataMapper newInstance(
            Object videoHeaderDataMapper,
            Object galleryHeaderDataMapper,
            ImageHeaderDataMapper imageHeaderDataMapper,
            Object embedHeaderDataMapper,
            ArticleConfiguration articleConfiguration
    ) {
        // These casts throw ClassCastException when a value of the wrong type is passed in an
        // Object slot.
        return new HeaderModelDataMapper(
                (VideoHeaderDataMapper) videoHeaderDataMapper,
                (GalleryHeaderDataMapper) galleryHeaderDataMapper,
                imageHeaderDataMapper,
                (EmbedHeaderDataMapper) embedHeaderDataMapper,
                articleConfiguration
        );
    }
}
