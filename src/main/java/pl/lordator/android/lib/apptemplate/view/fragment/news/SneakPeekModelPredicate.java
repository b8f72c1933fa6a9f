/*
 * Filter predicate that keeps a sneak-peek model when PredefinedListPresenter.hasArticleUrl
 * returns true for it; it holds no state, so one instance can be reused.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import java.util.function.Predicate;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

public final class SneakPeekModelPredicate implements Predicate<BaseSneakPeekModel> {
    public SneakPeekModelPredicate() {
        /* Method left empty on purpose */
    }

    @Override
    public boolean test(final BaseSneakPeekModel sneakPeekModel) {
        return PredefinedListPresenter.hasArticleUrl(sneakPeekModel);
    }
}
