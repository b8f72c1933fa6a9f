/*
 * Holds mutable, mostly nullable metadata for a paywall view; both paywall flags default to false,
 * and data-class equality compares every field, including the lists and map.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer

import java.util.Date

data class PaywallViewData(
    var id: String? = null,
    var url: String? = null,
    var category: String? = null,
    var dateCreation: Date? = null,
    var authors: List<String>? = null,
    var tags: List<String>? = null,
    var customVariables: Map<String, String>? = null,
    var isBehindPaywall: Boolean = false,
    var isBehindHardPaywall: Boolean = false,
    var publicationId: String? = null,
    var closurePercentage: Int? = null,
    var targetPromotionCampaignCode: String? = null,
)
