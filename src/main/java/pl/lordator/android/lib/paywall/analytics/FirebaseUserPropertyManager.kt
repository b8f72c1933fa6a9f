/*
 * Mirrors the user's paywall state into Firebase as Analytics user properties, Crashlytics custom
 * keys and the user id of both. update is the entry point: it returns at once when Firebase
 * tracking is disabled in configuration. Otherwise it sets Analytics properties, then Crashlytics
 * keys, then user ids, all from the same list of active subscription statuses plus the account and
 * stored preferences. Analytics receives flags as "1"/"0" and hashed ids, while Crashlytics
 * receives "true"/"false" and the raw account id.
 */
package pl.lordator.android.lib.paywall.analytics

import android.content.Context

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

import javax.inject.Inject

import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.preferences.getProductsToResourcesMap
import pl.lordator.android.lib.paywall.user.helpers.EmailBuilder

class FirebaseUserPropertyManager @Inject constructor(
    context: Context,
    private val account: PaywallAccount,
    private val pianoConfiguration: PaywallConfiguration,
    private val paywallPreferences: PaywallPreferences,
) {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * External-type statuses contribute their resourceId, and the others map their sku to
     * resources through preferences, joined per status. distinct then removes repeated per-status
     * strings, not single resources: statuses giving "a, b" and "a, b" yield "a, b", while "a" and
     * "a, b" yield "a, a, b".
     */
    private fun getActiveResources(activeSubscriptionStatusList: List<SubscriptionStatus>): String =
        activeSubscriptionStatusList
            .map {
                if (it.isExternalType()) {
                    it.resourceId
                } else {
                    paywallPreferences.getProductsToResourcesMap(it.sku).joinToString()
                }
            }.distinct()
            .joinToString()

    /**
     * True when the purchase time is strictly earlier than a fixed midnight in the Europe/Warsaw
     * zone, compared as epoch milliseconds.
     */
    private fun getPaidIsPurchaseBeforeFix(purchasedDateInMillis: Long): Boolean =
        purchasedDateInMillis <
            ZonedDateTime
                .of(
                    LocalDateTime.of(2025, 5, 26, 0, 0, 0),
                    ZoneId.of("Europe/Warsaw"),
                ).toInstant()
                .toEpochMilli()

    /**
     * Hashes the first identity found, in this order: a non-blank converted user uid, then the id
     * of a logged-in account when it is not 0, then a non-blank fake user uid. With none of these
     * it returns null.
     */
    private fun getPaywallUser(): String? {
        val convertedUserUid = paywallPreferences.readConvertedUserUid()
        if (!convertedUserUid.isNullOrBlank()) return toHookieToken(convertedUserUid)

        val fakeUserUid = paywallPreferences.readFakeUserUid()
        if (account.isLogged() && account.userId != 0L) return toHookieToken(account.userId)
        if (!fakeUserUid.isNullOrBlank()) return toHookieToken(fakeUserUid)

        return null
    }

    /**
     * False when no email is stored, when it is empty, or when EmailBuilder treats it as fake.
     */
    private fun isUserAccountConnected(): Boolean {
        val email = paywallPreferences.readConvertedUserEmail() ?: return false
        return email.isNotEmpty() && !EmailBuilder.isFakeEmail(email)
    }

    private fun setCrashlyticsCustomParams(activeSubscriptionStatusList: List<SubscriptionStatus>) =
        with(Firebase.crashlytics) {
            setCustomKey(ACTIVE_RESOURCES, getActiveResources(activeSubscriptionStatusList))
            setCustomKey(IS_LOGGED, account.isLogged().toString())
            setCustomKey(IS_PLAYING, (activeSubscriptionStatusList.isNotEmpty()).toString())
            setCustomKey(IN_APP_PAYING, activeSubscriptionStatusList.any(SubscriptionStatus::isInAppType).toString())
        }

    private fun setFirebaseAnalyticsUserProperties(activeSubscriptionStatusList: List<SubscriptionStatus>) {
        // One value feeds both the was-in-app-subscription and winback properties; a null flag
        // counts as "0".
        val paidWinbackEligible =
            paywallPreferences.hasPreviouslySubscribedInApp
                .toBinaryString()
        val lastKnownPlaySubscriptionResult = paywallPreferences.lastKnownPlaySubscriptionResult
        // The first status that is active or of in-app type gates the per-subscription properties
        // below; without one they are left untouched.
        val activeSubscriptionStatusIfExists =
            activeSubscriptionStatusList.firstOrNull { it.isActive() || it.isInAppType() }

        with(firebaseAnalytics) {
            setUserProperty(ACTIVE_RESOURCES, getActiveResources(activeSubscriptionStatusList))
            setUserProperty(IS_LOGGED, account.isLogged().toBinaryString())
            setUserProperty(IS_PLAYING, (activeSubscriptionStatusList.isNotEmpty()).toBinaryString())
            setUserProperty(
                IN_APP_PAYING,
                activeSubscriptionStatusList.any(SubscriptionStatus::isInAppType).toBinaryString(),
            )
            setUserProperty(PAID_ACCOUNT_CONNECTED, isUserAccountConnected().toBinaryString())
            setUserProperty(PAID_WAS_IN_APP_SUB, paidWinbackEligible)
            setUserProperty(PAID_WINBACK_ELIGIBLE, paidWinbackEligible)
            // Each property here is written only when its value is non-null, so otherwise a value
            // from an earlier update stays. The term id comes from the last known Play result, not
            // from the chosen status.
            activeSubscriptionStatusIfExists?.let {
                lastKnownPlaySubscriptionResult
                    ?.termId
                    ?.also { termId -> setUserProperty(LAST_CONVERSION_TERM_ID, termId) }
                it.purchaseTime?.also { purchaseTime ->
                    setUserProperty(
                        PAID_IS_PURCHASE_BEFORE_FIX,
                        getPaidIsPurchaseBeforeFix(purchaseTime).toBinaryString(),
                    )
                }
                it.isAutoRenewing?.also { isAutoRenewing ->
                    setUserProperty(
                        PAID_IS_AUTO_RENEWING,
                        isAutoRenewing.toBinaryString(),
                    )
                }
            }
        }
    }

    /**
     * Logged-in users get the raw account id in Crashlytics and its hashed token in Analytics.
     * Logged-out users get an empty Crashlytics id and a cleared Analytics id. The paywall user
     * property is set in both cases.
     */
    private fun setUserId() =
        with(Firebase.crashlytics) {
            if (account.isLogged()) {
                setUserId(account.userId.toString())
                firebaseAnalytics.setUserId(toHookieToken(account.userId))
            } else {
                setUserId("")
                firebaseAnalytics.setUserId(null)
            }
            firebaseAnalytics.setUserProperty(PAYWALL_USER, getPaywallUser())
        }

    internal fun update(activeSubscriptionStatusList: List<SubscriptionStatus>) {
        if (!pianoConfiguration.firebaseTrackingEnabled) {
            return
        }
        setFirebaseAnalyticsUserProperties(activeSubscriptionStatusList)
        setCrashlyticsCustomParams(activeSubscriptionStatusList)
        setUserId()
    }
}
