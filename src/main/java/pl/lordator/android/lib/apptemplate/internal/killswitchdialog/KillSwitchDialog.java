/*
 * Shows a kill-switch message from a KillSwitchModel in one of two forms. The soft form has an
 * update button and a dismiss button. The hard form has only the update button, and it also tells
 * the listener when the back key is released so the host can close the app. In both forms the
 * update button opens this app's store entry, trying the market scheme first and then the https
 * store page. The listener has to be set before the hard dialog gets a back press, or that press
 * only does the dialog's default handling.
 */
package pl.lordator.android.lib.apptemplate.internal.killswitchdialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.model.KillSwitchModel;

public class KillSwitchDialog {

    private KillSwitchListener killSwitchListener;
    private AlertDialog alertDialog;

    public void setKillSwitchListener(KillSwitchListener killSwitchListener) {
        this.killSwitchListener = killSwitchListener;
    }

    /**
     * Reacts only to ACTION_UP, so one back press reaches closeApplication once and not once for
     * the down event and again for the up event. Returning false leaves the event unconsumed, so
     * the dialog's own back handling still runs after the listener is told.
     */
    private DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && killSwitchListener != null) {
            killSwitchListener.closeApplication();
        }
        return false;
    };

    public void softDialog(final Activity activity, KillSwitchModel killSwitchModel) {
        alertDialog = new AlertDialog.Builder(activity)
                .setMessage(killSwitchModel.getMessage())
                .setPositiveButton(R.string.apptemplate_kill_switch_positive_button,
                        (dialogInterface, i) -> installApplication(activity))
                .setNegativeButton(R.string.apptemplate_kill_switch_negative_button,
                        (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        // Touches outside the dialog do not close it, but the back key still can because
        // cancelable is left at its default.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void hardDialog(Activity activity, KillSwitchModel killSwitchModel) {
        alertDialog = new AlertDialog.Builder(activity)
                .setMessage(killSwitchModel.getMessage())
                .setPositiveButton(R.string.apptemplate_kill_switch_positive_button,
                        (dialogInterface, i) -> installApplication(activity))
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Only the hard dialog attaches the key listener, so a back press on the soft dialog never
        // reaches closeApplication.
        alertDialog.setOnKeyListener(keyListener);
        alertDialog.show();
    }

    /**
     * Builds both URIs from this app's own package id. If no activity handles the market scheme,
     * the ActivityNotFoundException sends the user to the https store page.
     */
    private void installApplication(Activity activity) {
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public interface KillSwitchListener {
        void closeApplication();
    }

}
