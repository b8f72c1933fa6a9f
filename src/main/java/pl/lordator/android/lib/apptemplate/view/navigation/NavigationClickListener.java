/*
 * Routes a View click to one of two static handlers on MainNavigationView and passes along the
 * stored navigation view and the clicked view. The listenerType given at construction picks which
 * handler runs.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which click handler of the navigation view is invoked
    public final int listenerType;
    public final MainNavigationView navigationView;

    public NavigationClickListener(MainNavigationView view, int listenerType) {
        this.listenerType = listenerType;
        this.navigationView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (listenerType) {
            case 0:
                MainNavigationView.handleClick(navigationView, view);
                return;
            // Every listenerType other than 0, negatives included, reaches the alternate handler.
            default:
                MainNavigationView.handleAlternateClick(navigationView, view);
                return;
        }
    }
}
