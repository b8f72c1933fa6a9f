/*
 * Reports paywall events to the Facebook app events logger: add-to-cart with an optional product
 * id, a user-login event, and a purchase for active subscriptions. Each public method goes through
 * a private logger method that first calls canLogEvent, which checks configuration, SDK
 * initialization and a stored consent flag, and drops the event when any check fails. The
 * AppEventsLogger is created on the first allowed event and reused afterwards.
 */
package pl.lordator.android.lib.paywall.analytics

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.evrolio.logger.RingLogger

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionStatus

/**
 * Create Facebook Analytic events
 */

class FacebookAnalytics(
    val context: Context,
    private val pianoConfiguration: PaywallConfiguration,
) {
    private var logger: AppEventsLogger? = null
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Checks run in order and only the first failing one logs its reason, so disabled tracking is
     * reported even when the SDK is also uninitialized.
     */
    private fun canLogEvent(): Boolean =
        if (pianoConfiguration.trackingEnabled.not()) {
            RingLogger.info("Analytics disabled in configuration", logCategory)
            false
        } else if (FacebookSdk.isInitialized().not()) {
            RingLogger.info("Facebook not initialized when try send event", logCategory)
            false
        } else if (isFacebookConsent().not()) {
            RingLogger.info("Facebook not consent when try send event", logCategory)
            false
        } else {
            true
        }

    /**
     * Called only after canLogEvent passes, so the logger is not created while the SDK is
     * uninitialized or consent is missing.
     */
    private fun ensureLoggerCreated() {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(context)
        }
    }

    /**
     * A URL whose query holds productId=abc gives abc, and one without productId gives null. A
     * NullPointerException while parsing is logged and also yields null, so the event is sent
     * without a content id.
     */
    private fun getProductIdFromUrl(purchaseUrl: String): String? =
        try {
            purchaseUrl
                .let {
                    Uri.parse(it)
                }.getQueryParameter("productId")
        } catch (e: NullPointerException) {
            RingLogger.info("Fail to parse uri when add to card $e", logCategory)
            null
        }

    /**
     * Consent counts only when the stored int equals 1; a missing key reads as 0 and blocks
     * events.
     */
    private fun isFacebookConsent(): Boolean = preferences.getInt("EvroLio_VendorsConsent", 0) == 1

    private fun logAddToCard(purchaseUrl: String) {
        if (canLogEvent()) {
            ensureLoggerCreated()
            val params = Bundle()
            getProductIdFromUrl(purchaseUrl)?.let {
                params.putString("fb_content_id", it)
            }
            logger?.logEvent("fb_mobile_add_to_cart", params)
        }
    }

    private fun logEvent(eventName: String) {
        if (canLogEvent()) {
            ensureLoggerCreated()
            logger?.logEvent(eventName)
        }
    }

    private fun logPurchase(productId: String) {
        if (canLogEvent()) {
            ensureLoggerCreated()
            val params = bundleOf("fb_content_id" to productId)
            // The purchase is logged with an amount of zero, in the currency of the default
            // locale, with the SKU as content id.
            logger?.logPurchase(BigDecimal.valueOf(0), Currency.getInstance(Locale.getDefault()), params)
        }
    }

    /**
     * Send add to card subscription plan
     */
    fun onAddToCard(purchaseUrl: String) {
        logAddToCard(purchaseUrl)
    }

    /**
     * Login user event
     */
    fun onLoggedIn() {
        logEvent("USER_LOGGED_IN")
    }

    /**
     * Send successful purchase
     */
    fun onPurchase(subscriptionResult: SubscriptionResult) {
        // Only ACTIVE results with a non-null sku are logged; any other result sends nothing.
        if (subscriptionResult.subscriptionStatus == SubscriptionStatus.ACTIVE) {
            subscriptionResult.sku?.let(::logPurchase)
        }
    }
}
