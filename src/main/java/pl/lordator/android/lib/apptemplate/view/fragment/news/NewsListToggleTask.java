/*
 * Deferred task that captures a visibility flag at construction. When run, it delivers the flag
 * either straight to the fragment or to the fragment's presenter.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

/**
 * Passes the visibility flag to NewsListFragment; the type selects the target.
 */
public final class NewsListToggleTask implements Runnable {
    public final int type;
    public final NewsListFragment fragment;
    public final boolean isVisibleToUser;

    public NewsListToggleTask(final NewsListFragment newsListFragment, final boolean isVisibleToUser, final int type) {
        this.type = type;
        this.fragment = newsListFragment;
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void run() {
        // Type 0 propagates the hint through the fragment; every other value goes to the presenter
        // notification.
        switch (type) {
            case 0:
                NewsListFragment.propagateUserVisibleHint(fragment, isVisibleToUser);
                return;
            default:
                NewsListFragment.notifyPresenterUserVisibleHint(fragment, isVisibleToUser);
                return;
        }
    }
}
