/*
 * Routes a view click to one of two static MainActivity handlers, chosen by the variant fixed at
 * construction, so one class can serve as two different click callbacks.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int variant;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                MainActivity.onNavigationButtonClicked(this.activity, view);
                return;
            // Any variant other than 0 reaches this branch, not only 1.
            default:
                MainActivity.onAppLogoClicked(this.activity, view);
                return;
        }
    }
}
