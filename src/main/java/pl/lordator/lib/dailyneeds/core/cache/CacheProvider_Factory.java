/*
 * Builds CacheProvider instances for injection, with the PersistenceCacheProvider set through
 * field injection rather than through the constructor.
 */
package pl.lordator.lib.dailyneeds.core.cache;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CacheProvider_Factory implements Factory<CacheProvider> {
  private final Provider<PersistenceCacheProvider> persistenceCacheProvider;

  public CacheProvider_Factory(Provider<PersistenceCacheProvider> persistenceCacheProvider) {
    this.persistenceCacheProvider = persistenceCacheProvider;
  }

  @Override
  public CacheProvider get() {
    // The instance starts from the no-argument constructor and is only complete once the next line
    // injects its persistence provider. Each get returns a new CacheProvider.
    CacheProvider instance = newInstance();
    CacheProvider_MembersInjector.injectPersistenceCacheProvider(instance, persistenceCacheProvider.get());
    return instance;
  }

  public static CacheProvider_Factory create(
      Provider<PersistenceCacheProvider> persistenceCacheProvider) {
    return new CacheProvider_Factory(persistenceCacheProvider);
  }

  public static CacheProvider newInstance() {
    return new CacheProvider();
  }
}
