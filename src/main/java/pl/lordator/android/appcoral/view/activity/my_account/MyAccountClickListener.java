/*
 * Turns one of five MyAccountActivity button handlers into a View.OnClickListener, picked by the
 * kind number fixed at construction.
 */
package pl.lordator.android.appcoral.view.activity.my_account;

import android.view.View;

public final class MyAccountClickListener implements View.OnClickListener {
    public final int kind;
    public final MyAccountActivity activity;

    public MyAccountClickListener(MyAccountActivity myAccountActivity, int i) {
        this.kind = i;
        this.activity = myAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 3 map to the first through fourth handlers. Any other value, including
        // negative numbers or numbers above 4, falls through to the fifth. For example, new
        // MyAccountClickListener(activity, 2) calls onThirdButtonClicked with the clicked view.
        switch (this.kind) {
            case 0:
                MyAccountActivity.onFirstButtonClicked(this.activity, view);
                return;
            case 1:
                MyAccountActivity.onSecondButtonClicked(this.activity, view);
                return;
            case 2:
                MyAccountActivity.onThirdButtonClicked(this.activity, view);
                return;
            case 3:
                MyAccountActivity.onFourthButtonClicked(this.activity, view);
                return;
            default:
                MyAccountActivity.onFifthButtonClicked(this.activity, view);
                return;
        }
    }
}
