/*
 * Exposes two MagicLinkErrorActivity button handlers as a View.OnClickListener, picked by the kind
 * fixed at construction.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link;

import android.view.View;

public final class MagicLinkErrorClickListener implements View.OnClickListener {
    public final int kind;
    public final MagicLinkErrorActivity activity;

    public MagicLinkErrorClickListener(MagicLinkErrorActivity magicLinkErrorActivity, int i) {
        this.kind = i;
        this.activity = magicLinkErrorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 reaches the first handler; 1 or any other number runs the second.
        switch (this.kind) {
            case 0:
                MagicLinkErrorActivity.onFirstButtonClicked(this.activity, view);
                return;
            default:
                MagicLinkErrorActivity.onSecondButtonClicked(this.activity, view);
                return;
        }
    }
}
