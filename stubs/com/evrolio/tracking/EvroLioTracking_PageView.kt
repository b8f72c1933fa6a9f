// Stand-in for the tracking SDK's page view reports (com.evrolio.tracking); see EvroLioTracking.kt.
package com.evrolio.tracking

import com.evrolio.tracking.data.ContentMetadata

fun EvroLioTracking.reportPageView(structurePath: List<String>, isPartiallyReloaded: Boolean) {
    report("page view ${structurePath.joinToString("/")} reloaded=$isPartiallyReloaded area=${TrackingState.advertisementArea}")
}

fun EvroLioTracking.reportEffectivePageView(metadata: ContentMetadata, actionType: String, actionValue: String) {
    if (activeConfiguration?.shouldReportEffectivePageViewEvent != true) return
    report("effective page view ${metadata.id} $actionType $actionValue")
}
