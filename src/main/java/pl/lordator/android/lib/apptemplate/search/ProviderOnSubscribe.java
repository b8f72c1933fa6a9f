/*
 * Lets one Rx OnSubscribe class start either of two loads when a Subscriber subscribes. Variant 0
 * passes target, first and second to subscribeByIdentifiers as a StoriesByIdentifiersProvider and
 * two Integers. Any other variant passes them to subscribeContentSite as a ContentSiteProvider and
 * two Strings. The constructor fixes this pairing, and a mismatched type fails with a
 * ClassCastException only at subscription time.
 */
package pl.lordator.android.lib.apptemplate.search;

import pl.lordator.android.lib.article.presentation.presenter.ContentSiteProvider;

import rx.Observable;
import rx.Subscriber;

public final class ProviderOnSubscribe implements Observable.OnSubscribe {
    public final int variant;
    public final Object target;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ProviderOnSubscribe(final int n, final Object target, final Object first, final Object second, final boolean flag) {
        variant = n;
        this.target = target;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void call(final Object p0) {
        final int variant = this.variant;
        final Subscriber subscriber = (Subscriber) p0;
        // Both branches pass flag through unchanged, along with the subscriber.
        switch (variant) {
            case 0:
                StoriesByIdentifiersProvider.subscribeByIdentifiers((StoriesByIdentifiersProvider) target, (Integer) first,
                        (Integer) second, flag, subscriber);
                return;
            default:
                ContentSiteProvider.subscribeContentSite((ContentSiteProvider) target, (String) first, (String) second, flag,
                        subscriber);
                return;
        }
    }
}
