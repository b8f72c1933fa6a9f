/*
 * Carries a username and password, which Gson writes under JSON keys of the same names.
 */
package pl.lordator.android.appcoral.account.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
        @SerializedName("username")
        val username: String,
        @SerializedName("password")
        val password: String
)
