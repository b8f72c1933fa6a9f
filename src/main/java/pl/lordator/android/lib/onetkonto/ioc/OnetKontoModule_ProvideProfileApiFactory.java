/*
 * Supplies ProfileApi by handing a Retrofit to OnetKontoModule's provideProfileApi. The factory
 * form pulls the Retrofit from its provider on every get, while the static method takes one the
 * caller already holds. Both reject a null result through checkNotNullFromProvides.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.lordator.android.lib.onetkonto.network.api.ProfileApi;

import retrofit2.Retrofit;

public final class OnetKontoModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final OnetKontoModule module;

  private final Provider<Retrofit> retrofitProvider;

  private OnetKontoModule_ProvideProfileApiFactory(OnetKontoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    // Nothing is cached: each get asks the provider for a Retrofit and calls the module again.
    return provideProfileApi(module, retrofitProvider.get());
  }

  public static OnetKontoModule_ProvideProfileApiFactory create(OnetKontoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OnetKontoModule_ProvideProfileApiFactory(module, retrofitProvider);
  }

  public static ProfileApi provideProfileApi(OnetKontoModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
  }
}
