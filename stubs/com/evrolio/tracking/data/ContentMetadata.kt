// Stand-in for the tracking SDK's content metadata (com.evrolio.tracking.data); see
// ../EvroLioTracking.kt.
package com.evrolio.tracking.data

import java.net.URL

data class ContentMetadata(
    val id: String,
    val url: URL,
    val sourceSystemName: String,
    val isSubscribable: Boolean,
    val detailUUID: String,
    val category: String
)
