/*
 * Turns two ArticleListPresenter handlers into one Kotlin function bound to a presenter and a
 * SneakPeekList. Variant 0 treats the argument as a List of items and calls onItemsLoaded. Any
 * other variant treats it as a single BaseSneakPeekModel and calls onModelLoaded. Both handlers
 * receive the same stored list.
 */
package pl.lordator.android.lib.apptemplate.search;

import java.util.List;

import kotlin.jvm.functions.Function1;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

public final class SneakPeekListCallback implements Function1 {
    public final int variant;
    public final ArticleListPresenter presenter;
    public final SneakPeekList list;

    public SneakPeekListCallback(final ArticleListPresenter articleListPresenter, final SneakPeekList list, final int n) {
        variant = n;
        presenter = articleListPresenter;
        this.list = list;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (variant) {
            case 0: {
                final List items = (List) p0;
                return ArticleListPresenter.onItemsLoaded(presenter, list, items);
            }
            default: {
                // If the argument's type does not match the variant, this cast throws a
                // ClassCastException.
                final BaseSneakPeekModel model = (BaseSneakPeekModel) p0;
                return ArticleListPresenter.onModelLoaded(presenter, list, model);
            }
        }
    }
}
