/*
 * Supplies OfflineAwareCacheFactory instances for injection, built from providers of its two
 * dependencies.
 */
package pl.lordator.lib.dailyneeds.core.cache;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OfflineAwareCacheFactory_Factory implements Factory<OfflineAwareCacheFactory> {
  private final Provider<CacheProvider> cacheProvider;

  private final Provider<CacheConfig> cacheConfigProvider;

  public OfflineAwareCacheFactory_Factory(Provider<CacheProvider> cacheProvider,
      Provider<CacheConfig> cacheConfigProvider) {
    this.cacheProvider = cacheProvider;
    this.cacheConfigProvider = cacheConfigProvider;
  }

  @Override
  public OfflineAwareCacheFactory get() {
    // Both providers are resolved again on every call, so each new factory holds the CacheProvider
    // and CacheConfig they return at that moment. Those two stay fixed for that factory's
    // lifetime.
    return newInstance(cacheProvider.get(), cacheConfigProvider.get());
  }

  public static OfflineAwareCacheFactory_Factory create(Provider<CacheProvider> cacheProvider,
      Provider<CacheConfig> cacheConfigProvider) {
    return new OfflineAwareCacheFactory_Factory(cacheProvider, cacheConfigProvider);
  }

  public static OfflineAwareCacheFactory newInstance(CacheProvider cacheProvider,
      CacheConfig cacheConfig) {
    return new OfflineAwareCacheFactory(cacheProvider, cacheConfig);
  }
}
