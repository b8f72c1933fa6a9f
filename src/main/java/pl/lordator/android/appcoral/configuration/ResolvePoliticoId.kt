/*
 * Looks up a politico id by story id in the given bookmarks, and falls back to a lookup by
 * bookmark id.
 */
package pl.lordator.android.appcoral.configuration

import model.BookmarkHalResponse

internal fun PoliticoBookmarks.resolvePoliticoId(bookmarks: List<BookmarkHalResponse.SingleBookmarkHal>, id: String): String {
    return findPoliticoIdByStoryId(bookmarks, id) ?: findPoliticoIdByBookmarkId(id)
}
