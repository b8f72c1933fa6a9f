/*
 * Builds OfflineAwareCache instances for one widget. Each cache gets a persisted store of
 * timestamped JSON records from CacheProvider, a converter for the caller's type and a staleness
 * check. The check compares a record's age with the online or offline limit from CacheConfig.
 */
package pl.lordator.lib.dailyneeds.core.cache;

import javax.inject.Inject;

import pl.lordator.lib.dailyneeds.core.domain.OfflineAwareCache;

public class OfflineAwareCacheFactory {

    private final CacheProvider cacheProvider;
    private final CacheConfig cacheConfig;

    @Inject
    public OfflineAwareCacheFactory(CacheProvider cacheProvider, CacheConfig cacheConfig) {
        this.cacheProvider = cacheProvider;
        this.cacheConfig = cacheConfig;
    }

    /**
     * Returns how long ago the data was saved, in milliseconds
     */

    private long getDataLatency(Long saveTime) {
        return System.currentTimeMillis() - saveTime;
    }

    /**
     * Returns true when the record is older than the limit for the mode; any mode other than
     * ONLINE uses the offline limit. With the defaults, a record saved 40 minutes ago (2,400,000
     * ms) is stale online (limit 1,800,000 ms) but not offline (limit 21,600,000 ms).
     */
    private boolean isDataStale(Long saveTime, @OfflineAwareCache.DataReadingMode int loadingMode) {
        long dataLatency = getDataLatency(saveTime);
        long dataLatencyScope;

        switch (loadingMode) {
            case OfflineAwareCache.DataReadingMode.ONLINE: {
                dataLatencyScope = cacheConfig.getRefreshTimeOnline();
                break;
            }
            default: {
                dataLatencyScope = cacheConfig.getRefreshTimeOffline();
            }
        }
        return dataLatency > dataLatencyScope;
    }

    public <T extends OfflineAwareCache.DataWithValidationInfo> OfflineAwareCache<T> offlineAwareCache(Class<T> clazz) {
        DailyNeedsCacheHelper<OfflineAwareCache.TimeStampedData> cache = cacheProvider.persistence(
                cacheConfig,
                new JsonDataConverter<>(OfflineAwareCache.TimeStampedData.class)
        );
        return new OfflineAwareCache<>(
                cache,
                System::currentTimeMillis,
                new JsonDataConverter<>(clazz),
                this::isDataStale
        );
    }
}
