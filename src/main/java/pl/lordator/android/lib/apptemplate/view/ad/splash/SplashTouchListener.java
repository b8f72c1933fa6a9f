/*
 * Touch listener that forwards each event to SplashAdView.handleTouch or
 * MagazineFragment.onListTouch by variant, casting the untyped target to match.
 */
package pl.lordator.android.lib.apptemplate.view.ad.splash;

import android.view.MotionEvent;
import android.view.View;

import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazineFragment;

public final class SplashTouchListener implements View.OnTouchListener {
    public final int variant;
    public final Object target;

    public SplashTouchListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                return SplashAdView.handleTouch((SplashAdView) this.target, view, motionEvent);
            // Every non-zero variant comes here, so the target must then be a MagazineFragment or
            // a ClassCastException is thrown.
            default:
                return MagazineFragment.onListTouch((MagazineFragment) this.target, view, motionEvent);
        }
    }
}
