/*
 * Supplies TemporaryCodeApi from a Retrofit via OnetKontoModule's provideTemporaryCodeApi. In
 * DaggerOnetKontoComponent that Retrofit is the temporary-code one, and the API then feeds
 * AccountDashboard. The get path pulls the Retrofit from a provider each time, the static path
 * takes it as an argument, and both throw on a null result.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.lordator.android.lib.onetkonto.network.api.TemporaryCodeApi;

import retrofit2.Retrofit;

public final class OnetKontoModule_ProvideTemporaryCodeApiFactory implements Factory<TemporaryCodeApi> {
  private final OnetKontoModule module;

  private final Provider<Retrofit> retrofitProvider;

  private OnetKontoModule_ProvideTemporaryCodeApiFactory(OnetKontoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TemporaryCodeApi get() {
    return provideTemporaryCodeApi(module, retrofitProvider.get());
  }

  public static OnetKontoModule_ProvideTemporaryCodeApiFactory create(OnetKontoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OnetKontoModule_ProvideTemporaryCodeApiFactory(module, retrofitProvider);
  }

  public static TemporaryCodeApi provideTemporaryCodeApi(OnetKontoModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemporaryCodeApi(retrofit));
  }
}
