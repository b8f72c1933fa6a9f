package app.di;

import pl.lordator.android.appcoral.account.AccountAPI;
import pl.lordator.android.appcoral.account.AccountDataSource;

import static ub.d.checkNotNullFromProvides;

public abstract class AccountDataSourceFactory implements ub.b_2 {
  /**
   * The class is abstract and is used only through this static method. The data source is built
   * from the given AccountAPI.
   */
  public static AccountDataSource provideAccountDataSource(AccountModule instance,
      AccountAPI accountAPI) {
    return checkNotNullFromProvides(instance.provideAccountDataSource(accountAPI));
  }
}
