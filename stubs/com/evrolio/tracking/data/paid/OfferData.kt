// Stand-in for the tracking SDK's paid offer data (com.evrolio.tracking.data.paid); see
// ../../EvroLioTracking.kt.
package com.evrolio.tracking.data.paid

data class OfferData(
    val supplierData: SupplierData,
    val templateId: String?,
    val templateVariantId: String?,
    val displayMode: OfferDisplayMode,
    val mobileOfferId: String?
)

enum class OfferDisplayMode {
    MODAL,
    INLINE
}

data class OfferContextData(
    val targetPromotionCampaignCode: String,
    val closurePercentage: Int?
)

/**
 * Who supplies the offer, e.g. the paywall provider's name.
 */
data class SupplierData(
    val name: String
)
