/*
 * Converts paywall composer request and result data into the tracking library's content,
 * offer-context and offer records for paid events.
 */
package pl.lordator.android.lib.paywall.extensions

import com.evrolio.tracking.data.ContentMetadata
import com.evrolio.tracking.data.paid.OfferContextData
import com.evrolio.tracking.data.paid.OfferData
import com.evrolio.tracking.data.paid.OfferDisplayMode
import com.evrolio.tracking.data.paid.SupplierData
import java.net.URL
import pl.lordator.android.lib.paywall.composer.data.ComposerRequestParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.composer.data.DisplayMode

private const val DEFAULT_SOURCE_SYSTEM_NAME = "ring_content_space"

fun ComposerRequestParams.toContentMetaData(): ContentMetadata? {
    // Any failure building the URL from the request string falls back to a bare https URL, so the
    // metadata can still be built.
    val url = try {
        URL(this.url)
    } catch (throwable: Throwable) {
        URL("https://")
    }

    // Without a publication ID the result is null; content counts as subscribable when behind
    // either a soft or a hard paywall.
    return this.publicationId?.let {
        ContentMetadata(
            it,
            url,
            sourceSystemName ?: DEFAULT_SOURCE_SYSTEM_NAME,
            isSubscribable = isBehindPaywall || isBehindHardPaywall,
            detailUUID = id,
            category = contentSpaceId
        )
    }

}

/**
 * A missing campaign code is sent as an empty string.
 */
fun ComposerRequestParams.toOfferContextData(targetPromotionCampaignCode: String?) = OfferContextData(
    targetPromotionCampaignCode ?: "",
    closurePercentage
)

/**
 * Only DisplayMode.MODAL maps to a modal offer; every other mode is reported as inline.
 */
fun ComposerResult.ShowTemplate.toOfferData(
    supplierData: SupplierData,
    mobileOfferId: String? = null
) = OfferData(
    supplierData = supplierData,
    templateId = templateId,
    templateVariantId = templateVariantId,
    displayMode = if (displayMode == DisplayMode.MODAL) OfferDisplayMode.MODAL else OfferDisplayMode.INLINE,
    mobileOfferId = mobileOfferId
)
