/*
 * Gets an AccountDataSource from AccountModule, built on top of the given AccountAPI; if the
 * module returns null, a NullPointerException is thrown.
 */
package app.di;

import dagger.internal.Factory;
import pl.lordator.android.appcoral.account.AccountAPI;
import pl.lordator.android.appcoral.account.AccountDataSource;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public abstract class AccountDataSourceFactory implements Factory {
  public static AccountDataSource provideAccountDataSource(AccountModule instance,
      AccountAPI accountAPI) {
    return checkNotNullFromProvides(instance.provideAccountDataSource(accountAPI));
  }
}
