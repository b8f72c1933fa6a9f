/*
 * Owns an activity's bottom navigation bar. init binds the activity and bar, installs
 * BottomMenuItemListener, and sets the label and icon of the configurable third item. openDeepLink
 * performs the same tab actions for a tab codename left in DeepLinkNavigator. Fields arrive by
 * injection, and init must run before openDeepLink or setSelectedItemId, since both dereference
 * activity or bottomNavigation. Tab actions record a TAB_OPEN analytics event with the tab
 * codename.
 */
package pl.lordator.android.appcoral.view;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;

import app.resources2.IdResources;
import pl.lordator.android.appcoral.configuration.AppConfig;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewActivity;
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountActivity;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

public class BottomTabController {

  /**
   * Built per controller from the global app config; supplies the label, icon URL and content URL
   * of the third menu item.
   */
  public final LastBottomBarItem menuConfig = LastBottomBarItem.Companion.fromAppConfig(AppConfig.INSTANCE);

  public final void trackTab(@NonNull String tabCodename) {
    this.analytics.trackEvent(Event.builder().name("TAB_OPEN").parameter("TAB_CODENAME", tabCodename).build());
  }
  @Inject @NonNull OnetAnalytics analytics;
  @Inject @NonNull DeepLinkNavigator deepLinkNavigator;
  @Inject @NonNull PostExecutionThread postExecutionThread;
  @Inject @NonNull FetchController fetchController;
  public Activity activity;
  public BottomNavigationView bottomNavigation;

  @Inject public BottomTabController() { }

  public void init(@NonNull final Activity activity, @NonNull final BottomNavigationView bottomNavigation) {

    this.activity = activity;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigation.setOnItemSelectedListener(new BottomMenuItemListener(this));

    // Index 2 is the configurable last entry, the same index MenuIconLoadListener updates. Glide
    // loads the icon asynchronously through submit() with all disk caching, and the listener posts
    // the bitmap, or a fallback icon, to the UI thread.
    this.bottomNavigation.getMenu().getItem(2).setTitle(this.menuConfig.getLabel());
    Glide.with(this.activity)
        .asBitmap()
        .load(menuConfig.getResourceUrl())
        .listener(new MenuIconLoadListener(this))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)
        .submit();
  }

  public void openDeepLink() {
    // An unknown or null codename matches no branch. Clearing the codename at the end keeps a
    // later call from repeating the same tab action unless it is set again.
    String extraTabCodename = deepLinkNavigator.getExtraTabCodename();
    if ("news".equals(extraTabCodename)) {
      trackTab("news");
      if (!(activity instanceof MainActivity)) {
        activity.finish();
      }
    } else if ("latestNews".equals(extraTabCodename)) {
      if (!(activity instanceof MainActivity)) {
        activity.finish();
      }
      fetchController
              .getConfigFromCache()
              .observeOn(postExecutionThread.getScheduler())
              .subscribe(new LatestNewsSubscriber(this));
    } else if ("lastItem".equals(extraTabCodename)) {
      if (!(activity instanceof MainActivity)) {
        activity.finish();
      }
      final String url = menuConfig.getContentUrl();
      final String title = menuConfig.getLabel().toUpperCase();
      final int lastMenuItemId = IdResources.bottom_menu_last_item;
      trackTab("lastItem");
      MenuWebViewActivity.open(activity, url, title, lastMenuItemId);
    } else if ("myAccount".equals(extraTabCodename)) {
      trackTab("myAccount");
      if (!(activity instanceof MainActivity)) {
        activity.finish();
      }
      MyAccountActivity.start(activity, IdResources.bottom_menu_my_account);
    }
    deepLinkNavigator.setExtraTabCodename(null);
  }

  public void setSelectedItemId(int itemId) {
    // Detaching the listener while selecting keeps a programmatic selection from running the tab's
    // navigation; a fresh listener is installed afterwards.
    bottomNavigation.setOnItemSelectedListener(null);
    bottomNavigation.setSelectedItemId(itemId);
    bottomNavigation.setOnItemSelectedListener(new BottomMenuItemListener(this));
  }
}
