/*
 * Turns two list handlers of ArticleListPresenter into one Kotlin one-argument function bound to a
 * presenter. Variant 0 sends the incoming List to handleStoryList, and any other value, such as 1,
 * sends it to handleStoryListUpdate.
 */
package pl.lordator.android.lib.apptemplate.search;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ArticleListCallback implements Function1 {
    public final int variant;
    public final ArticleListPresenter presenter;

    public ArticleListCallback(final ArticleListPresenter articleListPresenter, final int n) {
        variant = n;
        presenter = articleListPresenter;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (variant) {
            case 0:
                return ArticleListPresenter.handleStoryList(presenter, (List) p0);
            default:
                return ArticleListPresenter.handleStoryListUpdate(presenter, (List) p0);
        }
    }
}
