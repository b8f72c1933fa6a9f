/*
 * Static setters that place an Account and a PoliticoNotificationsSynchronizer into fields of
 * AccountLifecycleDelegate, the type this class actually targets. Each setter simply overwrites
 * its field.
 */
package pl.lordator.android.appcoral.configuration;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.internal.account.Account;

public abstract class PoliticoAccount_MembersInjector implements MembersInjector<AccountLifecycleDelegate> {
  public static void injectAccount(AccountLifecycleDelegate instance, Account account) {
    instance.account = account;
  }

  public static void injectNotificationsSynchronizer(AccountLifecycleDelegate instance,
      PoliticoNotificationsSynchronizer notificationsSynchronizer) {
    instance.notificationsSynchronizer = notificationsSynchronizer;
  }
}
