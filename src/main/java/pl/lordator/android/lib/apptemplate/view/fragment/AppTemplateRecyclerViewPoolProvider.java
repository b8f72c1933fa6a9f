/*
 * Supplies one shared RecyclerView pool that keeps up to 400 spare holders for each of view types
 * 0 to 11 and refuses to keep any holder whose renderer is a video or ad renderer. The pool
 * subclass counts holders as they are put in and taken out, and records the highest count seen
 * once it passes 10.
 */
package pl.lordator.android.lib.apptemplate.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pedrogomez.renderers.RendererViewHolder;

import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.AdRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.NativeAdRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.VideoRenderer;

public class AppTemplateRecyclerViewPoolProvider implements RecyclerViewPoolProvider {

    /**
     * Per-view-type limit applied in the constructor; past it, the pool itself discards extra
     * holders of that type.
     */
    private static final int MAX_CACHE_SIZE = 400;
    /**
     * Only view types 0 through 11 get the raised limit; any other view type keeps the pool's
     * default limit.
     */
    private static final int TOTAL_VIEW_TYPE_COUNT = 12;

    private RecyclerView.RecycledViewPool recycledViewPool;

    public AppTemplateRecyclerViewPoolProvider() {
        recycledViewPool = new RecyclerView.RecycledViewPool() {

            // Highest holderCount reached, tracked only once the count exceeds 10, so it stays 0
            // until at least 11 holders are counted at once.
            int maxHolderCount = 0;
            // Holders put minus holders handed back out; a put refused for a video or ad renderer
            // does not change it.
            int holderCount = 0;

            @Override
            public RecyclerView.ViewHolder getRecycledView(int viewType) {
                RecyclerView.ViewHolder recycledView = super.getRecycledView(viewType);
                // Only a hit lowers the count, since a null result means the pool had no holder of
                // that view type.
                if (recycledView != null) {
                    holderCount--;
                }
                return recycledView;
            }

            @Override
            public void putRecycledView(RecyclerView.ViewHolder viewHolder) {
                // video and ad holders are never pooled
                if (viewHolder instanceof RendererViewHolder) {
                    // Returning early keeps the holder out of the pool, so a later request for
                    // that view type cannot reuse it and RecyclerView creates a new one.
                    if (((RendererViewHolder) viewHolder).getRenderer() instanceof VideoRenderer) {
                        return;
                    }
                    if (((RendererViewHolder) viewHolder).getRenderer() instanceof AdRenderer) {
                        return;
                    }
                    if (((RendererViewHolder) viewHolder).getRenderer() instanceof NativeAdRenderer) {
                        return;
                    }
                }

                holderCount++;
                // Example: eleven puts with nothing taken back make holderCount 11, which exceeds
                // both 10 and the old maximum 0, so maxHolderCount becomes 11.
                if (holderCount > 10 && holderCount > maxHolderCount)
                    maxHolderCount = holderCount;
                super.putRecycledView(viewHolder);
            }
        };

        for (int viewType = 0; viewType < TOTAL_VIEW_TYPE_COUNT; viewType++) {
            recycledViewPool.setMaxRecycledViews(viewType, MAX_CACHE_SIZE);
        }
    }

    /**
     * Returns the same pool instance on every call, so every RecyclerView given it shares these
     * holders.
     */
    @Override
    public RecyclerView.RecycledViewPool getRecyclerViewPool() {
        return recycledViewPool;
    }

}
