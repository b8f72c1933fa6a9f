/*
 * Rx mapping step that sends each emitted value, with the bound presenter and first-request flag,
 * to one of four PredefinedListPresenter helpers. The helper is picked by a type fixed at
 * construction.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import java.util.List;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;

import rx.functions.Func1;

/**
 * Maps lists through PredefinedListPresenter; types 0 and 1 take a List, the others a SneakPeekList.
 */
public final class PredefinedListTransformer implements Func1<Object, Object> {
    public final int type;
    public final PredefinedListPresenter presenter;
    public final boolean firstRequestCompleted;

    public PredefinedListTransformer(final PredefinedListPresenter presenter, final boolean firstRequestCompleted, final int type) {
        this.type = type;
        this.presenter = presenter;
        this.firstRequestCompleted = firstRequestCompleted;
    }

    @Override
    public Object call(final Object predefinedList) {
        // Type 0 applies the teaser to a List, 1 maps a predefined List, and 2 processes a
        // SneakPeekList. Any other value, such as 3, hands the SneakPeekList to
        // handleSneakPeekList. The emitted value must match its type, or the cast throws.
        switch (type) {
            case 0:
                return PredefinedListPresenter.applyFirstElementTeaser(presenter, firstRequestCompleted, (List) predefinedList);
            case 1:
                return PredefinedListPresenter.mapPredefinedList(presenter, firstRequestCompleted, (List) predefinedList);
            case 2:
                return PredefinedListPresenter.processSneakPeekList(presenter, firstRequestCompleted, (SneakPeekList) predefinedList);
            default:
                return PredefinedListPresenter.handleSneakPeekList(presenter, firstRequestCompleted, (SneakPeekList) predefinedList);
        }
    }
}
