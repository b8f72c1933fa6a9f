/*
 * Consumer bound to one fragment. Depending on a type fixed at construction, it either posts the
 * list render action for a given view or sets the ad provider context from an activity.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.function.Consumer;

/**
 * Consumer for NewsListFragment; type 0 takes a view, any other type an activity.
 */
public final class ViewOrActivityConsumer implements Consumer {
    public final int type;
    public final NewsListFragment fragment;

    public ViewOrActivityConsumer(final NewsListFragment newsListFragment, final int type) {
        this.type = type;
        this.fragment = newsListFragment;
    }

    @Override
    public void accept(final Object viewOrActivity) {
        // Every value other than 0 reaches the activity branch, so the consumed object must then
        // be a FragmentActivity.
        switch (type) {
            case 0:
                NewsListFragment.postRenderListAction(fragment, (View) viewOrActivity);
                return;
            default:
                NewsListFragment.setAdProviderContext(fragment, (FragmentActivity) viewOrActivity);
                return;
        }
    }
}
