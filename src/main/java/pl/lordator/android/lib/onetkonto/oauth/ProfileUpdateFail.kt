/*
 * Account event for a failed profile update, holding the previous UserProfile.
 */
package pl.lordator.android.lib.onetkonto.oauth

import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.onetkonto.UserProfile

data class ProfileUpdateFail(val oldProfile: UserProfile) : AccountEvent
