/*
 * Account event carrying a refreshed UserProfile, compared by value as a data class.
 */
package pl.lordator.android.lib.onetkonto.oauth

import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.onetkonto.UserProfile

data class ProfileRefreshed(val profile: UserProfile) : AccountEvent
