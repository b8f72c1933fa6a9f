/*
 * Account event carrying the UserProfile of the user who logged in.
 */
package pl.lordator.android.lib.onetkonto.oauth

import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.onetkonto.UserProfile

data class UserLoggedIn(val profile: UserProfile) : AccountEvent
