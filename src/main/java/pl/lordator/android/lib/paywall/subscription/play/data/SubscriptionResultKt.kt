/*
 * Adds a status check to SubscriptionResult, which Java reaches as a static method of
 * SubscriptionResultKt.
 */
@file:JvmName("SubscriptionResultKt")

package pl.lordator.android.lib.paywall.subscription.play.data

fun SubscriptionResult.isActive() = subscriptionStatus == SubscriptionStatus.ACTIVE
