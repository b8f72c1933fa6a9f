package pl.lordator.android.appcoral.configuration;

import pl.lordator.android.appcoral.configuration.push.bulk_label.JallaVoBulkLabelsRepository;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.push.PushManager;

import di.Factory;
import di.Provider2;
import pushdata.PushDataSource;
import notificationdata.NotificationDataSource;

/**
 * Creates a PoliticoNotificationsSynchronizer with its no-argument constructor, then sets five
 * fields through the members injector. Each get() returns a new instance.
 */
public final class PoliticoNotificationsSynchronizer_Factory implements Factory<PoliticoNotificationsSynchronizer> {
  private final Provider2<PushDataSource> pushDataSourceProvider;

  private final Provider2<NotificationDataSource> notificationDataSourceProvider;

  private final Provider2<JallaVoBulkLabelsRepository> ppgRepositoryProvider;

  private final Provider2<Account> accountProvider;

  private final Provider2<PushManager> pushManagerProvider;

  @Override
  public PoliticoNotificationsSynchronizer get() {
    // Injection order is push data source, notification data source, ppg repository, account, push
    // manager. Each provider is asked once per get().
    PoliticoNotificationsSynchronizer instance = newInstance();
    PoliticoNotificationsSynchronizer_MembersInjector.injectPushDataSource(instance, pushDataSourceProvider.get());
    PoliticoNotificationsSynchronizer_MembersInjector.injectNotificationDataSource(instance, notificationDataSourceProvider.get());
    PoliticoNotificationsSynchronizer_MembersInjector.injectPpgRepository(instance, ppgRepositoryProvider.get());
    PoliticoNotificationsSynchronizer_MembersInjector.injectAccount(instance, accountProvider.get());
    // The setter keeps the pushManger spelling of the field it writes.
    PoliticoNotificationsSynchronizer_MembersInjector.injectPushManger(instance, pushManagerProvider.get());
    return instance;
  }

  /**
   * This constructor is public, unlike the one in BookmarkStorySynchronizer_Factory, so the
   * factory can also be built without create().
   */
  public PoliticoNotificationsSynchronizer_Factory(
      Provider2<PushDataSource> pushDataSourceProvider,
      Provider2<NotificationDataSource> notificationDataSourceProvider,
      Provider2<JallaVoBulkLabelsRepository> ppgRepositoryProvider,
      Provider2<Account> accountProvider, Provider2<PushManager> pushManagerProvider) {
    this.pushDataSourceProvider = pushDataSourceProvider;
    this.notificationDataSourceProvider = notificationDataSourceProvider;
    this.ppgRepositoryProvider = ppgRepositoryProvider;
    this.accountProvider = accountProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static PoliticoNotificationsSynchronizer_Factory create(
      Provider2<PushDataSource> pushDataSourceProvider,
      Provider2<NotificationDataSource> notificationDataSourceProvider,
      Provider2<JallaVoBulkLabelsRepository> ppgRepositoryProvider,
      Provider2<Account> accountProvider, Provider2<PushManager> pushManagerProvider) {
    // Argument order must match the constructor. The five providers have distinct types, so a swap
    // fails to compile.
    return new PoliticoNotificationsSynchronizer_Factory(pushDataSourceProvider, notificationDataSourceProvider, ppgRepositoryProvider, accountProvider, pushManagerProvider);
  }

  public static PoliticoNotificationsSynchronizer newInstance() {
    return new PoliticoNotificationsSynchronizer();
  }
}
