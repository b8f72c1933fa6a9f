/*
 * Reads the JSON field "exists" into a flag; hashing uses only that flag.
 */
package pl.lordator.android.appcoral.account.account_exists

import com.google.gson.annotations.SerializedName

data class AccountExistsResponse(@SerializedName("exists") val exists: Boolean) {
    override fun hashCode(): Int {
        return exists.hashCode()
    }
}
