/*
 * Dispatches a DialogInterface click to a static handler picked by an int fixed at construction,
 * forwarding the dialog and the clicked button or item value n untouched.
 */
package com.evrolio.audioplayer.internal.ui.queue;

import android.content.DialogInterface;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

import pl.lordator.android.lib.apptemplate.internal.killswitchdialog.KillSwitchDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(final int kind) {
        this.kind = kind;
    }

    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Kind 0 goes to the queue header's cancel handler and kind 1 goes to the kill-switch
        // dialog handler; each case returns at once, so no case falls through to the next.
        switch (kind) {
            case 0: {
                QueueSectionHeaderKt.onDialogCancelled(dialogInterface, n);
                return;
            }
            case 1: {
                KillSwitchDialog.onDialogButtonClick(dialogInterface, n);
                return;
            }
            default: {
                // only reads the field; the click does nothing else
                int value = IntegrationValidatorDialogRowItem.a;
                return;
            }
        }
    }
}
