/*
 * Event carrying the reason a user was logged out.
 */
package pl.lordator.android.lib.apptemplate.internal.account

internal data class UserLoggedOut(val reason: String) : AccountEvent
