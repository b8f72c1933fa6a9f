package pl.lordator.android.lib.apptemplate.view.fragment.news;

import x.f;

public final class ListTouchAction implements f {
    public ListTouchAction() {
        /* Method left empty on purpose */
    }

    @Override
    public void accept(final Object listener) {
        ((NewsListFragment.OnNewsListFragmentListener) listener).onListTouched();
    }
}
