/*
 * Builds and wires the article screen's object graph from an ArticleModule and an
 * ArticleUseCaseModule. It then fills the fields of fragments, views, renderers and presenters on
 * request. Builder checks the modules and passes them to ArticleComponentImpl. Its constructor
 * links every Provider in two passes, and the order matters because later providers read fields
 * set by earlier ones. Providers wrapped in DoubleCheck.provider hand out one cached instance per
 * component. All other objects, including those built by the public factory methods, are created
 * fresh on each request. Nothing is instantiated while wiring; objects only appear on the first
 * get() or inject call.
 */
package pl.lordator.android.lib.article.internal.di.component;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.lordator.android.lib.analytics.onet.Analytics;
import pl.lordator.android.lib.article.ArticleFragment;
import pl.lordator.android.lib.article.ArticleFragment_MembersInjector;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposer;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase_Factory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvideCappingManagerFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvideDateMapperFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesAdvertisementDetailProviderFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesAdvertisementFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesAnalyticsFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesAreaFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesArticleConfigurationFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesArticleMapperFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesArticleViewProviderFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesBlocksCallbackFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesClientSpecificDataMapperFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesCommentsCallbackFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesContextFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesDfpAdProviderFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesDisclaimerDecoratorFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesHeaderCallbackFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesImageUrlProviderFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesKeywordFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesLayoutInflaterFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesLocalBroadcastManagerFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesMetaRendererFactoryFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesNetworkInfoFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesPaywallExecutorFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesPaywallLockCallbackFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesRelatedCallbackFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesSettingsProviderFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesSocialCallbackFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesTextCallbackFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesTextToSpeechCallbackFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesVideoBlocksRendererFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule_ProvidesXandrAdProviderFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleUseCaseModule;
import pl.lordator.android.lib.article.internal.di.module.ArticleUseCaseModule_ProvidesPostExecutionThreadFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleUseCaseModule_ProvidesRelatedPresenterFactory;
import pl.lordator.android.lib.article.internal.di.module.ArticleUseCaseModule_ProvidesThreadExecutorFactory;
import pl.lordator.android.lib.article.mapper.AdvertisementModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.ArticleModelDataMapper;
import pl.lordator.android.lib.article.mapper.ArticleModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.ArticleTypeDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.BlockModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.CategoryModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.DfpAreaDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.DfpKeywordsDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.EmbedHeaderDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.GalleryHeaderDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.HeaderModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.ImageHeaderDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.MetaModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.RelatedModelDataMapper;
import pl.lordator.android.lib.article.mapper.RelatedModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.SocialModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.TableModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.TextToSpeechDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.TitleModelDataMapper_Factory;
import pl.lordator.android.lib.article.mapper.VideoHeaderDataMapper_Factory;
import pl.lordator.android.lib.article.paywall.CappingManager;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter_Factory;
import pl.lordator.android.lib.article.presentation.presenter.RecommendedPresenter;
import pl.lordator.android.lib.article.presentation.presenter.RecommendedProvider;
import pl.lordator.android.lib.article.presentation.presenter.RelatedPresenter;
import pl.lordator.android.lib.article.presentation.presenter.RelatedPresenter_MembersInjector;
import pl.lordator.android.lib.article.presentation.presenter.RelatedProvider_Factory;
import pl.lordator.android.lib.article.presentation.view.component.AdvertisementRenderer;
import pl.lordator.android.lib.article.presentation.view.component.AdvertisementRenderer_Factory;
import pl.lordator.android.lib.article.presentation.view.component.AdvertisementRenderer_MembersInjector;
import pl.lordator.android.lib.article.presentation.view.component.ArticleContainer;
import pl.lordator.android.lib.article.presentation.view.component.ArticleContainer_MembersInjector;
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;
import pl.lordator.android.lib.article.presentation.view.component.ads.DfpAdProvider;
import pl.lordator.android.lib.article.presentation.view.component.ads.XandrAdProvider;
import pl.lordator.android.lib.article.presentation.view.component.ai.AIInContentViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewFactory;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewFactory_Factory;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewFactory_MembersInjector;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewRenderer_Factory;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewRenderer_MembersInjector;
import pl.lordator.android.lib.article.presentation.view.component.block.SponsoringBannerRenderer;
import pl.lordator.android.lib.article.presentation.view.component.block.SponsoringBannerRenderer_Factory;
import pl.lordator.android.lib.article.presentation.view.component.block.SponsoringBannerRenderer_MembersInjector;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewsFactory;
import pl.lordator.android.lib.article.presentation.view.component.gallery.GalleryActivity;
import pl.lordator.android.lib.article.presentation.view.component.gallery.GalleryActivityTracker;
import pl.lordator.android.lib.article.presentation.view.component.gallery.GalleryActivity_MembersInjector;
import pl.lordator.android.lib.article.presentation.view.component.header.HeaderViewFactory;
import pl.lordator.android.lib.article.presentation.view.component.header.HeaderViewFactory_Factory;
import pl.lordator.android.lib.article.presentation.view.component.header.HeaderViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.header.HeaderViewRenderer_Factory;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoBlocksRenderer;
import pl.lordator.android.lib.article.presentation.view.component.recommended.RecommendedSectionViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedSectionViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedSectionViewRenderer_Factory;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedSectionViewRenderer_MembersInjector;
import pl.lordator.android.lib.article.presentation.view.component.social.SocialBarRenderer;
import pl.lordator.android.lib.article.presentation.view.component.tags.TagsViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechRenderer;
import pl.lordator.android.lib.article.presentation.view.dialog.TextSizeBroadcast;
import pl.lordator.android.lib.article.presentation.view.dialog.TextSizeBroadcast_Factory;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

/**
 * Only exposes builder(); the private constructor keeps the class itself from being instantiated.
 */
public final class DaggerArticleComponent {
    private DaggerArticleComponent() {
    }

    /**
     * Returns a new Builder on each call, so separately built components share no cached
     * instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects both modules before build(); articleModule is required, articleUseCaseModule is
     * optional.
     */
    public static final class Builder {
        private ArticleModule articleModule;

        private ArticleUseCaseModule articleUseCaseModule;

        private Builder() {
        }

        /**
         * Passing null throws NullPointerException at once rather than later in build(); calling
         * again replaces the earlier module.
         */
        public Builder articleModule(ArticleModule articleModule) {
            this.articleModule = Preconditions.checkNotNull(articleModule);
            return this;
        }

        /**
         * Optional: when never called, build() falls back to a default ArticleUseCaseModule.
         */
        public Builder articleUseCaseModule(ArticleUseCaseModule articleUseCaseModule) {
            this.articleUseCaseModule = Preconditions.checkNotNull(articleUseCaseModule);
            return this;
        }

        /**
         * The default use-case module is stored in the builder, so a second build() reuses that
         * same module object. Each build() still returns a new ArticleComponentImpl with its own
         * cached singletons. A missing articleModule makes checkBuilderRequirement throw
         * IllegalStateException.
         */
        public ArticleComponent build() {
            if (articleUseCaseModule == null) {
                articleUseCaseModule = new ArticleUseCaseModule();
            }
            Preconditions.checkBuilderRequirement(articleModule, ArticleModule.class);
            return new ArticleComponentImpl(articleUseCaseModule, articleModule);
        }
    }

    /**
     * Providers wrapped in DoubleCheck.provider return the same object on every get() within this
     * component. Unwrapped providers and the public factory methods below build a new object per
     * request. Raw-typed Provider fields are only handed on to other factories in initialize,
     * never read directly.
     */
    public static final class ArticleComponentImpl implements ArticleComponent {
        private final ArticleComponentImpl articleComponentImpl = this;

        Provider<ThreadExecutor> providesThreadExecutorProvider;

        /**
         * Not wrapped in DoubleCheck, so every get() calls the module's
         * providesArticleConfiguration again; the methods below call that static form directly
         * with articleModule.
         */
        Provider<ArticleConfiguration> providesArticleConfigurationProvider;

        Provider<PostExecutionThread> providesPostExecutionThreadProvider;

        Provider provideDateMapperProvider;

        Provider<Context> providesContextProvider;

        Provider<ImageUrlProvider> providesImageUrlProvider;

        /**
         * The unscoped mapper providers (meta, header, block, social, title) are consumed only by
         * articleModelDataMapperProvider, which is memoized. In practice each is therefore built
         * once per component, when the article mapper is first requested.
         */
        Provider metaModelDataMapperProvider;

        Provider providesAreaProvider;

        Provider dfpAreaDataMapperProvider;

        Provider providesKeywordProvider;

        Provider dfpKeywordsDataMapperProvider;

        Provider videoHeaderDataMapperProvider;

        Provider galleryHeaderDataMapperProvider;

        Provider imageHeaderDataMapperProvider;

        Provider headerModelDataMapperProvider;

        Provider<ArticleConfiguration.Advertisement> providesAdvertisementProvider;

        Provider providesClientSpecificDataMapperProvider;

        Provider advertisementModelDataMapperProvider;

        Provider providesAdvertisementDetailProvider;

        Provider providesDisclaimerDecoratorProvider;

        Provider blockModelDataMapperProvider;

        Provider socialModelDataMapperProvider;

        Provider titleModelDataMapperProvider;

        /**
         * Memoized, so every presenter from articleFragmentPresenter() shares one
         * ArticleModelDataMapper.
         */
        Provider<ArticleModelDataMapper> articleModelDataMapperProvider;

        Provider<LocalBroadcastManager> providesLocalBroadcastManagerProvider;

        Provider<Analytics> providesAnalyticsProvider;

        Provider<ArticleConfiguration.ArticleMapper> providesArticleMapperProvider;

        Provider<CappingManager> provideCappingManagerProvider;

        Provider providesNetworkInfoProvider;

        Provider providesSettingsProvider;

        Provider<VideoBlocksRenderer> providesVideoBlocksRendererProvider;

        Provider getEmbededHtmlUseCaseProvider;

        Provider<LayoutInflater> providesLayoutInflaterProvider;

        Provider relatedProvider;

        Provider<RelatedModelDataMapper> relatedModelDataMapperProvider;

        /**
         * Memoized, so every RelatedSectionViewRenderer from this component shares one
         * RelatedPresenter, unlike recommendedPresenter(), which builds a new one per call.
         */
        Provider<RelatedPresenter> providesRelatedPresenterProvider;

        Provider<MetaRendererFactory> providesMetaRendererFactoryProvider;

        /**
         * Kept for the factory methods that call ArticleModule's static provide methods directly
         * instead of going through a Provider.
         */
        private final ArticleModule articleModule;

        @Override
        public void inject(ArticleModelDataMapper mapper) {
            // ArticleModelDataMapper has no members to inject.
        }

        /**
         * Each public inject method fills fields on an instance created elsewhere by delegating to
         * the matching private injectX method. Constructor arguments of that instance are left as
         * they are.
         */
        @Override
        public void inject(ArticleFragment fragment) {
            injectArticleFragment(fragment);
        }

        @Override
        public void inject(ArticleContainer container) {
            injectArticleContainer(container);
        }

        @Override
        public void inject(AdvertisementRenderer component) {
            injectAdvertisementRenderer(component);
        }

        @Override
        public void inject(BlockViewFactory factory) {
            injectBlockViewFactory(factory);
        }

        @Override
        public void inject(RelatedSectionViewRenderer renderer) {
            injectRelatedSectionViewRenderer(renderer);
        }

        @Override
        public void inject(RelatedPresenter presenter) {
            injectRelatedPresenter(presenter);
        }

        @Override
        public void inject(BlockViewRenderer renderer) {
            injectBlockViewRenderer(renderer);
        }

        @Override
        public void inject(GalleryActivity activity) {
            injectGalleryActivity(activity);
        }

        /**
         * articleModule is stored for the direct-call methods. initialize must run before
         * initialize2, because the second pass passes providers set in the first (configuration,
         * context, executors, image URLs) into its factories. Reversing the order would wire null
         * providers into them.
         */
        public ArticleComponentImpl(ArticleUseCaseModule articleUseCaseModule,
                ArticleModule articleModuleParam) {

            this.articleModule = articleModuleParam;
            initialize(articleUseCaseModule, articleModuleParam);
            initialize2(articleUseCaseModule, articleModuleParam);

        }

        /**
         * Each provider is created only after the providers it is passed to exist, which is why
         * configuration comes first: almost every other provider depends on it. The factory create
         * calls only store references, so no module method runs here.
         */
        private void initialize(final ArticleUseCaseModule articleUseCaseModule,
                final ArticleModule articleModuleParam) {
            this.providesArticleConfigurationProvider = ArticleModule_ProvidesArticleConfigurationFactory.create(articleModuleParam);
            // Both executors are memoized, so the fragment, presenters and providers built later
            // all share one ThreadExecutor and one PostExecutionThread per component.
            this.providesThreadExecutorProvider = DoubleCheck.provider(ArticleUseCaseModule_ProvidesThreadExecutorFactory.create(articleUseCaseModule, providesArticleConfigurationProvider));
            this.providesPostExecutionThreadProvider = DoubleCheck.provider(ArticleUseCaseModule_ProvidesPostExecutionThreadFactory.create(articleUseCaseModule, providesArticleConfigurationProvider));
            // Memoizing the Context means that the date mapper, broadcast manager, layout
            // inflater, capping manager, network info and renderers all see the same Context for
            // this component's life.
            this.providesContextProvider = DoubleCheck.provider(ArticleModule_ProvidesContextFactory.create(articleModuleParam));
            this.provideDateMapperProvider = DoubleCheck.provider(ArticleModule_ProvideDateMapperFactory.create(articleModuleParam, providesContextProvider, providesArticleConfigurationProvider));
            this.providesImageUrlProvider = DoubleCheck.provider(ArticleModule_ProvidesImageUrlProviderFactory.create(articleModuleParam, providesArticleConfigurationProvider));
            this.metaModelDataMapperProvider = MetaModelDataMapper_Factory.create(providesArticleConfigurationProvider, provideDateMapperProvider, providesImageUrlProvider);
            this.providesAreaProvider = ArticleModule_ProvidesAreaFactory.create(articleModuleParam);
            this.dfpAreaDataMapperProvider = DfpAreaDataMapper_Factory.create(providesAreaProvider);
            this.providesKeywordProvider = ArticleModule_ProvidesKeywordFactory.create(articleModuleParam);
            this.dfpKeywordsDataMapperProvider = DfpKeywordsDataMapper_Factory.create(providesKeywordProvider);
            // The area and keyword mapper providers are shared inputs: the video header mapper,
            // the advertisement mapper and the article mapper all receive these same providers.
            this.videoHeaderDataMapperProvider = VideoHeaderDataMapper_Factory.create(providesImageUrlProvider, dfpAreaDataMapperProvider, dfpKeywordsDataMapperProvider);
            this.galleryHeaderDataMapperProvider = GalleryHeaderDataMapper_Factory.create(providesImageUrlProvider, providesArticleConfigurationProvider);
            this.imageHeaderDataMapperProvider = ImageHeaderDataMapper_Factory.create(providesImageUrlProvider, providesArticleConfigurationProvider);
            // Factories with no inputs here (embed header, and below table, article type,
            // text-to-speech and category) are created inline and not kept in fields.
            this.headerModelDataMapperProvider = HeaderModelDataMapper_Factory.create(videoHeaderDataMapperProvider, galleryHeaderDataMapperProvider, imageHeaderDataMapperProvider, EmbedHeaderDataMapper_Factory.create(), providesArticleConfigurationProvider);
            this.providesAdvertisementProvider = ArticleModule_ProvidesAdvertisementFactory.create(articleModuleParam, providesArticleConfigurationProvider);
            this.providesClientSpecificDataMapperProvider = DoubleCheck.provider(ArticleModule_ProvidesClientSpecificDataMapperFactory.create(articleModuleParam));
            this.advertisementModelDataMapperProvider = AdvertisementModelDataMapper_Factory.create(dfpAreaDataMapperProvider, dfpKeywordsDataMapperProvider, providesArticleConfigurationProvider, providesClientSpecificDataMapperProvider);
            // providesAdvertisementProvider itself is unscoped, but this detail provider is
            // memoized, so its first get() fixes the result used by the block mapper for the rest
            // of the component's life.
            this.providesAdvertisementDetailProvider = DoubleCheck.provider(ArticleModule_ProvidesAdvertisementDetailProviderFactory.create(articleModuleParam, providesAdvertisementProvider, advertisementModelDataMapperProvider));
            this.providesDisclaimerDecoratorProvider = DoubleCheck.provider(ArticleModule_ProvidesDisclaimerDecoratorFactory.create(articleModuleParam));
            this.blockModelDataMapperProvider = BlockModelDataMapper_Factory.create(providesArticleConfigurationProvider, TableModelDataMapper_Factory.create(), providesImageUrlProvider, providesAdvertisementDetailProvider, dfpKeywordsDataMapperProvider, providesDisclaimerDecoratorProvider);
            this.socialModelDataMapperProvider = SocialModelDataMapper_Factory.create(provideDateMapperProvider, providesArticleConfigurationProvider);
            this.titleModelDataMapperProvider = TitleModelDataMapper_Factory.create(providesArticleConfigurationProvider);
            // Memoized: the article mapper and the whole mapper tree beneath it are built once, on
            // the first articleFragmentPresenter() call.
            this.articleModelDataMapperProvider = DoubleCheck.provider(ArticleModelDataMapper_Factory.create(ArticleTypeDataMapper_Factory.create(), metaModelDataMapperProvider, headerModelDataMapperProvider, blockModelDataMapperProvider, TextToSpeechDataMapper_Factory.create(), socialModelDataMapperProvider, titleModelDataMapperProvider, CategoryModelDataMapper_Factory.create(), advertisementModelDataMapperProvider, dfpAreaDataMapperProvider, providesArticleConfigurationProvider, providesClientSpecificDataMapperProvider));
            // Shared by every TextSizeBroadcast, because textSizeBroadcast() reads it through this
            // memoized provider.
            this.providesLocalBroadcastManagerProvider = DoubleCheck.provider(ArticleModule_ProvidesLocalBroadcastManagerFactory.create(articleModuleParam, providesContextProvider));
        }

        /**
         * Second wiring pass; it relies on fields from initialize being non-null.
         */
        private void initialize2(final ArticleUseCaseModule articleUseCaseModule,
                final ArticleModule articleModuleParam) {
            this.providesAnalyticsProvider = DoubleCheck.provider(ArticleModule_ProvidesAnalyticsFactory.create(articleModuleParam, providesArticleConfigurationProvider));
            this.providesArticleMapperProvider = DoubleCheck.provider(ArticleModule_ProvidesArticleMapperFactory.create(articleModuleParam, providesArticleConfigurationProvider));
            this.provideCappingManagerProvider = DoubleCheck.provider(ArticleModule_ProvideCappingManagerFactory.create(articleModuleParam, providesContextProvider));
            this.providesNetworkInfoProvider = DoubleCheck.provider(ArticleModule_ProvidesNetworkInfoFactory.create(articleModuleParam, providesContextProvider));
            this.providesSettingsProvider = DoubleCheck.provider(ArticleModule_ProvidesSettingsProviderFactory.create(articleModuleParam, providesArticleConfigurationProvider));
            // Memoized, so ArticleContainer, every BlockViewFactory and every HeaderViewFactory
            // receive the same VideoBlocksRenderer.
            this.providesVideoBlocksRendererProvider = DoubleCheck.provider(ArticleModule_ProvidesVideoBlocksRendererFactory.create(articleModuleParam, providesContextProvider, providesNetworkInfoProvider, providesSettingsProvider));
            // Left unscoped, but consumers get it through DoubleCheck.lazy. Each consumer builds
            // at most one use case, on its first get(), and two factories never share one.
            this.getEmbededHtmlUseCaseProvider = GetEmbededHtmlUseCase_Factory.create(providesThreadExecutorProvider, providesPostExecutionThreadProvider, providesContextProvider);
            this.providesLayoutInflaterProvider = DoubleCheck.provider(ArticleModule_ProvidesLayoutInflaterFactory.create(articleModuleParam, providesContextProvider));
            // Raw and unscoped; it is only passed into the memoized related-presenter provider, so
            // in practice it is created once.
            this.relatedProvider = RelatedProvider_Factory.create(providesThreadExecutorProvider, providesArticleConfigurationProvider);
            this.relatedModelDataMapperProvider = RelatedModelDataMapper_Factory.create(providesImageUrlProvider);
            // The related presenter is built from the typed related mapper provider, while
            // recommendedPresenter() builds its mapper directly through relatedModelDataMapper().
            this.providesRelatedPresenterProvider = DoubleCheck.provider(ArticleUseCaseModule_ProvidesRelatedPresenterFactory.create(articleUseCaseModule, providesArticleConfigurationProvider, relatedProvider, relatedModelDataMapperProvider, providesThreadExecutorProvider, providesPostExecutionThreadProvider));
            this.providesMetaRendererFactoryProvider = DoubleCheck.provider(ArticleModule_ProvidesMetaRendererFactoryFactory.create(articleModuleParam, providesArticleConfigurationProvider));
        }

        /**
         * advertisement() and configurableAdProvider() call the module afresh. Injecting one
         * renderer therefore calls providesAdvertisement four times: once here and three times
         * inside configurableAdProvider().
         */
        private AdvertisementRenderer injectAdvertisementRenderer(
                AdvertisementRenderer instance) {
            AdvertisementRenderer_MembersInjector.injectAdvertisement(instance, advertisement());
            AdvertisementRenderer_MembersInjector.injectConfigurableAdProvider(instance, configurableAdProvider());
            return instance;
        }

        /**
         * Each renderer method builds a new object tree, so one container holds two separate
         * RecommendedPresenter instances. One sits inside blockViewRenderer()'s BlockViewFactory
         * and one inside recommendedSectionViewRenderer(). Only the video blocks renderer and meta
         * renderer factory come from memoized providers.
         */
        private ArticleContainer injectArticleContainer(ArticleContainer instance) {
            ArticleContainer_MembersInjector.injectArticleConfiguration(instance, ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
            ArticleContainer_MembersInjector.injectHeaderViewRenderer(instance, headerViewRenderer());
            ArticleContainer_MembersInjector.injectBlockViewRenderer(instance, blockViewRenderer());
            ArticleContainer_MembersInjector.injectVideoBlocksRenderer(instance, (VideoBlocksRenderer) providesVideoBlocksRendererProvider.get());
            ArticleContainer_MembersInjector.injectTextToSpeechRenderer(instance, textToSpeechRenderer());
            ArticleContainer_MembersInjector.injectSocialBarRenderer(instance, socialBarRenderer());
            ArticleContainer_MembersInjector.injectSponsoringBannerRenderer(instance, sponsoringBannerRenderer());
            ArticleContainer_MembersInjector.injectAdvertisementRenderer(instance, advertisementRenderer());
            ArticleContainer_MembersInjector.injectRelatedSectionViewRenderer(instance, relatedSectionViewRenderer());
            ArticleContainer_MembersInjector.injectRecommendedSectionViewRenderer(instance, recommendedSectionViewRenderer());
            ArticleContainer_MembersInjector.injectCustomSectionViewsFactory(instance, customSectionViewsFactory());
            ArticleContainer_MembersInjector.injectTagsViewRenderer(instance, tagsViewRenderer());
            ArticleContainer_MembersInjector.injectMetaRendererFactory(instance, (MetaRendererFactory) providesMetaRendererFactoryProvider.get());
            ArticleContainer_MembersInjector.injectAiInContentViewRenderer(instance, aIInContentViewRenderer());
            return instance;
        }

        /**
         * Each injection builds a new presenter and a new RecommendedProvider, separate from those
         * held by the container. The ThreadExecutor is the memoized one.
         */
        private ArticleFragment injectArticleFragment(ArticleFragment instance) {
            ArticleFragment_MembersInjector.injectArticleFragmentPresenter(instance, articleFragmentPresenter());
            ArticleFragment_MembersInjector.injectArticleConfiguration(instance, ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
            ArticleFragment_MembersInjector.injectArticleComposer(instance, articleComposer());
            ArticleFragment_MembersInjector.injectRecommendedProvider(instance, recommendedProvider());
            ArticleFragment_MembersInjector.injectThreadExecutor(instance, (ThreadExecutor) providesThreadExecutorProvider.get());
            return instance;
        }

        /**
         * Runs after construction, both for instances passed to inject and for blockViewFactory().
         * The injected configuration and ad provider are therefore not yet set while the
         * constructor runs.
         */
        private BlockViewFactory injectBlockViewFactory(BlockViewFactory instance) {
            BlockViewFactory_MembersInjector.injectArticleConfiguration(instance, ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
            BlockViewFactory_MembersInjector.injectConfigurableAdProvider(instance, configurableAdProvider());
            return instance;
        }

        /**
         * The ad provider injected here is a different ConfigurableAdProvider from the one
         * injected into this renderer's own BlockViewFactory.
         */
        private BlockViewRenderer injectBlockViewRenderer(BlockViewRenderer instance) {
            BlockViewRenderer_MembersInjector.injectArticleConfiguration(instance, ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
            BlockViewRenderer_MembersInjector.injectConfigurableAdProvider(instance, configurableAdProvider());
            return instance;
        }

        /**
         * A new tracker per injection, wrapping the memoized Analytics instance.
         */
        private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
            GalleryActivity_MembersInjector.injectGalleryActivityTracker(instance, galleryActivityTracker());
            return instance;
        }

        /**
         * Sets only the article configuration; every other field of the presenter stays as it was
         * built.
         */
        private RelatedPresenter injectRelatedPresenter(RelatedPresenter instance) {
            RelatedPresenter_MembersInjector.injectArticleConfiguration(instance, ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
            return instance;
        }

        private RelatedSectionViewRenderer injectRelatedSectionViewRenderer(
                RelatedSectionViewRenderer instance) {
            RelatedSectionViewRenderer_MembersInjector.injectAdvertisement(instance, advertisement());
            return instance;
        }

        /**
         * The module's text callback is used as the banner's article callback; the Context comes
         * from the memoized provider.
         */
        private SponsoringBannerRenderer injectSponsoringBannerRenderer(
                SponsoringBannerRenderer instance) {
            SponsoringBannerRenderer_MembersInjector.injectArticleCallback(instance, ArticleModule_ProvidesTextCallbackFactory.providesTextCallback(articleModule));
            SponsoringBannerRenderer_MembersInjector.injectContext(instance, providesContextProvider.get());
            return instance;
        }

        /**
         * Returns a new presenter on each call. It mixes memoized parts (executors, article
         * mapper, analytics, article mapper config, capping manager) with a new TextSizeBroadcast
         * per call.
         */
        public ArticleFragmentPresenter articleFragmentPresenter() {
            return ArticleFragmentPresenter_Factory.newInstance(ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule), providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), articleModelDataMapperProvider.get(), textSizeBroadcast(), providesAnalyticsProvider.get(), providesArticleMapperProvider.get(), provideCappingManagerProvider.get());
        }

        /**
         * Builds through the constructor first, then applies member injection. The embed HTML use
         * case is wrapped lazily, so it is only created if the factory calls get() on it.
         */
        public BlockViewFactory blockViewFactory() {
            return injectBlockViewFactory(BlockViewFactory_Factory.newInstance(providesContextProvider.get(), providesLayoutInflaterProvider.get(), ArticleModule_ProvidesBlocksCallbackFactory.providesBlocksCallback(articleModule), (VideoBlocksRenderer) providesVideoBlocksRendererProvider.get(), DoubleCheck.lazy(getEmbededHtmlUseCaseProvider), ArticleModule_ProvidesArticleViewProviderFactory.providesArticleViewProvider(articleModule), recommendedPresenter(), ArticleModule_ProvidesRelatedCallbackFactory.providesRelatedCallback(articleModule), ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule)));
        }

        /**
         * Each call builds its own BlockViewFactory. One call thus yields two
         * ConfigurableAdProvider instances: one injected into the factory, one into the renderer.
         */
        public BlockViewRenderer blockViewRenderer() {
            return injectBlockViewRenderer(BlockViewRenderer_Factory.newInstance(ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule), blockViewFactory()));
        }

        /**
         * Calls advertisement() directly and again inside each of the two network-specific
         * providers, giving three module lookups per instance.
         */
        public ConfigurableAdProvider configurableAdProvider() {
            return new ConfigurableAdProvider(advertisement(), dfpAdProvider(), xandrAdProvider());
        }

        public CustomSectionViewsFactory customSectionViewsFactory() {
            return new CustomSectionViewsFactory(ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
        }

        /**
         * New per call; only the Context is shared, through the memoized provider.
         */
        public DfpAdProvider dfpAdProvider() {
            return ArticleModule_ProvidesDfpAdProviderFactory.providesDfpAdProvider(articleModule, providesContextProvider.get(), advertisement());
        }

        public GalleryActivityTracker galleryActivityTracker() {
            return new GalleryActivityTracker(providesAnalyticsProvider.get());
        }

        /**
         * Unlike blockViewFactory(), there is no member-injection step after construction.
         */
        public HeaderViewFactory headerViewFactory() {
            return HeaderViewFactory_Factory.newInstance(providesContextProvider.get(), ArticleModule_ProvidesHeaderCallbackFactory.providesHeaderCallback(articleModule), ArticleModule_ProvidesPaywallLockCallbackFactory.providesPaywallLockCallback(articleModule), (VideoBlocksRenderer) providesVideoBlocksRendererProvider.get(), ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule), DoubleCheck.lazy(getEmbededHtmlUseCaseProvider));
        }

        public HeaderViewRenderer headerViewRenderer() {
            return HeaderViewRenderer_Factory.newInstance(headerViewFactory());
        }

        /**
         * Each call creates its own RecommendedProvider and RelatedModelDataMapper, while the
         * executor and post-execution thread are the shared memoized ones.
         */
        public RecommendedPresenter recommendedPresenter() {
            return new RecommendedPresenter(recommendedProvider(), relatedModelDataMapper(), providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get());
        }

        /**
         * New per call. The fragment and each RecommendedPresenter each hold their own
         * RecommendedProvider, sharing only the executor and configuration source.
         */
        public RecommendedProvider recommendedProvider() {
            return new RecommendedProvider(providesThreadExecutorProvider.get(), ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
        }

        public RecommendedSectionViewRenderer recommendedSectionViewRenderer() {
            return new RecommendedSectionViewRenderer(ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule), recommendedPresenter(), ArticleModule_ProvidesRelatedCallbackFactory.providesRelatedCallback(articleModule));
        }

        /**
         * Builds the mapper directly; the related presenter instead gets one from
         * relatedModelDataMapperProvider, so the two paths use different mapper instances.
         */
        public RelatedModelDataMapper relatedModelDataMapper() {
            return new RelatedModelDataMapper(providesImageUrlProvider.get());
        }

        /**
         * The renderer is new per call, but its RelatedPresenter is the single memoized instance.
         * Every renderer from one component therefore shares presenter state.
         */
        public RelatedSectionViewRenderer relatedSectionViewRenderer() {
            return injectRelatedSectionViewRenderer(RelatedSectionViewRenderer_Factory.newInstance(providesContextProvider.get(), ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule), providesRelatedPresenterProvider.get(), ArticleModule_ProvidesRelatedCallbackFactory.providesRelatedCallback(articleModule)));
        }

        public SocialBarRenderer socialBarRenderer() {
            return new SocialBarRenderer(ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule), ArticleModule_ProvidesSocialCallbackFactory.providesSocialCallback(articleModule), ArticleModule_ProvidesCommentsCallbackFactory.providesCommentsCallback(articleModule));
        }

        public SponsoringBannerRenderer sponsoringBannerRenderer() {
            return injectSponsoringBannerRenderer(SponsoringBannerRenderer_Factory.newInstance(ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule)));
        }

        public TagsViewRenderer tagsViewRenderer() {
            return new TagsViewRenderer(ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
        }

        /**
         * New per call, always backed by the one memoized LocalBroadcastManager.
         */
        public TextSizeBroadcast textSizeBroadcast() {
            return TextSizeBroadcast_Factory.newInstance(providesLocalBroadcastManagerProvider.get());
        }

        public TextToSpeechRenderer textToSpeechRenderer() {
            return new TextToSpeechRenderer(ArticleModule_ProvidesTextToSpeechCallbackFactory.providesTextToSpeechCallback(articleModule), ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
        }

        /**
         * New per call; only the Context is shared, through the memoized provider.
         */
        public XandrAdProvider xandrAdProvider() {
            return ArticleModule_ProvidesXandrAdProviderFactory.providesXandrAdProvider(articleModule, providesContextProvider.get(), advertisement());
        }

        /**
         * Constructed with no arguments; its advertisement and ad provider arrive only through the
         * member-injection step.
         */
        public AdvertisementRenderer advertisementRenderer() {
            return injectAdvertisementRenderer(AdvertisementRenderer_Factory.newInstance());
        }

        /**
         * Comes from the module each call, which receives the configuration fetched from the
         * module just before.
         */
        public ArticleComposer articleComposer() {
            return ArticleModule_ProvidesPaywallExecutorFactory.providesPaywallExecutor(articleModule, ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
        }

        public AIInContentViewRenderer aIInContentViewRenderer() {
            return new AIInContentViewRenderer(ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
        }

        /**
         * No caching: every call asks the module for the configuration and then for the
         * advertisement, so callers such as configurableAdProvider() repeat both lookups.
         */
        public ArticleConfiguration.Advertisement advertisement() {
            return ArticleModule_ProvidesAdvertisementFactory.providesAdvertisement(articleModule, ArticleModule_ProvidesArticleConfigurationFactory.providesArticleConfiguration(articleModule));
        }
    }

}
