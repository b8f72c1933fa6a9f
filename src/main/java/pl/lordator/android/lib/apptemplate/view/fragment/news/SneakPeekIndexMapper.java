/*
 * Holds two lists fixed at construction. Given an Integer index, it returns the result of
 * comparing the entries at that position in both lists.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;

import com.annimon.stream.function.Function;

/**
 * Compares two lists at an index; type 0 uses this package's presenter, any other type the library's.
 */
public final class SneakPeekIndexMapper implements Function {
    public final SneakPeekList firstList;
    public final SneakPeekList secondList;
    public final int type;

    public SneakPeekIndexMapper(final SneakPeekList sneakPeekList, final SneakPeekList sneakPeekList1, final int type) {
        this.type = type;
        this.firstList = sneakPeekList;
        this.secondList = sneakPeekList1;
    }

    @Override
    public Object apply_2(final Object index) {
        // Only type 0 matches the case. Every other type skips the switch and falls through to the
        // library presenter's areItemIdsEqual below.
        switch (type) {
            case 0:
                return PredefinedListPresenter.isSameItemAt(firstList, secondList, (Integer) index);
        }

        return pl.lordator.android.lib.sneak.peek.list.presentation.presenter.PredefinedListPresenter
                .areItemIdsEqual(firstList, secondList, (Integer) index);
    }
}
