package pl.lordator.android.lib.sneak.peek.list.presentation.view.widget;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * The direction a row is swiped in to delete it: right to left or left to right.
 */
public enum SwipeToDeleteDirection {
    RTL(ItemTouchHelper.LEFT),
    LTR(ItemTouchHelper.RIGHT);

    final int swipeFlag;

    SwipeToDeleteDirection(int swipeFlag) {
        this.swipeFlag = swipeFlag;
    }
}
