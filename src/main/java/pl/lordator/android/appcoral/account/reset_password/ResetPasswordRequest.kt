/*
 * Gson request body carrying only an email under the "email" key.
 */
package pl.lordator.android.appcoral.account.reset_password

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName(value = "email")
    val email: String
)
