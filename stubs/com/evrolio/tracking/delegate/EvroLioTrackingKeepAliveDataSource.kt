// Stand-in for the tracking SDK's keep-alive data source (com.evrolio.tracking.delegate); see
// ../EvroLioTracking.kt.
package com.evrolio.tracking.delegate

import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.data.ContentMetadata
import com.evrolio.tracking.data.KeepAliveContentStatus

interface EvroLioTrackingKeepAliveDataSource {
    fun evroLioTrackingDidAskForKeepAliveContentStatus(
        tracking: EvroLioTracking,
        metadata: ContentMetadata
    ): KeepAliveContentStatus
}
