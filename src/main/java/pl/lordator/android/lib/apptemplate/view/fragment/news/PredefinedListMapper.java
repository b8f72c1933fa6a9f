/*
 * Acts as two kinds of function over one stored target: apply turns a Context into an image URL
 * controller, and call rewrites a list. The class the target must have depends on the type, so a
 * wrong pairing fails only at the first cast.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import android.content.Context;

import java.util.List;

import pl.lordator.android.lib.apptemplate.internal.dailyneeds.ListElementsInjector;

import rx.functions.Func1;

import com.annimon.stream.function.Function;

/**
 * Holds a PredefinedListPresenter (type 1) or a ListElementsInjector (any other type).
 */
public final class PredefinedListMapper implements Function, Func1<Object, Object> {
    public final int type;
    public final Object target;

    public PredefinedListMapper(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object apply(final Object context) {
        return apply_2(context);
    }

    /**
     * Casts target to PredefinedListPresenter whatever the type, so apply works only on mappers
     * built with type 1.
     */
    public Object apply_2(final Object context) {
        return PredefinedListPresenter.createImageUrlController((PredefinedListPresenter) target, (Context) context);
    }

    @Override
    public Object call(final Object listWithExtraElements) {
        // Type 1 adds the area parameter; every other type lets the injector add elements by its
        // configuration.
        switch (type) {
            case 1:
                return PredefinedListPresenter.addAreaParamTo((PredefinedListPresenter) target, (List) listWithExtraElements);
            default:
                return ((ListElementsInjector) target).addByConfiguration((List) listWithExtraElements);
        }
    }
}
