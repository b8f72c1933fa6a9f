/*
 * Binds one presenter and one SneakPeekList. Both the Rx call on a list of news items and apply on
 * a single model delegate to PredefinedListPresenter, each passing that same bound list along.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import java.util.List;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

import rx.functions.Func1;

import com.annimon.stream.function.Function;

/**
 * Maps items and models of one SneakPeekList through PredefinedListPresenter.
 */
public final class SneakPeekListMapper implements Func1<Object, Object>, Function {
    public final PredefinedListPresenter presenter;
    public final SneakPeekList list;

    public SneakPeekListMapper(final PredefinedListPresenter presenter, final SneakPeekList list) {
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public Object call(final Object newsItems) {
        // The argument must be a List; mapItemsToModels receives the bound list alongside it.
        return PredefinedListPresenter.mapItemsToModels(presenter, list, (List) newsItems);
    }

    @Override
    public Object apply_2(final Object sneakPeekModel) {
        // A value that is not a BaseSneakPeekModel throws ClassCastException before delegation.
        return PredefinedListPresenter.transformDomainModel(presenter, list, (BaseSneakPeekModel) sneakPeekModel);
    }
}
