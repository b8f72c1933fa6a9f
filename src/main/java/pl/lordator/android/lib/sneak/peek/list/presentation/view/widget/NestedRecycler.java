/*
 * A RecyclerView that can attach an ItemTouchHelper for swipe-to-delete. enableSwipeToDelete
 * builds a SwipeToDeleteCallback from the listener, icon, optional text and direction. A completed
 * swipe passes the row's adapter position to the listener. While a row is moving, the callback
 * draws the icon and grey text on the side the row uncovers, beneath the row, and rows can never
 * be dragged to reorder.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a sneak peek screen. Rows can be made removable by a swipe, which shows the remove
 * icon and text in the uncovered space.
 */
public class NestedRecycler extends RecyclerView {

    /**
     * Null until swipe-to-delete is first enabled; it is kept so that a later call can detach the
     * old helper.
     */
    @Nullable
    private ItemTouchHelper swipeToDeleteHelper;

    public NestedRecycler(@NonNull Context context) {
        super(context);
    }

    public NestedRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rows swiped in the given direction are reported to the listener; calling this again replaces
     * the earlier setting.
     */
    public void enableSwipeToDelete(@NonNull NestedRecyclerListener listener, @NonNull Bitmap removeIcon,
                                    @Nullable String text, @NonNull SwipeToDeleteDirection direction) {
        // Detaching first keeps two helpers from both handling swipes on the same list.
        if (swipeToDeleteHelper != null) {
            swipeToDeleteHelper.attachToRecyclerView(null);
        }
        swipeToDeleteHelper = new ItemTouchHelper(new SwipeToDeleteCallback(listener, removeIcon, text, direction));
        swipeToDeleteHelper.attachToRecyclerView(this);
    }

    private static final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

        private final NestedRecyclerListener listener;
        private final Bitmap removeIcon;
        @Nullable
        private final String text;
        private final SwipeToDeleteDirection direction;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SwipeToDeleteCallback(NestedRecyclerListener listener, Bitmap removeIcon, @Nullable String text,
                              SwipeToDeleteDirection direction) {
            // No drag directions, and swipes only in the chosen direction; the enum maps RTL to
            // LEFT and LTR to RIGHT.
            super(0, direction.swipeFlag);
            this.listener = listener;
            this.removeIcon = removeIcon;
            this.text = text;
            this.direction = direction;
            paint.setColor(Color.GRAY);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder,
                              @NonNull ViewHolder target) {
            // Refuses every move; with no drag flags set, no drag is ever started.
            return false;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int swipeDirection) {
            // The position refers to the adapter that bound the row; the listener decides what to
            // remove.
            listener.onItemRemovedBySwipe(viewHolder.getBindingAdapterPosition());
        }

        @Override
        public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            View item = viewHolder.itemView;
            // Nothing is drawn while the row sits at rest.
            if (dX != 0) {
                // Centres the icon vertically. A 120 px row at top 300 with a 48 px icon gives
                // iconTop = 300 + (120 - 48) / 2 = 336.
                int iconTop = item.getTop() + (item.getHeight() - removeIcon.getHeight()) / 2;
                int margin = removeIcon.getWidth() / 2;
                // The margin is half the icon's width. A 48 px icon in a row spanning 0 to 1080
                // gives RTL iconLeft = 1080 - 24 - 48 = 1008, and LTR iconLeft = 24.
                float iconLeft = direction == SwipeToDeleteDirection.RTL
                        ? item.getRight() - margin - removeIcon.getWidth()
                        : item.getLeft() + margin;
                canvas.drawBitmap(removeIcon, iconLeft, iconTop, null);
                if (text != null) {
                    // The text size is half the icon's height, so a 48 px icon gives 24 px text.
                    paint.setTextSize(removeIcon.getHeight() / 2f);
                    float textWidth = paint.measureText(text);
                    // For RTL the text ends one margin to the left of the icon; for LTR it starts
                    // one margin to the right of it.
                    float textLeft = direction == SwipeToDeleteDirection.RTL
                            ? iconLeft - margin - textWidth
                            : iconLeft + removeIcon.getWidth() + margin;
                    // With the baseline at 70% of the icon's height, 24 px text lines up with the
                    // icon's vertical middle.
                    canvas.drawText(text, textLeft, iconTop + removeIcon.getHeight() * 0.7f, paint);
                }
            }
            // The superclass translates the row by dX; the icon and text drawn above stay in the
            // space the row leaves uncovered.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
