package pl.lordator.android.lib.apptemplate.view.fragment.news;

import rx.functions.Action1;

import com.annimon.stream.function.Predicate;

/**
 * Filter and error action used by PredefinedListPresenter.
 */
public final class ErrorLogAndFilter implements Predicate, Action1<Object> {
    public ErrorLogAndFilter() {
        /* Method left empty on purpose */
    }

    @Override
    public boolean test(final Object isVisible) {
        return PredefinedListPresenter.negateBoolean((Boolean) isVisible);
    }

    @Override
    public void call(final Object throwable) {
        PredefinedListPresenter.logDelayedIndicatorError((Throwable) throwable);
    }
}
