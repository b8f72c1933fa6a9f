/*
 * Sets the article configuration field on an image header mapper. The value comes either from the
 * stored provider through injectMembers or from the static helper, which the factory calls after
 * construction.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.jetbrains.annotations.Nullable;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

public final class ImageHeaderDataMapper_MembersInjector implements MembersInjector<ImageHeaderDataMapper> {
    private final Provider<ArticleConfiguration> articleConfigurationProvider;

    private ImageHeaderDataMapper_MembersInjector(
            Provider<ArticleConfiguration> articleConfigurationProvider
    ) {
        this.articleConfigurationProvider = articleConfigurationProvider;
    }

    @Override
    public void injectMembers(ImageHeaderDataMapper instance) {
        injectArticleConfiguration(instance, articleConfigurationProvider.get());
    }

    public static MembersInjector<ImageHeaderDataMapper> create(Provider<ArticleConfiguration> articleConfigurationProvider) {
        return new ImageHeaderDataMapper_MembersInjector(articleConfigurationProvider);
    }

    /**
     * Typed to ImageHeaderDataMapper, so no cast is needed. The value is marked nullable and is
     * assigned as given, null included.
     */
    public static void injectArticleConfiguration(ImageHeaderDataMapper instance, @Nullable ArticleConfiguration articleConfiguration) {
        instance.articleConfiguration = articleConfiguration;
    }
}
