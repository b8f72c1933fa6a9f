/*
 * Returns the Retrofit client made by AccountModule and rejects a null result with a
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public abstract class AccountRetrofitFactory implements Factory {
  public static Retrofit provideAccountRetrofit(AccountModule instance) {
    return checkNotNullFromProvides(instance.provideAccountRetrofit());
  }
}
