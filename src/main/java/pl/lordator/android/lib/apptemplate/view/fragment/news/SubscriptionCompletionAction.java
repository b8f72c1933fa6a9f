/*
 * Action bound to one subscription. When the observed stream emits an error or a list, it passes
 * the subscription and that value to a PredefinedListPresenter unsubscribe helper.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Ends a subscription; type 0 handles an error, any other type a loaded list.
 */
public final class SubscriptionCompletionAction implements Action1 {
    public final Subscription subscription;
    public final int type;

    public SubscriptionCompletionAction(final int type, final Subscription subscription) {
        this.type = type;
        this.subscription = subscription;
    }

    @Override
    public void call(final Object object) {
        // Type 0 expects a Throwable and other types a SneakPeekList; a mismatched value throws on
        // the cast.
        switch (type) {
            case 0:
                PredefinedListPresenter.unsubscribeOnError(subscription, (Throwable) object);
                break;
            default:
                PredefinedListPresenter.unsubscribeOnNext(subscription, (SneakPeekList) object);
                break;
        }
    }
}
