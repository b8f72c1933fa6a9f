/*
 * Serves two roles, depending on what its single field holds. As a bottom navigation listener it
 * expects a BottomTabController and routes tab taps. As a stream predicate it expects a codename
 * string and matches categories by it. Every listener path returns false, so the navigation view
 * does not mark the tapped item selected; selection is set through setSelectedItemId instead.
 */
package pl.lordator.android.appcoral.view;

import android.app.Activity;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.function.Predicate;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.category.CategoryDefinition;
import app.resources2.IdResources;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewActivity;
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountActivity;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.ScrollSneakPeekViewPagerToTopKt;

public final class BottomMenuItemListener implements BottomNavigationView.OnNavigationItemSelectedListener, Predicate {

  /**
   * Holds a BottomTabController or a String, depending on which interface the caller uses. Each
   * method casts it, so the wrong kind throws ClassCastException.
   */
  public final Object controller;

  public BottomMenuItemListener(final Object controller) {
    this.controller = controller;
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    BottomTabController controller = (BottomTabController)this.controller;
    final int itemId = item.getItemId();

    // On a repeat tap of news, the view pager is scrolled to position 0 if the current screen has
    // one.
    if (controller.bottomNavigation.getSelectedItemId() == itemId) {
      if (itemId == IdResources.bottom_menu_news) {
        ViewPager viewPager = controller.activity.findViewById(R.Ids.view_pager);
        if (viewPager != null) {
          ScrollSneakPeekViewPagerToTopKt.scrollToTop(viewPager,0);
        }
      }
      return false; //only news tab has interaction when it is already selected
    }

    if (itemId == IdResources.bottom_menu_news) {
      controller.trackTab("news");
      // News opens no screen of its own; a host that is not MainActivity is simply finished.
      if (!(controller.activity instanceof MainActivity)) {
        controller.activity.finish();
      }
      return false;
    }
    if (itemId == IdResources.bottom_menu_latest_news) {
      if (!(controller.activity instanceof MainActivity)) {
        controller.activity.finish();
      }
      // The latest news intent needs the app config, so it is read from cache and delivered on the
      // post-execution scheduler. LatestNewsSubscriber then tracks the tab and starts the
      // activity.
      controller.fetchController
              .getConfigFromCache()
              .observeOn(controller.postExecutionThread.getScheduler())
              .subscribe(new LatestNewsSubscriber(controller));
      return false;
    }
    if (itemId == IdResources.bottom_menu_last_item) {
      if (!(controller.activity instanceof MainActivity)) {
        controller.activity.finish();
      }
      final LastBottomBarItem menuConfig = controller.menuConfig;
      final String url = menuConfig.getContentUrl();
      // The web view title is the configured label upper-cased in the default locale.
      final String title = menuConfig.getLabel().toUpperCase();
      final int lastMenuItemId = IdResources.bottom_menu_last_item;
      controller.trackTab("lastItem");
      MenuWebViewActivity.open(controller.activity, url, title, lastMenuItemId);
      return false;
    }

    if (itemId == IdResources.bottom_menu_my_account) {
      controller.trackTab("myAccount");
      if (!(controller.activity instanceof MainActivity)) {
        controller.activity.finish();
      }
      MyAccountActivity.start(controller.activity, IdResources.bottom_menu_my_account);
      return false;
    }
    return false;
  }

  @Override public boolean test(final Object category) {
    // Used by SubcategoryIntentFactory with a codename, so "latest_news" matches a category whose
    // codename is "Latest_News".
    return ((CategoryDefinition)category).getCodename().equalsIgnoreCase((String)this.controller);
  }
}
