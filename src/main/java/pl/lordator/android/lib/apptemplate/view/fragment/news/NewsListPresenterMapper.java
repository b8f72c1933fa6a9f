/*
 * Rx mapping step that routes each emitted news list to one of three NewsListPresenter helpers.
 * The bound presenter and the first-request flag captured at construction go along with it.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps a news list through NewsListPresenter; the type selects the mapping.
 */
public final class NewsListPresenterMapper implements Func1<Object, Object> {
    public final int type;
    public final NewsListPresenter presenter;
    public final boolean firstRequestCompleted;

    public NewsListPresenterMapper(final NewsListPresenter newsListPresenter, final boolean firstRequestCompleted, final int type) {
        this.type = type;
        this.presenter = newsListPresenter;
        this.firstRequestCompleted = firstRequestCompleted;
    }

    @Override
    public Object call(final Object newsList) {
        // Type 0 goes to applyFirstElementTeaser and 1 to transformNewsList; any other value, e.g.
        // 2, falls to processNewsList. In every case the input must be a List.
        switch (type) {
            case 0:
                return NewsListPresenter.applyFirstElementTeaser(presenter, firstRequestCompleted, (List) newsList);
            case 1:
                return NewsListPresenter.transformNewsList(presenter, firstRequestCompleted, (List) newsList);
            default:
                return NewsListPresenter.processNewsList(presenter, firstRequestCompleted, (List) newsList);
        }
    }
}
