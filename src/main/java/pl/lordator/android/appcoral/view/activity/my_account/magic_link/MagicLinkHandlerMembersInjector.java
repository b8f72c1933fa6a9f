/*
 * Gathers the static setters that Dagger member injection uses to fill five fields of a
 * MagicLinkHandler: the account, the composer manager, the account repository, analytics and
 * bookmarks. Each one assigns a single field and has no other effect, so they can run in any
 * order.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link;

import dagger.MembersInjector;

import pl.lordator.android.appcoral.account.AccountRepository;
import pl.lordator.android.appcoral.configuration.PoliticoBookmarks;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;

public abstract class MagicLinkHandlerMembersInjector implements MembersInjector<MagicLinkHandler> {
  public static void injectAccount(MagicLinkHandler instance, Account account) {
    instance.account = account;
  }

  public static void injectGenericComposerManager(MagicLinkHandler instance,
      GenericComposerManager genericComposerManager) {
    instance.genericComposerManager = genericComposerManager;
  }

  public static void injectAccountRepository(MagicLinkHandler instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAnalytics(MagicLinkHandler instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * This bookmarks type is the same one MyAccountActivity receives through its own injector.
   */
  public static void injectBookmarks(MagicLinkHandler instance, PoliticoBookmarks bookmarks) {
    instance.bookmarks = bookmarks;
  }
}
