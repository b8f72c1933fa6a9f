/*
 * Pairs an activity, which may be null or replaced later, with a URL.
 */
package pl.lordator.android.lib.paywall.subscription.play.data

import android.app.Activity

data class SubscriptionRequest(
    var activity: Activity?,
    val url: String,
)
