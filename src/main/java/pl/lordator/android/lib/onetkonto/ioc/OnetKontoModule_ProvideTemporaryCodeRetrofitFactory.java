/*
 * Builds the temporary-code Retrofit from an OkHttpClient through OnetKontoModule's
 * provideTemporaryCodeRetrofit, kept apart from the session Retrofit though both take the same
 * kind of client. get fetches the client from its provider on each call, while the static method
 * accepts one directly. checkNotNullFromProvides throws if the module hands back null.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class OnetKontoModule_ProvideTemporaryCodeRetrofitFactory implements Factory<Retrofit> {
  private final OnetKontoModule module;

  private final Provider<OkHttpClient> clientProvider;

  private OnetKontoModule_ProvideTemporaryCodeRetrofitFactory(OnetKontoModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideTemporaryCodeRetrofit(module, clientProvider.get());
  }

  public static OnetKontoModule_ProvideTemporaryCodeRetrofitFactory create(OnetKontoModule module,
      Provider<OkHttpClient> clientProvider) {
    return new OnetKontoModule_ProvideTemporaryCodeRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideTemporaryCodeRetrofit(OnetKontoModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemporaryCodeRetrofit(client));
  }
}
