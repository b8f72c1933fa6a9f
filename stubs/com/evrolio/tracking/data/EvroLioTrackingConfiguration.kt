// Stand-in for the tracking SDK's configuration (com.evrolio.tracking.data); see
// ../EvroLioTracking.kt. A missing tenant id or API key becomes "".
package com.evrolio.tracking.data

class EvroLioTrackingConfiguration(
    tenantId: String?,
    apiKey: String?,
    val appRootPath: String?,
    val defaultStructurePath: List<String>?,
    val adsArea: String?,
    val fullSiteType: String?,
    val shouldReportEffectivePageViewEvent: Boolean
) {
    val applicationDefaultAdvertisementArea: String = adsArea.orEmpty()
    val tenantId: String = tenantId.orEmpty()
    val apiKey: String = apiKey.orEmpty()
}
