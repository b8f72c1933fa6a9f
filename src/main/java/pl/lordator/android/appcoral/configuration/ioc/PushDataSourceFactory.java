/*
 * get() reads the API from its provider and passes it, along with the module, to the static
 * providePushDataSource. That helper returns what the module builds and throws if it is null. The
 * module itself decides whether each call gives a new data source.
 */
package pl.lordator.android.appcoral.configuration.ioc;

import dagger.internal.Factory;
import dagger.internal.Provider;
import pl.lordator.android.appcoral.configuration.push.bulk_label.api.PushApi;
import pl.lordator.android.appcoral.configuration.push.bulk_label.PushDataSource;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Provides the push data source from the module; the API is read from its provider on every get().
 */
public final class PushDataSourceFactory implements Factory {
  public final PushModule module;

  public final Provider apiProvider;

  public PushDataSourceFactory(PushModule module, Provider apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PushDataSource get() {
    // The unchecked cast from the raw provider throws ClassCastException if the provider yields
    // something other than a PushApi.
    PushApi api = (PushApi) apiProvider.get();
    return providePushDataSource(module, api);
  }

  public static PushDataSourceFactory create(PushModule module, Provider apiProvider) {
    return new PushDataSourceFactory(module, apiProvider);
  }

  public static PushDataSource providePushDataSource(PushModule instance, PushApi api) {
    // A null from the module is turned into a NullPointerException rather than handed on.
    return checkNotNullFromProvides(instance.providePushDataSource(api));
  }
}
