/*
 * Gson model of one bookmark returned by the server, where savedOn is read as a Long. Both mappers
 * take the service id as an argument rather than using ringServiceUuid.
 */
package pl.lordator.android.appcoral.bookmark

import com.google.gson.annotations.SerializedName
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark

data class BookmarkResponse(
    @SerializedName("articleUuid")
    val articleUuid: String,

    @SerializedName("ringArticleUuid")
    val ringArticleUuid: String,

    @SerializedName("ringServiceUuid")
    val ringServiceUuid: String,

    @SerializedName("savedOn")
    val savedOn: Long
) {

    /**
     * The id comes from ringArticleUuid, and actionDate comes from savedOn.
     */
    fun toBookmark(serviceUuid: String) = Bookmark(
        id = ringArticleUuid,
        serviceUuid = serviceUuid,
        actionDate = savedOn
    )

    /**
     * Same mapping as toBookmark, with articleUuid added as politicoId.
     */
    fun toPoliticoBookmark(serviceUuid: String) = PoliticoBookmark(
        id = ringArticleUuid,
        serviceUuid = serviceUuid,
        actionDate = savedOn,
        politicoId = articleUuid
    )
}
