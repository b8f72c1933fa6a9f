/*
 * Runs one DetailActivity action as an RxJava Action0, chosen by the case index given at
 * construction: 0 reports synced bookmarks, 1 updates the bookmark icon later, 2 syncs bookmarked
 * articles after login, and any other value acts as the back button.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import rx.functions.Action0;

public final class ActivityCallback
implements Action0 {
    public final DetailActivity activity;
    public final int caseIndex;

    public ActivityCallback(DetailActivity detailActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = detailActivity;
    }

    @Override
    public final void call() {
        int index = this.caseIndex;
        switch (index) {
            default: {
                this.activity.onBackButtonClicked();
                return;
            }
            case 2: {
                DetailActivity.syncBookmarkedArticlesAfterLogin(this.activity);
                return;
            }
            case 1: {
                DetailActivity.updateBookmarkIconLater(this.activity);
                return;
            }
            // The empty case 0 drops out of the switch to the onBookmarksSynced call after it.
            case 0: 
        }
        DetailActivity.onBookmarksSynced(this.activity);
    }
}
