/*
 * Shared paywall log category, created lazily on first use.
 */
@file:JvmName("PaywallKt")

package pl.lordator.android.lib.paywall

import com.evrolio.logger.RingLogCategory

val logCategory: RingLogCategory.PAYWALL by lazy {
        RingLogCategory.PAYWALL 
}
