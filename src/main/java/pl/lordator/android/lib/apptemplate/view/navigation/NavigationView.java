/*
 * Declares what a navigation screen offers its presenter: rendering the item list, opening
 * destinations by Uri or by view model, checking an item by id, refreshing and hiding itself.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

import pl.lordator.android.lib.baseui.view.UiView;

public interface NavigationView extends UiView {
  /**
   * The list is annotated non-null, so pass an empty list rather than null when there is nothing
   * to show.
   */
  void render(@NonNull List<NavigationViewModel> navigationViewModel);

  void gotoAboutApplication();

  void gotoPrivacySettings();

  void gotoNavigationPushSetting();

  void refresh();

  void gotoNavigationApplication(Uri uri);

  void gotoNavigationCategory(NavigationViewModel viewModel);

  void gotoNavigationOther(Uri uri, String viewType);

  void goToMoreApps(Uri uri);

  void checkNavigationItem(int itemId);

  void dashboard();

  void mySubscription();

  void login();

  void customItemClick(@NonNull NavigationView navigationView, NavigationViewModel item);

  void hideNavigationView();
}
