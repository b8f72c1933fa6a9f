/*
 * Consumer that tells a fragment listener the list was touched; the argument must be an
 * OnNewsListFragmentListener, or the cast throws.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import com.annimon.stream.function.Consumer;

public final class ListTouchAction implements Consumer {
    public ListTouchAction() {
        /* Method left empty on purpose */
    }

    @Override
    public void accept(final Object listener) {
        ((NewsListFragment.OnNewsListFragmentListener) listener).onListTouched();
    }
}
