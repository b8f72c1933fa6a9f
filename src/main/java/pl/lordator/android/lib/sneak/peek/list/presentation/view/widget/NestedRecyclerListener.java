package pl.lordator.android.lib.sneak.peek.list.presentation.view.widget;

/**
 * Told when the user swipes a row of a NestedRecycler away.
 */
public interface NestedRecyclerListener {

    void onItemRemovedBySwipe(int position);
}
