package pl.lordator.android.lib.apptemplate.paywall.plugin;

import androidx.appcompat.widget.Toolbar;

/**
 * Lets the protected content put its own menu into the toolbar of the screen that shows it, and
 * take it away again.
 */
public interface PaywallProtectedContentCallback {

    void onShowMenu(MenuAction menuAction);

    void onHideMenu();

    void onContentLoadingError(Exception exception);

    /**
     * The content's menu: built into the toolbar, told which item was clicked.
     */
    interface MenuAction {

        void onCreateMenu(Toolbar toolbar);

        void onItemClick(int itemId);
    }
}
