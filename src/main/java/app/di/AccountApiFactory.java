/*
 * Builds the AccountAPI from a Retrofit instance by calling AccountModule, and throws
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import pl.lordator.android.appcoral.account.AccountAPI;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public abstract class AccountApiFactory implements Factory {
  public static AccountAPI provideAccountAPI(AccountModule instance, Retrofit retrofit) {
    return checkNotNullFromProvides(instance.provideAccountAPI(retrofit));
  }
}
