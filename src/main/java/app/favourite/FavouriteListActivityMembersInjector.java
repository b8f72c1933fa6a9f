/*
 * Static setters that each write one injected dependency straight into a field of the given
 * activity. Values are stored exactly as passed, null included, and the abstract class has only
 * static members and no state of its own.
 */
package app.favourite;

import dagger.MembersInjector;

import pl.lordator.android.appcoral.view.BottomTabController;
import pl.lordator.android.appcoral.view.activity.favourite.FavouriteListActivity;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory;

public abstract class FavouriteListActivityMembersInjector
implements MembersInjector {

    public static void injectAnalytics(FavouriteListActivity favouriteListActivity, OnetAnalytics onetAnalytics) {
        favouriteListActivity.analytics = onetAnalytics;
    }

    public static void injectArticleBridge(FavouriteListActivity favouriteListActivity, ArticleBridge articleBridge) {
        favouriteListActivity.articleBridge = articleBridge;
    }

    /**
     * The bottom navigation controller is stored in the activity's viewFactory field, not in a
     * field named after it.
     */
    public static void injectBottomNavigationController(FavouriteListActivity favouriteListActivity, BottomTabController favouriteListNavigationController) {
        favouriteListActivity.viewFactory = favouriteListNavigationController;
    }

    public static void injectEventFactory(FavouriteListActivity favouriteListActivity, EventFactory eventFactory) {
        favouriteListActivity.eventFactory = eventFactory;
    }
}
