/*
 * Wraps one fragment so that its current visibility is reapplied through
 * NewsListFragment.applyCurrentVisibility whenever this task runs.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

public final class DeferredBannerHideTask implements Runnable {
    public final NewsListFragment fragment;

    public DeferredBannerHideTask(final NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public void run() {
        NewsListFragment.applyCurrentVisibility(fragment);
    }
}
