/*
 * Serves DetailActivity both as an RxJava Action1 and as an ActivityResultCallback. As Action1 the
 * case index picks the handler and how the value is cast: 0 passes DeviceLimitData to
 * refreshPayableAfterLimit, 1 passes a Boolean to applyBookmarkState, and any other index passes
 * DeviceLimitData to onDeviceLimitVerified. As an activity-result callback it ignores the index
 * and hands the ActivityResult to onAuthorizationResult.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData;

import rx.functions.Action1;

public final class ActivityResultAction
implements Action1,
ActivityResultCallback {
    public final DetailActivity activity;
    public final int caseIndex;

    public ActivityResultAction(DetailActivity detailActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = detailActivity;
    }

    /**
     * Each branch casts the value to the type its case expects, so the index has to match what the
     * emitting source delivers.
     */
    @Override
    public void call(Object value) {
        DetailActivity detailActivity = this.activity;
        int index = this.caseIndex;
        switch (index) {
            default: {
                DeviceLimitData deviceLimitData = (DeviceLimitData)value;
                DetailActivity.onDeviceLimitVerified(detailActivity, deviceLimitData);
                return;
            }
            case 1: {
                Boolean bookmarked = (Boolean)value;
                DetailActivity.applyBookmarkState(detailActivity, bookmarked);
                return;
            }
            case 0: 
        }
        DeviceLimitData deviceLimitData = (DeviceLimitData)value;
        DetailActivity.refreshPayableAfterLimit(detailActivity, deviceLimitData);
    }

    /**
     * Does not read caseIndex, so every instance behaves the same when registered for an activity
     * result.
     */
    @Override
    public void onActivityResult(Object value) {
        DetailActivity detailActivity = this.activity;
        ActivityResult activityResult = (ActivityResult)value;
        DetailActivity.onAuthorizationResult(detailActivity, activityResult);
    }
}
