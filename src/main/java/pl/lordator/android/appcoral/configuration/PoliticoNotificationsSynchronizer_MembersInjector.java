/*
 * Static setters that fill each of the five dependency fields of a
 * PoliticoNotificationsSynchronizer; the factory calls them one after another after construction.
 * The class is abstract and holds only these static methods. Each writes directly to a field
 * reachable from this package and replaces any earlier value without checks, so a null argument
 * leaves the field null.
 */
package pl.lordator.android.appcoral.configuration;

import dagger.MembersInjector;

import pl.lordator.android.appcoral.configuration.push.bulk_label.JallaVoBulkLabelsRepository;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.push.PushManager;

import pl.lordator.android.appcoral.configuration.push.bulk_label.PushDataSource;
import pl.lordator.android.appcoral.notification.NotificationDataSource;

public abstract class PoliticoNotificationsSynchronizer_MembersInjector implements MembersInjector<PoliticoNotificationsSynchronizer> {
  public static void injectPushDataSource(PoliticoNotificationsSynchronizer instance,
      PushDataSource pushDataSource) {
    instance.pushDataSource = pushDataSource;
  }

  public static void injectNotificationDataSource(PoliticoNotificationsSynchronizer instance,
      NotificationDataSource notificationDataSource) {
    instance.notificationDataSource = notificationDataSource;
  }

  /**
   * The JallaVoBulkLabelsRepository is stored under the field name ppgRepository.
   */
  public static void injectPpgRepository(PoliticoNotificationsSynchronizer instance,
      JallaVoBulkLabelsRepository ppgRepository) {
    instance.ppgRepository = ppgRepository;
  }

  public static void injectAccount(PoliticoNotificationsSynchronizer instance, Account account) {
    instance.account = account;
  }

  public static void injectPushManger(PoliticoNotificationsSynchronizer instance,
      PushManager pushManger) {
    instance.pushManger = pushManger;
  }
}
