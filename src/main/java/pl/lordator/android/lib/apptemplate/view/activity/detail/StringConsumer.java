/*
 * Consumer that carries a string and a case index and passes the string with the accepted object
 * to a static helper: index 0 removes an audio button from a DetailAudioController, 1 sets a
 * payment URL on a PaymentBlockModel, and any other index tracks an event with a Tracker.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import com.annimon.stream.function.Consumer;

import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.apptemplate.internal.audio.DetailAudioController;
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.PlayerItemController;

public final class StringConsumer
implements Consumer {
    public final String text;
    public final int caseIndex;

    public StringConsumer(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final void accept(Object value) {
        // Read once before the switch because every branch uses it.
        String text = this.text;
        int index = this.caseIndex;
        switch (index) {
            default: {
                PlayerItemController.trackEvent(text, (Tracker)value);
                return;
            }
            case 1: {
                PaymentBlockModel paymentBlockModel = (PaymentBlockModel)value;
                ArticleFragmentPresenter.setPaymentUrl(text, paymentBlockModel);
                return;
            }
            // Index 0 leaves the switch to reach removeAudioButton below.
            case 0: 
        }
        DetailActivity.removeAudioButton(text, (DetailAudioController)value);
    }
}
