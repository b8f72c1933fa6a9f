package pl.lordator.android.lib.apptemplate.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A host whose lists share one pool of item views.
 */
public interface RecyclerViewPoolProvider {
    RecyclerView.RecycledViewPool getRecyclerViewPool();
}
