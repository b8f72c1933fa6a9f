/*
 * Builds NotificationDataSource instances from NotificationModule, combining a NotificationAPI and
 * an AccountRepository taken from two providers. create and the constructor only store the module
 * and providers, and the dependencies are resolved inside get. Whether repeated get calls return
 * the same API and repository depends on the providers passed in.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import pl.lordator.android.appcoral.notification.NotificationDataSource;

import pl.lordator.android.appcoral.account.AccountRepository;
import pl.lordator.android.appcoral.notification.NotificationAPI;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NotificationDataSourceFactory implements Factory {
  public final NotificationModule module;

  public final Provider apiProvider;

  public final Provider accountRepositoryProvider;

  public NotificationDataSourceFactory(
      NotificationModule module,
      Provider apiProvider,
      Provider accountRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public NotificationDataSource get() {
    // Both providers are queried on every get, the API before the repository. Their results are
    // cast because the Provider fields have no type argument.
    NotificationAPI api = (NotificationAPI) apiProvider.get();
    AccountRepository accountRepository = (AccountRepository) accountRepositoryProvider.get();
    return provideNotificationDataSource(module, api, accountRepository);
  }

  public static NotificationDataSourceFactory create(
      NotificationModule module,
      Provider apiProvider,
      Provider accountRepositoryProvider) {
    return new NotificationDataSourceFactory(module, apiProvider, accountRepositoryProvider);
  }

  public static NotificationDataSource provideNotificationDataSource(NotificationModule instance,
      NotificationAPI api, AccountRepository accountRepository) {
    // A null from the module becomes a NullPointerException, so the returned data source is never
    // null.
    return checkNotNullFromProvides(instance.provideNotificationDataSource(api, accountRepository));
  }
}
