/*
 * Each setter replaces one field, either the notifications synchronizer or the account, and may be
 * called alone or in any order. No null check is made, so a null argument is stored as it is.
 */
package pl.lordator.android.appcoral.configuration;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.internal.account.Account;

/**
 * Static setters that write straight into the delegate's fields.
 */
public abstract class AccountLifecycleDelegate_MembersInjector implements MembersInjector<AccountLifecycleDelegate> {
  public static void injectNotificationsSynchronizer(AccountLifecycleDelegate instance, PoliticoNotificationsSynchronizer notificationsSynchronizer) {
    instance.notificationsSynchronizer = notificationsSynchronizer;
  }

  public static void injectAccount(AccountLifecycleDelegate instance, Account account) {
    instance.account = account;
  }
}
