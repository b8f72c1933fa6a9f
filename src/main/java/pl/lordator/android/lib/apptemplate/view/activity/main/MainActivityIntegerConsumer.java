/*
 * Passes an Integer to one of two static MainActivity category callbacks, chosen by the variant
 * given at construction.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import function.Consumer2;

public final class MainActivityIntegerConsumer implements Consumer2 {
    public final int variant;
    public final MainActivity activity;

    public MainActivityIntegerConsumer(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override // function.Consumer2
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                MainActivity.onCategoryNavigated(this.activity, (Integer) obj);
                return;
            // Any variant besides 0 reaches this branch; the casts mean the consumer must be given
            // an Integer or null, or it throws ClassCastException.
            default:
                MainActivity.onCategoryPositionFound(this.activity, (Integer) obj);
                return;
        }
    }
}
