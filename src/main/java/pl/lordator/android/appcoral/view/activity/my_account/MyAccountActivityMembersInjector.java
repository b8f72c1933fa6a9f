/*
 * Gathers the static setters that Dagger member injection uses to fill ten dependency fields of a
 * MyAccountActivity. These cover the account and bookmark repositories, analytics, the event
 * factory, the URL handler, the article bridge, the composer manager and the bottom-tab
 * controller. Each setter writes one field and does nothing else, so they can run in any order.
 * The fields must stay reachable from this package.
 */
package pl.lordator.android.appcoral.view.activity.my_account;

import dagger.MembersInjector;

import pl.lordator.android.appcoral.account.AccountRepository;
import pl.lordator.android.appcoral.configuration.PoliticoBookmarks;
import pl.lordator.android.appcoral.view.BottomTabController;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;

public abstract class MyAccountActivityMembersInjector implements MembersInjector<MyAccountActivity> {
  public static void injectArticleBridge(MyAccountActivity instance, ArticleBridge articleBridge) {
    instance.articleBridge = articleBridge;
  }

  public static void injectMainUrlHandler(MyAccountActivity instance,
      MainUrlHandler mainUrlHandler) {
    instance.mainUrlHandler = mainUrlHandler;
  }

  public static void injectEventFactory(MyAccountActivity instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectAnalytics(MyAccountActivity instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Account and AccountRepository are separate types, each held in its own field.
   */
  public static void injectAccount(MyAccountActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectGenericComposerManager(MyAccountActivity instance,
      GenericComposerManager genericComposerManager) {
    instance.genericComposerManager = genericComposerManager;
  }

  public static void injectAccountRepository(MyAccountActivity instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * The parameter is named bookmarksRepository but is stored in bookmarkRepository. This field is
   * separate from the bookmarks field set by injectBookmarks.
   */
  public static void injectBookmarksRepository(MyAccountActivity instance,
      BookmarkRepository bookmarksRepository) {
    instance.bookmarkRepository = bookmarksRepository;
  }

  public static void injectBookmarks(MyAccountActivity instance, PoliticoBookmarks bookmarks) {
    instance.bookmarks = bookmarks;
  }

  /**
   * This is the same BottomTabController type that MenuWebViewActivity receives.
   */
  public static void injectBottomNavigationController(MyAccountActivity instance,
      BottomTabController bottomNavigationController) {
    instance.bottomNavigationController = bottomNavigationController;
  }
}
