/*
 * Loads all bookmarks once, with no limit or offset, then resolves each id concurrently; awaitAll
 * returns the results in input order, and any failure cancels the rest.
 */
package pl.lordator.android.appcoral.configuration

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun PoliticoBookmarks.fetchBookmarkPoliticoIds(ids: List<String>): List<String> {
    return coroutineScope {
        val bookmarks = unwrapBookmarkData(obtainDataManager().getBookmarks(limit = null, offset = null))
        ids.map { id -> async { resolvePoliticoId(bookmarks, id) } }.awaitAll()
    }
}
