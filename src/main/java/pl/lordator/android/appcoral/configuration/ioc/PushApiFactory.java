/*
 * get() reads the Retrofit from its provider and hands it, along with the module, to the static
 * providePushApi. That helper asks the module for the API and throws if the module returns null.
 * create() does the same as the constructor.
 */
package pl.lordator.android.appcoral.configuration.ioc;

import dagger.internal.Factory;
import dagger.internal.Provider;
import pl.lordator.android.appcoral.configuration.push.bulk_label.api.PushApi;
import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Provides the labels API from the module; the Retrofit is read from its provider on every get().
 */
public final class PushApiFactory implements Factory {
  public final PushModule module;

  public final Provider retrofitProvider;

  public PushApiFactory(PushModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushApi get() {
    // The provider is a raw type, so the cast is unchecked until runtime; a provider of anything
    // else fails here with ClassCastException.
    Retrofit retrofit = (Retrofit) retrofitProvider.get();
    return providePushApi(module, retrofit);
  }

  public static PushApiFactory create(PushModule module, Provider retrofitProvider) {
    return new PushApiFactory(module, retrofitProvider);
  }

  public static PushApi providePushApi(PushModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown here instead of returning null.
    return checkNotNullFromProvides(instance.providePushApi(retrofit));
  }
}
