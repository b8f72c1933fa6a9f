/*
 * Runnable that performs one DetailActivity step chosen by the case index: 0 opens the
 * subscription after a delay, 1 calls the activity's own refreshPayableContent, and any other
 * index runs the pending action.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

public final class ActivityRunnable
implements Runnable {
    public final int caseIndex;
    public final DetailActivity activity;

    public ActivityRunnable(DetailActivity detailActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = detailActivity;
    }

    @Override
    public final void run() {
        int index = this.caseIndex;
        switch (index) {
            default: {
                DetailActivity.runPendingAction(this.activity);
                return;
            }
            case 1: {
                DetailActivity detailActivity = this.activity;
                detailActivity.refreshPayableContent();
                return;
            }
            // Index 0 leaves the switch and reaches openSubscriptionAfterDelay.
            case 0: 
        }
        DetailActivity.openSubscriptionAfterDelay(this.activity);
    }
}
