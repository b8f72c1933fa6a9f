// Stand-in for the tracking SDK's content page view and keep-alive monitor (com.evrolio.tracking);
// see EvroLioTracking.kt.
package com.evrolio.tracking

import com.evrolio.tracking.data.ContentMetadata
import com.evrolio.tracking.data.ContentPageViewSource
import com.evrolio.tracking.data.KeepAliveContentStatus
import com.evrolio.tracking.delegate.EvroLioTrackingKeepAliveDataSource

internal object KeepAlive {
    var metadata: ContentMetadata? = null
    var dataSource: EvroLioTrackingKeepAliveDataSource? = null
    var paused = false
}

/**
 * Starts keep-alive tracking of the content, replacing the previous one.
 */
fun EvroLioTracking.reportContentPageView(
    metadata: ContentMetadata,
    source: ContentPageViewSource,
    structurePath: List<String>,
    isPartiallyReloaded: Boolean,
    dataSource: EvroLioTrackingKeepAliveDataSource
) {
    KeepAlive.metadata = metadata
    KeepAlive.dataSource = dataSource
    KeepAlive.paused = false
    report("content page view ${metadata.id} $source ${structurePath.joinToString("/")} reloaded=$isPartiallyReloaded")
}

fun EvroLioTracking.pauseContentKeepAliveTracking() {
    KeepAlive.paused = true
}

/**
 * Asks the data source for the current status of the tracked content, if there is one.
 */
fun EvroLioTracking.resumeContentKeepAliveTracking(): KeepAliveContentStatus? {
    KeepAlive.paused = false
    val metadata = KeepAlive.metadata ?: return null
    return KeepAlive.dataSource?.evroLioTrackingDidAskForKeepAliveContentStatus(this, metadata)
        ?.also { report("keep alive ${metadata.id} $it") }
}

fun EvroLioTracking.stopContentKeepAliveTracking() {
    KeepAlive.metadata = null
    KeepAlive.dataSource = null
    KeepAlive.paused = false
}
