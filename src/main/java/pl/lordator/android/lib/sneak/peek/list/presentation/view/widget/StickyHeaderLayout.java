/*
 * After every scroll of a RecyclerView, looks back from the first visible row for the nearest
 * sticky row, stopping at a row that ends an earlier section. If it finds one, and that row is not
 * the first row still fully shown at the top, it shows a freshly created and bound copy inside
 * this layout; otherwise the layout hides. shownPosition records which row the copy shows, so a
 * new copy is bound only when that row changes. It works only with a LinearLayoutManager.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows, over the top of a list, a copy of the sticky row of the section being scrolled through,
 * once that row has scrolled out of view; a row that ends a section ends its sticky row's reach.
 */
public class StickyHeaderLayout extends FrameLayout {

    /**
     * Which rows stick, and which rows end a section.
     */
    public interface StickyAdapter {
        boolean isSticky(int position);

        boolean isEndOfSection(int position);
    }

    /**
     * NO_POSITION until a sticky row has been shown.
     */
    private int shownPosition = RecyclerView.NO_POSITION;

    public StickyHeaderLayout(@NonNull Context context) {
        super(context);
    }

    public StickyHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public <A extends RecyclerView.Adapter & StickyAdapter> void attach(@NonNull RecyclerView recyclerView, @NonNull A adapter) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                update(recyclerView, adapter);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <A extends RecyclerView.Adapter & StickyAdapter> void update(RecyclerView recyclerView, A adapter) {
        // With any other layout manager, the layout stays as it is.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int sticky = RecyclerView.NO_POSITION;
        // When no row is visible, first is NO_POSITION (-1) and the loop does not run. Example:
        // first = 7 and row 5 is sticky; the loop checks 7, 6 and 5 and picks 5. If row 6 ends a
        // section, the loop stops at 6 and nothing sticks.
        for (int position = first; position >= 0 && position < adapter.getItemCount(); position--) {
            if (adapter.isSticky(position)) {
                sticky = position;
                break;
            }
            // The end-of-section flag of the first visible row itself is ignored, so a section's
            // closing row at the top still shows its sticky row.
            if (position < first && adapter.isEndOfSection(position)) {
                break;
            }
        }
        RecyclerView.ViewHolder firstHolder = recyclerView.findViewHolderForAdapterPosition(first);
        // The sticky row itself is the first row and its top is on screen, so no copy is needed.
        boolean stickyRowInView = sticky == first && firstHolder != null && firstHolder.itemView.getTop() >= 0;
        if (sticky == RecyclerView.NO_POSITION || stickyRowInView) {
            // shownPosition is kept while the layout is hidden, so if the same row sticks again
            // its existing copy is reused.
            setVisibility(View.GONE);
            return;
        }
        if (sticky != shownPosition) {
            // The copy is created with this layout as parent and lives only here, apart from the
            // list's own rows.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(sticky));
            adapter.bindViewHolder(holder, sticky);
            removeAllViews();
            addView(holder.itemView);
            shownPosition = sticky;
        }
        setVisibility(View.VISIBLE);
    }
}
