/*
 * Account event reporting a failed login, with its reason as text.
 */
package pl.lordator.android.lib.onetkonto.oauth

import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent

data class UserLoggedInFail(val reason: String) : AccountEvent
