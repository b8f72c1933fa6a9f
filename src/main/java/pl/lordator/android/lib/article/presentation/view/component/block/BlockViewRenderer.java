/*
 * Turns an article's list of block models into block views inside a container and renders those
 * views one at a time. render marks advertisement models with the login and paid-content flags. It
 * then creates views for every block, or, when content is payable, only for blocks up to the
 * paywall position, and starts rendering. The first block renders synchronously; each later block
 * is posted to its view and triggers the next one, but only while the renderer is visible.
 * showPaidContent creates the remaining blocks and hides the payment block and the paywall
 * overlays. Lifecycle calls are forwarded to every created view, and setBlocksContainer and
 * restoreState take effect only on views created after they are called.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.annimon.stream.Stream;
import com.evrolio.logger.RingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.Getter;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.internal.di.component.ArticleComponent;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.StopScrollingDetector;
import pl.lordator.android.lib.article.presentation.view.component.VerticalScrollListener;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;

/**
 * Acts as one section of the article screen and as the listener for scroll stops, which it passes
 * on to every block view.
 */
@SuppressWarnings("PMD.TooManyMethods")
public class BlockViewRenderer implements SectionView<ArticleModel>, StopScrollingDetector.OnScrollStoppedListener {

    @NonNull
    private final BlockViewFactory blockViewFactory;
    /**
     * Read once in the constructor from the constructor-supplied configuration. A later injection
     * of articleConfiguration does not change it.
     */
    private final boolean isContentPayable;
    /**
     * Models whose views were created, kept index-aligned with blockViews; renderNextBlock reads
     * both lists at actualBlockNumber.
     */
    @Getter
    @NonNull
    private final List<BlockModel> blockModels = new ArrayList<>();
    @NonNull
    private final List<BlockView> blockViews = new ArrayList<>();
    @NonNull
    @Inject
    ArticleConfiguration articleConfiguration;
    @Inject
    ConfigurableAdProvider configurableAdProvider;
    /**
     * Receives the top offsets from onVerticalScrollChanged. A block appears here twice when both
     * the block and its root view implement the listener.
     */
    private List<VerticalScrollListener> blockListeningScroll = new ArrayList<>();
    /**
     * The article's own list of models. Each entry is set to null once it has been handled, so a
     * second initializeBlocks pass skips it.
     */
    @Nullable
    private List<BlockModel> blocksModels;
    @Nullable
    private ViewGroup blocksContainer;
    /**
     * Applied to each block as the block is created, so it must be set before render to reach
     * those views.
     */
    @Nullable
    private Bundle savedInstanceState;
    /**
     * Set by resume and cleared by pause; every block after the first renders only while this is
     * true.
     */
    private boolean isVisible;
    /**
     * True once showPaidContent has run and reset by render. It decides whether newly created
     * blocks drop their overlay and whether the payment block is shown.
     */
    private boolean contentShow;
    /**
     * Index in blockViews of the next block to render; it only ever grows.
     */
    private int actualBlockNumber;
    /**
     * The most recently created payment block view; it stays null until a block of type 23 is
     * created.
     */
    private PaymentBlockView paymentBlockView;

    @Override
    public void render(@NonNull final ArticleModel model) {
        RingLogger.debug("BlockViewRenderer render ArticleModel");
        contentShow = false;
        blocksModels = model.getBlocksModels();
        if (blocksModels == null) {
            RingLogger.warning("ArticleModel blocksModels is null");
            return;
        }
        // Must run before initializeBlocks so that advertisement models already carry both flags
        // when their views are created.
        setToEachBlockModelLoginAndPaidContentStatus(model);
        initializeBlocks(blocksModels, isContentPayable, model.getPaywallPosition());
        // Starts the render chain. The first block renders even if resume has not yet been called.
        renderNextBlock();
    }

    @Inject
    public BlockViewRenderer(@NonNull ArticleConfiguration articleConfiguration, @NonNull BlockViewFactory blockViewFactory) {
        this.isContentPayable = articleConfiguration.isContentPayable();
        this.blockViewFactory = blockViewFactory;
        RingLogger.debug("Create BlockViewRenderer");
    }

    /**
     * Serves both as the index of the first block and as the paywall position that showPaidContent
     * passes when payability is switched off.
     */
    private static final int FIRST_BLOCK = 0;

    private void initializeBlock(@Nullable final BlockModel blockModel) {
        RingLogger.debug("Start initialize block model: " + (blockModel != null ? blockModel.getType() : "null"));
        // With no container, or with a model that an earlier pass set to null, nothing is created.
        if (blocksContainer != null && blockModel != null) {
            boolean fullWidth = blockModel instanceof GroupBlockModel;
            if (fullWidth) {
                RingLogger.debug("Block model is GroupBlockModel");
            }
            final BlockView blockView = blockViewFactory.create(blockModel, blocksContainer, fullWidth, null);
            // The factory may return null for a model it cannot handle; that block is skipped and
            // never enters the lists.
            if (blockView == null) {
                RingLogger.warning("Cannot create block view for model: " + blockModel.getType());
                return;
            }
            RingLogger.debug("Initialize block view: " + blockView.getClass().getSimpleName() + " for model: " + blockModel.getType());
            //jesli content jest dostepny to usuwam overlay
            if (contentShow && blockView instanceof PaywallOverlayControl) {
                RingLogger.debug("Hide paywall overlay because want showContent");
                ((PaywallOverlayControl) blockView).hidePaywallOverlay();
                ((PaywallOverlayControl) blockView).setPaywallLockCallback(null);
            }
            // 23: payment block, 20: context frame group block
            if (blockModel.getType() == 23) {
                // The root view is cast to PaymentBlockView without a check. If it is another
                // class, the ClassCastException propagates to initializeBlocks, which logs it and
                // moves on.
                paymentBlockView = (PaymentBlockView) blockView.getView();
                RingLogger.debug("PaymentBlockView show or hiby by flag showContent: " + contentShow);
                // Once content is shown, a newly created payment block starts hidden.
                paymentBlockView.setVisibility(contentShow ? View.GONE : View.VISIBLE);
            } else if (blockModel.getType() == 20 && blockView instanceof GroupBlock) {
                RingLogger.debug("Initialize ContextFrame GroupBlock");
                ((GroupBlock) blockView).init((GroupBlockModel) blockModel, blockViewFactory);
            }
            // A block whose view was not created stays out of both lists, so it is never rendered
            // and receives no lifecycle calls.
            if (!blockView.getViewDelegate().isViewCreated()) {
                RingLogger.warning("BlockView view not created: " + blockView.getClass().getSimpleName());
                return;
            }

            // The block is listed even when its view already has a parent. It is then rendered and
            // receives lifecycle calls without being added to this container.
            blockModels.add(blockModel);
            blockViews.add(blockView);
            if (blockView.getView().getParent() != null) {
                RingLogger.error("View have already parent - cannot add to container" +
                        blockView.getClass().getSimpleName() + "parent" +
                        blockView.getView().getParent().getClass().getSimpleName());
            } else {
                RingLogger.debug("Add blockView to container: " + blockView.getClass().getSimpleName());
                blocksContainer.addView(blockView.getView());
            }

            // The block receives null when no state was saved through restoreState.
            blockView.restoreState(savedInstanceState);
            if (blockView instanceof VerticalScrollListener) {
                RingLogger.debug("BlockView attach VerticalScrollListener: " + blockView.getView().getId());
                blockListeningScroll.add((VerticalScrollListener) blockView);
            }
            if (blockView.getView() instanceof VerticalScrollListener) {
                RingLogger.debug("BlockView.view attach VerticalScrollListener: " + blockView.getView().getId());
                blockListeningScroll.add((VerticalScrollListener) blockView.getView());
            }
        }
    }

    /**
     * Example: payable content, paywallPosition 2, five models. Indices 0 to 2 are created and set
     * to null, while 3 and 4 are left as they are. showPaidContent later switches payability off,
     * so 3 and 4 are created and 0 to 2 are skipped as null.
     */
    private void initializeBlocks(@NonNull List<BlockModel> blocksModels, boolean isContentPayable, int paywallPosition) {
        RingLogger.debug("Initialize blocks. isContentPayable: " + isContentPayable + ", paywallPosition: " + paywallPosition);
        // Runs on every pass, including the one made from showPaidContent.
        blockViewFactory.initialize();
        int blockNumber = 0;
        for (BlockModel blockModel : blocksModels) {
            if (!isContentPayable || blockNumber <= paywallPosition) {
                try {
                    initializeBlock(blockModel);
                } catch (Exception e) {
                    RingLogger.warning("Cannot initialize block at position " + blockNumber + " of type " +
                            (blockModel != null ? blockModel.getType() : "null") + ". Error: " + e);
                }
                // This line sits outside the try, so a block that threw is also marked as handled
                // and is not retried.
                blocksModels.set(blockNumber, null);
            }
            ++blockNumber;
        }
    }

    private void postRenderBlock(@NonNull final BlockView view, final BlockModel blockModel) {
        RingLogger.debug("Post render block: " + view.getClass().getSimpleName());
        // post defers the render to a later turn of the UI thread's message loop. The chain then
        // continues from renderBlock.
        view.getView().post(() -> renderBlock(view, blockModel));
    }

    private void renderBlock(@NonNull final BlockView view, @NonNull final BlockModel blockModel) {
        RingLogger.debug("Render block: " + view.getClass().getSimpleName() + ", type: " + blockModel.getType());

        view.render(blockModel);

        // Each finished render asks for the next one, which keeps the chain moving until the last
        // block or until the renderer is hidden.
        renderNextBlock();
    }

    private void renderNextBlock() {
        RingLogger.debug("Start render next block");
        if (canRender() && hasNextBlock()) {
            final BlockModel blockModel = blockModels.get(actualBlockNumber);
            final BlockView blockView = blockViews.get(actualBlockNumber);
            // The post-increment compares the old index with 0 and advances it before rendering,
            // so the renderNextBlock call made from renderBlock sees the next index. Example:
            // three views and no resume yet. Block 0 renders at once, then at index 1 canRender is
            // false and the chain waits for resume.
            if (actualBlockNumber++ == FIRST_BLOCK) {
                renderBlock(blockView, blockModel);
            } else {
                postRenderBlock(blockView, blockModel);
            }
        } else {
            RingLogger.warning("Cannot render next block. canRender: " + canRender() + ", hasNextBlock: " + hasNextBlock() +
                    ", actualBlockNumber: " + actualBlockNumber + ", blockViewsSize: " + blockViews.size());
        }
    }

    private boolean canRender() {
        // The first block may always render; later ones need the renderer to be visible.
        return actualBlockNumber == FIRST_BLOCK || isVisible;
    }

    private boolean hasNextBlock() {
        return actualBlockNumber < blockViews.size();
    }

    private void setToEachBlockModelLoginAndPaidContentStatus(@NonNull final ArticleModel articleModel) {
        RingLogger.debug("Set to each AdvertisementModel isLogged and isPaidContent " +
                "isLOgged: " + articleModel.getAdvertisement().isLogged() +
                ", isPaidContent: " + articleModel.getAdvertisement().isPaidContent());
        // Null entries fail the instanceof test, so blocks already nulled out by initializeBlocks
        // are skipped.
        Stream.of(blocksModels)
                .filter(BlockViewRenderer::isAdvertisementModel)
                .map(BlockViewRenderer::asAdvertisementModel)
                .forEach(adBlock -> applyAdvertisementStatus(articleModel, adBlock));
    }

    private static boolean isAdvertisementModel(BlockModel blockModel) {
        return blockModel instanceof AdvertisementModel;
    }

    private static AdvertisementModel asAdvertisementModel(BlockModel blockModel) {
        return (AdvertisementModel) blockModel;
    }

    private static void applyAdvertisementStatus(ArticleModel articleModel, AdvertisementModel adModel) {
        // Both flags are copied from the article-level advertisement onto each advertisement
        // block.
        adModel.setLogged(articleModel.getAdvertisement().isLogged());
        adModel.setPaidContent(articleModel.getAdvertisement().isPaidContent());
    }

    @Override
    public void destroy() {
        RingLogger.debug("BlockViewRenderer destroy");
        // Destroys every created view and then empties all three lists. Clearing the container
        // means no block can be created until setBlocksContainer is called again.
        for (final SectionView sectionView : blockViews) {
            sectionView.destroy();
        }
        blockViews.clear();
        blockModels.clear();
        blockListeningScroll.clear();
        savedInstanceState = null;
        blocksContainer = null;
    }

    public BlockViewFactory getBlockViewFactory() {
        return blockViewFactory;
    }

    public int getPaymentViewY() {
        // Returns -1 when there is no payment block or it is not visible, so callers get a
        // position only for a block that is shown.
        if (paymentBlockView != null && paymentBlockView.getVisibility() == View.VISIBLE) {
            return paymentBlockView.getTop();
        }
        return -1;
    }

    public void hidePaymentBlock() {
        if (paymentBlockView != null) {
            RingLogger.debug("Hide PaymentBlockView");
            paymentBlockView.setVisibility(View.GONE);
        }
    }

    public void hidePaywallBlockOverlay() {
        // Here the root view, not the BlockView, must implement PaywallOverlayControl. Views that
        // were not created are skipped.
        for (final BlockView blockView : blockViews) {
            if (blockView.getViewDelegate().isViewCreated()
                    && blockView.getView() instanceof PaywallOverlayControl) {
                ((PaywallOverlayControl) blockView.getView()).hidePaywallOverlay();
                ((PaywallOverlayControl) blockView.getView()).setPaywallLockCallback(null);
            }
        }
    }

    public void loadUrlToPaymentBlockView(@NonNull final String paymentUrl,
            final Map<String, String> templateHeaders) {
        if (paymentBlockView != null) {
            // Headers are optional: when they are null the builder is left without them. Nothing
            // happens when no payment block exists.
            final PaymentBlockModel.Builder paymentBlockModelBuilder = PaymentBlockModel.builder();
            paymentBlockModelBuilder.paymentUrl(paymentUrl);
            if (templateHeaders != null) {
                paymentBlockModelBuilder.templateHeaders(templateHeaders);
            }

            paymentBlockView.render(paymentBlockModelBuilder.build());
        }
    }

    public void onDetailSwiped() {
        for (final BlockView blockView : blockViews) {
            blockView.onDetailSwiped();
        }
    }

    @Override
    public void onScrollStopped() {
        // Goes to every block view, whereas onVerticalScrollChanged reaches only the registered
        // scroll listeners.
        for (final BlockView blockView : blockViews) {
            blockView.onVerticalScrollStopped();
        }
    }

    public void onVerticalScrollChanged(int top) {
        for (VerticalScrollListener verticalScrollListener : blockListeningScroll) {
            verticalScrollListener.onVerticalScrollChanged(top);
        }
    }

    @Override
    public void pause() {
        RingLogger.debug("BlockViewRenderer pause");
        // A render that is already posted still draws its block, but the next renderNextBlock call
        // then stops the chain.
        isVisible = false;
        for (final SectionView sectionView : blockViews) {
            sectionView.pause();
        }
    }

    public void reloadOnViewAdBlocks() {
        for (final BlockView blockView : blockViews) {
            if (blockView instanceof AdvertisementBlockView) {
                ((AdvertisementBlockView) blockView).reload();
            }
        }
    }

    @Override
    public void restoreState(@Nullable Bundle outState) {
        // The bundle is only stored; views that already exist do not receive it.
        savedInstanceState = outState;
    }

    @Override
    public void resume() {
        RingLogger.debug("BlockViewRenderer resume");
        isVisible = true;
        // The render chain is restarted before resume is forwarded to the existing views.
        renderNextBlock();
        for (final SectionView sectionView : blockViews) {
            sectionView.resume();
        }
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        for (final SectionView sectionView : blockViews) {
            sectionView.saveState(outState);
        }
    }

    public void setBlocksContainer(@Nullable final ViewGroup blocksContainer) {
        this.blocksContainer = blocksContainer;
    }

    public void setNestedScrollView(@Nullable final NestedScrollView scrollView) {
        blockViewFactory.setNestedScrollView(scrollView);
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) final int textSizeFactor) {
        RingLogger.debug("BlockViewRenderer setTextSizeFactor: " + textSizeFactor);
        for (final SectionView sectionView : blockViews) {
            sectionView.setTextSizeFactor(textSizeFactor);
        }
    }

    @Override
    public void showPaidContent() {
        // Set before initializeBlocks so that newly created views drop their overlay and a new
        // payment block starts hidden.
        contentShow = true;
        if (paymentBlockView != null) {
            paymentBlockView.setVisibility(View.GONE);
        }
        if (blocksModels != null) {
            // With payability off and a paywall position of 0, every entry not yet nulled is
            // created.
            initializeBlocks(blocksModels, false, FIRST_BLOCK);
            renderNextBlock();
            // Also clears the overlays on blocks that were created before the paywall was lifted.
            hidePaywallBlockOverlay();
        }
    }

    @Override
    public void updateInjections(@NonNull ArticleComponent component) {
        // The factory and then this renderer are injected first, so the articleConfiguration and
        // configurableAdProvider read below hold the component's values.
        component.inject(blockViewFactory);
        component.inject(this);
        final ArticleConfiguration.Advertisement advertisement = articleConfiguration.getAdvertisement();
        // Only advertisement views that already exist receive the new configuration and ad
        // provider here.
        for (BlockView blockView : blockViews) {
            if (blockView instanceof AdvertisementBlockView) {
                ((AdvertisementBlockView) blockView).setAdvertisementConfiguration(advertisement);
                ((AdvertisementBlockView) blockView).setAdProvider(configurableAdProvider.getAdProvider());
            }
        }
    }
}
