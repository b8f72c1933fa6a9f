/*
 * Hosts an article inside an inflated scroll view and hands each part of the article to an
 * injected renderer. After injection, init asks a StaticViewsFactory to build the section views in
 * the provider's order, gives those views and the scroll view to the renderers, and then collects
 * the renderers into one ordered list. Rendering, state saving and restoring, lifecycle calls,
 * text size and paid-content changes are passed to every renderer in that list, in list order.
 * Scroll changes, scroll stops and clicks are sent on to the optional ArticleCallback and to a few
 * renderers. destroy removes the scroll listener, releases the renderers and drops the view
 * references.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ViewOrderProvider;
import pl.lordator.android.lib.article.internal.di.component.ArticleComponent;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementBlock;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.ai.AIInContentViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.block.SponsoringBannerRenderer;
import pl.lordator.android.lib.article.presentation.view.component.callback.ArticleCallback;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionView;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewsFactory;
import pl.lordator.android.lib.article.presentation.view.component.header.HeaderViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.inflater.StaticViewsFactory;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoBlocksRenderer;
import pl.lordator.android.lib.article.presentation.view.component.recommended.RecommendedSectionView;
import pl.lordator.android.lib.article.presentation.view.component.recommended.RecommendedSectionViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedSectionView;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedSectionViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.social.SocialBarRenderer;
import pl.lordator.android.lib.article.presentation.view.component.tags.TagsViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechButton;
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechRenderer;
import pl.lordator.android.lib.article.util.InsetUtilsKt;

import app.article.Topic;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

/**
 * Container that holds all possible article elements like image, social bar, article body etc.
 */
public class ArticleContainer extends LinearLayout implements SectionView<ArticleModel>, StopScrollingDetector.OnScrollStoppedListener {

    /**
     * Gets tag, custom section, extra button and scroll events; while it is null those events are
     * dropped.
     */
    @Nullable
    private ArticleCallback articleCallback;

    /**
     * Set only by the constructor that takes attributes, from the inflated layout; the
     * one-argument constructor leaves it null.
     */
    @Nullable
    private LinearLayout articleScrollContainer;

    @Nullable
    private ArticleScrollView articleScrollView;

    /**
     * Assigned only in initializeScrollListener, so it stays null until init has run with a scroll
     * view found in the layout.
     */
    private NestedScrollView nestedScrollView;

    private RecommendedSectionView recommendedSectionView;

    private RelatedSectionView relatedSectionView;

    private StaticViewsFactory staticViewsFactory;

    @Nullable
    private StopScrollingDetector stopScrollingDetector;

    /**
     * The injected renderers must be in place before init is called, because initializeViews and
     * addSectionsRenderers use them directly.
     */
    @Inject
    ArticleConfiguration articleConfiguration;

    @Inject
    VideoBlocksRenderer videoBlocksRenderer;

    @Inject
    AdvertisementRenderer advertisementRenderer;

    @Inject
    BlockViewRenderer blockViewRenderer;

    @Inject
    HeaderViewRenderer headerViewRenderer;

    @Inject
    MetaRendererFactory metaRendererFactory;

    @Inject
    SocialBarRenderer socialBarRenderer;

    @Inject
    TextToSpeechRenderer textToSpeechRenderer;

    @Inject
    SponsoringBannerRenderer sponsoringBannerRenderer;

    @Inject
    TagsViewRenderer tagsViewRenderer;

    @Inject
    AIInContentViewRenderer aiInContentViewRenderer;

    @Inject
    RelatedSectionViewRenderer relatedSectionViewRenderer;

    @Inject
    RecommendedSectionViewRenderer recommendedSectionViewRenderer;

    @Inject
    CustomSectionViewsFactory customSectionViewsFactory;

    /**
     * Its order sets the order in which render, saveState, restoreState, resume, pause, destroy
     * and the other fan-out methods reach the renderers.
     */
    @NonNull
    private final List<SectionView<ArticleModel>> sectionsRenderers = new ArrayList<>();

    /**
     * Does not inflate the layout, so the scroll view and scroll container stay null and the
     * scroll-dependent setup in init has nothing to attach to.
     */
    public ArticleContainer(Context context) {
        super(context);
    }

    public ArticleContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to happen before the findViewById lookups below, or they return null.
        View.inflate(context, R.layout.view_article_container, this);
        setOrientation(VERTICAL);
        articleScrollView = findViewById(R.id.article_scroll_view);
        articleScrollContainer = findViewById(R.id.article_scroll_container);
    }

    /*********************************************************************************
     *
     *  Article view setup
     *
     *********************************************************************************/
    private void addSectionsRenderers() {
        // The header renderer comes first and the video renderer last, so on render the header and
        // blocks are drawn before the ads, the custom sections and the video blocks.
        sectionsRenderers.add(headerViewRenderer);
        sectionsRenderers.add(blockViewRenderer);
        sectionsRenderers.add(socialBarRenderer);
        sectionsRenderers.add(tagsViewRenderer);
        sectionsRenderers.add(aiInContentViewRenderer);
        sectionsRenderers.add(recommendedSectionViewRenderer);
        sectionsRenderers.add(relatedSectionViewRenderer);
        sectionsRenderers.add(advertisementRenderer);
        // Custom renderers go in just before the video renderer; this runs after initializeViews
        // has given the factory its custom section views.
        if (customSectionViewsFactory.getRenderers() != null) {
            sectionsRenderers.addAll(customSectionViewsFactory.getRenderers());
        }
        sectionsRenderers.add(videoBlocksRenderer);
    }

    private void applyInsets() {
        // Adds the bottom inset as padding on the scroll view, which is looked up again by id
        // rather than taken from the field.
        InsetUtilsKt.applyBottomInsetPadding(findViewById(R.id.article_scroll_view), false);
    }

    private void initializeScrollListener(@NonNull NestedScrollView articleContainer) {
        nestedScrollView = articleContainer;
        // The cast picks the NestedScrollView listener overload, so the five-argument
        // onScrollChanged method reference matches that interface.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
    }

    private void initializeViews(ViewOrderProvider viewOrderProvider) {
        // Views are read from the factory only after it has placed the section views from the
        // provider into the scroll container, so this pair of calls has to come first.
        staticViewsFactory = new StaticViewsFactory(articleScrollContainer, articleConfiguration, blockViewRenderer.getBlockViewFactory());
        staticViewsFactory.addSectionViewsFromViewOrderProviderToContainer(viewOrderProvider);
        advertisementRenderer.setNestedScrollView(articleScrollView);
        advertisementRenderer.setAdvertisementView(staticViewsFactory.getAdvertisementView());

        // The header renderer gets the root, the container, the scroll view and the order
        // provider, so it can place header content relative to the other sections.
        headerViewRenderer.setRootContainer(this);
        headerViewRenderer.setArticleScrollContainer(articleScrollContainer);
        headerViewRenderer.setNestedScrollView(articleScrollView);
        headerViewRenderer.setViewOrderProvider(viewOrderProvider);

        textToSpeechRenderer.setNestedScrollView(articleScrollView);
        headerViewRenderer.setTextToSpeechRenderer(textToSpeechRenderer);
        headerViewRenderer.setSponsoringBannerRenderer(sponsoringBannerRenderer);
        headerViewRenderer.setMetaRenderer(metaRendererFactory.createMetaRenderer());
        blockViewRenderer.setNestedScrollView(articleScrollView);
        blockViewRenderer.setBlocksContainer(staticViewsFactory.getBlocksContainer());
        socialBarRenderer.setSocialBarTopView(staticViewsFactory.getSocialBarTopView());
        socialBarRenderer.setSocialBarBottomView(staticViewsFactory.getSocialBarBottomView());
        videoBlocksRenderer.setNestedScrollView(articleScrollView);
        videoBlocksRenderer.setBlocksContainer(staticViewsFactory.getBlocksContainer());
        tagsViewRenderer.setTagsView(staticViewsFactory.getTagsView());
        // Tag taps go through notifyTagClicked, which forwards them only when a callback is set.
        tagsViewRenderer.setTagViewClickListener(this::notifyTagClicked);
        aiInContentViewRenderer.setAiInContentView(staticViewsFactory.getAiInContentView());

        relatedSectionView = staticViewsFactory.getRelatedSectionView();
        relatedSectionViewRenderer.setRelatedSectionView(relatedSectionView);
        relatedSectionViewRenderer.setNestedScrollView(articleScrollView);
        recommendedSectionView = staticViewsFactory.getRecommendedSectionView();
        recommendedSectionViewRenderer.setRecommendedSectionView(recommendedSectionView);

        customSectionViewsFactory.setCustomSectionViews(staticViewsFactory.getCustomSectionViews());
        // Passing this as the listener is what makes onScrollStopped below run when scrolling
        // settles.
        stopScrollingDetector = new StopScrollingDetector(articleScrollView, this);
        // The scroll listener and nestedScrollView are set up only when the layout has a scroll
        // view.
        Optional.ofNullable(articleScrollView).ifPresent(this::initializeScrollListener);
        Optional.ofNullable(staticViewsFactory.getExtraButtonView()).ifPresent(this::initializeOnClickListener);
        // Stream.ofNullable yields nothing for a null list; otherwise each custom section view
        // reports clicks through notifyCustomSectionClicked.
        Stream.ofNullable(staticViewsFactory.getCustomSectionViews()).forEach(this::initializeCustomViewOnClickListener);
    }

    /*********************************************************************************
     *
     *  Listeners
     *
     *******************************************************************************/
    private void initializeCustomViewOnClickListener(@NonNull CustomSectionView customSectionView) {
        customSectionView.setCustomSectionSectionCallback(this::notifyCustomSectionClicked);
    }

    private void initializeOnClickListener(@NonNull View extraButtonView) {
        // The clicked view is passed along, but notifyContainerClicked does not use it.
        extraButtonView.setOnClickListener(v -> notifyContainerClicked(v));
    }

    private void notifyContainerClicked(View view) {
        Optional.ofNullable(articleCallback).ifPresent(ArticleCallback::onExtraButtonClicked);
    }

    private void notifyCustomSectionClicked(String url) {
        if (articleCallback != null) {
            articleCallback.onCustomSectionClicked(url);
        }
    }

    private void notifyTagClicked(Topic topic) {
        if (articleCallback != null) {
            articleCallback.onTagClicked(topic);
        }
    }
    /*********************************************************************************
     *
     *  Update
     *
     *******************************************************************************/
    private static void updateAdCount(@NonNull ArticleModel articleModel) {
        // Counts the advertisement blocks in the model; for blocks [text, ad, image, ad] the count
        // is 2, which is stored as the last advertisement position. The long count is cast to int.
        int count = (int) articleModel.getBlocksModels().stream()
                .filter(blockModel -> blockModel instanceof AdvertisementBlock)
                .count();
        articleModel.setLastAdvertisementPosition(count);
    }

    /*********************************************************************************
     *
     *  Article rendering
     *
     *********************************************************************************/

    @Override
    public void render(@NonNull ArticleModel articleModel) {
        // Every renderer draws the model in list order; the ad count is written back to the model
        // only after all of them have run.
        sectionsRenderers.forEach(sectionRenderer -> sectionRenderer.render(articleModel));
        updateAdCount(articleModel);
    }

    /*********************************************************************************
     *
     *  SectionView methods
     *
     ********************************************************************************/

    @Override
    public void saveState(@NonNull Bundle outState) {
        // Each renderer writes its own state first, then the scroll view stores its position in
        // the same bundle.
        Stream.of(sectionsRenderers)
                .forEach(sectionRenderer -> sectionRenderer.saveState(outState));

        if (articleScrollView != null) {
            articleScrollView.savePosition(outState);
        }
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        // Mirrors saveState; a null bundle is passed through unchanged to every renderer and to
        // the scroll view.
        Stream.of(sectionsRenderers).forEach(sectionRenderer -> sectionRenderer.restoreState(savedInstanceState));
        if (articleScrollView != null) {
            articleScrollView.restorePosition(savedInstanceState);
        }
    }

    @Override
    public void resume() {
        sectionsRenderers.forEach(SectionView::resume);
    }

    @Override
    public void pause() {
        sectionsRenderers.forEach(SectionView::pause);
    }

    @Override
    public void destroy() {
        // The scroll listener is removed first, so no scroll event reaches renderers that are
        // being destroyed.
        if (articleScrollView != null) {
            articleScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            articleScrollView = null;
        }
        sectionsRenderers.forEach(SectionView::destroy);
        // Once the list is cleared, render, pause, resume and the other fan-out methods do nothing
        // until init fills it again.
        sectionsRenderers.clear();

        // The sponsoring banner renderer is not in the list, so it is destroyed here on its own.
        if (sponsoringBannerRenderer != null) {
            sponsoringBannerRenderer.destroy();
            sponsoringBannerRenderer = null;
        }

        if (stopScrollingDetector != null) {
            stopScrollingDetector.release();
            stopScrollingDetector = null;
        }

        // The related section view is destroyed here as well as through its renderer in the list.
        if (relatedSectionView != null) {
            relatedSectionView.destroy();
            relatedSectionView = null;
        }

        nestedScrollView = null;
        articleCallback = null;
        articleScrollView = null;
        articleScrollContainer = null;
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int textSizeFactor) {
        // The annotation limits the factor to between -3 and 3; each renderer receives the same
        // value.
        Stream.of(sectionsRenderers)
                .forEach(sectionRenderer -> sectionRenderer.setTextSizeFactor(textSizeFactor));
    }

    @Override
    public void showPaidContent() {
        // Null entries are skipped. Afterwards reloadOnViewAdBlocks reloads the in-body ad blocks
        // and calls showPaidContent on the advertisement renderer again, even though it is also in
        // the list.
        Stream.of(sectionsRenderers)
                .withoutNulls()
                .forEach(SectionView::showPaidContent);
        reloadOnViewAdBlocks();
    }

    @Override
    public void updateInjections(@NonNull ArticleComponent articleComponent) {
        Stream.of(sectionsRenderers)
                .withoutNulls()
                .forEach(sectionRenderer -> sectionRenderer.updateInjections(articleComponent));
    }

    /*********************************************************************************
     *
     *  Specific ArticleView methods
     *
     *******************************************************************************/


    public void destroyAllPlayers() {
        if (videoBlocksRenderer != null) {
            videoBlocksRenderer.destroyAllPlayers();
        }
        if (headerViewRenderer != null) {
            headerViewRenderer.destroyIfVideoHeader();
        }
    }

    /**
     * Gathers the header block, if there is one, followed by the body blocks, and keeps only image
     * blocks. With a header image and body [text, image], the result is [header image, body
     * image].
     */
    public List<BlockModel> getAllArticleImages() {
        List<BlockModel> allGalleryImages = new ArrayList<>();
        if (headerViewRenderer.getHeaderBlockModel() != null) {
            allGalleryImages.add(headerViewRenderer.getHeaderBlockModel());
        }
        allGalleryImages.addAll(blockViewRenderer.getBlockModels());
        return Stream.ofNullable(allGalleryImages)
                .filter(blockModel -> blockModel instanceof ImageBlockModel)
                .collect(Collectors.toList());
    }

    /**
     * Gets the current vertical scroll offset.
     *
     * @return The scrolling progress of the article view (in absolute pixels).
     */
    public int getArticleScrollY() {
        // Gives 0 when the scroll view is missing or has been dropped by destroy.
        if (articleScrollView != null) {
            return articleScrollView.getScrollY();
        }
        return 0;
    }

    /**
     * Gets the total height of the content.
     *
     * @return The full article content height (in absolute pixels).
     **/
    public int getContentHeight() {
        // Uses the height of the scroll view's first child, which is the full content height. If
        // there is no child it falls back to the scroll view's own visible height.
        if (nestedScrollView.getChildCount() > 0) {
            final View nestedChild = nestedScrollView.getChildAt(0);
            if (nestedChild != null) {
                return nestedChild.getHeight();
            }
        }
        return nestedScrollView.getHeight();
    }

    public int getContentWidth() {
        // Same rule as getContentHeight, applied to width.
        if (nestedScrollView.getChildCount() > 0) {
            final View nestedChild = nestedScrollView.getChildAt(0);
            if (nestedChild != null) {
                return nestedChild.getWidth();
            }
        }
        return nestedScrollView.getWidth();
    }

    public int getMaximumScrollRange() {
        if (articleScrollContainer != null && nestedScrollView != null) {
            // The container height minus the viewport height; a 3000 px container in a 1000 px
            // viewport can scroll 2000 px. Gives 0 when either view is null.
            return articleScrollContainer.getHeight() - nestedScrollView.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * @return the button used for controlling the text to speech module in the view.
     */
    public TextToSpeechButton getTextToSpeechButton() {
        // The text-to-speech renderer is returned as the button type.
        return textToSpeechRenderer;
    }

    public void hidePaymentBlock() {
        if (blockViewRenderer != null) {
            blockViewRenderer.hidePaymentBlock();
        }
    }

    public void init(@Nullable ViewOrderProvider provider) {
        // A null provider falls back to ViewOrderProvider.DEFAULT. The views must be wired before
        // the renderers are listed, because the custom renderers depend on views set during
        // initializeViews.
        initializeViews(provider != null ? provider : ViewOrderProvider.DEFAULT);
        // The list is appended to without being cleared, so calling init twice adds every renderer
        // a second time.
        addSectionsRenderers();
        applyInsets();
    }

    public void loadUrlToPaymentBlockView(@NonNull String paymentUrl, Map<String, String> headers) {
        if (blockViewRenderer != null) {
            blockViewRenderer.loadUrlToPaymentBlockView(paymentUrl, headers);
        }
    }

    public void onDetailSwiped() {
        if (blockViewRenderer != null) {
            blockViewRenderer.onDetailSwiped();
        }
    }

    @Override
    public void onScrollStopped() {
        if (blockViewRenderer != null) {
            blockViewRenderer.onScrollStopped();
        }
        if (videoBlocksRenderer != null) {
            videoBlocksRenderer.onScrollStopped();
        }
        if (textToSpeechRenderer != null) {
            textToSpeechRenderer.onScrollStopped();
        }
    }

    public void pauseAllPlayers() {
        if (videoBlocksRenderer != null) {
            videoBlocksRenderer.pauseAllPlayers();
        }
        if (headerViewRenderer != null) {
            headerViewRenderer.pauseIfVideoHeader();
        }
    }

    public void reloadOnViewAdBlocks() {
        if (blockViewRenderer != null) {
            blockViewRenderer.reloadOnViewAdBlocks();
        }

        if (advertisementRenderer != null) {
            advertisementRenderer.showPaidContent();
        }
    }

    public boolean scrollToPaymentBlock() {
        // Scrolls to the payment block's y position plus half the viewport height. With y at 1500
        // and a height of 800 the target is 1900. Gives false when y is not positive or a view is
        // missing.
        if (blockViewRenderer != null && articleScrollView != null) {
            int scrollY = blockViewRenderer.getPaymentViewY();
            if (scrollY > 0) {
                articleScrollView.smoothScrollTo(0, scrollY + articleScrollView.getHeight() / 2);
                return true;
            }
        }

        return false;
    }

    public void scrollToTop() {
        if (articleScrollView != null) {
            // Jumps straight to the top with no animation, unlike the smooth scroll used for the
            // payment block.
            articleScrollView.scrollTo(0, 0);
        }
    }

    public void setOnArticleCallbackListener(ArticleCallback articleCallback) {
        // Replaces any earlier callback; passing null turns event forwarding off.
        this.articleCallback = articleCallback;
    }


    /*********************************************************************************
     *
     *  ScrollView callback
     *
     ********************************************************************************/

    private void onScrollChanged(NestedScrollView scrollView, int x,
                                 int y, int oldX, int oldY) {
        // The callback gets the vertical offset together with the current maximum scroll range.
        // The related, block and ad renderers get the offset only when a callback and a container
        // are both present; horizontal values are ignored.
        if (articleCallback != null && articleScrollContainer != null) {
            articleCallback.onVerticalScrollChanged(y, getMaximumScrollRange());
            relatedSectionViewRenderer.onVerticalScrollChanged(y);
            blockViewRenderer.onVerticalScrollChanged(y);
            advertisementRenderer.onVerticalScrollChanged(y);
        }
    }
}
