/*
 * Adapts an RxJava Action1 so that a Subscription stored at construction travels with each error
 * or result to a presenter's static unsubscribe handler. The kind picks the handler and so the
 * argument type it expects: a Throwable for kinds 0 and 1, a SneakPeekList otherwise.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.PredefinedListPresenter;

import rx.Subscription;
import rx.functions.Action1;

public final class MagazineErrorHandler implements Action1 {
    public final Subscription subscription;
    public final int kind;

    public MagazineErrorHandler(int i, Subscription subscription) {
        this.kind = i;
        this.subscription = subscription;
    }

    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                MagazinePresenter.unsubscribeOnError(this.subscription, (Throwable) obj);
                return;
            case 1:
                PredefinedListPresenter.unsubscribeOnError(this.subscription, (Throwable) obj);
                return;
            // Any kind other than 0 or 1, such as 2, treats the argument as a result rather than
            // an error.
            default:
                PredefinedListPresenter.unsubscribeOnResult(this.subscription, (SneakPeekList) obj);
                return;
        }
    }
}
