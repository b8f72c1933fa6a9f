/*
 * Account event reporting a logout, with its reason given as text.
 */
package pl.lordator.android.lib.onetkonto.oauth

import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent

data class UserLoggedOut(val reason: String) : AccountEvent
