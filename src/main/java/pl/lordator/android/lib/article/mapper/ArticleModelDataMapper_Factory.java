/*
 * Dagger factory for ArticleModelDataMapper. create wraps twelve providers, one per constructor
 * dependency, and get resolves all of them and passes them to newInstance. newInstance takes four
 * of the mappers (meta, header, block, text-to-speech) as Object and casts each one back to its
 * type before calling the injected constructor. No scoping happens here: each get constructs a new
 * mapper, and any single-instance behaviour comes from how the component wraps this factory.
 */
package pl.lordator.android.lib.article.mapper;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArticleModelDataMapper_Factory implements Factory<ArticleModelDataMapper> {

    /**
     * One provider per ArticleModelDataMapper constructor parameter, held in the same order as
     * that constructor lists them.
     */
    private final Provider<ArticleTypeDataMapper> articleTypeDataMapperProvider;
    private final Provider<MetaModelDataMapper> metaModelDataMapperProvider;
    private final Provider<HeaderModelDataMapper> headerModelDataMapperProvider;
    private final Provider<BlockModelDataMapper> blockModelDataMapperProvider;
    private final Provider<TextToSpeechDataMapper> textToSpeechDataMapperProvider;
    private final Provider<SocialModelDataMapper> socialModelDataMapperProvider;
    private final Provider<TitleModelDataMapper> titleModelDataMapperProvider;
    private final Provider<CategoryModelDataMapper> categoryModelDataMapperProvider;
    private final Provider<AdvertisementModelDataMapper> advertisementModelDataMapperProvider;
    private final Provider<DfpAreaDataMapper> dfpAreaDataMapperProvider;
    private final Provider<ArticleConfiguration> articleConfigurationProvider;
    private final Provider<ClientSpecificDataMapper> clientSpecificDataMapperProvider;

    /**
     * The constructor is private, so the only way to get a factory is the static create method.
     */
    private ArticleModelDataMapper_Factory(Provider<ArticleTypeDataMapper> articleTypeDataMapperProvider,
                                          Provider<MetaModelDataMapper> metaModelDataMapperProvider,
                                          Provider<HeaderModelDataMapper> headerModelDataMapperProvider,
                                          Provider<BlockModelDataMapper> blockModelDataMapperProvider,
                                          Provider<TextToSpeechDataMapper> textToSpeechDataMapperProvider,
                                          Provider<SocialModelDataMapper> socialModelDataMapperProvider,
                                          Provider<TitleModelDataMapper> titleModelDataMapperProvider,
                                          Provider<CategoryModelDataMapper> categoryModelDataMapperProvider,
                                          Provider<AdvertisementModelDataMapper> advertisementModelDataMapperProvider,
                                          Provider<DfpAreaDataMapper> dfpAreaDataMapperProvider,
                                          Provider<ArticleConfiguration> articleConfigurationProvider,
                                          Provider<ClientSpecificDataMapper> clientSpecificDataMapperProvider) {
        this.articleTypeDataMapperProvider = articleTypeDataMapperProvider;
        this.metaModelDataMapperProvider = metaModelDataMapperProvider;
        this.headerModelDataMapperProvider = headerModelDataMapperProvider;
        this.blockModelDataMapperProvider = blockModelDataMapperProvider;
        this.textToSpeechDataMapperProvider = textToSpeechDataMapperProvider;
        this.socialModelDataMapperProvider = socialModelDataMapperProvider;
        this.titleModelDataMapperProvider = titleModelDataMapperProvider;
        this.categoryModelDataMapperProvider = categoryModelDataMapperProvider;
        this.advertisementModelDataMapperProvider = advertisementModelDataMapperProvider;
        this.dfpAreaDataMapperProvider = dfpAreaDataMapperProvider;
        this.articleConfigurationProvider = articleConfigurationProvider;
        this.clientSpecificDataMapperProvider = clientSpecificDataMapperProvider;
    }

    @Override
    public ArticleModelDataMapper get() {
        // The providers are resolved afresh in constructor order on each call. Because the meta,
        // header, block and text-to-speech positions of newInstance are typed Object, swapping two
        // of those provider calls would still compile, and the swap would surface only as a
        // ClassCastException at runtime.
        return newInstance(articleTypeDataMapperProvider.get(), metaModelDataMapperProvider.get(),
                headerModelDataMapperProvider.get(), blockModelDataMapperProvider.get(),
                textToSpeechDataMapperProvider.get(), socialModelDataMapperProvider.get(),
                titleModelDataMapperProvider.get(), categoryModelDataMapperProvider.get(),
                advertisementModelDataMapperProvider.get(), dfpAreaDataMapperProvider.get(),
                articleConfigurationProvider.get(), clientSpecificDataMapperProvider.get());
    }

    /**
     * create does no null checks, so a null provider only surfaces as a NullPointerException at
     * the first get call, inside get.
     */
    public static ArticleModelDataMapper_Factory create(
            Provider<ArticleTypeDataMapper> articleTypeDataMapperProvider,
            Provider<MetaModelDataMapper> metaModelDataMapperProvider,
            Provider<HeaderModelDataMapper> headerModelDataMapperProvider,
            Provider<BlockModelDataMapper> blockModelDataMapperProvider,
            Provider<TextToSpeechDataMapper> textToSpeechDataMapperProvider,
            Provider<SocialModelDataMapper> socialModelDataMapperProvider,
            Provider<TitleModelDataMapper> titleModelDataMapperProvider,
            Provider<CategoryModelDataMapper> categoryModelDataMapperProvider,
            Provider<AdvertisementModelDataMapper> advertisementModelDataMapperProvider,
            Provider<DfpAreaDataMapper> dfpAreaDataMapperProvider,
            Provider<ArticleConfiguration> articleConfigurationProvider,
            Provider<ClientSpecificDataMapper> clientSpecificDataMapperProvider) {
        return new ArticleModelDataMapper_Factory(articleTypeDataMapperProvider, metaModelDataMapperProvider,
                headerModelDataMapperProvider, blockModelDataMapperProvider, textToSpeechDataMapperProvider,
                socialModelDataMapperProvider, titleModelDataMapperProvider, categoryModelDataMapperProvider,
                advertisementModelDataMapperProvider, dfpAreaDataMapperProvider,
                articleConfigurationProvider, clientSpecificDataMapperProvider);
    }

    /**
     * The four Object parameters are checked only by the casts below. For example, passing a
     * HeaderModelDataMapper in the metaModelDataMapper position compiles but throws
     * ClassCastException when newInstance runs.
     */
    public static ArticleModelDataMapper newInstance(ArticleTypeDataMapper articleTypeDataMapper,
                                                     Object metaModelDataMapper,
                                                     Object headerModelDataMapper,
                                                     Object blockModelDataMapper,
                                                     Object textToSpeechDataMapper,
                                                     SocialModelDataMapper socialModelDataMapper,
                                                     TitleModelDataMapper titleModelDataMapper,
                                                     CategoryModelDataMapper categoryModelDataMapper,
                                                     AdvertisementModelDataMapper advertisementModelDataMapper,
                                                     DfpAreaDataMapper dfpAreaDataMapper,
                                                     ArticleConfiguration articleConfiguration,
                                                     ClientSpecificDataMapper clientSpecificDataMapper) {
        // The casts run before the constructor, so a mismatched argument fails here rather than in
        // a later map call. A null argument passes its cast unchanged, because casting null never
        // throws in Java.
        return new ArticleModelDataMapper(articleTypeDataMapper, (MetaModelDataMapper) metaModelDataMapper,
                (HeaderModelDataMapper) headerModelDataMapper, (BlockModelDataMapper) blockModelDataMapper,
                (TextToSpeechDataMapper) textToSpeechDataMapper,
                socialModelDataMapper, titleModelDataMapper, categoryModelDataMapper,
                advertisementModelDataMapper, dfpAreaDataMapper, articleConfiguration, clientSpecificDataMapper);
    }
}
