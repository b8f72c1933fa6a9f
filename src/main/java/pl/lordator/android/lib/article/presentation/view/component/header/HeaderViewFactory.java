/*
 * Holds the collaborators an article header needs and builds header blocks from them. Each
 * createHeaderViewBlock call makes a new ArticleHeaderViewBlock, giving it a header delegate from
 * a provider built once from the configuration and passing this factory so the block can reach the
 * getters. The scroll view is not injected: it must be set through setNestedScrollView before
 * getNestedScrollView is read, and until then that getter returns null.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.Lazy;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;
import pl.lordator.android.lib.article.presentation.view.component.ArticleScrollView;
import pl.lordator.android.lib.article.presentation.view.component.block.ViewDelegateProvider;
import pl.lordator.android.lib.article.presentation.view.component.callback.HeaderCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback;
import pl.lordator.android.lib.article.presentation.view.component.delegate.HeaderViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoBlocksRenderer;

public class HeaderViewFactory {

    @NonNull private final ViewDelegateProvider viewDelegateProvider;
    @NonNull private final Context context;
    @NonNull private final HeaderCallback headerCallback;
    @NonNull private final PaywallLockCallback paywallLockCallback;
    @NonNull private final VideoBlocksRenderer videoBlocksRenderer;
    @NonNull private final ArticleConfiguration articleConfiguration;
    /**
     * The only non-final field, and the only one the constructor leaves unset.
     */
    @NonNull private ArticleScrollView nestedScrollView;
    /**
     * Wrapped in Lazy so the use case is obtained only when it is first asked for, then reused.
     */
    @NonNull private final Lazy<GetEmbededHtmlUseCase> getEmbededHtmlUseCaseLazy;

    @Inject
    public HeaderViewFactory(
            @NonNull Context context,
            @NonNull HeaderCallback headerCallback,
            @NonNull PaywallLockCallback paywallLockCallback,
            @NonNull VideoBlocksRenderer videoBlocksRenderer,
            @NonNull ArticleConfiguration articleConfiguration,
            @NonNull Lazy<GetEmbededHtmlUseCase> getEmbededHtmlUseCaseLazy) {
        this.context = context;
        this.headerCallback = headerCallback;
        this.paywallLockCallback = paywallLockCallback;
        this.videoBlocksRenderer = videoBlocksRenderer;
        this.articleConfiguration = articleConfiguration;
        this.getEmbededHtmlUseCaseLazy = getEmbededHtmlUseCaseLazy;
        // One delegate provider per factory, built from the same configuration and shared by every
        // block it creates.
        this.viewDelegateProvider = new ViewDelegateProvider(articleConfiguration);
    }

    /**
     * The body shown returns a new block on every call, yet HeaderViewRenderer still checks the
     * result for null.
     */
    @Nullable
    public ArticleHeaderViewBlock createHeaderViewBlock() {
        ArticleHeaderViewBlock articleHeaderViewBlock = new ArticleHeaderViewBlock(context,
                viewDelegateProvider.get(HeaderViewDelegate.class),
                this);
        // The configuration is applied after construction, so the block's constructor cannot read
        // it.
        articleHeaderViewBlock.setArticleConfiguration(articleConfiguration);
        return articleHeaderViewBlock;
    }

    @NonNull
    public ArticleConfiguration getArticleConfiguration() {
        return articleConfiguration;
    }

    @NonNull
    public Lazy<GetEmbededHtmlUseCase> getGetEmbededHtmlUseCaseLazy() {
        return getEmbededHtmlUseCaseLazy;
    }

    @NonNull
    public HeaderCallback getHeaderCallback() {
        return headerCallback;
    }

    @NonNull
    public ArticleScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    @NonNull
    public PaywallLockCallback getPaywallLockCallback() {
        return paywallLockCallback;
    }

    @NonNull
    public VideoBlocksRenderer getVideoBlocksRenderer() {
        return videoBlocksRenderer;
    }

    /**
     * HeaderViewRenderer forwards its scroll view here; a later call replaces the value for any
     * caller of getNestedScrollView after that.
     */
    public void setNestedScrollView(@NonNull ArticleScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }
}
