/*
 * Lets one OnSubscribe class serve two different sources by passing the stored target and the new
 * subscriber to a static emit method chosen by kind. A target of the wrong type for its kind fails
 * with ClassCastException when something subscribes, not at construction.
 */
package pl.lordator.android.lib.apptemplate.internal.prefetch;

import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;

import rx.Observable;
import rx.Subscriber;

public final class SubscribeDispatcher implements Observable.OnSubscribe {

    public final int kind;

    public final Object target;

    public SubscribeDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void call(Object obj) {
        // kind 0 serves FetchConfigController, any other kind GetEmbededHtmlUseCase
        switch (this.kind) {
            case 0:
                FetchConfigController.emitConfig((FetchConfigController) this.target, (Subscriber) obj);
                return;
            default:
                GetEmbededHtmlUseCase.emitHtml((GetEmbededHtmlUseCase) this.target, (Subscriber) obj);
                return;
        }
    }
}
