/*
 * Event for a refreshed profile, after which the mediator passes true to the paywall's
 * subscription status.
 */
package pl.lordator.android.lib.apptemplate.internal.account

data class ProfileRefreshed<out AD : AccountData>(val profile: AD) : AccountEvent
