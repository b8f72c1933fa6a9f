/*
 * Holds one bookmark entry that BookmarkSyncRepository stores as JSON.
 */
package pl.lordator.android.appcoral.bookmark

class PoliticoBookmark(
    val id: String,
    val serviceUuid: String?,
    var actionDate: Long,
    var politicoId: String?,
)
