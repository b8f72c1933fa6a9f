/*
 * Gson request body pairing an email with a password for registration.
 */
package pl.lordator.android.appcoral.account.register

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("email")
    val email: String,

    @SerializedName("password")
    val password: String
)
