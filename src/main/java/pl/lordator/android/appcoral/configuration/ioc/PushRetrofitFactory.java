/*
 * get() reads the OkHttp client from its provider and passes it, along with the module, to the
 * static providePushRetrofit. That helper returns the module's Retrofit and throws if it is null.
 * So the Retrofit reaches PushApiFactory only through a separate provider.
 */
package pl.lordator.android.appcoral.configuration.ioc;

import dagger.internal.Factory;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Provides the labels API's Retrofit from the module; the OkHttp client is read from its provider on every get().
 */
public final class PushRetrofitFactory implements Factory {
  public final PushModule module;

  public final Provider okHttpClientProvider;

  public PushRetrofitFactory(PushModule module, Provider okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Casts the raw provider's value, so a provider of another type fails here with
    // ClassCastException.
    OkHttpClient okHttpClient = (OkHttpClient) okHttpClientProvider.get();
    return providePushRetrofit(module, okHttpClient);
  }

  public static PushRetrofitFactory create(PushModule module, Provider okHttpClientProvider) {
    return new PushRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit providePushRetrofit(PushModule instance, OkHttpClient okHttpClient) {
    // If the module returns null, this throws a NullPointerException rather than passing null to
    // the API factory.
    return checkNotNullFromProvides(instance.providePushRetrofit(okHttpClient));
  }
}
