/*
 * Bundles RecommendedPresenter's feed mapping with its result and error handlers behind Func1 and
 * Action1, storing the presenter and a case id once. invoke ignores the id and always maps a Feed,
 * while call uses the id to tell a mapped list from an error.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import java.util.List;

import app.section.Feed;

import rx.functions.Action1;
import rx.functions.Func1;

public final class RecommendedPresenterAction implements Func1, Action1 {
    // Selects which presenter callback is invoked.
    public final int caseId;
    public final RecommendedPresenter presenter;

    public RecommendedPresenterAction(RecommendedPresenter recommendedPresenter, int i) {
        this.caseId = i;
        this.presenter = recommendedPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        return RecommendedPresenter.mapSectionsToRelated(this.presenter, (Feed) obj);
    }

    @Override
    public final void call(Object obj) {
        int i = this.caseId;
        RecommendedPresenter recommendedPresenter = this.presenter;
        // Id 1 expects a List; any other id treats the argument as a Throwable, so a mismatched
        // pairing throws ClassCastException.
        switch (i) {
            case 1:
                RecommendedPresenter.handleRecommendedMapped(recommendedPresenter, (List) obj);
                return;
            default:
                RecommendedPresenter.handleInitError(recommendedPresenter, (Throwable) obj);
                return;
        }
    }
}
