/*
 * Per-widget cache settings: a name, and the ages in milliseconds after which online reads
 * (default 30 minutes) or offline reads (default 6 hours) count as stale.
 */
package pl.lordator.lib.dailyneeds.core.cache;

import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@AllArgsConstructor
@Getter
public class CacheConfig {

    private String widgetName;

    @Builder.Default
    private long refreshTimeOnline = TimeUnit.MINUTES.toMillis(30);

    @Builder.Default
    private long refreshTimeOffline = TimeUnit.HOURS.toMillis(6);
}
