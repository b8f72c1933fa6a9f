/*
 * Forwards window-inset callbacks to one of two static padding routines on MainNavigationView,
 * passing four stored integers plus the view and the insets. listenerType 0 picks
 * applyInsetPadding and any other value picks the alternate routine. The framework receives
 * whatever insets the chosen routine returns, so that routine decides what is passed on.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    // Selects which insets handler of the navigation view is invoked
    public final int listenerType;
    /**
     * Both routines receive the four values as their first four arguments in constructor order, so
     * swapping them at construction changes which padding each value feeds.
     */
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;

    public WindowInsetsListener(int firstValue, int secondValue, int thirdValue, int fourthValue, int listenerType) {
        this.listenerType = listenerType;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (listenerType) {
            case 0:
                return MainNavigationView.applyInsetPadding(firstValue, secondValue, thirdValue, fourthValue, view, windowInsetsCompat);
            default:
                return MainNavigationView.applyAlternateInsetPadding(firstValue, secondValue, thirdValue, fourthValue, view, windowInsetsCompat);
        }
    }
}
