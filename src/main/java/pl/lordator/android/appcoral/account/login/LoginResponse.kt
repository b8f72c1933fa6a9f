/*
 * Holds the authorization string that Gson reads from the JSON key authorization.
 */
package pl.lordator.android.appcoral.account.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
        @SerializedName("authorization")
        val authorization: String
)
