// Stand-in for the tracking SDK's paid-content reports (com.evrolio.tracking); see EvroLioTracking.kt.
package com.evrolio.tracking

import com.evrolio.tracking.data.ContentMetadata
import com.evrolio.tracking.data.paid.OfferContextData
import com.evrolio.tracking.data.paid.OfferData

fun EvroLioTracking.reportPaidEvent(
    name: String,
    content: ContentMetadata?,
    offer: OfferData?,
    offerContext: OfferContextData?,
    parameters: Map<String, String>
) {
    report("paid event $name content=${content?.id} template=${offer?.templateId} campaign=${offerContext?.targetPromotionCampaignCode} $parameters")
}
