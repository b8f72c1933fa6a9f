/*
 * Turns two ArticleListPresenter static handlers into a Kotlin function bound to an Rx
 * Subscription. Variant 0 treats the argument as a Throwable and calls onLoadError. Any other
 * variant treats it as a SneakPeekList and calls onListLoaded. Each handler receives the stored
 * subscription.
 */
package pl.lordator.android.lib.apptemplate.search;

import kotlin.jvm.functions.Function1;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;

import rx.Subscription;

public final class SubscriptionCallback implements Function1 {
    public final int variant;
    public final Subscription subscription;

    public SubscriptionCallback(final int n, final Subscription subscription) {
        variant = n;
        this.subscription = subscription;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (variant) {
            case 0:
                return ArticleListPresenter.onLoadError(subscription, (Throwable) p0);
            default:
                return ArticleListPresenter.onListLoaded(subscription, (SneakPeekList) p0);
        }
    }
}
