/*
 * Static setters that assign the fragment's analytics, bookmarks and presenter fields, one per
 * method, storing each value exactly as passed with no null check; the abstract class keeps no
 * state of its own.
 */
package app.favourite;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;

public abstract class FavouriteListFragmentMembersInjector
implements MembersInjector {

    public static void injectAnalytics(FavouriteListFragment favouriteListFragment, OnetAnalytics onetAnalytics) {
        favouriteListFragment.analytics = onetAnalytics;
    }

    public static void injectBookmarks(FavouriteListFragment favouriteListFragment, Bookmarks bookmarks) {
        favouriteListFragment.bookmarks = bookmarks;
    }

    public static void injectFavouriteListPresenter(FavouriteListFragment favouriteListFragment, FavouriteListPresenter favouriteListPresenter) {
        favouriteListFragment.favouriteListPresenter = favouriteListPresenter;
    }
}
