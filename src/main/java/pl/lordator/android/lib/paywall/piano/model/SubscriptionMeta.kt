/*
 * Mutable subscription details: each property is a nullable var that defaults to null, and no
 * Moshi adapter is generated for it.
 */
package pl.lordator.android.lib.paywall.piano.model

import java.util.Date

data class SubscriptionMeta(
  var resourceId: String? = null,
  var validTo: Date? = null,
  var name: String? = null,
  var subscriptionUser: SubscriptionUser? = null,
  var isAutoRenewing: Boolean? = null,
  var purchaseTime: Long? = null
)
