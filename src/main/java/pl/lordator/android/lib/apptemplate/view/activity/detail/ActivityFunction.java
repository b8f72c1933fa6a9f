/*
 * Kotlin Function1 that forwards its argument to one of two DetailActivity handlers and returns
 * their result: with case index 0 the argument is cast to String for openNewWindowUrl, otherwise
 * to PaidActivity.SuccessPageFlow for handleSuccessPageFlow.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import kotlin.jvm.functions.Function1;

import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity;

public final class ActivityFunction
implements Function1 {
    public final int caseIndex;
    public final DetailActivity activity;

    public ActivityFunction(DetailActivity detailActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = detailActivity;
    }

    /**
     * The cast is chosen by the case index, not by the argument, so an argument of the other type
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        switch (index) {
            default: {
                DetailActivity detailActivity = this.activity;
                return DetailActivity.handleSuccessPageFlow(detailActivity, (PaidActivity.SuccessPageFlow)obj);
            }
            case 0: 
        }
        DetailActivity detailActivity = this.activity;
        return DetailActivity.openNewWindowUrl(detailActivity, (String)obj);
    }
}
