/*
 * Event for a failed login; the mediator reports the failure but never reads `reason`.
 */
package pl.lordator.android.lib.apptemplate.internal.account

data class UserLoggedInFail(val reason: String) : AccountEvent
