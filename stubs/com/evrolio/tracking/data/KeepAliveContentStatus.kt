// Stand-in for the tracking SDK's keep-alive status (com.evrolio.tracking.data); see
// ../EvroLioTracking.kt. Sizes and offset are in pixels.
package com.evrolio.tracking.data

data class KeepAliveContentStatus(
    val scrollOffset: Int,
    val contentWidth: Int,
    val contentHeight: Int
)
