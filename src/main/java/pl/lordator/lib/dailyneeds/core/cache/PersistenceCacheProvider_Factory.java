/*
 * Supplies PersistenceCacheProvider instances for injection, each built around an Android Context
 * taken from the given provider.
 */
package pl.lordator.lib.dailyneeds.core.cache;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PersistenceCacheProvider_Factory implements Factory<PersistenceCacheProvider> {
  private final Provider<Context> contextProvider;

  public PersistenceCacheProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistenceCacheProvider get() {
    // The Context is looked up on each call, and a new PersistenceCacheProvider is built around it
    // every time.
    return newInstance(contextProvider.get());
  }

  public static PersistenceCacheProvider_Factory create(Provider<Context> contextProvider) {
    return new PersistenceCacheProvider_Factory(contextProvider);
  }

  public static PersistenceCacheProvider newInstance(Context context) {
    return new PersistenceCacheProvider(context);
  }
}
