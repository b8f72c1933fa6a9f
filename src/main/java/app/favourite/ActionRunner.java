/*
 * Adapts a fragment reload to an rx Action0: kind 0 reloads the fragment's list, and any other
 * kind reloads it after a swipe delete.
 */
package app.favourite;

import rx.functions.Action0;

public final class ActionRunner
implements rx.functions.Action0 {

    public final int kind;
    public final FavouriteListFragment target;
    @Override
    public final void call() {
        switch (kind) {
            case 0: {
                FavouriteListFragment.reloadListForFragment(target);
                return;
            }
            default: {
                FavouriteListFragment.reloadAfterSwipeDelete(target);
                return;
            }
        }
    }

    public ActionRunner(FavouriteListFragment favouriteListFragment, int n) {
        this.kind = n;
        this.target = favouriteListFragment;
    }
}
