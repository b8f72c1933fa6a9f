/*
 * Builds BlockViewFactory instances for Dagger from eleven providers. Each get() call resolves
 * nine values and passes them to the constructor through newInstance, then sets two more fields
 * through BlockViewFactory_MembersInjector. The embedded-HTML use case is not resolved at this
 * point: its provider is wrapped with DoubleCheck.lazy, so the factory receives a Lazy that
 * resolves at most once, on its first use. Callers obtain the factory only through create, because
 * the constructor is private, and create resolves nothing until get() runs.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.view.ArticleViewDelegateProvider;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;
import pl.lordator.android.lib.article.presentation.presenter.RecommendedPresenter;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoBlocksRenderer;

public final class BlockViewFactory_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider inflaterProvider;
    private final Provider blockCallbacksProvider;
    private final Provider videoBlocksRendererProvider;
    /**
     * Kept as a provider rather than a value so that get() can hand BlockViewFactory a Lazy
     * instead of a resolved use case.
     */
    private final Provider getEmbededHtmlUseCaseLazyProvider;
    private final Provider articleViewDelegateProvider;
    private final Provider recommendedPresenterProvider;
    private final Provider relatedCallbackProvider;
    private final Provider articleConfigurationProvider;
    /**
     * A second source of ArticleConfiguration that is used only for field injection after
     * construction. The instance therefore receives a configuration twice, once through the
     * constructor and once through the field, and whether the two are the same object depends on
     * the graph.
     */
    private final Provider articleConfigurationProvider2;
    private final Provider configurableAdProvider;

    @Override
    public BlockViewFactory get() {
        // Every provider is read anew on each call, so any scoping comes from the providers
        // themselves. The casts are unchecked: a provider that yields the wrong type fails here
        // with a ClassCastException.
        BlockViewFactory blockViewFactory = newInstance((Context) contextProvider.get(), (LayoutInflater) inflaterProvider.get(), (BlocksCallback) blockCallbacksProvider.get(), (VideoBlocksRenderer) videoBlocksRendererProvider.get(), DoubleCheck.lazy(getEmbededHtmlUseCaseLazyProvider), (ArticleViewDelegateProvider) articleViewDelegateProvider.get(), (RecommendedPresenter) recommendedPresenterProvider.get(), (RelatedCallback) relatedCallbackProvider.get(), (ArticleConfiguration) articleConfigurationProvider.get());
        // Fields are injected only after the constructor returns, so the constructor of
        // BlockViewFactory cannot see the injected articleConfiguration or configurableAdProvider
        // values.
        BlockViewFactory_MembersInjector.injectArticleConfiguration(blockViewFactory, (ArticleConfiguration) articleConfigurationProvider2.get());
        BlockViewFactory_MembersInjector.injectConfigurableAdProvider(blockViewFactory, (ConfigurableAdProvider) configurableAdProvider.get());
        return blockViewFactory;
    }

    private BlockViewFactory_Factory(Provider contextProvider, Provider inflaterProvider, Provider blockCallbacksProvider, Provider videoBlocksRendererProvider, Provider getEmbededHtmlUseCaseLazyProvider, Provider articleViewDelegateProvider, Provider recommendedPresenterProvider, Provider relatedCallbackProvider, Provider articleConfigurationProvider, Provider articleConfigurationProvider2, Provider configurableAdProvider) {
        this.contextProvider = contextProvider;
        this.inflaterProvider = inflaterProvider;
        this.blockCallbacksProvider = blockCallbacksProvider;
        this.videoBlocksRendererProvider = videoBlocksRendererProvider;
        this.getEmbededHtmlUseCaseLazyProvider = getEmbededHtmlUseCaseLazyProvider;
        this.articleViewDelegateProvider = articleViewDelegateProvider;
        this.recommendedPresenterProvider = recommendedPresenterProvider;
        this.relatedCallbackProvider = relatedCallbackProvider;
        this.articleConfigurationProvider = articleConfigurationProvider;
        this.articleConfigurationProvider2 = articleConfigurationProvider2;
        this.configurableAdProvider = configurableAdProvider;
    }

    /**
     * Stores the providers only; no dependency is resolved until get() is called.
     */
    public static BlockViewFactory_Factory create(Provider contextProvider, Provider inflaterProvider, Provider blockCallbacksProvider, Provider videoBlocksRendererProvider, Provider getEmbededHtmlUseCaseLazyProvider, Provider articleViewDelegateProvider, Provider recommendedPresenterProvider, Provider relatedCallbackProvider, Provider articleConfigurationProvider, Provider articleConfigurationProvider2, Provider configurableAdProvider) {
        return new BlockViewFactory_Factory(contextProvider, inflaterProvider, blockCallbacksProvider, videoBlocksRendererProvider, getEmbededHtmlUseCaseLazyProvider, articleViewDelegateProvider, recommendedPresenterProvider, relatedCallbackProvider, articleConfigurationProvider, articleConfigurationProvider2, configurableAdProvider);
    }

    /**
     * Calls the constructor directly and injects no fields, so an instance made this way has its
     * two injectable fields unset until they are injected. The recommended presenter and the
     * related callback may be null.
     */
    public static BlockViewFactory newInstance(Context context, LayoutInflater layoutInflater, BlocksCallback blocksCallback, VideoBlocksRenderer videoBlocksRenderer, Lazy<GetEmbededHtmlUseCase> getEmbededHtmlUseCaseLazy, ArticleViewDelegateProvider articleViewDelegateProvider, @Nullable RecommendedPresenter recommendedPresenter, @Nullable RelatedCallback relatedCallback, ArticleConfiguration articleConfiguration) {
        return new BlockViewFactory(context, layoutInflater, blocksCallback, videoBlocksRenderer, getEmbededHtmlUseCaseLazy, articleViewDelegateProvider, recommendedPresenter, relatedCallback, articleConfiguration);
    }
}
