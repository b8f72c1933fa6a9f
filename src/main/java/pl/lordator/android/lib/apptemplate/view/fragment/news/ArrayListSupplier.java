/*
 * Supplies a new, empty mutable list of sneak-peek models on every get() call, so no two callers
 * ever share one list.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import java.util.ArrayList;
import java.util.function.Supplier;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

public final class ArrayListSupplier implements Supplier<ArrayList<BaseSneakPeekModel>> {
    public ArrayListSupplier() {
        /* Method left empty on purpose */
    }

    @Override
    public ArrayList<BaseSneakPeekModel> get() {
        return new ArrayList<>();
    }
}
