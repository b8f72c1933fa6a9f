/*
 * Holds the property key names shared with the Firebase user property manager, a Boolean-to-flag
 * helper, and the hashing that turns user ids into tokens.
 */
@file:JvmName("FirebaseUserPropertyManagerKt")

package pl.lordator.android.lib.paywall.analytics

import java.math.BigInteger
import java.security.MessageDigest

/**
 * Maps true to "1", and both false and null to "0".
 */
internal fun Boolean?.toBinaryString() = if (this == true) "1" else "0"

private const val ALGORITHM = "SHA-256"

// Do not change!
private const val SALT = "gA62PGhv76Ro1s6Bfd7j2Lq8M21yR4fE"
internal const val IS_LOGGED = "isLogged"
internal const val IS_PLAYING = "isPaying"
internal const val IN_APP_PAYING = "inAppPaying"
internal const val ACTIVE_RESOURCES = "activeResources"
internal const val PAYWALL_USER = "paywallUser"
internal const val PAID_ACCOUNT_CONNECTED = "paidAccountConnected"
internal const val PAID_WAS_IN_APP_SUB = "paidWasInAppSub"
internal const val PAID_WINBACK_ELIGIBLE = "paidWinbackEligible"
internal const val LAST_CONVERSION_TERM_ID = "lastConversionTermId"
internal const val PAID_IS_PURCHASE_BEFORE_FIX = "paidPurchasedB4Fix"
internal const val PAID_IS_AUTO_RENEWING = "paidIsAutoRenewing"

/**
 * Hashes the value's string form followed by SALT with SHA-256 and prints the digest as a positive
 * hex number. It left-pads that to 64 digits and keeps the first 32. Padding is needed because
 * BigInteger drops leading zeros: a digest starting 0x00 0x1f would otherwise shift every digit.
 * Changing SALT changes every token.
 */
internal fun toHookieToken(value: Any) =
    MessageDigest
        .getInstance(ALGORITHM)
        .digest(
            "$value$SALT"
                .toByteArray(),
        ).run {
            BigInteger(1, this)
                .toString(16)
                .padStart(64, '0')
                .substring(0, 32)
        }
