/*
 * Before the tracking check, sendPaidEvent stores a shown template in the preferences, so the
 * remembered offer stays current even while tracking is off. It then turns the event into a name
 * and a map of string parameters and sends both, together with content, offer and offer-context
 * data built from the stored composer request and template, in a single report call. The currency
 * set through setCurrency is the only state held here, and only purchase events use it.
 */
package pl.lordator.android.lib.paywall.analytics

import com.evrolio.logger.RingLogger
import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.data.paid.SupplierData
import com.evrolio.tracking.reportPaidEvent
import javax.inject.Inject
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.extensions.toContentMetaData
import pl.lordator.android.lib.paywall.extensions.toOfferContextData
import pl.lordator.android.lib.paywall.extensions.toOfferData
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.piano.PianoUri
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences

/**
 * Reports paid-content events to the app's tracking, with the content and the offer they concern:
 * the last composer request stands for the content, the last shown template for the offer.
 * Nothing is sent while tracking is disabled in the configuration.
 */
class PaidEventAnalytics @Inject constructor(
    private val pianoConfiguration: PaywallConfiguration,
    private val paywallPreferences: PaywallPreferences
) {
    /**
     * Empty until setCurrency is called; a purchase reported before then carries an empty
     * currency.
     */
    private var currency = ""

    /**
     * Currency of the offer being bought, sent with the purchase.
     */
    fun setCurrency(currency: String) {
        this.currency = currency
    }

    fun sendPaidEvent(event: PaidEvent) {
        // Saved before the enabled check, so later events can still use this template as their
        // offer when tracking is turned on.
        if (event is PaidEvent.ShowOfferEvent) {
            paywallPreferences.saveLastKnownShowTemplateEvent(event.template)
        }
        if (!pianoConfiguration.evroLioTrackingEnabled) {
            RingLogger.debug("Tracking disabled, paid event not sent: $event", logCategory)
            return
        }
        // Either value may be null, for example before any composer request was stored; the
        // content, offer and offer-context arguments are then passed as null.
        val requestParams = paywallPreferences.getLastKnownComposerRequestParams()
        val template = paywallPreferences.getLastKnownShowTemplateEvent()
        val supplierData = SupplierData(pianoConfiguration.applicationId)
        // Only keys that have values are added; nullable fields such as the term id or the
        // conversion ids are left out rather than sent empty.
        val parameters = mutableMapOf<String, String>()
        // The when covers the sealed class, so a new PaidEvent subtype will not compile until it
        // is given a name and parameters here.
        val name = when (event) {
            is PaidEvent.ShowMetricLimitEvent -> {
                parameters[METER_NAME] = event.meter.meterName
                parameters[VIEWS] = event.meter.views.toString()
                parameters[VIEWS_LEFT] = event.meter.viewsLeft.toString()
                parameters[MAX_VIEWS] = event.meter.maxViews.toString()
                SHOW_METRIC_LIMIT
            }
            is PaidEvent.LikelihoodScoringEvent -> {
                parameters[SEGMENTS] = event.segments.joinToString(",")
                LIKELIHOOD_SCORING
            }
            is PaidEvent.ShowOfferEvent -> SHOW_OFFER
            is PaidEvent.ClickButtonEvent -> {
                // The term id is parsed from the button's URL; a URL without one adds no term id.
                PianoUri(event.url).termId?.let { parameters[TERM_ID] = it }
                CLICK_BUTTON
            }
            is PaidEvent.PurchaseEvent -> {
                event.subscriptionResult.sku?.let { parameters[PRODUCT_ID] = it }
                event.subscriptionResult.termId?.let { parameters[TERM_ID] = it }
                // Either the conversion or its term conversion id may be missing; then no
                // conversion id is sent.
                event.conversion.conversion?.termConversionId?.let { parameters[CONVERSION_ID] = it }
                parameters[CURRENCY] = currency
                PURCHASE
            }
            is PaidEvent.UserIdReplacementEvent -> {
                // The generated user's identifier goes under the old key and the logged-in user's
                // under the new one; the two conversion ids follow the same split.
                parameters[OLD_USER_ID] = event.fakeUser.identifier
                parameters[NEW_USER_ID] = event.currentUser.identifier
                event.fakeUserConversionId?.let { parameters[OLD_CONVERSION_ID] = it }
                event.currentUserConversionId?.let { parameters[CONVERSION_ID] = it }
                USER_ID_REPLACEMENT
            }
        }
        // A show event uses its own template; every other event falls back to the last stored one.
        // For a show event the two agree anyway, since it was saved above.
        val offerTemplate = (event as? PaidEvent.ShowOfferEvent)?.template ?: template
        RingLogger.info("Send paid event $name $parameters", logCategory)
        // The product id is parsed from the URL only for click events; every other event passes
        // null for it.
        EvroLioTracking.reportPaidEvent(
            name,
            requestParams?.toContentMetaData(),
            offerTemplate?.toOfferData(supplierData, (event as? PaidEvent.ClickButtonEvent)?.let { PianoUri(it.url).productId }),
            requestParams?.toOfferContextData(paywallPreferences.getLastKnownTargetPromotionCampaignCode()),
            parameters
        )
    }

    private companion object {
        const val SHOW_METRIC_LIMIT = "show_metric_limit"
        const val LIKELIHOOD_SCORING = "likelihood_scoring"
        const val SHOW_OFFER = "show_offer"
        const val CLICK_BUTTON = "click_button"
        const val PURCHASE = "purchase"
        const val USER_ID_REPLACEMENT = "user_id_replacement"
        const val METER_NAME = "meter_name"
        const val VIEWS = "views"
        const val VIEWS_LEFT = "views_left"
        const val MAX_VIEWS = "max_views"
        const val SEGMENTS = "segments"
        const val TERM_ID = "term_id"
        const val PRODUCT_ID = "product_id"
        const val CONVERSION_ID = "conversion_id"
        const val OLD_CONVERSION_ID = "old_conversion_id"
        const val CURRENCY = "currency"
        const val OLD_USER_ID = "old_user_id"
        const val NEW_USER_ID = "new_user_id"
    }
}
