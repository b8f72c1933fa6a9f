/*
 * Bundles an email with an application id and route, each of which Gson maps to the JSON key of
 * the same name.
 */
package pl.lordator.android.appcoral.account.login

import com.google.gson.annotations.SerializedName

data class MagicLinkRequest(
        @SerializedName("email")
        val email: String,
        @SerializedName("applicationId")
        val applicationId: String,
        @SerializedName("applicationRoute")
        val applicationRoute: String
)
