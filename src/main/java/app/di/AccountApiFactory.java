package app.di;

import pl.lordator.android.appcoral.account.AccountAPI;

import retrofit2.Retrofit;

import static ub.d.checkNotNullFromProvides;

public abstract class AccountApiFactory implements ub.b_2 {
  /**
   * The class is abstract and is used only through this static method.
   */
  public static AccountAPI provideAccountAPI(AccountModule instance, Retrofit retrofit) {
    return checkNotNullFromProvides(instance.provideAccountAPI(retrofit));
  }
}
