/*
 * Describes a piece of content and its paywall context for a composer request. Defaults let
 * callers set only what they know: empty ids, no optional metadata, not behind a paywall,
 * analytics enabled.
 */
package pl.lordator.android.lib.paywall.composer.data

import java.util.Date

data class ComposerRequestParams(
    val id: String = "",
    val publicationId: String? = null,
    val url: String? = null,
    val category: String? = null,
    val dateCreation: Date? = null,
    val authors: List<String> = ArrayList(),
    val tags: List<String> = ArrayList(),
    val geoCode: String? = null,
    val customVariables: Map<String, String>? = null,
    val isBehindPaywall: Boolean = false,
    val isBehindHardPaywall: Boolean = false,
    val closurePercentage: Int? = null,
    val targetPromotionCampaignCode: String? = null,
    val sourceSystemName: String? = null,
    val analyticsEnabled: Boolean = true,
    val contentSpaceId: String = ""
)
