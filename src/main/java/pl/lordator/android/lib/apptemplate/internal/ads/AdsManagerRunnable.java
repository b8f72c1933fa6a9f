/*
 * Wraps two static AdsManager requests in a Runnable so either can be posted or scheduled; the
 * instance keeps no state beyond kind.
 */
package pl.lordator.android.lib.apptemplate.internal.ads;

// Runs the AdsManager action selected by kind
public final class AdsManagerRunnable implements Runnable {
    public final int kind;

    public AdsManagerRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 requests a pause.
        switch (this.kind) {
            case 0:
                AdsManager.onStatusChangeRequested();
                return;
            default:
                AdsManager.onPauseRequested();
                return;
        }
    }
}
