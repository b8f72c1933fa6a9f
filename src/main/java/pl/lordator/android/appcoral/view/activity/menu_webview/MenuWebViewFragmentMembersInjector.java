/*
 * Holds the static setter that writes a MainUrlHandler into a MenuWebViewFragment field during
 * Dagger member injection.
 */
package pl.lordator.android.appcoral.view.activity.menu_webview;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;

public abstract class MenuWebViewFragmentMembersInjector implements MembersInjector<MenuWebViewFragment> {
  public static void injectMainUrlHandler(MenuWebViewFragment instance, MainUrlHandler mainUrlHandler) {
    instance.mainUrlHandler = mainUrlHandler;
  }
}
