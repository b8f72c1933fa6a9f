/*
 * Event for a successful login, after which the mediator updates the paywall and tracking and
 * reports the pending flow.
 */
package pl.lordator.android.lib.apptemplate.internal.account

data class UserLoggedIn<out AD : AccountData>(val profile: AD) : AccountEvent
