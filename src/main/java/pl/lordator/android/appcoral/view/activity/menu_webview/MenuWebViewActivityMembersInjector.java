/*
 * Provides the static setter that Dagger member injection uses to place a BottomTabController into
 * a MenuWebViewActivity field.
 */
package pl.lordator.android.appcoral.view.activity.menu_webview;

import dagger.MembersInjector;

import pl.lordator.android.appcoral.view.BottomTabController;

public abstract class MenuWebViewActivityMembersInjector implements MembersInjector<MenuWebViewActivity> {
  public static void injectBottomNavigationController(MenuWebViewActivity instance,
      BottomTabController bottomNavigationController) {
    instance.bottomNavigationController = bottomNavigationController;
  }
}
