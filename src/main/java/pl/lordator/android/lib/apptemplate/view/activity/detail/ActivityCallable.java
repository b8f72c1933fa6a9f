/*
 * Adapts one of two static DetailActivity checks to Callable, picked by the case index fixed at
 * construction: index 0 returns checkDeviceLimit's result, and every other index returns
 * checkDeviceLimitOnClose's result.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import java.util.concurrent.Callable;

public final class ActivityCallable
implements Callable {
    public final int caseIndex;
    public final DetailActivity activity;

    public ActivityCallable(DetailActivity detailActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = detailActivity;
    }

    @Override
    public final Object call() {
        int index = this.caseIndex;
        switch (index) {
            default: {
                DetailActivity detailActivity = this.activity;
                return DetailActivity.checkDeviceLimitOnClose(detailActivity);
            }
            // Case 0 has an empty body, so it leaves the switch and reaches the checkDeviceLimit
            // call below.
            case 0: 
        }
        DetailActivity detailActivity = this.activity;
        return DetailActivity.checkDeviceLimit(detailActivity);
    }
}
