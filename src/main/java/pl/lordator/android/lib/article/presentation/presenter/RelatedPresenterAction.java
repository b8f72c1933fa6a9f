/*
 * Routes RelatedPresenter's list mapping, per-item mapping and result handling through one object
 * built with the presenter and a case id. invoke always maps the whole list, apply picks the
 * lifestyle or normal item mapper, and call picks the success or error handler, so a single id
 * selects a branch in each method.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import java.util.List;

import app.section.SectionItem;

import rx.functions.Action1;
import rx.functions.Func1;

import x.Mapper;

public final class RelatedPresenterAction implements Mapper, Action1 {
    // Selects which presenter callback is invoked.
    public final int caseId;
    public final RelatedPresenter presenter;

    public RelatedPresenterAction(RelatedPresenter relatedPresenter, int i) {
        this.caseId = i;
        this.presenter = relatedPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        return RelatedPresenter.mapRelatedList(this.presenter, (List) obj);
    }

    @Override
    public final void call(Object obj) {
        int i = this.caseId;
        RelatedPresenter relatedPresenter = this.presenter;
        // Only id 3 hands over a mapped List; every other id casts the argument to Throwable.
        switch (i) {
            case 3:
                RelatedPresenter.handleRelatedMapped(relatedPresenter, (List) obj);
                return;
            default:
                RelatedPresenter.handleRelatedError(relatedPresenter, (Throwable) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Id 0 alone selects the lifestyle mapper; 3 and all other ids use the normal one.
        switch (this.caseId) {
            case 0:
                return RelatedPresenter.mapLifestyleItem(this.presenter, (SectionItem) obj);
            default:
                return RelatedPresenter.mapNormalItem(this.presenter, (SectionItem) obj);
        }
    }
}
