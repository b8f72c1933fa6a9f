/*
 * Turns an OkHttpClient into the session Retrofit through OnetKontoModule's
 * provideSessionRetrofit; DaggerOnetKontoComponent calls the static method to build the Retrofit
 * under ProfileApi. A factory instance reads the client from its provider on each get, while the
 * static method takes a client directly. Either path throws if the module returns null.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class OnetKontoModule_ProvideSessionRetrofitFactory implements Factory<Retrofit> {
  private final OnetKontoModule module;

  private final Provider<OkHttpClient> clientProvider;

  private OnetKontoModule_ProvideSessionRetrofitFactory(OnetKontoModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideSessionRetrofit(module, clientProvider.get());
  }

  public static OnetKontoModule_ProvideSessionRetrofitFactory create(OnetKontoModule module,
      Provider<OkHttpClient> clientProvider) {
    return new OnetKontoModule_ProvideSessionRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideSessionRetrofit(OnetKontoModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRetrofit(client));
  }
}
