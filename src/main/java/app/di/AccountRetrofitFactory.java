package app.di;

import retrofit2.Retrofit;

import static ub.d.checkNotNullFromProvides;

public abstract class AccountRetrofitFactory implements ub.b_2 {
  /**
   * The class is abstract and is used only through this static method.
   */
  public static Retrofit provideAccountRetrofit(AccountModule instance) {
    return checkNotNullFromProvides(instance.provideAccountRetrofit());
  }
}
