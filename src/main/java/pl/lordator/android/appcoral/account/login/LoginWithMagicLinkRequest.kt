/*
 * Wraps a single login link code, which Gson maps to the key loginLinkCode.
 */
package pl.lordator.android.appcoral.account.login

import com.google.gson.annotations.SerializedName

data class LoginWithMagicLinkRequest(
        @SerializedName("loginLinkCode")
        val loginLinkCode: String
)
