/*
 * Maps the domain's repository interfaces onto the data layer. Most methods return their
 * data-repository parameter unchanged under the interface type, and @Singleton makes the component
 * keep that one object for the interface. The one real construction is
 * AppTemplateWidgetRepository, built from config, sneak-peek and magazine interactors plus image
 * URLs, threading, mapping and context. It is then exposed again as WidgetRepository.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import javax.inject.Singleton;

import pl.lordator.android.lib.apptemplate.widget.AppTemplateWidgetRepository;
import pl.lordator.android.lib.apptemplate.widget.WidgetMapper;
import pl.lordator.android.lib.data.onet.repository.ArticleDataRepository;
import pl.lordator.android.lib.data.onet.repository.ArticleIdDataRepository;
import pl.lordator.android.lib.data.onet.repository.BookmarkDataRepository;
import pl.lordator.android.lib.data.onet.repository.CategoriesDataSettingsRepository;
import pl.lordator.android.lib.data.onet.repository.ConfigDataRepository;
import pl.lordator.android.lib.data.onet.repository.MagazineDataRepository;
import pl.lordator.android.lib.data.onet.repository.NewsOfTheDayDataRepository;
import pl.lordator.android.lib.data.onet.repository.RegionDataRepository;
import pl.lordator.android.lib.data.onet.repository.RelatedDataRepository;
import pl.lordator.android.lib.data.onet.repository.SneakPeekListDataRepository;
import pl.lordator.android.lib.domain.article.repository.ArticleIdRepository;
import pl.lordator.android.lib.domain.article.repository.ArticleRepository;
import pl.lordator.android.lib.domain.article.repository.RelatedRepository;
import pl.lordator.android.lib.domain.onet.interactor.GetConfig;
import pl.lordator.android.lib.domain.onet.interactor.GetMagazine;
import pl.lordator.android.lib.domain.onet.interactor.GetSneakPeekList;
import pl.lordator.android.lib.domain.onet.repository.BookmarkRepository;
import pl.lordator.android.lib.domain.onet.repository.CategoriesSettingsRepository;
import pl.lordator.android.lib.domain.onet.repository.ConfigRepository;
import pl.lordator.android.lib.domain.onet.repository.MagazineRepository;
import pl.lordator.android.lib.domain.onet.repository.NewsOfTheDayRepository;
import pl.lordator.android.lib.domain.onet.repository.RegionRepository;
import pl.lordator.android.lib.domain.onet.repository.SneakPeekRepository;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;
import pl.lordator.android.lib.widget.domain.repository.WidgetRepository;
import pl.lordator.lib.api.onet.OnetApiConfig;

/**
 * Binds the data layer's repositories to the domain's repository interfaces, and the widget's
 * repository to the template's.
 */
@dagger.Module
public class RepositoryModule {

    /**
     * Built once: the widget library and the template code share this instance, because
     * providesWidgetRepository returns it rather than building another.
     */
    @dagger.Provides
    @Singleton
    public AppTemplateWidgetRepository providesAppTemplateWidgetRepository(
            GetConfig getConfig,
            GetSneakPeekList getSneakPeekList,
            GetMagazine getMagazine,
            ImageUrlProvider imageUrlProvider,
            ThreadExecutor threadExecutor,
            WidgetMapper mapper,
            Context context
    ) {
        return new AppTemplateWidgetRepository(getConfig, getSneakPeekList, getMagazine, imageUrlProvider,
                threadExecutor, mapper, context);
    }

    /**
     * A pass-through binding: ArticleIdRepository requests get the ArticleIdDataRepository that
     * Dagger supplies, kept as one instance by the scope.
     */
    @dagger.Provides
    @Singleton
    public ArticleIdRepository providesArticleIdRepository(ArticleIdDataRepository repository) {
        return repository;
    }

    /**
     * The API configuration is bound elsewhere; the data repository reaches it through its data
     * store.
     */
    @dagger.Provides
    @Singleton
    public ArticleRepository providesArticleRepository(ArticleDataRepository repository, OnetApiConfig onetApiConfig) {
        return repository;
    }

    /**
     * Callers depend on BookmarkRepository only, so swapping the data implementation means
     * changing only this parameter type.
     */
    @dagger.Provides
    @Singleton
    public BookmarkRepository providesBookmarkRepository(BookmarkDataRepository repository) {
        return repository;
    }

    @dagger.Provides
    @Singleton
    public CategoriesSettingsRepository providesCategoriesSettingsRepository(
            CategoriesDataSettingsRepository categoriesDataSettingsRepository
    ) {
        return categoriesDataSettingsRepository;
    }

    @dagger.Provides
    @Singleton
    public ConfigRepository providesConfigRepository(ConfigDataRepository repository, OnetApiConfig onetApiConfig) {
        return repository;
    }

    @dagger.Provides
    @Singleton
    public MagazineRepository providesMagazineRepository(MagazineDataRepository repository) {
        return repository;
    }

    @dagger.Provides
    @Singleton
    public NewsOfTheDayRepository providesNewsOfTheDayRepository(NewsOfTheDayDataRepository repository) {
        return repository;
    }

    @dagger.Provides
    @Singleton
    public RegionRepository providesRegionRepository(RegionDataRepository repository) {
        return repository;
    }

    @dagger.Provides
    @Singleton
    public RelatedRepository providesRelatedRepository(RelatedDataRepository repository) {
        return repository;
    }

    @dagger.Provides
    @Singleton
    public SneakPeekRepository providesSneakPeekListRepository(SneakPeekListDataRepository repository) {
        return repository;
    }

    /**
     * Resolves to the same singleton AppTemplateWidgetRepository, so any state it holds is shared
     * between code that injects either type.
     */
    @dagger.Provides
    @Singleton
    public WidgetRepository providesWidgetRepository(AppTemplateWidgetRepository repository) {
        return repository;
    }
}
