/*
 * Builds and manages the child block views of one group model. init creates a view for each child
 * through BlockViewFactory, records it in a model-to-view map and adds it to the given layout, and
 * render then renders each child whose model is in that map. pause, resume and destroy are passed
 * to every mapped child. For "promo" groups with a URL, every child view reports clicks to
 * PromotionCallback with the group's URL. As ParentView, the group gives image children its own
 * top and width.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.evrolio.logger.RingLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.VerticalScrollListener;
import pl.lordator.android.lib.article.presentation.view.component.callback.PromotionCallback;

/**
 * Container for the child blocks of a group. init must run before render, because render only
 * looks up the views that init created. Image children of type IMAGE also receive scroll changes
 * relayed from this view.
 */
public class GroupBlockView extends LinearLayout implements SectionView<GroupBlockModel>, VerticalScrollListener, ParentView {

    /**
     * Keyed by BlockModel equality: if two models are equal, the later view replaces the earlier
     * one here, although both were added to the layout. destroy sets the map to null.
     */
    private Map<BlockModel, BlockView> blockViewMap = new HashMap<>();
    /**
     * Filled only by addListeners during init; scroll changes go to these views in the order they
     * were added.
     */
    private List<VerticalScrollListener> blockListeningScroll = new ArrayList<>();
    @Getter
    @Setter
    private GroupBlockModel blockModel;

    /**
     * Must be set before a promo child is clicked, because onPromotionClick calls it without a
     * null check.
     */
    private PromotionCallback promotionCallback;

    public GroupBlockView(Context context) {
        this(context, null);
    }

    public GroupBlockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void render(@NonNull final GroupBlockModel block) {
        RingLogger.debug("Rendering GroupBlockView with " + block.getBlockModelList().size() + " items.");
        // Click binding and child rendering both read the map, so they see only the children that
        // init created.
        setOnClickListener(block);
        Stream.of(block.getBlockModelList())
                .withoutNulls()
                .forEach(this::renderBlockView);
    }

    private void addBlockModelView(@NonNull final BlockViewFactory blockViewFactory,
                                   @NonNull final BlockModel blockModel,
                                   @NonNull LinearLayout viewGroup, @Nullable String groupType) {
        RingLogger.debug("Adding block model view: " + blockModel.getType());
        // A null result means this model gets no view and no map entry, so render and the click
        // binding skip it.
        BlockView blockView = blockViewFactory.create(blockModel, viewGroup, true, groupType);
        if (blockView != null) {
            // Horizontal margins are cleared before the view is added, so children line up with
            // the group's edges; vertical margins stay as they are.
            clearMarginLayoutParams(blockView.getView());
            addListeners(blockModel, blockView);
            blockViewMap.put(blockModel, blockView);
            // The child goes into the layout passed to init, which need not be this view.
            viewGroup.addView(blockView.getView());
        }
    }

    private void addListeners(@NonNull BlockModel blockModel, @NonNull BlockView blockView) {
        // Only type IMAGE children are linked to this parent's position and the scroll relay. For
        // both wrapper types the underlying view must be an ImageBlockView, or the cast throws.
        if (blockModel.getType() == BlockModel.Type.IMAGE) {
            if (blockView instanceof ImageBlock) {
                ImageBlock imageBlock = (ImageBlock) blockView;
                imageBlock.setParentViewPosition(this);
                blockListeningScroll.add((ImageBlockView) imageBlock.getView());
            } else if (blockView instanceof GroupImageBlock) {
                GroupImageBlock groupImageBlock = (GroupImageBlock) blockView;
                groupImageBlock.setParentViewPosition(this);
                blockListeningScroll.add((ImageBlockView) groupImageBlock.getView());
            }
        }
    }

    /**
     * Static helpers used as method references by the map streams in destroy, pause and resume.
     */
    private static void destroyBlockView(final Map.Entry<BlockModel, BlockView> blockViewEntry) {
        blockViewEntry.getValue().destroy();
    }

    private static void notifyVerticalScroll(final int scrollY, final VerticalScrollListener scrollListener) {
        scrollListener.onVerticalScrollChanged(scrollY);
    }

    private static void pauseBlockView(final Map.Entry<BlockModel, BlockView> blockViewEntry) {
        blockViewEntry.getValue().pause();
    }

    /**
     * The model must have been added by init. A model without a view is skipped here.
     */
    private void renderBlockView(final BlockModel blockModel) {
        final BlockView blockView = blockViewMap.get(blockModel);
        if (blockView != null) {
            blockView.render(blockModel);
        }
    }

    private static void resumeBlockView(final Map.Entry<BlockModel, BlockView> blockViewEntry) {
        blockViewEntry.getValue().resume();
    }

    private void onPromotionClick(GroupBlockModel groupBlockModel, View view) {
        // Every child reports the same group URL, whichever one was tapped.
        promotionCallback.onPromotionGroupClicked(groupBlockModel.getUrl());
    }

    private void bindClickListener(GroupBlockModel groupBlockModel, BlockModel blockModel) {
        BlockView promotionBlockView = blockViewMap.get(blockModel);
        if (promotionBlockView != null) {
            // Replaces any click listener the child view already had.
            promotionBlockView.getView().setOnClickListener(view -> onPromotionClick(groupBlockModel, view));
        }
    }

    public void clearMarginLayoutParams(View view) {
        if (view.getLayoutParams() != null) {
            // The cast requires MarginLayoutParams; a view without layout params is left alone.
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
        }
    }

    @Override
    public void destroy() {
        RingLogger.debug("Destroying GroupBlockView");
        // ofNullable gives an empty stream for a null map, so pause and resume after destroy do
        // nothing.
        Stream.ofNullable(blockViewMap)
                .forEach(GroupBlockView::destroyBlockView);
        blockViewMap.clear();
        blockViewMap = null;
    }

    @Override
    public int getParentTop() {
        // Positions are relative to this view's own parent.
        return getTop();
    }

    @Override
    public int getParentWidth() {
        return getWidth();
    }

    public void init(@NonNull GroupBlockModel parentBlockModel,
                     @NonNull BlockViewFactory blockViewFactory,
                     @Nullable LinearLayout viewGroup) {
        // Null children are skipped, and each child is created with the parent's group type.
        Stream.of(parentBlockModel.getBlockModelList())
                .withoutNulls()
                .forEach(blockModel -> addBlockModelView(blockViewFactory, blockModel, viewGroup, parentBlockModel.getGroupType()));
    }

    @Override
    public void onVerticalScrollChanged(final int scrollY) {
        // The same scrollY goes to each registered image view.
        Stream.of(blockListeningScroll)
                .forEach(scrollListener -> notifyVerticalScroll(scrollY, scrollListener));
    }

    @Override
    public void pause() {
        RingLogger.debug("Pausing GroupBlockView");
        Stream.ofNullable(blockViewMap)
                .forEach(GroupBlockView::pauseBlockView);
    }

    @Override
    public void resume() {
        RingLogger.debug("Resuming GroupBlockView");
        Stream.ofNullable(blockViewMap)
                .forEach(GroupBlockView::resumeBlockView);
    }

    @Override
    public void saveState(@NonNull Bundle state) {
        //not in use
    }

    @Override
    public void restoreState(@Nullable Bundle savedState) {
        //not in use
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3L, to = 3L) int textSizeFactor) {
        //not in use
    }

    public void setOnClickListener(@NonNull GroupBlockModel groupBlockModel) {
        // Matching ignores case, so "PROMO" qualifies; a promo group without a URL gets no click
        // handling.
        if ("promo".equalsIgnoreCase(groupBlockModel.getGroupType())) {
            if (groupBlockModel.getUrl() != null) {
                Stream.of(groupBlockModel.getBlockModelList()).forEach((blockModel -> bindClickListener(groupBlockModel, blockModel)));
            }
        }
    }

    public void setPromotionCallback(PromotionCallback promotionCallback) {
        this.promotionCallback = promotionCallback;
    }

}
