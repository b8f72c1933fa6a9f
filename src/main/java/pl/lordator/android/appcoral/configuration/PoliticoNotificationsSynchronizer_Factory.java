/*
 * Builds PoliticoNotificationsSynchronizer objects for Dagger from five providers. Each get()
 * constructs an empty instance, then injects the push data source, notification data source, bulk
 * label repository, account and push manager in that order. It does this through the members
 * injector's static setters. The factory holds providers rather than instances, so every get()
 * asks each provider again and returns a new synchronizer. Whether dependencies are shared depends
 * on provider scoping. The constructor is public, so a factory can also be built without create().
 */
package pl.lordator.android.appcoral.configuration;

import pl.lordator.android.appcoral.configuration.push.bulk_label.JallaVoBulkLabelsRepository;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.push.PushManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import pl.lordator.android.appcoral.configuration.push.bulk_label.PushDataSource;
import pl.lordator.android.appcoral.notification.NotificationDataSource;

public final class PoliticoNotificationsSynchronizer_Factory implements Factory<PoliticoNotificationsSynchronizer> {
  private final Provider<PushDataSource> pushDataSourceProvider;

  private final Provider<NotificationDataSource> notificationDataSourceProvider;

  /**
   * Supplies the JallaVoBulkLabelsRepository that get() stores in the synchronizer's ppgRepository
   * field.
   */
  private final Provider<JallaVoBulkLabelsRepository> ppgRepositoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<PushManager> pushManagerProvider;

  @Override
  public PoliticoNotificationsSynchronizer get() {
    // The synchronizer comes out of newInstance() with all five dependency fields unset, and it is
    // ready only after every inject call below has run.
    PoliticoNotificationsSynchronizer instance = newInstance();
    PoliticoNotificationsSynchronizer_MembersInjector.injectPushDataSource(instance, pushDataSourceProvider.get());
    PoliticoNotificationsSynchronizer_MembersInjector.injectNotificationDataSource(instance, notificationDataSourceProvider.get());
    PoliticoNotificationsSynchronizer_MembersInjector.injectPpgRepository(instance, ppgRepositoryProvider.get());
    PoliticoNotificationsSynchronizer_MembersInjector.injectAccount(instance, accountProvider.get());
    PoliticoNotificationsSynchronizer_MembersInjector.injectPushManger(instance, pushManagerProvider.get());
    return instance;
  }

  public PoliticoNotificationsSynchronizer_Factory(
      Provider<PushDataSource> pushDataSourceProvider,
      Provider<NotificationDataSource> notificationDataSourceProvider,
      Provider<JallaVoBulkLabelsRepository> ppgRepositoryProvider,
      Provider<Account> accountProvider, Provider<PushManager> pushManagerProvider) {
    this.pushDataSourceProvider = pushDataSourceProvider;
    this.notificationDataSourceProvider = notificationDataSourceProvider;
    this.ppgRepositoryProvider = ppgRepositoryProvider;
    this.accountProvider = accountProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static PoliticoNotificationsSynchronizer_Factory create(
      Provider<PushDataSource> pushDataSourceProvider,
      Provider<NotificationDataSource> notificationDataSourceProvider,
      Provider<JallaVoBulkLabelsRepository> ppgRepositoryProvider,
      Provider<Account> accountProvider, Provider<PushManager> pushManagerProvider) {
    return new PoliticoNotificationsSynchronizer_Factory(pushDataSourceProvider, notificationDataSourceProvider, ppgRepositoryProvider, accountProvider, pushManagerProvider);
  }

  /**
   * Callers can build an instance here without injection, but such an instance has every
   * dependency field unset.
   */
  public static PoliticoNotificationsSynchronizer newInstance() {
    return new PoliticoNotificationsSynchronizer();
  }
}
