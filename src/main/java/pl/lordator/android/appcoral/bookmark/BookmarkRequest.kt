/*
 * Gson body for adding one bookmark. Each field is serialized under its own name, and savedOn is
 * sent as a string.
 */
package pl.lordator.android.appcoral.bookmark

import com.google.gson.annotations.SerializedName

data class BookmarkRequest(
    @SerializedName("articleUuid")
    val articleUuid: String,

    @SerializedName("ringArticleUuid")
    val ringArticleUuid: String,

    @SerializedName("ringServiceUuid")
    val ringServiceUuid: String,

    @SerializedName("savedOn")
    val savedOn: String
)
