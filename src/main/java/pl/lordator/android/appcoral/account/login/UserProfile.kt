/*
 * Profile fields mapped by Gson, where email has a non-null type and industry, employer and job
 * title are declared nullable.
 */
package pl.lordator.android.appcoral.account.login

import com.google.gson.annotations.SerializedName
import pl.lordator.android.lib.apptemplate.internal.account.AccountData

/**
 * Subclasses AccountData and overrides its email property, so the parsed email fills that
 * inherited member.
 */
data class UserProfile(
        @SerializedName("email")
        override val email: String,
        @SerializedName("industry")
        val industry: String?,
        @SerializedName("employer")
        val employer: String?,
        @SerializedName("jobTitle")
        val jobTitle: String?
) : AccountData()
