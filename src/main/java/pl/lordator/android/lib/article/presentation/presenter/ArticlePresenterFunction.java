/*
 * Adapts ArticleFragmentPresenter's static filter and mapping callbacks to one RxJava Func1. The
 * presenter and a case id are fixed at construction, and each ContentSite is passed to the chosen
 * callback together with that presenter.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import content.ContentSite;

import rx.functions.Func1;

public final class ArticlePresenterFunction implements Func1 {
    // Selects which presenter callback is invoked.
    public final int caseId;
    public final ArticleFragmentPresenter presenter;

    public ArticlePresenterFunction(ArticleFragmentPresenter articleFragmentPresenter, int i) {
        this.caseId = i;
        this.presenter = articleFragmentPresenter;
    }

    public final Object call(Object obj) {
        // Only id 0 filters; every other id, negative ones included, maps.
        switch (this.caseId) {
            case 0:
                return ArticleFragmentPresenter.filterArticle(this.presenter, (ContentSite) obj);
            default:
                return ArticleFragmentPresenter.mapToArticleModel(this.presenter, (ContentSite) obj);
        }
    }
}
