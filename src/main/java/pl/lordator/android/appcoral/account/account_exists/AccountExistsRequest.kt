/*
 * Holds the email sent as JSON field "email"; hashing uses only the email.
 */
package pl.lordator.android.appcoral.account.account_exists

import com.google.gson.annotations.SerializedName

data class AccountExistsRequest(@SerializedName("email") val email: String) {
    override fun hashCode(): Int {
        return email.hashCode()
    }
}
