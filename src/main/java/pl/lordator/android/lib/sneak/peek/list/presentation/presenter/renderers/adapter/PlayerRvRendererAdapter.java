/*
 * Binds sneak peek models to renderers in a RecyclerView and manages the video players held by
 * news renderers. On each bind, the renderer is first handed to the injected callback, then the
 * base extra-values update runs. When a holder is recycled, or the adapter is detached from its
 * list, the player controller of any news renderer involved is destroyed, and recycled base
 * renderers are also cleaned up. It also answers sticky-header queries by reading the flags of
 * each item model.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pedrogomez.renderers.RVListRendererAdapter;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RendererViewHolder;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.BaseRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.NewsRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.StickyHeaderLayout;

import rx.functions.Action1;

import com.annimon.stream.Optional;

public class PlayerRvRendererAdapter extends RVListRendererAdapter implements StickyHeaderLayout.StickyAdapter {

    /**
     * Called with each renderer before its extra values are updated
     */
    private Action1<Renderer> setCallbacks;

    /**
     * The callback is stored as given and called on every bind, so it must not be null.
     */
    public PlayerRvRendererAdapter(final Action1<Renderer> onSetCallbacks, RendererBuilder rendererBuilder, ListAdapteeCollection collection) {
        super(rendererBuilder, collection);
        setCallbacks = onSetCallbacks;
    }

    @Override
    public void updateRendererExtraValues(Object model, Renderer renderer, int position) {
        // Narrows the model to BaseSneakPeekModel; any other model type fails here with a
        // ClassCastException.
        updateRendererExtraValues((BaseSneakPeekModel) model, renderer, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Holders are RendererViewHolder instances because onCreateViewHolder returns RendererViewHolder.
        this.onViewRecycled((RendererViewHolder) holder);
    }

    @Override
    public RendererViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Releases renderer resources before the base adapter recycles the holder: base renderers are
     * cleaned up and a news renderer's player is destroyed. A null player controller maps to an
     * empty Optional and is skipped.
     */
    public void onViewRecycled(@NonNull RendererViewHolder holder) {
        if (holder.getRenderer() instanceof BaseRenderer) {
            ((BaseRenderer) holder.getRenderer()).cleanUp();
        }

        getNewsVideoRendererFromHolder(holder)
                .map(current -> current.getPlayerViewController())
                .ifPresent(player -> player.onDestroy());

        super.onViewRecycled(holder);
    }

    public void updateRendererExtraValues(BaseSneakPeekModel model, Renderer renderer, int position) {
        // Runs before the base update, so the renderer already has its callbacks when that update
        // happens.
        setCallbacks.call(renderer);
        super.updateRendererExtraValues(model, renderer, position);
    }

    private static NewsRenderer asNewsRenderer(Renderer renderer) {
        return (NewsRenderer) renderer;
    }

    private static boolean isNewsRenderer(Renderer renderer) {
        return renderer instanceof NewsRenderer;
    }

    private static void destroyNewsRenderer(NewsRenderer current) {
        if (current != null && current.getPlayerViewController() != null) {
            current.getPlayerViewController().onDestroy();
        }
    }

    /**
     * seek NewsRenderer in recyclerView and destroy Player.
     *
     * @param recyclerView view whose holders are checked
     */
    private void findAndDestroyAllNewsRenderers(RecyclerView recyclerView) {
        // Walks every adapter position. findViewHolderForAdapterPosition returns null for
        // positions with no laid out holder, and the instanceof check drops those, so only holders
        // present in the list are touched.
        for (int i = 0; i < getList().size(); i++) {
            Object viewHolder = recyclerView.findViewHolderForAdapterPosition(i);

            if (viewHolder instanceof RendererViewHolder) {
                getAndDestroyNewsRendererFromHolder((RendererViewHolder) viewHolder);
            }
        }
    }

    private void getAndDestroyNewsRendererFromHolder(RendererViewHolder holder) {
        getNewsVideoRendererFromHolder(holder)
                .ifPresent(renderer -> destroyNewsRenderer(renderer));

    }

    @NonNull
    private Optional<NewsRenderer> getNewsVideoRendererFromHolder(@NonNull RendererViewHolder holder) {
        // Empty when the holder has no renderer or its renderer is not a NewsRenderer.
        return Optional.ofNullable(holder.getRenderer())
                .filter(PlayerRvRendererAdapter::isNewsRenderer)
                .map(PlayerRvRendererAdapter::asNewsRenderer);
    }

    @Override
    public boolean isEndOfSection(final int position) {
        // Casts the item, so every item must be a BaseSneakPeekModel; the same holds for isSticky.
        return ((BaseSneakPeekModel)getItem(position)).isEndsStickySection();
    }

    @Override
    public boolean isSticky(final int position) {
        return ((BaseSneakPeekModel)getItem(position)).isSticky();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Player destruction runs before the base class handles the detach.
        findAndDestroyAllNewsRenderers(recyclerView);
        super.onDetachedFromRecyclerView(recyclerView);
    }

}
