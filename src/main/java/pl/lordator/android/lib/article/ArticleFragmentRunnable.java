/*
 * Wraps one of two tag progress actions on an ArticleFragment as an Rx Action0, chosen by the id
 * given at construction, so either action can be passed where a callback without arguments is
 * expected.
 */
package pl.lordator.android.lib.article;

import rx.functions.Action0;

public final class ArticleFragmentRunnable implements Action0 {
    // 0 shows the tag progress indicator, any other value hides it
    public final int id;
    public final ArticleFragment fragment;

    public ArticleFragmentRunnable(ArticleFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        switch (this.id) {
            case 0:
                ArticleFragment.showTagProgressIndicator(this.fragment);
                return;
            default:
                ArticleFragment.hideTagProgress(this.fragment);
                return;
        }
    }
}
