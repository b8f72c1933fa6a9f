/*
 * One click listener class serves five buttons of the favourite list activity, picked by the index
 * given at construction: 0 back, 1 select, 2 cancel, 3 select all.
 */
package app.favourite;

import android.view.View;

import pl.lordator.android.appcoral.view.activity.favourite.FavouriteListActivity;

public final class FavouriteListClickListener
implements android.view.View.OnClickListener {

    public final int index;
    public final FavouriteListActivity activity;
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                FavouriteListActivity.onBackClickStatic(activity, view);
                return;
            }
            case 1: {
                FavouriteListActivity.onSelectClickStatic(activity, view);
                return;
            }
            case 2: {
                FavouriteListActivity.onCancelClick2(activity, view);
                return;
            }
            case 3: {
                FavouriteListActivity.onSelectAllClick(activity, view);
                return;
            }
        }
        // Reached for any index other than 0 to 3, for example 4 or -1, because the switch has no
        // default branch and each listed case returns.
        FavouriteListActivity.onDeleteClick(activity, view);
    }

    public FavouriteListClickListener(FavouriteListActivity favouriteListActivity, int n) {
        this.index = n;
        this.activity = favouriteListActivity;
    }
}
